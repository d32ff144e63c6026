/*
 * report returns at once. It builds the URL on the caller's thread, reading reportUrl at that
 * moment, and hands the request to the single worker below.
 */
package com.welmetor.glinklibrary.net;

import android.content.Context;

import com.welmetor.glinklibrary.entity.ADType;
import com.welmetor.glinklibrary.entity.Action;
import com.welmetor.glinklibrary.manager.ADConfig;
import com.welmetor.glinklibrary.utils.ADLog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends each ad event to the report server at ADConfig.reportUrl, one request per event, in order,
 * on a thread of its own. A failed report is only logged.
 */
public class EventReporter {

    /**
     * Reports queue here and go out in call order, so a slow server, up to 5 s to connect plus 5 s
     * to read per report, delays every report behind it.
     */
    private static final ExecutorService sender = Executors.newSingleThreadExecutor();

    public static void report(Context context, String key, String id, ADType type, Action action) {
        // Example: key "adtz", id "1", VIDEO and READY give
        // reportUrl?key=adtz&id=1&type=VIDEO&action=READY; the enum names are added without
        // encoding.
        final String url = ADConfig.getInstance().reportUrl + "?key=" + encode(key) + "&id=" + encode(id)
                + "&type=" + type + "&action=" + action;
        sender.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(5000);
                    connection.setReadTimeout(5000);
                    // getResponseCode sends the GET and waits for the status; the body is never
                    // read.
                    int code = connection.getResponseCode();
                    connection.disconnect();
                    if (code != HttpURLConnection.HTTP_OK) {
                        ADLog.log_E("report " + url + " answered " + code);
                    }
                } catch (Exception e) {
                    ADLog.log_E("report " + url + " failed: " + e);
                }
            }
        });
    }

    private static String encode(String value) {
        try {
            // String.valueOf turns a null into "null", so a missing key or id is sent as that
            // word.
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }
}
