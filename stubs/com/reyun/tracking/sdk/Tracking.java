/*
 * JSBridgeTest reads these lines back through ShadowLog, so its checks depend on this exact
 * event[values] format.
 */
package com.reyun.tracking.sdk;

import android.util.Log;

import java.util.Arrays;

/**
 * Stand-in for Reyun's tracking SDK, which is not served here. Each call records its event and
 * every value it was given in Android's log under the tag "Tracking", as "event[value, ...]".
 */
public class Tracking {

    public static final String TAG = "Tracking";

    private static void record(String event, Object... values) {
        Log.i(TAG, event + Arrays.toString(values));
    }

    public static void setRegisterWithAccountID(String accountID) {
        record("setRegisterWithAccountID", accountID);
    }

    public static void setLoginSuccessBusiness(String accountID) {
        record("setLoginSuccessBusiness", accountID);
    }

    public static void setPayment(String orderID, String transactionID, String currencyType, float currencyAmount) {
        record("setPayment", orderID, transactionID, currencyType, currencyAmount);
    }

    public static void setEvent(String eventID) {
        record("setEvent", eventID);
    }

    public static void setOrder(String orderID, String itemID, float itemCount) {
        record("setOrder", orderID, itemID, itemCount);
    }

    public static void setAdShow(String adType, String adID, String adGroup) {
        record("setAdShow", adType, adID, adGroup);
    }

    public static void setAdClick(String adType, String pushID) {
        record("setAdClick", adType, pushID);
    }

    public static void setAppDuration(long startTime) {
        record("setAppDuration", startTime);
    }

    public static void setPageDuration(String pageName, long startTime) {
        record("setPageDuration", pageName, startTime);
    }
}
