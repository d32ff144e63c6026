/*
 * Plain class, not an AdProvider, built from an activity and a splash id.
 */
package com.welmetor.glinklibrary.base.adapter;

import android.app.Activity;

public class SplashAdapter {

    public SplashAdapter(Activity activity, String splashId) {
    }
}
