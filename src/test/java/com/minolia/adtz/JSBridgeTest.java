/*
 * Checks, under Robolectric, each group of JSBridge calls the game makes: splash control, device
 * ids, opening a URL, WeChat sign-in and pay, and the tracking and TalkingData records. Tests
 * launch MainActivity so that JSBridge has an activity, and they run the main looper with idle
 * before checking what the calls changed on screen. Tracking and TalkingData results are read back
 * from the log lines their classes write. launch and idle are shared with AdTest and StartExample.
 */
package com.minolia.adtz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class JSBridgeTest {

    static MainActivity launch() {
        // setup takes the activity through create, start and resume, so onCreate has already set
        // JSBridge.mMainActivity and the splash.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String lastLog(String tag) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
        // Gives null when the tag has no log, so a missing record fails the assert instead of
        // throwing.
        return logs.isEmpty() ? null : logs.get(logs.size() - 1).msg;
    }

    @Test
    public void startShowsTheSplash() {
        MainActivity activity = launch();
        assertSame(activity, JSBridge.mMainActivity);
        assertTrue(MainActivity.mSplashDialog.isShowing());
    }

    @Test
    public void splashFollowsTheGame() {
        launch();
        SplashDialog splash = MainActivity.mSplashDialog;
        TextView text = splash.findViewById(R.id.splash_text);
        JSBridge.setTips(new JSONArray().put("Maps").put("Heroes"));
        JSBridge.loading(60.7);
        JSBridge.setFontColor("#FF0000");
        JSBridge.bgColor("#0000FF");
        idle();
        // With two tips at 60%, update picks index 60*2/100 = 1, which is Heroes; loading(60.7)
        // shows 60, so the fraction is dropped before the text is set.
        assertEquals("Heroes 60%", text.getText().toString());
        JSBridge.loading(10);
        idle();
        // At 10%, the index is 10*2/100 = 0, the first tip.
        assertEquals("Maps 10%", text.getText().toString());
        assertEquals(Color.RED, text.getCurrentTextColor());
        assertEquals(Color.BLUE, ((ColorDrawable) splash.findViewById(R.id.splash_root).getBackground()).getColor());
        JSBridge.showTextInfo(false);
        idle();
        assertEquals(View.INVISIBLE, text.getVisibility());
        JSBridge.hideSplash();
        idle();
        assertFalse(splash.isShowing());
    }

    @Test
    public void deviceCallsReadThePhone() {
        MainActivity activity = launch();
        // Fakes the device id and Wi-Fi MAC; the MAC comes back with dashes in place of colons.
        shadowOf(activity.getSystemService(TelephonyManager.class)).setDeviceId("861234567890123");
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setMacAddress("aa:bb:cc:dd:ee:ff");
        shadowOf((WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);

        String uuid = JSBridge.getUUID();
        // 32 lowercase hex characters, the same on each call while the device values stay the
        // same.
        assertTrue(uuid, uuid.matches("[0-9a-f]{32}"));
        assertEquals(uuid, JSBridge.getUUID());
        assertEquals("861234567890123", JSBridge.getIMEI());
        assertEquals("aa-bb-cc-dd-ee-ff", JSBridge.getMacAddress());
        // This MAC hashes negative; the Android ID must still count.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "other");
        assertFalse(uuid.equals(JSBridge.getUUID()));
        // With the phone-state permission withdrawn, getUUID must still give a 32-hex value.
        shadowOf(activity.getSystemService(TelephonyManager.class)).setReadPhoneStatePermission(false);
        assertTrue(JSBridge.getUUID().matches("[0-9a-f]{32}"));
        assertEquals("1.0.0", JSBridge.getVersion());
        assertFalse(JSBridge.getOAID().isEmpty());
        // getOAID is read from the current activity before launch() makes a new one, so the OAID
        // is checked to stay the same across launches.
        assertEquals(JSBridge.getOAID(), launch().getOAID());
    }

    @Test
    public void openURLStartsTheBrowser() {
        MainActivity activity = launch();
        assertTrue(JSBridge.openURL("https://example.com/news"));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.com/news", intent.getDataString());
    }

    @Test
    public void weChatSignInLeavesForWeChat() {
        MainActivity activity = launch();
        // checkActivities(true) makes startActivity fail for intents that no activity resolves, so
        // WeChat's entry activity is registered here for the login intent to start.
        shadowOf(activity.getApplication()).checkActivities(true);
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(
                new ComponentName("com.tencent.mm", "com.tencent.mm.plugin.base.stub.WXEntryActivity"));
        JSBridge.initWXAppID("wx0123456789");
        JSBridge.loginWX();
        idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals("com.tencent.mm", intent.getComponent().getPackageName());
        // The scope set in loginWX travels as an intent extra, and the app id appears somewhere in
        // the extras.
        assertEquals("snsapi_userinfo", intent.getExtras().getString("_wxapi_sendauth_req_scope"));
        assertTrue(intent.getExtras().toString(), intent.getExtras().toString().contains("wx0123456789"));
    }

    @Test
    public void weChatMissingSendsNothing() {
        MainActivity activity = launch();
        shadowOf(activity.getApplication()).checkActivities(true);
        JSBridge.initWXAppID("wx0123456789");
        JSBridge.loginWX();
        JSBridge.reqWXPay("partner", "prepay", "Sign=WXPay", "nonce", "1700000000", "sign");
        idle();
        // With no WeChat activity, nothing starts, and the last MainActivity log is the pay
        // attempt with sendReq's false.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("WeChat pay sent: false", lastLog("MainActivity"));
    }

    @Test
    public void trackingRecordsWhatTheGameSent() {
        JSBridge.setPayment("order1", "tx1", "CNY", 6f);
        // The float 6f prints as 6.0 through Arrays.toString in Tracking's record.
        assertEquals("setPayment[order1, tx1, CNY, 6.0]", lastLog("Tracking"));
        JSBridge.setPageDuration("shop", 1200L);
        assertEquals("setPageDuration[shop, 1200]", lastLog("Tracking"));
    }

    @Test
    public void talkingDataRecordsWhatTheGameSent() {
        JSBridge.setTDProfile("player1", 3.9, "Hero");
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("TalkingData");
        // setLevel is the next-to-last TalkingData log that setTDProfile leaves; the level 3.9
        // arrives cut to 3.
        assertEquals("setLevel[player1, 3]", logs.get(logs.size() - 2).msg);
        JSBridge.onTDPurchase("sword", 2.7, 50);
        // A count of 2.7 arrives as 2, and a price of 50 prints as 50.0.
        assertEquals("onPurchase[sword, 2, 50.0]", lastLog("TalkingData"));
        JSBridge.onTDAEvent("level_up", "{\"level\":4}");
        // The JSON object's fields reach onEvent as a map, printed {level=4}.
        assertEquals("onEvent[level_up, {level=4}]", lastLog("TalkingData"));

        int recorded = ShadowLog.getLogsForTag("TalkingData").size();
        // A JSON array instead of an object records nothing.
        JSBridge.onTDAEvent("level_up", "[4]");
        assertEquals(recorded, ShadowLog.getLogsForTag("TalkingData").size());
    }
}
