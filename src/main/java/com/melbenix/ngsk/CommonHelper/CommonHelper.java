/*
 * Helpers shared by the screens, partly static and partly instance methods that forward to
 * Constants and DataSyncActivity_New. One ProgressDialog lives in a static field, so showLoader
 * and hideLoader pair up across screens. showSettingsPrompt backs both alerts that offer to open a
 * system settings screen.
 */
package com.melbenix.ngsk.CommonHelper;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.melbenix.ngsk.App;
import com.melbenix.ngsk.DataSyncActivity_New;
import com.melbenix.ngsk.constants.Constants;

import java.io.File;

/**
 * Helpers shared by the screens: version, toasts, the loader, permissions, alerts and device
 * details.
 */
public class CommonHelper {
    public static final int PERMISSION_ALL = 1;
    public static final String[] PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Only one loader exists at a time; the field holds it until hideLoader clears it.
     */
    private static ProgressDialog loader;

    /**
     * Reads versionName of this app's own package through the application context; gives "" if the
     * package info can't be found.
     */
    public static String getVersion() {
        try {
            Context context = App.getAppContext();
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static void showToast(Activity activity, String message) {
        Constants.showToast(activity, message);
    }

    public static void showLoader(Activity activity, String message) {
        // Closing any earlier loader first keeps a second call from leaving a dialog on screen
        // with nothing referring to it.
        hideLoader();
        loader = new ProgressDialog(activity);
        loader.setMessage(message);
        loader.setCancelable(false);
        loader.show();
    }

    public static void hideLoader() {
        if (loader != null) {
            loader.dismiss();
            // Cleared so a repeated hideLoader does nothing.
            loader = null;
        }
    }

    /**
     * True only when every listed permission is granted; with no arguments the loop is skipped and
     * the result is true.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void deleteCache(Context context) {
        // Empties the cache directory but keeps the directory itself, since deleteDir deletes only
        // children.
        deleteDir(context.getCacheDir());
    }

    /**
     * Depth first: a child's contents go before the child, because File.delete fails on a
     * non-empty directory. listFiles gives null for a plain file, which ends the recursion; delete
     * results are not checked.
     */
    private static void deleteDir(File dir) {
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDir(child);
                child.delete();
            }
        }
    }

    public String makeRoundof(Double value, int places) {
        return Constants.makeRoundof(value, places);
    }

    public boolean checkINT_STATUS(Activity activity) {
        return Constants.checkINT_STATUS(activity);
    }

    public void showSettingsAlert(Activity activity) {
        showSettingsPrompt(activity, "GPS settings", "GPS is not enabled. Do you want to go to the settings menu?",
                Settings.ACTION_LOCATION_SOURCE_SETTINGS);
    }

    public void showEnableInternetAlert(Activity activity) {
        showSettingsPrompt(activity, "No internet", "Please enable the internet connection", Settings.ACTION_WIRELESS_SETTINGS);
    }

    private static void showSettingsPrompt(final Activity activity, String title, String message, final String settings) {
        // Settings opens the system screen named by the action string; Cancel only closes the
        // prompt.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("Settings", (dialog, which) -> activity.startActivity(new Intent(settings)))
                .setNegativeButton("Cancel", (dialog, which) -> dialog.cancel())
                .show();
    }

    public void checkLocationPermission(Activity activity) {
        // Asks only when not yet granted; the answer comes to the activity's
        // onRequestPermissionsResult with Constants.MY_PERMISSIONS_REQUEST_LOCATION as request
        // code.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    Constants.MY_PERMISSIONS_REQUEST_LOCATION);
        }
    }

    public String getAndroidVersion() {
        return DataSyncActivity_New.getAndroidVersion();
    }

    public String getDeviceName() {
        return DataSyncActivity_New.getDeviceName();
    }
}
