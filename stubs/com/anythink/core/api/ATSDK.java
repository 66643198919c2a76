/*
 * Stand-in for AnyThink's (TopOn's) SDK (no registry serves it; an ad service is not rebuilt here).
 * It serves no ad of its own: a placement fills only with what serve() was handed.
 */
package com.anythink.core.api;

import android.content.Context;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;

public class ATSDK {
    private static final Map<String, Queue<ATAdInfo>> ads = new HashMap<>();

    public static void init(Context context, String appId, String appKey, Object networkConfig, ATSDKInitListener listener) {
        listener.onSuccess();
    }

    /** Hands the network an ad (its network name and eCPM) for the placement to serve: a test's or a try's own call. */
    public static void serve(String placementId, String networkName, double ecpm) {
        ads.computeIfAbsent(placementId, id -> new ArrayDeque<>()).add(new ATAdInfo(networkName, ecpm));
    }

    /** The next ad handed for the placement, or null: no fill. */
    public static ATAdInfo fill(String placementId) {
        Queue<ATAdInfo> queue = ads.get(placementId);
        return queue == null ? null : queue.poll();
    }
}
