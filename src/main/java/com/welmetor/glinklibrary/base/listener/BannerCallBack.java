/*
 * Wraps a caller's BannerListener: each event goes to the wrapped listener when one is set, then
 * is reported through EventReporter with the context, report key and report id read from the
 * ADConfig singleton, tagged ADType.BANNER and the matching Action. Failures are passed on but not
 * reported.
 */
package com.welmetor.glinklibrary.base.listener;

import com.welmetor.glinklibrary.entity.ADType;
import com.welmetor.glinklibrary.entity.Action;
import com.welmetor.glinklibrary.manager.ADConfig;
import com.welmetor.glinklibrary.net.EventReporter;

public class BannerCallBack implements BannerListener {

    /**
     * Public and may be null; each method checks it first, so events are still reported when no
     * caller listener was given.
     */
    public BannerListener listener = null;

    public BannerCallBack(BannerListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReady() {
        if (listener != null) {
            listener.onReady();
        }
        // The caller's listener runs before the report, so an exception thrown from it skips the
        // report.
        EventReporter.report(ADConfig.getInstance().context, ADConfig.getInstance().reportKey, ADConfig.getInstance().reportId + "", ADType.BANNER, Action.READY);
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
        EventReporter.report(ADConfig.getInstance().context, ADConfig.getInstance().reportKey, ADConfig.getInstance().reportId + "", ADType.BANNER, Action.SHOWED);
    }

    @Override
    public void onClicked() {
        if (listener != null) {
            listener.onClicked();
        }
        EventReporter.report(ADConfig.getInstance().context, ADConfig.getInstance().reportKey, ADConfig.getInstance().reportId + "", ADType.BANNER, Action.CLICK);
    }

    @Override
    public void onClose() {
        if (listener != null) {
            listener.onClose();
        }
        EventReporter.report(ADConfig.getInstance().context, ADConfig.getInstance().reportKey, ADConfig.getInstance().reportId + "", ADType.BANNER, Action.CLOSE);
    }
}
