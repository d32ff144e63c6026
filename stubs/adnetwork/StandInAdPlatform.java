package adnetwork;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welmetor.glinklibrary.base.ADPlatform;
import com.welmetor.glinklibrary.base.listener.BaseADListener;
import com.welmetor.glinklibrary.entity.ADInfo;

/**
 * Stand-in for the ad network (an outside ad service that is not here). It serves every request
 * at once: an ad loads once the network is set up for an app and the ad has its id, else it fails;
 * showing an interstitial or a video shows and closes it, a video giving its reward between; a
 * loaded banner is a plain "AD" placeholder put into the caller's view.
 */
public class StandInAdPlatform extends ADPlatform {

    private static final String TAG = "StandInAdNetwork";

    private String appId;
    private Activity bannerActivity;
    private ADInfo bannerInfo;
    private String bannerId;
    private String interstitialId;
    private String videoId;

    @Override
    public void init(Context context, String appId, String appName) {
        Log.i(TAG, "init " + appId + " " + appName);
        this.appId = appId;
    }

    @Override
    public void initBanner(Activity activity, ADInfo adInfo, String bannerId) {
        this.bannerActivity = activity;
        this.bannerInfo = adInfo;
        this.bannerId = bannerId;
    }

    @Override
    public void loadBanner() {
        if (served(bannerListener, bannerId)) {
            TextView placeholder = new TextView(bannerActivity);
            placeholder.setText("AD");
            placeholder.setGravity(Gravity.CENTER);
            placeholder.setTextColor(Color.BLACK);
            placeholder.setBackgroundColor(Color.YELLOW);
            if (bannerInfo != null && bannerInfo.adView != null) {
                bannerInfo.adView.removeAllViews();
                bannerInfo.adView.addView(placeholder, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            bannerListener.onReady();
            bannerListener.onShow();
        }
    }

    @Override
    public void initInstitial(Activity activity, String id) {
        interstitialId = id;
    }

    @Override
    public void loadInterstitial() {
        if (served(interstitialListener, interstitialId)) {
            interstitialListener.onReady();
        }
    }

    @Override
    public void showInterstitialAD() {
        interstitialListener.onShow();
        interstitialListener.onClose();
    }

    @Override
    public void initVideo(Activity activity, String id) {
        videoId = id;
    }

    @Override
    public void loadRewardedVideoAd() {
        if (served(videoListener, videoId)) {
            videoListener.onReady();
        }
    }

    @Override
    public void showRewardVideoAD() {
        videoListener.onShow();
        videoListener.onReward();
        videoListener.onClose();
    }

    private boolean served(BaseADListener listener, String adId) {
        if (appId != null && adId != null) {
            Log.i(TAG, "serving " + adId);
            return true;
        }
        listener.onFail("-1", appId == null ? "ad network not set up for an app" : "ad has no id");
        return false;
    }
}
