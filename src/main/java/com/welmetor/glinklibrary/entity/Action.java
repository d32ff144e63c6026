package com.welmetor.glinklibrary.entity;

/**
 * The ad events that are reported.
 */
public enum Action {
    /**
     * Reports send the constant's name, e.g. action=SHOWED. Renaming a constant changes what the
     * server gets.
     */
    READY, SHOW, SHOWED, REWARD, CLICK, CLOSE
}
