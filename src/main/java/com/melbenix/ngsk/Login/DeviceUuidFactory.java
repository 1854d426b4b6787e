package com.melbenix.ngsk.Login;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Gives the install a device id: made once, kept in the preferences, the same ever after.
 */
public class DeviceUuidFactory {
    private static final String PREFS_FILE = "device_id.xml";
    private static final String PREFS_DEVICE_ID = "device_id";
    public static UUID uuid;

    /**
     * The id is read or created once per process and then kept in the static uuid. Later
     * constructions read nothing.
     */
    public DeviceUuidFactory(Context context) {
        if (uuid == null) {
            synchronized (DeviceUuidFactory.class) {
                SharedPreferences prefs = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
                String id = prefs.getString(PREFS_DEVICE_ID, null);
                if (id == null) {
                    // Created only when the preferences hold no id yet, so the same id is kept
                    // until the app's data is cleared.
                    id = UUID.randomUUID().toString();
                    prefs.edit().putString(PREFS_DEVICE_ID, id).apply();
                }
                uuid = UUID.fromString(id);
            }
        }
    }
}
