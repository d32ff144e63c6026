/*
 * Wraps a caller's SplashListener: each event goes to the wrapped listener when it is not null,
 * then ready, show, click and close are reported through EventReporter with the context, report
 * key and report id from the ADConfig singleton, tagged ADType.SPLASH. Failures and timeouts are
 * forwarded only.
 */
package com.welmetor.glinklibrary.base.listener;

import com.welmetor.glinklibrary.entity.ADType;
import com.welmetor.glinklibrary.entity.Action;
import com.welmetor.glinklibrary.manager.ADConfig;
import com.welmetor.glinklibrary.net.EventReporter;

public class SplashCallBack implements SplashListener {

    public SplashListener listener = null;

    public SplashCallBack(SplashListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReady() {
        if (listener != null) {
            listener.onReady();
        }
        EventReporter.report(ADConfig.getInstance().context, ADConfig.getInstance().reportKey, ADConfig.getInstance().reportId + "", ADType.SPLASH, Action.READY);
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
        EventReporter.report(ADConfig.getInstance().context, ADConfig.getInstance().reportKey, ADConfig.getInstance().reportId + "", ADType.SPLASH, Action.READY);

        EventReporter.report(ADConfig.getInstance().context, ADConfig.getInstance().reportKey, ADConfig.getInstance().reportId + "", ADType.SPLASH, Action.SHOW);

    }

    @Override
    public void onClicked() {
        if (listener != null) {
            listener.onClicked();
        }
        EventReporter.report(ADConfig.getInstance().context, ADConfig.getInstance().reportKey, ADConfig.getInstance().reportId + "", ADType.SPLASH, Action.CLICK);
    }

    @Override
    public void onClose() {
        if (listener != null) {
            listener.onClose();
        }
        EventReporter.report(ADConfig.getInstance().context, ADConfig.getInstance().reportKey, ADConfig.getInstance().reportId + "", ADType.SPLASH, Action.CLOSE);
    }

    @Override
    public void onTimeOut() {
        if (listener != null) {
            listener.onTimeOut();
        }
    }
}
