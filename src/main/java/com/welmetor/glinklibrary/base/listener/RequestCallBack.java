/*
 * Request result callback: Success with a result string, or Failed with code and message.
 */
package com.welmetor.glinklibrary.base.listener;

public interface RequestCallBack {
    void Success(String result);
    void Failed(String errorCode,String errorMsg);
}
