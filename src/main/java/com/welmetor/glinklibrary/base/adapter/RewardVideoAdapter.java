/*
 * Forwards reward video calls to the platform held by the ADConfig singleton. The activity and ad
 * id kept here reach the platform only through init, since setListener, load and show pass no id
 * of their own.
 */
package com.welmetor.glinklibrary.base.adapter;

import android.app.Activity;

import com.welmetor.glinklibrary.base.AdProvider;
import com.welmetor.glinklibrary.base.listener.RewardVideoListener;
import com.welmetor.glinklibrary.manager.ADConfig;

public class RewardVideoAdapter implements AdProvider {


    public Activity activity;
    public String adId;

    /**
     * Only stores the values; the platform sees them once init runs.
     */
    public RewardVideoAdapter(Activity activity, String id) {
        this.activity = activity;
        this.adId = id;
    }

    public void setListener(RewardVideoListener rewardVideoListener) {
        ADConfig.getInstance().adPlatform.setVideoListener(rewardVideoListener);
    }

    public void init() {
        ADConfig.getInstance().adPlatform.initVideo(activity, adId);
    }

    public void load() {
        ADConfig.getInstance().adPlatform.loadRewardedVideoAd();
    }

    public void show() {
        ADConfig.getInstance().adPlatform.showRewardVideoAD();
    }

    public void destroy() {

    }
}
