/*
 * Runs the ad flow end to end under Robolectric. Each test starts a ReportServer on port 0, reads
 * back the real port and launches MainActivity. It then drives ads through JSBridge or the
 * adapters and reads the reports the server queued. The tests check three things: that videos,
 * banners and interstitials report their events in order, that a failure reaches the caller's
 * listener without a report, and that an unreachable server is only logged.
 */
package com.minolia.adtz;

import static com.minolia.adtz.JSBridgeTest.idle;
import static com.minolia.adtz.JSBridgeTest.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import com.sun.net.httpserver.HttpServer;
import com.welmetor.glinklibrary.base.adapter.BannerAdapter;
import com.welmetor.glinklibrary.base.adapter.InterstitialAdapter;
import com.welmetor.glinklibrary.base.listener.BannerListener;
import com.welmetor.glinklibrary.base.listener.InterstitialListener;
import com.welmetor.glinklibrary.entity.ADInfo;
import com.welmetor.glinklibrary.manager.ADConfig;
import com.welmetor.glinklibrary.net.ReportServer;
import com.welmetor.glinklibrary.utils.ADLog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AdTest {

    private final BlockingQueue<String> reports = new LinkedBlockingQueue<>();
    private HttpServer server;
    private MainActivity activity;

    /** What the caller of the library hears. */
    static class Events implements BannerListener, InterstitialListener {
        final List<String> events = new ArrayList<>();
        public void onReady() { events.add("ready"); }
        public void onFail(String code, String msg) { events.add("fail " + code); }
        public void onShow() { events.add("show"); }
        public void onClicked() { events.add("click"); }
        public void onClose() { events.add("close"); }
    }

    @Before
    public void start() throws Exception {
        server = ReportServer.start(0, reports::add);
        activity = launch();
        // Set after launch, because onCreate fills reportUrl from resources and would overwrite an
        // earlier value.
        ADConfig.getInstance().reportUrl = "http://localhost:" + server.getAddress().getPort() + "/report";
    }

    @After
    public void stop() {
        // Lets the last report get its answer, so that it is not logged in the next test.
        server.stop(1);
    }

    private void assertReports(String type, String... actions) throws InterruptedException {
        for (String action : actions) {
            // poll waits up to 10 s and gives null on a timeout, which fails the match; the key
            // and id expected are the ones the launched app's config carries.
            assertEquals("key=adtz&id=1&type=" + type + "&action=" + action, reports.poll(10, TimeUnit.SECONDS));
        }
    }

    @Test
    public void rewardedVideoIsShownAndReported() throws Exception {
        JSBridge.buAdSinit("5001", "adtz");
        JSBridge.loadGlAd();
        // Runs the main looper, where the ready video's show was posted.
        idle();
        assertReports("VIDEO", "READY", "SHOWED", "REWARD", "CLOSE");
    }

    @Test
    public void bannerAndInterstitialReachTheCaller() throws Exception {
        JSBridge.buAdSinit("5001", "adtz");
        idle();
        Events events = new Events();
        ADInfo info = new ADInfo();
        info.adView = new FrameLayout(activity);
        BannerAdapter banner = new BannerAdapter(activity, info, "banner1");
        banner.setListener(events);
        banner.load();
        // StandInAdPlatform puts exactly one placeholder view into the container.
        assertEquals(1, info.adView.getChildCount());
        assertReports("BANNER", "READY", "SHOWED");

        InterstitialAdapter interstitial = new InterstitialAdapter(activity, "interstitial1");
        interstitial.setListener(events);
        interstitial.init();
        interstitial.load();
        interstitial.show();
        // The banner's ready and show come first in the shared list, then the interstitial's
        // ready, show and close.
        assertEquals(List.of("ready", "show", "ready", "show", "close"), events.events);
        assertReports("INTERSTITIAL", "READY", "SHOWED", "CLOSE");
    }

    @Test
    public void failuresArePassedOnNotReported() throws Exception {
        Events events = new Events();
        InterstitialAdapter interstitial = new InterstitialAdapter(activity, "interstitial1");
        interstitial.setListener(events);
        interstitial.init();
        interstitial.load();
        JSBridge.loadGlAd();
        idle();
        // Only the interstitial's failure reaches events: code -1, because the platform has no app
        // id yet.
        assertEquals(List.of("fail -1"), events.events);

        JSBridge.buAdSinit("5001", "adtz");
        JSBridge.loadAd("video2", "player1", "");
        idle();
        assertEquals("video2", activity.m_rewardRewardVideoAD.adId);
        // A report of that failure would have been queued first, so these four coming first shows
        // that none was sent.
        assertReports("VIDEO", "READY", "SHOWED", "REWARD", "CLOSE");
    }

    @Test
    public void serverDownIsLoggedOnly() throws Exception {
        // Stopping the server first makes every report fail to connect.
        server.stop(0);
        JSBridge.buAdSinit("5001", "adtz");
        JSBridge.loadGlAd();
        idle();
        long end = System.currentTimeMillis() + 10000;
        // Reports go out on another thread, so the test polls up to 10 s for the four error logs,
        // one per video event.
        while (ShadowLog.getLogsForTag(ADLog.TAG).size() < 4 && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        assertEquals(4, ShadowLog.getLogsForTag(ADLog.TAG).size());
        assertTrue(ShadowLog.getLogsForTag(ADLog.TAG).get(0).msg.contains("failed"));
    }
}
