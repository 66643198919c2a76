/*
 * Drives the plugin end to end under Robolectric. start() builds MainActivity and keeps its web
 * view, call() opens the bridge and runs one action, and events() reads back the window events
 * Cordova logged. Ads come only from what a test hands TradPlusSdk.serve and ATSDK.serve before
 * loading, and revenue is read from Singular's list. A test runs start() before call(), and
 * eventsSeen makes each events() return only what came since the last one.
 */
package com.fz.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;
import android.webkit.JsPromptResult;
import android.webkit.WebViewFactory;

import com.anythink.core.api.ATSDK;
import com.quantumnexus.towerforge.game.MainActivity;
import com.quantumnexus.towerforge.game.R;
import com.singular.sdk.Singular;
import com.singular.sdk.SingularAdData;
import com.tradplus.ads.open.TradPlusSdk;

import org.apache.cordova.ExposedJsApi;
import org.apache.cordova.LOG;
import org.apache.cordova.engine.SystemWebView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** Each job as the game does it: MainActivity starts Cordova, and the game's JavaScript calls FzPlugins through Cordova's bridge. */
@RunWith(RobolectricTestRunner.class)
public class FzPluginsTest {
    /**
     * This is the prefix of each debug line Cordova logs for a fired window event. events() cuts
     * it off and keeps the event's arguments as text.
     */
    private static final String EVENT = ">>> loadUrl(javascript:cordova.fireWindowEvent(";
    private static final String REWARD = "'OnRewardedAdReceivedRewardEvent', {\"rewardLabel\":\"\",\"rewardAmount\":0}";
    private static final String REWARD_HIDDEN = event("OnRewardedAdHiddenEvent");
    private static final String INTER_HIDDEN = event("OnInterstitialHiddenEvent");

    private final Context context = RuntimeEnvironment.getApplication();
    private SystemWebView webView;
    private String page;
    /**
     * How many logged events earlier events() calls already returned.
     */
    private int eventsSeen;

    @Before
    public void clearSingular() {
        // The list is static and outlives a test, so it is cleared first; get(0) then means this
        // test's first revenue.
        Singular.adRevenues.clear();
    }

    private void start() {
        // findViewById is generic, so the view with id 100 is cast to SystemWebView here, and any
        // other view under that id throws ClassCastException.
        webView = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(100);
        page = shadowOf(webView).getLastLoadedUrl();
        // Cordova then logs each URL its web view loads, the window events among them.
        LOG.setLogLevel(LOG.DEBUG);
    }

    /** What the game's JavaScript does: opens Cordova's bridge, then calls _cordovaNative.exec, which reaches PluginManager.exec. */
    private String call(String action) throws Exception {
        JsPromptResult secret = new JsPromptResult(result -> { });
        // Sending gap_init:0 makes Cordova's prompt handler open the bridge and write the bridge
        // secret into the result, which exec then carries.
        webView.getWebChromeClient().onJsPrompt(webView, page, "", "gap_init:0", secret);
        ExposedJsApi bridge = (ExposedJsApi) shadowOf(webView).getJavascriptInterface("_cordovaNative");
        // Runs the action with callback id FzPlugins1 and no arguments. getLocalData's test
        // searches the returned text for the plugin's reply.
        return bridge.exec(Integer.parseInt(secret.getStringResult()), "FzPlugins", action, "FzPlugins1", "[]");
    }

