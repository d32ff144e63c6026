package com.welmetor.glinklibrary.base;

import android.app.Activity;
import android.content.Context;

import com.welmetor.glinklibrary.base.listener.BannerCallBack;
import com.welmetor.glinklibrary.base.listener.BannerListener;
import com.welmetor.glinklibrary.base.listener.InterstitialCallBack;
import com.welmetor.glinklibrary.base.listener.InterstitialListener;
import com.welmetor.glinklibrary.base.listener.RewardVideoCallBack;
import com.welmetor.glinklibrary.base.listener.RewardVideoListener;
import com.welmetor.glinklibrary.entity.ADInfo;

/**
 * One ad network behind the adapters. The network fills init, load and show and fires its events
 * on the listeners here, which pass each event to the caller's listener and report it.
 */
public abstract class ADPlatform {

    /**
     * These fields are never null: each setter wraps the caller's listener in a new callback.
     * There is one listener per ad kind, so the last setter wins for every adapter of that kind.
     */
    protected BannerListener bannerListener = new BannerCallBack(null);
    protected InterstitialListener interstitialListener = new InterstitialCallBack(null);
    protected RewardVideoListener videoListener = new RewardVideoCallBack(null);

    public void setBannerListener(BannerListener listener) {
        bannerListener = new BannerCallBack(listener);
    }

    public void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = new InterstitialCallBack(listener);
    }

    public void setVideoListener(RewardVideoListener listener) {
        videoListener = new RewardVideoCallBack(listener);
    }

    /**
     * Sets the network up for the game's app; ads load only after this.
     */
    public abstract void init(Context context, String appId, String appName);

    public abstract void initBanner(Activity activity, ADInfo adInfo, String bannerId);

    public abstract void loadBanner();

    public abstract void initInstitial(Activity activity, String id);

    public abstract void loadInterstitial();

    public abstract void showInterstitialAD();

    /**
     * Sets the video id that later loads and shows use.
     */
    public abstract void initVideo(Activity activity, String id);

    public abstract void loadRewardedVideoAd();

    public abstract void showRewardVideoAD();
}
