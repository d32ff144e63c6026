package oaid;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Stand-in for the phone maker's id service, which supplies the phone's anonymous advertising id
 * (OAID). It supplies one random id for this install and the same id every time after.
 */
public class OaidService {

    public static String getOAID(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("oaid", Context.MODE_PRIVATE);
        String oaid = preferences.getString("oaid", null);
        if (oaid == null) {
            // This id is per app; a real OAID is shared device-wide.
            oaid = UUID.randomUUID().toString();
            preferences.edit().putString("oaid", oaid).apply();
        }
        return oaid;
    }
}
