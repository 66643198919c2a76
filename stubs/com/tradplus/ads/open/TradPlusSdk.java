/*
 * Stand-in for TradPlus's SDK (no registry serves it; an ad service is not rebuilt here).
 * It serves no ad of its own: an ad unit fills only with what serve() was handed.
 */
package com.tradplus.ads.open;

import android.content.Context;

import com.tradplus.ads.base.bean.TPAdInfo;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;

public class TradPlusSdk {
    private static final Map<String, Queue<TPAdInfo>> ads = new HashMap<>();
    private static TradPlusInitListener initListener;

    public interface TradPlusInitListener {
        void onInitSuccess();
    }

    public static void setTradPlusInitListener(TradPlusInitListener listener) {
        initListener = listener;
    }

    public static void initSdk(Context context, String appId) {
        if (initListener != null) {
            initListener.onInitSuccess();
        }
    }

    /** Hands the network an ad (its network and eCPM) for the ad unit to serve: a test's or a try's own call. */
    public static void serve(String adUnitId, String adSourceName, String ecpm) {
        ads.computeIfAbsent(adUnitId, id -> new ArrayDeque<>()).add(new TPAdInfo(adSourceName, ecpm));
    }

    /** The next ad handed for the ad unit, or null: no fill. */
    public static TPAdInfo fill(String adUnitId) {
        Queue<TPAdInfo> queue = ads.get(adUnitId);
        return queue == null ? null : queue.poll();
    }
}
