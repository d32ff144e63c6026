package com.tendcloud.tenddata;

/**
 * Stand-in (see TalkingDataGA): items bought with virtual currency and used.
 */
public class TDGAItem {

    public static void onPurchase(String item, int itemNumber, double priceInVirtualCurrency) {
        TalkingDataGA.record("onPurchase", item, itemNumber, priceInVirtualCurrency);
    }

    public static void onUse(String item, int itemNumber) {
        TalkingDataGA.record("onUse", item, itemNumber);
    }
}
