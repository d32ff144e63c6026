/*
 * Two-outcome callback: Success with no data, or Failed with a message.
 */
package com.welmetor.glinklibrary.base.listener;

public interface ADListener {
    void Success();

    void Failed(String msg);
}
