/*
 * Sets up a banner through the platform held by the ADConfig singleton: the constructor passes the
 * activity, ad info and banner id at once, and setListener and load forward to that same platform.
 */
package com.welmetor.glinklibrary.base.adapter;

import android.app.Activity;

import com.welmetor.glinklibrary.base.AdProvider;
import com.welmetor.glinklibrary.base.listener.BannerListener;
import com.welmetor.glinklibrary.entity.ADInfo;
import com.welmetor.glinklibrary.manager.ADConfig;
import com.welmetor.glinklibrary.utils.ADLog;

public class BannerAdapter implements AdProvider {

    public BannerAdapter(Activity activity, ADInfo adInfo, String bannerId) {
        // A null ad info or view is only logged, and the platform is still initialized with it.
        if (adInfo == null || adInfo.adView == null) {
            ADLog.log_E("Banner View is null");
        }
        ADConfig.getInstance().adPlatform.initBanner(activity, adInfo, bannerId);
    }

    public void setListener(BannerListener bannerListener) {
        ADConfig.getInstance().adPlatform.setBannerListener(bannerListener);
    }

    public void load() {
        ADConfig.getInstance().adPlatform.loadBanner();
    }

    public void destroy() {

    }
}
