/*
 * Bridges a Cordova web page to two ad mediation SDKs, TradPlusSdk and ATSDK, for interstitial and
 * rewarded video ads, and reports ad revenue through Singular. The web side calls execute with an
 * action name. Load requests go to every ad object that exists, and show requests use the TradPlus
 * ad first and the AT ad only when the TradPlus one is not ready. The ad objects are created only
 * inside the SDK init success callbacks registered in initialize, so until then every load and
 * show action does nothing. Results reach the page as window events fired into the WebView, not
 * through the Cordova callback; only getLocalData answers through the callback.
 */
package com.fz.plugins;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.ATSDKInitListener;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialExListener;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoExListener;
import com.quantumnexus.towerforge.game.R;
import com.singular.sdk.Singular;
import com.singular.sdk.SingularAdData;
import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.LoadAdEveryLayerListener;
import com.tradplus.ads.open.TradPlusSdk;
import com.tradplus.ads.open.interstitial.InterstitialAdListener;
import com.tradplus.ads.open.interstitial.TPInterstitial;
import com.tradplus.ads.open.reward.RewardAdListener;
import com.tradplus.ads.open.reward.TPReward;

import java.util.List;
import java.util.Locale;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;
import org.json.JSONException;
import org.json.JSONObject;

public class FzPlugins extends CordovaPlugin {
    private static final String TAG = "FzPlugins";
    /**
     * Each interstitial field stays null until its SDK reports a successful init, so every use
     * checks for null first; when both are ready, the TPInterstitial is shown.
     */
    private TPInterstitial mInterstitialAd;
    private ATInterstitial atInterstitial;
    /**
     * Rewarded counterparts of the interstitial fields, under the same rules: null until SDK init,
     * and the TPReward is preferred when showing.
     */
    private TPReward mRewardVideoAd;
    private ATRewardVideoAd atRewardVideoAd;

    /**
     * getLocalData is tested in its own if, so the else-if chain that follows still runs but
     * cannot match the same action. Every action returns true, including unknown names, so Cordova
     * never reports an invalid action for this plugin.
     */
    @Override
    public boolean execute(String action, String args, final CallbackContext callbackContext) throws JSONException {

        if (action.equals("getLocalData")) {
            getLocalData(args, callbackContext);
        }
        if (action.equals("loadRewardAd")) {
            loadRewardAd(args, callbackContext);
        } else if (action.equals("rewardAdShow")) {
            rewardAdShow(args, callbackContext);
        } else if (action.equals("loadInterAd")) {
            loadInterAd(args, callbackContext);
        } else if (action.equals("insertAdShow")) {
            insertAdShow(args, callbackContext);
        }

        Log.i(TAG, "  execute fz plugins  and action is" + action);
        return true;
    }

    /**
     * Builds a javascript: URL that calls cordova.fireWindowEvent. eventName goes inside single
     * quotes as given, so it must not contain a quote. eventData.toString() supplies a JSON object
     * literal, for example {} or {"rewardLabel":"","rewardAmount":0}. loadUrl is posted to the UI
     * thread because WebView methods must be called on that thread.
     */
    private void fireWindowEvent(String eventName, JSONObject eventData) {
        getCurrentActivity().runOnUiThread(() -> {
            webView.loadUrl("javascript:cordova.fireWindowEvent('" + eventName + "', " + eventData.toString() + ");");
        });
    }

    private Activity getCurrentActivity() {
        return cordova.getActivity();
    }

    /**
     * Reads the default Locale. For an en-US device the result is
     * {"language":"en","country":"US"}, and country can be an empty string when the locale has no
     * region. The args value is ignored.
     */
    private void getLocalData(String args, CallbackContext callbackContext) {
        String language = Locale.getDefault().getLanguage();
        String country = Locale.getDefault().getCountry();
        JSONObject result = new JSONObject();
        try {
            result.put("language", language);
            result.put("country", country);
            callbackContext.success(result);
        } catch (JSONException e) {
            callbackContext.error("error");
        }
    }


