/*
 * Hosts the game and serves JSBridge. onCreate registers this activity with JSBridge, shows the
 * splash and fills the shared ADConfig from resources, with a StandInAdPlatform as the ad
 * platform. It then builds a first rewarded video and reads the OAID once. After that, buAdSinit
 * sets the platform up for an app, and only then can loadAd load a video that plays itself when
 * ready. initWXAppID has to come before loginWX and reqWXPay, which use the API object and app id
 * it stores.
 */
package com.minolia.adtz;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.welmetor.glinklibrary.base.adapter.RewardVideoAdapter;
import com.welmetor.glinklibrary.base.listener.RewardVideoListener;
import com.welmetor.glinklibrary.manager.ADConfig;

import adnetwork.StandInAdPlatform;
import oaid.OaidService;

/**
 * The game's activity: it shows the loading splash and holds what JSBridge calls on the game's
 * behalf (rewarded video, WeChat, OAID).
 */
public class MainActivity extends Activity {

    private static final String TAG = "MainActivity";

    /**
     * Static so that JSBridge and tests can reach the splash without holding the activity; each
     * onCreate replaces it.
     */
    public static SplashDialog mSplashDialog;

    public RewardVideoAdapter m_rewardRewardVideoAD;

    private IWXAPI mWXAPI;
    private String mWXAppID;
    private String mOAID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first, so that bridge calls from now on land on this activity; the newest activity
        // replaces any earlier one.
        JSBridge.mMainActivity = this;
        mSplashDialog = new SplashDialog(this);
        mSplashDialog.show();

        ADConfig config = ADConfig.getInstance();
        config.context = getApplicationContext();
        config.reportKey = getString(R.string.report_key);
        config.reportId = getResources().getInteger(R.integer.report_id);
        config.reportUrl = getString(R.string.report_url);
        // Replaces the shared platform on every create; until buAdSinit gives it an app id, its
        // loads fail with code -1.
        config.adPlatform = new StandInAdPlatform();
        // Built and initialized here, but not loaded.
        m_rewardRewardVideoAD = newRewardVideo(getString(R.string.reward_video_id));

        mOAID = OaidService.getOAID(this);
    }

    /**
     * A rewarded video that is shown as soon as it is ready.
     */
    private RewardVideoAdapter newRewardVideo(String codeId) {
        final RewardVideoAdapter video = new RewardVideoAdapter(this, codeId);
        video.setListener(new RewardVideoListener() {
            @Override
            public void onReady() {
                // shown once the ready callback has returned and been reported
                JSBridge.m_Handler.post(new Runnable() {
                    @Override
                    public void run() {
                        video.show();
                    }
                });
            }

            @Override
            public void onFail(String code, String msg) {
                // A failure is only logged; the game is not told and nothing retries.
                Log.e(TAG, "reward video " + video.adId + " failed: " + code + " " + msg);
            }

            @Override
            public void onShow() {
            }

            @Override
            public void onClicked() {
            }

            @Override
            public void onClose() {
            }

            @Override
            public void onReward() {
                Log.i(TAG, "reward video " + video.adId + " rewarded");
            }
        });
        video.init();
        return video;
    }

    public void buAdSinit(String appID, String appName) {
        ADConfig.getInstance().adPlatform.init(this, appID, appName);
    }

    public void loadAd(String codeId, String userId, String param) {
        Log.i(TAG, "loadAd " + codeId + " for " + userId + " " + param);
        // Each call drops the previous adapter for a new one on codeId; userId and param are only
        // logged.
        m_rewardRewardVideoAD = newRewardVideo(codeId);
        m_rewardRewardVideoAD.load();
    }

    public void initWXAppID(String appID) {
        mWXAppID = appID;
        mWXAPI = WXAPIFactory.createWXAPI(this, appID, false);
        Log.i(TAG, "WeChat registerApp " + appID + ": " + mWXAPI.registerApp(appID));
    }

    public void loginWX() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // sendReq gives false when the request cannot go out, as when WeChat is not installed, and
        // that result is only logged.
        Log.i(TAG, "WeChat login sent: " + mWXAPI.sendReq(req));
    }

    public void reqWXPay(String partnerid, String prepayid, String packageValue, String noncestr, String timestamp, String sign) {
        PayReq req = new PayReq();
        // Comes from initWXAppID; it stays null if that was never called.
        req.appId = mWXAppID;
        req.partnerId = partnerid;
        req.prepayId = prepayid;
        req.packageValue = packageValue;
        req.nonceStr = noncestr;
        req.timeStamp = timestamp;
        req.sign = sign;
        Log.i(TAG, "WeChat pay sent: " + mWXAPI.sendReq(req));
    }

    /**
     * The value read once in onCreate; it is not read again here.
     */
    public String getOAID() {
        return mOAID;
    }
}
