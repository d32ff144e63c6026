/*
 * Two mutable static settings: an enabled flag, false by default, and a default tag.
 */
package com.welmetor.glinklibrary.constant;

public class AdConfig {
    public static boolean enabled = false;
    public static String defaultTag = "default";
}
