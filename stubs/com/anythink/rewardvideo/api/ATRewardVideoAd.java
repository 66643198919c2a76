/* Stand-in for AnyThink's (TopOn's) SDK: a rewarded video placement. It loads only an ad that ATSDK.serve handed it. */
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;

public class ATRewardVideoAd {
    private final String placementId;
    private ATRewardVideoExListener listener;
    private ATAdInfo ad;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATRewardVideoExListener listener) {
        this.listener = listener;
    }

    public void load() {
        if (ad == null) {
            ad = ATSDK.fill(placementId);
        }
        if (ad != null) {
            listener.onRewardedVideoAdLoaded();
        } else {
            listener.onRewardedVideoAdFailed(new AdError("4001", "no fill"));
        }
    }

    public boolean isAdReady() {
        return ad != null;
    }

    /**
     * This stub fires start, reward and close at once; TopOn's SDK fires them as the video plays
     * and the user closes it.
     */
    public void show(Activity activity, String scenario) {
        ATAdInfo shown = ad;
        ad = null;
        listener.onRewardedVideoAdPlayStart(shown);
        listener.onReward(shown);
        listener.onRewardedVideoAdClosed(shown);
    }
}
