/* Stand-in for AnyThink's (TopOn's) SDK: an interstitial placement. It loads only an ad that ATSDK.serve handed it. */
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;

public class ATInterstitial {
    private final String placementId;
    private ATInterstitialExListener listener;
    private ATAdInfo ad;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialExListener listener) {
        this.listener = listener;
    }

    public void load() {
        if (ad == null) {
            ad = ATSDK.fill(placementId);
        }
        if (ad != null) {
            listener.onInterstitialAdLoaded();
        } else {
            listener.onInterstitialAdLoadFail(new AdError("4001", "no fill"));
        }
    }

    public boolean isAdReady() {
        return ad != null;
    }

    /**
     * This stub fires show then close at once, ignoring activity and scenario; TopOn's SDK closes
     * only when the user dismisses the ad.
     */
    public void show(Activity activity, String scenario) {
        ATAdInfo shown = ad;
        ad = null;
        listener.onInterstitialAdShow(shown);
        listener.onInterstitialAdClose(shown);
    }
}
