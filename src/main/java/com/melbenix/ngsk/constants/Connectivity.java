/*
 * Reads the active network from ConnectivityManager: isNetworkAvailable only needs it connected,
 * while isConnectedFast also needs isConnectionFast to accept its type and subtype.
 * showConnectivityError shows a plain dialog whose OK button only dismisses it.
 */
package com.melbenix.ngsk.constants;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * Tells whether the device is online, and whether its connection is fast enough to register and
 * sync.
 */
public class Connectivity {

    private static NetworkInfo getNetworkInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo gives null when there is no default network, which both checks
        // treat as offline.
        return cm.getActiveNetworkInfo();
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = getNetworkInfo(context);
        return info != null && info.isConnected();
    }

    public static boolean isConnectedFast(Context context) {
        NetworkInfo info = getNetworkInfo(context);
        return info != null && info.isConnected() && isConnectionFast(info.getType(), info.getSubtype());
    }

    /** Wi-Fi is fast; a mobile network is fast from 3G on, the 2G kinds (GPRS, EDGE, CDMA, 1xRTT, iDEN) are not. */
    private static boolean isConnectionFast(int type, int subType) {
        // Wi-Fi and Ethernet count as fast whatever their subtype.
        if (type == ConnectivityManager.TYPE_WIFI || type == ConnectivityManager.TYPE_ETHERNET) {
            return true;
        }
        // Any other non-mobile type counts as slow.
        if (type != ConnectivityManager.TYPE_MOBILE) {
            return false;
        }
        // Example: subtype LTE falls to the default and is fast, EDGE is slow;
        // NETWORK_TYPE_UNKNOWN is slow as well, so a mobile link with no reported subtype fails
        // isConnectedFast.
        switch (subType) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                return false;
            default:
                return true;
        }
    }

    public static void showConnectivityError(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("No internet")
                .setMessage("No internet connection. Please connect and try again.")
                .setPositiveButton("OK", (dialog, which) -> dialog.dismiss())
                .show();
    }
}
