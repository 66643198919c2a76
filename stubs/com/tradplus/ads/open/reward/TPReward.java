/* Stand-in for TradPlus's SDK: a rewarded ad unit. It loads only an ad that TradPlusSdk.serve handed it. */
package com.tradplus.ads.open.reward;

import android.app.Activity;
import android.content.Context;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.LoadAdEveryLayerListener;
import com.tradplus.ads.open.TradPlusSdk;

public class TPReward {
    private final String adUnitId;
    private RewardAdListener listener;
    private LoadAdEveryLayerListener layerListener;
    private TPAdInfo ad;

    public TPReward(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(RewardAdListener listener) {
        this.listener = listener;
    }

    public void setAllAdLoadListener(LoadAdEveryLayerListener layerListener) {
        this.layerListener = layerListener;
    }

    public void loadAd() {
        if (ad == null) {
            ad = TradPlusSdk.fill(adUnitId);
        }
        if (ad != null) {
            listener.onAdLoaded(ad);
            return;
        }
        TPAdError error = new TPAdError(TPAdError.NO_FILL, "no fill");
        layerListener.oneLayerLoadFailed(error, null);
        listener.onAdFailed(error);
    }

    public boolean isReady() {
        return ad != null;
    }

    /**
     * This stub fires impression, reward and close at once, ignoring activity and scene;
     * TradPlus's SDK fires them as the ad plays and is closed.
     */
    public void showAd(Activity activity, String sceneId) {
        TPAdInfo shown = ad;
        ad = null;
        listener.onAdImpression(shown);
        listener.onAdReward(shown);
        listener.onAdClosed(shown);
    }
}
