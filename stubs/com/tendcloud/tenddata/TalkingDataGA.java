package com.tendcloud.tenddata;

import android.util.Log;

import java.util.Arrays;
import java.util.Map;

/**
 * Stand-in for TalkingData's game analytics SDK, which is not served here, like the other classes
 * of this package. Each call records its event and every value it was given in Android's log under
 * the tag "TalkingData", as "event[value, ...]".
 */
public class TalkingDataGA {

    public static final String TAG = "TalkingData";

    static void record(String event, Object... values) {
        // Logged only; the real SDK uploads events.
        Log.i(TAG, event + Arrays.toString(values));
    }

    public static void onEvent(String eventId, Map<String, Object> eventData) {
        record("onEvent", eventId, eventData);
    }
}
