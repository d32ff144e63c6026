/*
 * Forwards interstitial calls to the platform held by the ADConfig singleton. Only init passes the
 * stored activity and ad id; setListener, load and show pass neither, so those values reach the
 * platform only through init.
 */
package com.welmetor.glinklibrary.base.adapter;

import android.app.Activity;

import com.welmetor.glinklibrary.base.AdProvider;
import com.welmetor.glinklibrary.base.listener.InterstitialListener;
import com.welmetor.glinklibrary.manager.ADConfig;

public class InterstitialAdapter implements AdProvider {

    public String adId;
    public Activity activity;

    /**
     * Only stores the values; nothing reaches the platform until init is called.
     */
    public InterstitialAdapter(Activity activity, String id) {
        this.activity = activity;
        this.adId = id;
    }

    public void setListener(InterstitialListener interstitialListener) {
        ADConfig.getInstance().adPlatform.setInterstitialListener(interstitialListener);
    }

    public void init() {
        ADConfig.getInstance().adPlatform.initInstitial(activity, adId);
    }

    public void load() {
        ADConfig.getInstance().adPlatform.loadInterstitial();
    }

    public void show() {
        ADConfig.getInstance().adPlatform.showInterstitialAD();
    }

    public void destroy() {

    }
}
