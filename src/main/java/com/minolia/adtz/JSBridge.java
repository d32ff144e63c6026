/*
 * Static entry points let outside callers drive the Android host: splash-screen updates, ad
 * loading, login and payment requests, device identifiers, the app version, opening a browser, and
 * forwarding analytics events to the Tracking and TalkingData SDKs. UI and activity calls are
 * wrapped in Runnables posted to a main-looper Handler, so they run later on the UI thread
 * whichever thread calls them. Identifier, version and analytics methods run synchronously on the
 * caller's thread and return their result directly. The only shared state is the static
 * mMainActivity reference and MainActivity.mSplashDialog, and both must be assigned before any
 * method that reads them is called.
 */
package com.minolia.adtz;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.reyun.tracking.sdk.Tracking;
import com.tendcloud.tenddata.TDGAItem;
import com.tendcloud.tenddata.TDGAMission;
import com.tendcloud.tenddata.TDGAProfile;
import com.tendcloud.tenddata.TDGAVirtualCurrency;
import com.tendcloud.tenddata.TalkingDataGA;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSBridge {
    /**
     * Posts from any thread land here and run on the UI thread in posting order, so each posting
     * method returns before its effect has happened.
     */
    public static Handler m_Handler = new Handler(Looper.getMainLooper());
    /**
     * Must be assigned from outside before use; while it is null, every method that reads it
     * throws NullPointerException, and for the posted calls that happens on the UI thread when the
     * Runnable runs.
     */
    public static MainActivity mMainActivity = null;

    public static void hideSplash()
    {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // mSplashDialog is read when the Runnable runs, not when hideSplash is called, so
                // it only has to be set by then.
                MainActivity.mSplashDialog.dismissSplash();
            }
        });
    }

    public static void setFontColor(final String colorString)
    {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // colorString must be a form Color.parseColor accepts, such as "#RRGGBB" or
                // "#AARRGGBB"; otherwise IllegalArgumentException is thrown on the UI thread,
                // where nothing here catches it.
                MainActivity.mSplashDialog.setFontColor(Color.parseColor(colorString));
            }
        });
    }

    public static void setTips(final JSONArray array)
    {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // The array is copied element by element into a String[] of the same length;
                    // if getString throws JSONException, the catch only prints it and setTips is
                    // never reached, so the dialog keeps its previous tips.
                    String [] tips = new String[array.length()];
                    for (int i = 0; i < array.length(); i++)
                    {
                        tips[i] = array.getString(i);
                    }
                    MainActivity.mSplashDialog.setTips(tips);
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void bgColor(final String colorString)
    {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // Same color-string rule as setFontColor.
                MainActivity.mSplashDialog.setBackgroundColor(Color.parseColor(colorString));
            }
        });
    }

    public static void loading(final double perc)
    {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // The cast truncates toward zero, so 42.9 shows as 42.
                MainActivity.mSplashDialog.setPercent((int)perc);
            }
        });
    }

    public static void showTextInfo(final boolean show)
    {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                MainActivity.mSplashDialog.showTextInfo(show);
            }
        });
    }

    public static void loadAd(final String codeId, final String userId, final String param)
    {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // Arguments are forwarded unchanged to MainActivity.loadAd.
                mMainActivity.loadAd(codeId, userId, param);
            }
        });
    }

    public static void loadGlAd()
    {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // m_rewardRewardVideoAD is dereferenced when the Runnable runs and must be
                // non-null by then.
                mMainActivity.m_rewardRewardVideoAD.load();
            }
        });
    }

    public static void initWXAppID(final String appID)
    {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {

                mMainActivity.initWXAppID(appID);
            }
        });
    }

    public static void buAdSinit(final String appID,final String appName)
    {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                mMainActivity.buAdSinit(appID, appName);
            }
        });
    }

    public static void loginWX()
    {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                mMainActivity.loginWX();
            }
        });
    }

    public static void reqWXPay(final String partnerid,final String prepayid,final String packageValue, final String noncestr,final String timestamp,final String sign)
    {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {

                // All six parameters are Strings forwarded in the same order, so a swapped
                // argument still compiles and must be caught by inspection.
                mMainActivity.reqWXPay(partnerid,prepayid,packageValue,noncestr,timestamp,sign);
            }
        });
    }


    /**
     * Builds a repeatable device string: the same three identifier strings always yield the same
     * result.
     */
    public static String getUUID()
    {
        Application application = mMainActivity.getApplication();
        if (application == null)
            return "";

        String imei = getIMEI(application);
        // A null identifier contributes hash 0 instead of throwing.
        int imeiHashCode = (imei != null) ? imei.hashCode() : 0;
        String androidId = getMachineID(application);
        int androidIdHashCode = (androidId != null) ? androidId.hashCode() : 0;
        String macaddr = getMacAddress(application);
        int macaddrCode = (macaddr != null) ? macaddr.hashCode() : 0;

        // The mask stops sign extension; with macaddrCode = -1, the unmasked long would be all
        // ones and wipe the upper half, while the masked value is 0x00000000FFFFFFFF, leaving
        // androidIdHashCode intact in bits 32 to 63.
        long low = ((long) androidIdHashCode) << 32 | (macaddrCode & 0xffffffffL);
        // The int is sign-extended, so a negative IMEI hash sets all 32 upper bits of high.
        long high = imeiHashCode;
        UUID uuid = new UUID(high, low);
        String uuidString = uuid.toString();
        if (uuidString == null || uuidString.equals(""))
            uuidString = UUID.randomUUID().toString();
        // UUID.toString gives 36 characters with four dashes; removing them leaves 32 hex digits.
        return uuidString.replace("-","");
    }

    public static String getIMEI()
    {
        Application application = mMainActivity.getApplication();
        if (application == null)
            return "";
        return getIMEI(application);
    }

    public static String getIMEI(Application application)
    {
        String strIMEI = "";
        TelephonyManager tm = (TelephonyManager) mMainActivity.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        if(tm!=null){
            try {
                // getDeviceId can throw SecurityException without phone-state permission; that
                // case returns "" through the catch, and any other result is returned as is.
                strIMEI = tm.getDeviceId();
            }
            catch (Exception e)
            {
                return "";
            }
        }
        return strIMEI;
    }

    public static String getOAID()
    {
            // Delegates to MainActivity.getOAID on the caller's thread.
            return mMainActivity.getOAID();
    }



    public static String getMacAddress()
    {
        Application application = mMainActivity.getApplication();
        if (application == null)
            return "";
        return getMacAddress(application);
    }
    /**
     * Tries the Wi-Fi connection info first, then the sysfs files, then a fixed string, so the
     * result is never null.
     */
    public static String getMacAddress(Application application)
    {
            WifiManager wifiMan = (WifiManager) application.getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiMan.getConnectionInfo();

            String macaddr = wifiInfo.getMacAddress();

            if(macaddr == null || macaddr.equals("")) {
                macaddr = getMacAddressLinux();
                if (macaddr == null || macaddr.equals(""))
                {
                    macaddr = "11-22-33-44-55";
                }
            }

            // For example, "AA:BB:CC:DD:EE:FF" becomes "AA-BB-CC-DD-EE-FF".
            macaddr = macaddr.replace(":", "-");

            return macaddr;
    }

    public static String getAndroidID()
    {
        Application application = mMainActivity.getApplication();
        if (application == null)
            return "";
        return getAndroidID(application);
    }

    public static String getAndroidID(Application application)
    {
        // Reads ANDROID_ID from the secure settings through the application's content resolver.
        return Settings.Secure.getString(application.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    private static String getMachineID(Application application)
    {
        TelephonyManager tm = (TelephonyManager) application.getSystemService(Context.TELEPHONY_SERVICE);

        final String tmDevice, tmSerial, androidId;
        String deviceId = null, simSerial = null;
        try {
            deviceId = tm.getDeviceId();
            simSerial = tm.getSimSerialNumber();
        } catch (SecurityException e) {
            // Without the phone-state permission, or on Android 10 and later, both count as null.
        }
        // String concatenation turns null into the text "null", so the hashCode calls below never
        // see null.
        tmDevice = "" + deviceId;
        tmSerial = "" + simSerial;
        androidId = "" + getAndroidID(application);

        // Same packing as in getUUID: the device-ID hash fills the upper 32 bits of low and the
        // masked SIM-serial hash fills the lower 32, while the Android ID hash becomes high.
        long low = ((long)tmDevice.hashCode()) << 32 | (tmSerial.hashCode() & 0xffffffffL);
        long high = androidId.hashCode();
        UUID deviceUuid = new UUID(high, low);
        return deviceUuid.toString();
    }

    /**
     * Returns an upper-cased 17-character address from eth0 or wlan0, or null when the wlan0
     * attempt also fails.
     */
    private static String getMacAddressLinux() {
        String macaddr = "";
        try {
            // The first 17 characters hold the "xx:xx:xx:xx:xx:xx" text and drop the trailing
            // newline; shorter content throws StringIndexOutOfBoundsException, which is caught so
            // macaddr stays "".
            macaddr = loadFileAsString("/sys/class/net/eth0/address").toUpperCase().substring(0, 17);
        } catch (IOException | StringIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        try {
            if (macaddr == null || macaddr.equals(""))
            {
                // wlan0 is read only when eth0 gave no address.
                macaddr = loadFileAsString("/sys/class/net/wlan0/address").toUpperCase().substring(0, 17);
            }
        } catch (IOException | StringIndexOutOfBoundsException e) {
            e.printStackTrace();
            // Reaching this catch means both files failed, and null tells getMacAddress to use its
            // fixed fallback.
            macaddr = null;
        }
        return macaddr;
    }

    /**
     * Reads the whole file in chunks of 1024 characters; an IOException from opening or reading
     * goes to the caller.
     */
    private static String loadFileAsString(String fileName) throws IOException {
        StringBuffer tmp = new StringBuffer(1000);

        BufferedReader reader = new BufferedReader(new FileReader(fileName));
        char[] buf = new char[1024];
        int num = 0;
        while ((num = reader.read(buf)) != -1) {
            tmp.append(String.valueOf(buf, 0, num));
        }
        reader.close();

        return tmp.toString();
    }

    /**
     * 操作系统版本
     *
     * @return Build.VERSION.SDK_INT;
     */
    public static int getSystemVersion()
    {
        return Build.VERSION.SDK_INT;
    }

    /**
     * 手机型号 如( Nexus 5 HM NOTE 1W)
     *
     * @return Build.MODEL;
     */
    public static String getPhoneModel()
    {
        return Build.MODEL;
    }

    /**
     * 游戏版本号
     *
     * @return
     */
    public static String getVersion() {
        try {
            PackageManager manager = mMainActivity.getPackageManager();
            PackageInfo info = manager.getPackageInfo(mMainActivity.getPackageName(), 0);
            // versionName comes from the installed package info for this app's own package name.
            return info.versionName;
        } catch (Exception e) {
            // Any failure, including a null mMainActivity, yields "" rather than an exception.
            return "";
        }
    }

    /**
     * 打开外部浏览器
     *
     * @param URL 打开网址的连接
     * @return 打开网址是否成功
     */
    public static boolean openURL(String URL) {
        try {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(URL));
            // Throws, for example, ActivityNotFoundException when no app handles the URI; true
            // means only that the intent was dispatched.
            mMainActivity.startActivity(browserIntent);
            return true;
        } catch (Exception e) {
            return false;
        }

    }

    /**
     * 账号注册统计
     * @param accountID
     */
    static public void setRegisterWithAccountID(String accountID)
    {
        // Tracking wrappers pass their arguments through unchanged and run on the caller's thread.
        Tracking.setRegisterWithAccountID(accountID);
    }

    /**
     * 玩家登录统计
     * @param accountID
     */
    static public void setLoginSuccessBusiness(String accountID)
    {
        Tracking.setLoginSuccessBusiness(accountID);
    }

    /**
     * 进行充值统计（虚拟货币充值）
     * @param orderID
     * @param transactionID
     * @param currencyType
     * @param currencyAmount
     */
    static public void setPayment(String orderID, String transactionID, String currencyType, float currencyAmount)
    {
        // currencyAmount is a float here, unlike the double amounts in the TalkingData methods
        // below.
        Tracking.setPayment(orderID, transactionID, currencyType, currencyAmount);
    }

    /**
     * 关键事件统计
     * @param eventID
     */
    static public void setEvent(String eventID)
    {
        Tracking.setEvent(eventID);
    }

    /**
     * 虚拟商品下单统计（虚拟货币购买）
     * @param orderID
     * @param itemID
     * @param itemCount
     */
    static public void setOrder(String orderID, String itemID, float itemCount)
    {
        Tracking.setOrder(orderID, itemID, itemCount);
    }

    /**
     * 广告展示监测
     */
    static public void setAdShow(String adType, String adID, String adGroup)
    {
        Tracking.setAdShow(adType, adID, adGroup);
    }
    /**
     * 广告点击监测
     */
    static public void setAdClick(String adType, String pushID)
    {
        Tracking.setAdClick(adType, pushID);
    }

    /**
     * 累计在线时长
     */
    static public void setAppDuration(long startTime)
    {
        Tracking.setAppDuration(startTime);

    }

    /**
     * 页面浏览监测
     */
    static public void setPageDuration(String pageName, long startTime)
    {
        Tracking.setPageDuration(pageName, startTime);
    }

    /**
     * 统计角色信息
     */
    static public void setTDProfile(String id, double level, String name)
    {
        // setProfile(id) returns the profile object that the next three calls configure.
        TDGAProfile profile = TDGAProfile.setProfile(id);
        profile.setProfileType(TDGAProfile.ProfileType.ANONYMOUS);
        // The double level is truncated, so 3.7 is recorded as 3.
        profile.setLevel((int) level);
        profile.setProfileName(name);
    }

    /**
     * 统计购买及充值申请
     */
    static public void onTDChargeRequest(String orderID, String product, double amount, String currencyType, double virtualCurrencyAmount, String paymentType)
    {
        // The same orderID is the value to pass to onTDChargeSuccess for this request.
        TDGAVirtualCurrency.onChargeRequest(orderID, product, amount, currencyType, virtualCurrencyAmount, paymentType);
    }

    /**
     * 统计充值成功情况:当交易请求成功完成时，调用接口来标记充值成功。
     */
    static public void onTDChargeSuccess(String orderID)
    {
        TDGAVirtualCurrency.onChargeSuccess(orderID);
    }
    /**
     * 统计游戏内虚拟币的奖励获得和消耗:各种方式获取虚拟币时调用，如完成任务奖励等。
     */
    static public void onTDReward(double currencyAmount, String reason)
    {
        TDGAVirtualCurrency.onReward(currencyAmount, reason);
    }

    /**
     * 统计购买:各种用虚拟币购买道具时调用。
     */
    static public void onTDPurchase(String item, double itemNumber, double priceInVirtualCurrency)
    {
        // itemNumber is truncated to int, so 2.9 is recorded as 2, while the price stays a double.
        TDGAItem.onPurchase(item, (int) itemNumber, priceInVirtualCurrency);
    }


    /**
     * 统计道具使用的消耗统计
     */
    static public void onTDUse(String item, double itemNumber)
    {
        // Same truncation of itemNumber as in onTDPurchase.
        TDGAItem.onUse(item, (int) itemNumber);
    }

    /**
     * 在有任务开始时，调用此接口。
     */
    static public void onTDAMissionBegin(String missionId)
    {
        TDGAMission.onBegin(missionId);
    }

    /**
     * 在完成任务时，调用此接口。
     */
    static public void onTDAMissiononCompleted(String missionId)
    {
        TDGAMission.onCompleted(missionId);
    }

    /**
     *在任务失败时，调用此接口。
     */
    static public void onTDAMissiononFailed(String missionId, String cause)
    {
        TDGAMission.onFailed(missionId, cause);
    }

    /**
     * TD自定义事件
     * @param eventId
     * @param arguments
     */
    static public void onTDAEvent(String eventId, String arguments)
    {
        try {
            // arguments must be a JSON object text; for example, {"stage":3,"mode":"hard"} becomes
            // the map {stage=3, mode=hard}, with values kept as the types org.json parsed.
            JSONObject jsonObject = new JSONObject(arguments);
            Map<String, Object> parms = new HashMap<>();
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Object value = jsonObject.get(key);
                parms.put(key, value);
            }

            // Any exception, including malformed JSON, is swallowed, so the event is silently not
            // sent.
            TalkingDataGA.onEvent(eventId, parms);
        } catch (Exception e) {
        }
    }

    static public String getChannal()
    {
        // The channel name is a fixed string, whatever the build or device.
        return "TouTiao";
    }
}
