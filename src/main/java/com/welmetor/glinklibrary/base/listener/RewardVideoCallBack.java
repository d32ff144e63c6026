/*
 * Wraps a caller's RewardVideoListener: every event goes first to the wrapped listener when it is
 * not null, then ready, show, reward, click and close are reported through EventReporter with the
 * context, report key and report id from the ADConfig singleton, tagged ADType.VIDEO. Failures
 * reach the wrapped listener only and are not reported.
 */
package com.welmetor.glinklibrary.base.listener;

import com.welmetor.glinklibrary.entity.ADType;
import com.welmetor.glinklibrary.entity.Action;
import com.welmetor.glinklibrary.manager.ADConfig;
import com.welmetor.glinklibrary.net.EventReporter;

public class RewardVideoCallBack implements RewardVideoListener {

    /**
     * Public and may be null; each method checks it before calling, so reports still go out
     * without a caller listener.
     */
    public RewardVideoListener listener = null;

    public RewardVideoCallBack(RewardVideoListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReady() {
        if (listener != null) {
            listener.onReady();
        }
        EventReporter.report(ADConfig.getInstance().context, ADConfig.getInstance().reportKey, ADConfig.getInstance().reportId + "", ADType.VIDEO, Action.READY);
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
        EventReporter.report(ADConfig.getInstance().context, ADConfig.getInstance().reportKey, ADConfig.getInstance().reportId + "", ADType.VIDEO, Action.SHOWED);

    }

    @Override
    public void onReward() {
        if (listener != null) {
            listener.onReward();
        }
        EventReporter.report(ADConfig.getInstance().context, ADConfig.getInstance().reportKey, ADConfig.getInstance().reportId + "", ADType.VIDEO, Action.REWARD);
    }

    @Override
    public void onClicked() {
        if (listener != null) {
            listener.onClicked();
        }
        EventReporter.report(ADConfig.getInstance().context, ADConfig.getInstance().reportKey, ADConfig.getInstance().reportId + "", ADType.VIDEO, Action.CLICK);
    }

    @Override
    public void onClose() {
        if (listener != null) {
            listener.onClose();
        }
        EventReporter.report(ADConfig.getInstance().context, ADConfig.getInstance().reportKey, ADConfig.getInstance().reportId + "", ADType.VIDEO, Action.CLOSE);
    }
}
