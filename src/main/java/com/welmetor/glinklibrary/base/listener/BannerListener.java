/*
 * Banner callbacks: the five BaseADListener events with nothing added.
 */
package com.welmetor.glinklibrary.base.listener;

public interface BannerListener extends BaseADListener{

}
