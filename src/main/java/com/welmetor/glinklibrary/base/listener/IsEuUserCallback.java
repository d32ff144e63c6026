package com.welmetor.glinklibrary.base.listener;

/**
 * Gives one boolean: true for an EU user, false otherwise.
 */
public interface IsEuUserCallback {
    /**
     * @param isEuUser true：欧盟用户 false非欧盟用户
     */
    void result(boolean isEuUser);
}
