package com.welmetor.glinklibrary.entity;

import android.view.ViewGroup;

/**
 * Where a banner is placed: the caller's container view.
 */
public class ADInfo {
    /**
     * The container a loaded banner is put into.
     */
    public ViewGroup adView;
}
