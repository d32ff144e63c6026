/*
 * Empty marker type implemented by the banner, interstitial and reward video adapters.
 */
package com.welmetor.glinklibrary.base;

public interface AdProvider {
}
