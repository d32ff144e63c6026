package com.minolia.adtz;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * The loading screen over the game while it loads: full screen, with one line of text that shows
 * the current tip beside the percent loaded.
 */
public class SplashDialog extends Dialog {

    private final View root;
    private final TextView text;
    /**
     * Starts as an empty array so update() works before setTips. A null array throws at
     * tips.length.
     */
    private String[] tips = new String[0];
    private int percent;

    public SplashDialog(Context context) {
        super(context, android.R.style.Theme_NoTitleBar_Fullscreen);
        setContentView(R.layout.splash);
        // Back does not close the splash. Only dismissSplash does.
        setCancelable(false);
        root = findViewById(R.id.splash_root);
        text = findViewById(R.id.splash_text);
    }

    public void setBackgroundColor(int color) {
        root.setBackgroundColor(color);
    }

    public void setFontColor(int color) {
        text.setTextColor(color);
    }

    public void setTips(String[] tips) {
        this.tips = tips;
        update();
    }

    public void setPercent(int percent) {
        this.percent = percent;
        update();
    }

    public void showTextInfo(boolean show) {
        text.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    public void dismissSplash() {
        dismiss();
    }

    /**
     * The tips take turns as loading goes on: with n tips, each is shown for a nth of 0 to 100%.
     */
    private void update() {
        String tip = "";
        if (tips.length > 0) {
            // The tip index is clamped to 0..n-1. With 2 tips, 60% gives 60*2/100 = 1, the second
            // tip, and 100% gives 2, which clamps to 1. The percent is printed unclamped.
            tip = tips[Math.min(tips.length - 1, Math.max(0, percent) * tips.length / 100)] + " ";
        }
        text.setText(tip + percent + "%");
    }
}
