/*
 * Adds a countdown timeout event to the five shared ad callbacks.
 */
package com.welmetor.glinklibrary.base.listener;

public interface SplashListener extends BaseADListener {
    /**
     * 倒计时到达指定回调
     */
    void onTimeOut();
}
