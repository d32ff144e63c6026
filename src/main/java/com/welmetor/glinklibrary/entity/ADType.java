package com.welmetor.glinklibrary.entity;

/**
 * The ad formats that events are reported under.
 */
public enum ADType {
    /**
     * Reports send the constant's name, e.g. type=VIDEO.
     */
    BANNER, INTERSTITIAL, SPLASH, VIDEO
}
