/*
 * Prints rather than asserts what a short start looks like: the splash state and text, the report
 * URL, the ids from JSBridge, and the ad library's log. It fails only if a call throws.
 */
package com.minolia.adtz;

import static com.minolia.adtz.JSBridgeTest.idle;

import android.widget.TextView;

import com.welmetor.glinklibrary.manager.ADConfig;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: launches MainActivity in Robolectric and, in the game engine's place, makes a few
 * JSBridge calls. Run with mvn -q test -Dtest=StartExample (the plain test run skips it).
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("started " + activity.getString(R.string.app_name) + ", splash showing: "
                + MainActivity.mSplashDialog.isShowing());

        JSBridge.loading(35);
        JSBridge.setTips(new JSONArray().put("Loading the map").put("Waking the heroes"));
        idle();
        TextView text = MainActivity.mSplashDialog.findViewById(R.id.splash_text);
        // With 35% and two tips, update picks index 35*2/100 = 0, so the text starts with the
        // first tip.
        System.out.println("splash text: " + text.getText());

        JSBridge.buAdSinit("5001", "adtz");
        JSBridge.loadGlAd();
        idle();
        // This run does not replace reportUrl, so reports go to the one onCreate read from
        // resources.
        System.out.println("rewarded video loaded and shown; reports go to " + ADConfig.getInstance().reportUrl);

        System.out.println("getUUID: " + JSBridge.getUUID());
        System.out.println("getOAID: " + JSBridge.getOAID());
        System.out.println("getVersion: " + JSBridge.getVersion());

        JSBridge.hideSplash();
        idle();
        System.out.println("splash showing after hideSplash: " + MainActivity.mSplashDialog.isShowing());
        // Gives the report thread a second to try its sends, so that any error logs they cause are
        // printed below.
        Thread.sleep(1000);
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GlinkAD")) {
            System.out.println("ad library: " + item.msg);
        }
    }
}
