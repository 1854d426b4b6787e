/*
 * Application subclass that, on creation, keeps itself, a SqliteHelper and a Pref over the private
 * "ngsk_pref" file in static fields, so any code can reach them without a Context. All three stay
 * null until onCreate has run.
 */
package com.melbenix.ngsk;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.melbenix.ngsk.database.SqliteHelper;

/**
 * The application: holds the shared database helper and the app's preferences.
 */
public class App extends Application {
    public static SqliteHelper mDBHandler;
    private static App instance;
    private static Pref pref;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mDBHandler = new SqliteHelper(this);
        pref = new Pref(getSharedPreferences("ngsk_pref", Context.MODE_PRIVATE));
    }

    public static Context getAppContext() {
        return instance;
    }

    public static Pref getPref() {
        return pref;
    }

    /**
     * String preferences of the app, read and written by key.
     */
    public static class Pref {
        private final SharedPreferences sp;

        Pref(SharedPreferences sp) {
            this.sp = sp;
        }

        public String getString(String key) {
            // A missing key gives "" rather than null, so callers can concatenate the result
            // directly.
            return sp.getString(key, "");
        }

        public String getString(String key, String defValue) {
            return sp.getString(key, defValue);
        }

        public void put(String key, String value) {
            // apply writes to disk in the background, but the new value is readable through
            // getString at once.
            sp.edit().putString(key, value).apply();
        }
    }
}
