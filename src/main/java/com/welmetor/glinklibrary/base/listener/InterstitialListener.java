/*
 * Interstitial callbacks: the five BaseADListener events with nothing added.
 */
package com.welmetor.glinklibrary.base.listener;

public interface InterstitialListener extends BaseADListener{
}
