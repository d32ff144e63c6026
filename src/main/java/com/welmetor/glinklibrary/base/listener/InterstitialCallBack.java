/*
 * Wraps a caller's InterstitialListener: every event is handed to the wrapped listener when it is
 * not null, and ready, show, click and close are then reported through EventReporter with the
 * context, report key and report id from the ADConfig singleton, tagged ADType.INTERSTITIAL and
 * the matching Action.
 */
package com.welmetor.glinklibrary.base.listener;

import com.welmetor.glinklibrary.entity.ADType;
import com.welmetor.glinklibrary.entity.Action;
import com.welmetor.glinklibrary.manager.ADConfig;
import com.welmetor.glinklibrary.net.EventReporter;

public class InterstitialCallBack implements InterstitialListener {

    /**
     * Public and may be null; each method checks it, so reporting still happens without a caller
     * listener.
     */
    public InterstitialListener listener = null;

    public InterstitialCallBack(InterstitialListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReady() {
        if (listener != null) {
            listener.onReady();
        }
        EventReporter.report(ADConfig.getInstance().context, ADConfig.getInstance().reportKey, ADConfig.getInstance().reportId + "", ADType.INTERSTITIAL, Action.READY);
    }

    @Override
    public void onFail(String code, String msg) {
        if (listener != null) {
            listener.onFail(code, msg);
        }
    }

    @Override
    public void onShow() {
        if (listener != null) {
            listener.onShow();
        }
        EventReporter.report(ADConfig.getInstance().context, ADConfig.getInstance().reportKey, ADConfig.getInstance().reportId + "", ADType.INTERSTITIAL, Action.SHOWED);
    }

    @Override
    public void onClicked() {
        if (listener != null) {
            listener.onClicked();
        }
        EventReporter.report(ADConfig.getInstance().context, ADConfig.getInstance().reportKey, ADConfig.getInstance().reportId + "", ADType.INTERSTITIAL, Action.CLICK);
    }

    @Override
    public void onClose() {
        if (listener != null) {
            listener.onClose();
        }
        EventReporter.report(ADConfig.getInstance().context, ADConfig.getInstance().reportKey, ADConfig.getInstance().reportId + "", ADType.INTERSTITIAL, Action.CLOSE);
    }
}