    /**
     * Finds the entry whose pid equals this process's pid and returns its process name. It returns
     * null when the running-process list is null or when no entry matches.
     */
    public String getProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfoList = activityManager.getRunningAppProcesses();
        if (runningAppProcessInfoList == null) {
            return null;//运行进程列表为空，没获取到进程名称
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : runningAppProcessInfoList) {
            if (appProcess.pid != pid) continue;
            return appProcess.processName;//返回进程名称
        }
        return null;
    }


    /**
     * Runs from the ATSDK init success callback, using the ad unit id from the tuInsId string
     * resource. Of its listener callbacks, only close and load failure reach the page; show
     * reports revenue, and the rest only log.
     */
    private void initTuInterstitialAd() {
        atInterstitial = new ATInterstitial(cordova.getContext(), cordova.getContext().getString(R.string.tuInsId));
        atInterstitial.setAdListener(new ATInterstitialExListener() {
            @Override
            public void onDeeplinkCallback(ATAdInfo adInfo, boolean isSuccess) {
                Log.i(TAG, "onDeeplinkCallback:" + adInfo.toString() + "--status:" + isSuccess);
            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo adInfo, ATNetworkConfirmInfo networkConfirmInfo) {
                Log.i(TAG, "onDownloadConfirm: adInfo=" + adInfo.toString());
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo atAdInfo) {
                Log.i(TAG, "onInterstitialAdClicked:\n" + atAdInfo.toString());
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo atAdInfo) {
                Log.i(TAG, "onInterstitialAdClose:\n" + atAdInfo.toString());
                JSONObject eventData = new JSONObject();
                fireWindowEvent("OnInterstitialHiddenEvent", eventData);
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                Log.i(TAG, "onInterstitialAdLoadFail:\n" + adError.getFullErrorInfo());
                JSONObject eventData = new JSONObject();
                fireWindowEvent("OnInterstitialLoadFailedEvent", eventData);
            }

            @Override
            public void onInterstitialAdLoaded() {
                Log.i(TAG, "onInterstitialAdLoaded");
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo atAdInfo) {
                Log.i(TAG, "onInterstitialAdShow:\n" + atAdInfo.toString());
                // getEcpm is revenue per thousand impressions, so dividing by 1000 gives the value
                // of this one impression; an eCPM of 3.0 reports 0.003 USD.
                reportAdRevenue(
                        atAdInfo.getNetworkName(),
                        "USD",
                        atAdInfo.getEcpm() / 1000
                );
            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {
                Log.i(TAG, "onInterstitialAdVideoEnd:\n" + atAdInfo.toString());
            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {
                Log.i(TAG, "onInterstitialAdVideoError:\n" + adError.getFullErrorInfo());
            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {
                Log.i(TAG, "onInterstitialAdVideoStart:\n" + atAdInfo.toString());
            }
        });
    }

    /**
     * Runs from the TradPlus init success callback, using the InsId string resource. Unlike the AT
     * interstitial, revenue is reported when the ad closes rather than when it is shown.
     */
    private void initInterstitialAd() {
        mInterstitialAd = new TPInterstitial(cordova.getContext(), cordova.getContext().getString(R.string.InsId));
        mInterstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onAdLoaded(TPAdInfo tpAdInfo) {
                Log.i(TAG, "onInterstitialAdLoaded");
            }

            @Override
            public void onAdFailed(TPAdError tpAdError) {
                Log.i(TAG, "onInterstitialAdLoadFail:\n" + tpAdError.getErrorMsg());
                JSONObject eventData = new JSONObject();
                fireWindowEvent("OnInterstitialLoadFailedEvent", eventData);
            }

            @Override
            public void onAdImpression(TPAdInfo tpAdInfo) {
                Log.i(TAG, "onInterstitialAdShow:\n" + tpAdInfo.toString());
            }

            @Override
            public void onAdClicked(TPAdInfo tpAdInfo) {
                Log.i(TAG, "onInterstitialAdClicked:\n" + tpAdInfo.toString());
            }

            @Override
            public void onAdClosed(TPAdInfo tpAdInfo) {
                // ecpm is a string here. TextUtils.isEmpty treats both null and "" as empty, which
                // turns them into 0, and reportAdRevenue then drops that value. "1.2" becomes
                // 0.0012.
                reportAdRevenue(
                        tpAdInfo.adSourceName,
                        "USD",
                        (TextUtils.isEmpty(tpAdInfo.ecpm) ? 0 : Double.parseDouble(tpAdInfo.ecpm)) / 1000
                );
                Log.i(TAG, "onInterstitialAdClose:\n" + tpAdInfo.toString());
                JSONObject eventData = new JSONObject();
                // The hidden event is sent after revenue reporting, for either network, so the
                // page gets the same event name whichever SDK served the ad.
                fireWindowEvent("OnInterstitialHiddenEvent", eventData);
            }

            @Override
            public void onAdVideoError(TPAdInfo tpAdInfo, TPAdError tpAdError) {
                Log.i(TAG, "onInterstitialAdVideoError:\n" + tpAdError.getErrorMsg());
            }

            @Override
            public void onAdVideoStart(TPAdInfo tpAdInfo) {
                Log.i(TAG, "onInterstitialAdVideoStart:\n" + tpAdInfo.toString());
            }

            @Override
            public void onAdVideoEnd(TPAdInfo tpAdInfo) {
                Log.i(TAG, "onInterstitialAdVideoEnd:\n" + tpAdInfo.toString());
            }
        });
        // Per-waterfall-layer listener: failing layers are logged with their error code and
        // message, and every other callback does nothing.
        mInterstitialAd.setAllAdLoadListener(new LoadAdEveryLayerListener() {
            @Override
            public void onAdStartLoad(String s) {

            }

            @Override
            public void oneLayerLoadStart(TPAdInfo tpAdInfo) {

            }

            @Override
            public void oneLayerLoadFailed(TPAdError tpAdError, TPAdInfo tpAdInfo) {
                Log.i(TAG, "oneLayerLoadFailed: 错误码为" + tpAdError.getErrorCode() + "，错误信息为 " + tpAdError.getErrorMsg());
            }

            @Override
            public void oneLayerLoaded(TPAdInfo tpAdInfo) {

            }

            @Override
            public void onAdAllLoaded(boolean b) {

            }

            @Override
            public void onBiddingStart(TPAdInfo tpAdInfo) {

            }

            @Override
            public void onBiddingEnd(TPAdInfo tpAdInfo, TPAdError tpAdError) {

            }

            @Override
            public void onAdIsLoading(String s) {

            }
        });
    }

    /**
     * Runs from the ATSDK init success callback, using the tuRewardId string resource. Revenue is
     * reported when playback starts, and the page hears about reward, close and load failure.
     */
    private void initTuRewardVideoAd() {
        atRewardVideoAd = new ATRewardVideoAd(cordova.getContext(), cordova.getContext().getString(R.string.tuRewardId));
        atRewardVideoAd.setAdListener(new ATRewardVideoExListener() {
            @Override
            public void onAgainReward(ATAdInfo atAdInfo) {
                Log.i(TAG, "onAgainReward:\n" + atAdInfo.toString());
            }

            @Override
            public void onAgainRewardFailed(ATAdInfo atAdInfo) {

            }

            @Override
            public void onDeeplinkCallback(ATAdInfo adInfo, boolean isSuccess) {
                Log.i(TAG, "onDeeplinkCallback:" + adInfo.toString() + "--status:" + isSuccess);
            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo adInfo, ATNetworkConfirmInfo networkConfirmInfo) {
                Log.i(TAG, "onDownloadConfirm: " + adInfo.toString());
            }

            @Override
            public void onReward(ATAdInfo atAdInfo) {
                // The reward event always carries an empty label and an amount of 0, so the page
                // must decide for itself what reward to grant.
                Log.e(TAG, "onReward:\n" + atAdInfo.toString());
                JSONObject eventData = new JSONObject();
                try {
                    eventData.put("rewardLabel", "");
                    eventData.put("rewardAmount", 0);
                    fireWindowEvent("OnRewardedAdReceivedRewardEvent", eventData);
                } catch (JSONException e) {
                    // JSONObject.put throws only for a null key, which these constant keys never
                    // are.
                    throw new RuntimeException(e);
                }
            }

            @Override
            public void onRewardFailed(ATAdInfo atAdInfo) {

            }

            @Override
            public void onRewardedVideoAdAgainPlayClicked(ATAdInfo atAdInfo) {
                Log.i(TAG, "onRewardedVideoAdAgainPlayClicked: " + atAdInfo.toString());
            }

            @Override
            public void onRewardedVideoAdAgainPlayEnd(ATAdInfo atAdInfo) {
                Log.i(TAG, "onRewardedVideoAdAgainPlayEnd:\n" + atAdInfo.toString());
            }

            @Override
            public void onRewardedVideoAdAgainPlayFailed(AdError errorInfo, ATAdInfo atAdInfo) {
                Log.i(TAG, "onRewardedVideoAdAgainPlayFailed error: " + errorInfo.getFullErrorInfo());
            }

            @Override
            public void onRewardedVideoAdAgainPlayStart(ATAdInfo atAdInfo) {
                Log.i(TAG, "onRewardedVideoAdAgainPlayStart:\n" + atAdInfo.toString());
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {
                Log.i(TAG, "onRewardedVideoAdClosed:\n" + atAdInfo.toString());
                JSONObject eventData = new JSONObject();
                fireWindowEvent("OnRewardedAdHiddenEvent", eventData);
            }

            @Override
            public void onRewardedVideoAdFailed(AdError errorInfo) {
                Log.i(TAG, "onRewardedVideoAdFailed error:" + errorInfo.getFullErrorInfo());
                JSONObject eventData = new JSONObject();
                fireWindowEvent("OnRewardedAdLoadFailedEvent", eventData);
            }

            @Override
            public void onRewardedVideoAdLoaded() {
                Log.i(TAG, "onRewardedVideoAdLoaded");
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {
                Log.i(TAG, "onRewardedVideoAdPlayClicked:\n" + atAdInfo.toString());
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {
                Log.i(TAG, "onRewardedVideoAdPlayEnd:\n" + atAdInfo.toString());
            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError errorInfo, ATAdInfo atAdInfo) {
                Log.i(TAG, "onRewardedVideoAdPlayFailed:\n" + atAdInfo.toString());
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {
                Log.i(TAG, "onRewardedVideoAdPlayStart:\n" + atAdInfo.toString());
                // Same per-impression conversion as the AT interstitial: eCPM divided by 1000,
                // reported in USD.
                reportAdRevenue(
                        atAdInfo.getNetworkName(),
                        "USD",
                        atAdInfo.getEcpm() / 1000
                );
            }
        });
    }

    /**
     * Runs from the TradPlus init success callback, using the rewardId string resource; as with
     * the TradPlus interstitial, revenue is reported on close.
     */
    private void initRewardVideoAd() {
        mRewardVideoAd = new TPReward(cordova.getContext(), cordova.getContext().getString(R.string.rewardId));
        mRewardVideoAd.setAdListener(new RewardAdListener() {
            @Override
            public void onAdLoaded(TPAdInfo tpAdInfo) {
                Log.i(TAG, "onRewardedVideoAdLoaded");
            }

            @Override
            public void onAdClicked(TPAdInfo tpAdInfo) {
                Log.i(TAG, "onRewardedVideoAdPlayClicked:\n" + tpAdInfo.toString());
            }

            @Override
            public void onAdImpression(TPAdInfo tpAdInfo) {
                Log.i(TAG, "onRewardedVideoAdImpression:\n" + tpAdInfo.toString());
            }

            @Override
            public void onAdFailed(TPAdError tpAdError) {
                Log.i(TAG, "onRewardedVideoAdFailed error:" + tpAdError.getErrorMsg());
                JSONObject eventData = new JSONObject();
                fireWindowEvent("OnRewardedAdLoadFailedEvent", eventData);
            }

            @Override
            public void onAdClosed(TPAdInfo tpAdInfo) {
                // Same conversion as the TradPlus interstitial close: a missing or empty ecpm
                // becomes 0 and is not reported, and a value like "4" reports 0.004.
                reportAdRevenue(
                        tpAdInfo.adSourceName,
                        "USD",
                        (TextUtils.isEmpty(tpAdInfo.ecpm) ? 0 : Double.parseDouble(tpAdInfo.ecpm)) / 1000
                );
                Log.i(TAG, "onRewardedVideoAdClosed:\n" + tpAdInfo.toString());
                JSONObject eventData = new JSONObject();
                fireWindowEvent("OnRewardedAdHiddenEvent", eventData);
            }

            @Override
            public void onAdReward(TPAdInfo tpAdInfo) {
                Log.e(TAG, "onReward:\n" + tpAdInfo.toString());
                JSONObject eventData = new JSONObject();
                try {
                    eventData.put("rewardLabel", "");
                    eventData.put("rewardAmount", 0);
                    // This sends the same event and payload as the AT onReward, so the page does
                    // not need to know which network granted the reward.
                    fireWindowEvent("OnRewardedAdReceivedRewardEvent", eventData);
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }

            }

            @Override
            public void onAdVideoStart(TPAdInfo tpAdInfo) {
                Log.i(TAG, "onRewardedVideoAdPlayStart:\n" + tpAdInfo.toString());
            }

            @Override
            public void onAdVideoEnd(TPAdInfo tpAdInfo) {
                Log.i(TAG, "onRewardedVideoAdPlayEnd:\n" + tpAdInfo.toString());
            }

            @Override
            public void onAdVideoError(TPAdInfo tpAdInfo, TPAdError tpAdError) {
                Log.i(TAG, "onRewardedVideoAdPlayFailed:\n" + tpAdInfo.toString());
            }
        });
        // Only layer failures are logged; the other callbacks are empty, as on the interstitial.
        mRewardVideoAd.setAllAdLoadListener(new LoadAdEveryLayerListener() {
            @Override
            public void onAdStartLoad(String s) {

            }

            @Override
            public void oneLayerLoadStart(TPAdInfo tpAdInfo) {

            }

            @Override
            public void oneLayerLoadFailed(TPAdError tpAdError, TPAdInfo tpAdInfo) {
                Log.i(TAG, "oneLayerLoadFailed: 错误码为" + tpAdError.getErrorCode() + "，错误信息为 " + tpAdError.getErrorMsg());
            }

            @Override
            public void oneLayerLoaded(TPAdInfo tpAdInfo) {

            }

            @Override
            public void onAdAllLoaded(boolean b) {

            }

            @Override
            public void onBiddingStart(TPAdInfo tpAdInfo) {

            }

            @Override
            public void onBiddingEnd(TPAdInfo tpAdInfo, TPAdError tpAdError) {

            }

            @Override
            public void onAdIsLoading(String s) {

            }
        });
    }

    /**
     * Any revenue of zero or below is logged as a warning and never sent. That covers the 0
     * produced for a missing TradPlus ecpm. Positive values are wrapped in a SingularAdData with
     * the given platform name and currency.
     */
    public void reportAdRevenue(String adPlatform, String currency, double revenue) {
        if (revenue <= 0) {
            Log.w("AdRevenue", "Invalid revenue value: " + revenue);
            return;
        }
        // 创建广告数据
        SingularAdData adData = new SingularAdData(
                adPlatform, // 广告来源平台
                currency, // 货币单位
                revenue // 广告收益额
        );
        // 报告广告收益
        Singular.adRevenue(adData);
        Log.d(TAG, "Ad Revenue reported to Singular: " +
                "AdPlatform: " + adPlatform +
                ", Currency: " + currency +
                ", Revenue: " + revenue);

    }

    /**
     * Sets the WebView data directory first, returns early outside the main process, then
     * registers the TradPlus init listener before calling TradPlusSdk.initSdk so the success
     * callback is in place when init completes. ATSDK init runs between those two steps with its
     * own callback.
     */
    @Override
    public void initialize(CordovaInterface cordova, CordovaWebView webView) {
        // From Android P (API 28), processes of one app may not share a WebView data directory.
        // Every process whose name differs from the hard-coded package name therefore gets its own
        // suffix.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName(cordova.getContext());
            if (!"com.quantumnexus.towerforge.game".equals(processName)) {//判断不等于默认进程名称
                WebView.setDataDirectorySuffix(processName);
            }
        }
        // Returning here leaves all four ad fields null in secondary processes, so every ad action
        // there is a no-op.
        if (!isMainProcess(cordova.getActivity())) {
            return;
        }

        TradPlusSdk.setTradPlusInitListener(new TradPlusSdk.TradPlusInitListener() {
            @Override
            public void onInitSuccess() {//SDK初始化成功
                Log.i(TAG, "init onSuccess: ");
                Log.i(TAG, "initRewardVideoAd: ");
                initRewardVideoAd();
                Log.i(TAG, "initInterstitialAd: ");
                initInterstitialAd();
            }
        });

        // If ATSDK init fails, onFail does nothing and the AT ad fields stay null; the TradPlus
        // ads can still be used.
        ATSDK.init(cordova.getContext(), cordova.getContext().getString(R.string.tuAppId), cordova.getContext().getString(R.string.tuAppKey), null, new ATSDKInitListener() {
            @Override
            public void onSuccess() {
                initTuInterstitialAd();
                initTuRewardVideoAd();
            }

            @Override
            public void onFail(String errorMsg) {

            }
        });
        TradPlusSdk.initSdk(cordova.getContext(), cordova.getContext().getString(R.string.appId));
    }


    /**
     * When neither interstitial is ready, this returns without firing any event, unlike
     * rewardAdShow. Both networks get the same placement string.
     */
    private void insertAdShow(String args, CallbackContext callbackContext) {
        if (!isInsertReady()) {
            return;
        }
        // TradPlus wins whenever it is ready; the AT interstitial is shown only as the fallback.
        if (mInterstitialAd != null && mInterstitialAd.isReady()) {
            mInterstitialAd.showAd(cordova.getActivity(), "reward_video_ad_show_1");
        } else if (atInterstitial != null && atInterstitial.isAdReady()) {
            atInterstitial.show(cordova.getActivity(), "reward_video_ad_show_1");
        }
    }

    /**
     * True when at least one rewarded ad object exists and reports itself ready.
     */
    private boolean isAdReady() {
        if (mRewardVideoAd != null && mRewardVideoAd.isReady()) {
            return true;
        }
        if (atRewardVideoAd != null && atRewardVideoAd.isAdReady()) {
            return true;
        }
        return false;
    }

    /**
     * Interstitial version of isAdReady, with the same null checks and the same order.
     */
    private boolean isInsertReady() {
        if (mInterstitialAd != null && mInterstitialAd.isReady()) {
            return true;
        }
        if (atInterstitial != null && atInterstitial.isAdReady()) {
            return true;
        }
        return false;
    }


    /**
     * A null context counts as the main process. Otherwise the result is true only when the
     * current process name equals the hard-coded package name.
     */
    public boolean isMainProcess(Context context) {
        if (context != null) {
            try {
                String processName = getProcessName(context);
                String packageName = "com.quantumnexus.towerforge.game";
                return packageName.equals(processName);
            } catch (Exception e) {
            }
        } else {
            return true;
        }
        return false;
    }

    /**
     * Requests a load on both networks at once, and each reports through its own listener. A
     * failure on either one fires OnInterstitialLoadFailedEvent, even if the other network loaded.
     */
    private void loadInterAd(String args, CallbackContext callbackContext) {
        if (mInterstitialAd != null) {
            mInterstitialAd.loadAd();
        }
        if (atInterstitial != null) {
            atInterstitial.load();
        }
    }


    /**
     * Loads both rewarded ads at once, with the same consequence: a load failure from either SDK
     * fires OnRewardedAdLoadFailedEvent.
     */
    private void loadRewardAd(String args, CallbackContext callbackContext) {
        if (mRewardVideoAd != null) {
            mRewardVideoAd.loadAd();
        }
        if (atRewardVideoAd != null) {
            atRewardVideoAd.load();
        }
    }


    /**
     * When neither rewarded ad is ready, the page gets OnRewardedAdFailedToDisplayEvent right
     * away, and no show is attempted.
     */
    private void rewardAdShow(String args, CallbackContext callbackContext) {
        if (!isAdReady()) {
            fireWindowEvent("OnRewardedAdFailedToDisplayEvent", new JSONObject());
            return;
        }
        // Readiness is checked again to pick the network, with TradPlus first, so the AT ad is
        // shown only when the TradPlus ad is missing or not ready.
        if (mRewardVideoAd != null && mRewardVideoAd.isReady()) {
            mRewardVideoAd.showAd(cordova.getActivity(), "reward_video_ad_show_1");
        } else if (atRewardVideoAd != null && atRewardVideoAd.isAdReady()) {
            atRewardVideoAd.show(cordova.getActivity(), "reward_video_ad_show_1");
        }
    }
}