    /** The window events that reached Cordova's web view since the last look. */
    private List<String> events() {
        List<String> events = new ArrayList<>();
        // ShadowLog keeps every line since the test began, so the list is rebuilt in full and
        // trimmed below.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("CordovaWebViewImpl")) {
            if (item.msg.startsWith(EVENT)) {
                // Drops the prefix and the trailing ");)". For example,
                // "...fireWindowEvent('OnInterstitialHiddenEvent', {});)" becomes
                // "'OnInterstitialHiddenEvent', {}".
                events.add(item.msg.substring(EVENT.length(), item.msg.length() - ");)".length()));
            }
        }
        // Keeps only the unseen tail. With 4 seen and 6 logged, it returns the last 2 and
        // eventsSeen becomes 6.
        List<String> fresh = new ArrayList<>(events.subList(eventsSeen, events.size()));
        eventsSeen = events.size();
        return fresh;
    }

    private static String event(String name) {
        return "'" + name + "', {}";
    }

    /**
     * Nothing is served, so every placement fails. Four failures for two loads show that each load
     * reached an ad of both networks.
     */
    @Test
    public void startInTheMainProcessCreatesTheAdsOfBothNetworks() throws Exception {
        start();
        call("loadRewardAd");
        call("loadInterAd");
        // No network has an ad: each of the two answers each load with its failure.
        assertEquals(Arrays.asList(event("OnRewardedAdLoadFailedEvent"), event("OnRewardedAdLoadFailedEvent"),
                event("OnInterstitialLoadFailedEvent"), event("OnInterstitialLoadFailedEvent")), events());
    }

    @Test
    public void startInAnotherProcessStartsNoSdk() throws Exception {
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        process.pid = Process.myPid();
        process.processName = "com.quantumnexus.towerforge.game:ads";
        // This is set before start(), so the activity and plugin already see this process as the
        // :ads one.
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
        start();
        call("loadRewardAd");
        call("loadInterAd");
        call("insertAdShow");
        assertEquals(Collections.emptyList(), events());
        // The suffix has no public getter, so WebViewFactory's hidden static one is called by
        // reflection.
        assertEquals("com.quantumnexus.towerforge.game:ads", ReflectionHelpers.callStaticMethod(WebViewFactory.class, "getDataDirectorySuffix"));
    }

    @Test
    public void getLocalDataAnswersTheDefaultLocale() throws Exception {
        start();
        // The locale changes after start(), so each answer reflects the default at the time of
        // that call.
        Locale.setDefault(Locale.FRANCE);
        assertTrue(call("getLocalData").contains("{\"language\":\"fr\",\"country\":\"FR\"}"));
        Locale.setDefault(new Locale("ja", "JP"));
        assertTrue(call("getLocalData").contains("{\"language\":\"ja\",\"country\":\"JP\"}"));
    }

    @Test
    public void rewardAdShowShowsTradPlusFirstThenTopOn() throws Exception {
        start();
        TradPlusSdk.serve(context.getString(R.string.rewardId), "A", "2.5");
        ATSDK.serve(context.getString(R.string.tuRewardId), "B", 1.25);
        call("loadRewardAd");
        // One load readies both networks. The first show uses TradPlus's A, the second uses
        // TopOn's B with no new load, and the third finds neither ready.
        call("rewardAdShow");
        assertEquals(Arrays.asList(REWARD, REWARD_HIDDEN), events());
        assertEquals("A", Singular.adRevenues.get(0).adPlatform);
        call("rewardAdShow");
        assertEquals(Arrays.asList(REWARD, REWARD_HIDDEN), events());
        // B's eCPM of 1.25 gives 1.25 / 1000 = 0.00125.
        assertRevenue("B", 0.00125, Singular.adRevenues.get(1));
        call("rewardAdShow");
        assertEquals(Collections.singletonList(event("OnRewardedAdFailedToDisplayEvent")), events());
    }

    @Test
    public void insertAdShowShowsTradPlusFirstThenTopOnThenNothing() throws Exception {
        start();
        TradPlusSdk.serve(context.getString(R.string.InsId), "A", "2.5");
        ATSDK.serve(context.getString(R.string.tuInsId), "B", 1.25);
        call("loadInterAd");
        call("insertAdShow");
        assertEquals(Collections.singletonList(INTER_HIDDEN), events());
        assertEquals("A", Singular.adRevenues.get(0).adPlatform);
        call("insertAdShow");
        assertEquals(Collections.singletonList(INTER_HIDDEN), events());
        assertEquals("B", Singular.adRevenues.get(1).adPlatform);
        // Unlike the rewarded case, an interstitial with nothing ready sends no event.
        call("insertAdShow");
        assertEquals(Collections.emptyList(), events());
    }

    @Test
    public void shownAdsReportTheirRevenueToSingularUnlessItIsZero() throws Exception {
        start();
        TradPlusSdk.serve(context.getString(R.string.rewardId), "A", "2.5");
        ATSDK.serve(context.getString(R.string.tuInsId), "B", 1.25);
        ATSDK.serve(context.getString(R.string.tuRewardId), "C", 0);
        call("loadRewardAd");
        call("loadInterAd");
        // Trace: the reward load readies A and C, and the interstitial load readies only B, since
        // TradPlus got nothing for InsId. The shows then go A, B, C, and C's eCPM of 0 reports
        // nothing.
        call("rewardAdShow");
        call("insertAdShow");
        call("rewardAdShow");
        // An eCPM is the price of a thousand impressions: one impression earns a thousandth of it.
        assertEquals(2, Singular.adRevenues.size());
        assertRevenue("A", 0.0025, Singular.adRevenues.get(0));
        assertRevenue("B", 0.00125, Singular.adRevenues.get(1));
    }

    @Test
    public void tradPlusAdsWithoutAnEcpmStillCloseAndReportNoRevenue() throws Exception {
        start();
        TradPlusSdk.serve(context.getString(R.string.rewardId), "A", null);
        TradPlusSdk.serve(context.getString(R.string.InsId), "A", "");
        call("loadRewardAd");
        call("loadInterAd");
        call("rewardAdShow");
        call("insertAdShow");
        // TopOn got no ad in this test, so each load logs one failure, from TopOn, while the
        // TradPlus ads load and show.
        assertEquals(Arrays.asList(event("OnRewardedAdLoadFailedEvent"), event("OnInterstitialLoadFailedEvent"),
                REWARD, REWARD_HIDDEN, INTER_HIDDEN), events());
        assertTrue(Singular.adRevenues.isEmpty());
    }

    private static void assertRevenue(String network, double revenue, SingularAdData reported) {
        assertEquals(network, reported.adPlatform);
        assertEquals("USD", reported.currency);
        // A delta of 0 demands the same double bit for bit, so 2.5 / 1000 must equal the literal
        // 0.0025 exactly.
        assertEquals(revenue, reported.revenue, 0);
    }
}
