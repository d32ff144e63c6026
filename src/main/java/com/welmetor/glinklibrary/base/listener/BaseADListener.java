/*
 * Five ad lifecycle events shared by the banner, interstitial, reward video and splash listeners.
 */
package com.welmetor.glinklibrary.base.listener;

public interface BaseADListener {
    void onReady();
    void onFail(String code, String msg);
    void onShow();
    void onClicked();
    void onClose();
}
