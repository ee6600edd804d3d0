// Stand-in for the Pushy push-notification SDK (me.pushy:sdk), which no registry serves here.
// No push service is contacted: only the members the app calls, doing what lets the app run.
package me.pushy.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Registers the device for pushes and starts listening for them.
 */
public class Pushy {

    private static final String PREFS = "pushy_stand_in";
    private static final String KEY_TOKEN = "device_token";

    private Pushy() {
    }

    /**
     * Returns this device's push token. It is made locally on the first call, as a random UUID, and
     * kept in shared preferences so later registrations return the same token.
     */
    public static synchronized String register(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String token = prefs.getString(KEY_TOKEN, null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_TOKEN, token).apply();
        }
        return token;
    }

    /**
     * Starts listening for pushes. There is no push service behind this stand-in, so nothing is
     * started.
     */
    public static void listen(Context context) {
    }
}
