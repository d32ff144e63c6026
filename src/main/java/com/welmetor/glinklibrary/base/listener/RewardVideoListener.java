/*
 * Adds a reward event to the five shared ad callbacks.
 */
package com.welmetor.glinklibrary.base.listener;

public interface RewardVideoListener extends BaseADListener {
    /**
     * 激励类广告-奖励回调
     */
    void onReward();
}
