package com.welmetor.glinklibrary.manager;

import android.content.Context;

import com.welmetor.glinklibrary.base.ADPlatform;

/**
 * The library's shared settings: the app context, what every report carries, where reports go,
 * and the ad platform that every adapter forwards to.
 */
public class ADConfig {

    /**
     * One instance, created at class load. Its fields stay null or 0 until MainActivity.onCreate
     * fills them.
     */
    private static final ADConfig instance = new ADConfig();

    public Context context;
    public String reportKey;
    public int reportId;
    public String reportUrl;
    public ADPlatform adPlatform;

    public static ADConfig getInstance() {
        return instance;
    }
}
