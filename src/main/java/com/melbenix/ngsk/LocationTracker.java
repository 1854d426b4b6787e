/*
 * A LocationListener that updateActivity binds to an activity and callback, which must happen
 * before get_location_data. get_location_data picks GPS when enabled, otherwise the network
 * provider, asks for updates, and feeds the last known fix straight to onLocationChanged so the
 * screen shows a position before the first update. Each fix goes into location_loc and two
 * preferences, then setLocation is called. With neither provider enabled, showLocationSettingAlert
 * is called instead and nothing is requested.
 */
package com.melbenix.ngsk;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

/**
 * Reads the device location from Android's LocationManager, keeps the latest fix in location_loc
 * and the last_location_lat / last_location_lng preferences, and tells the screen to show it.
 */
public class LocationTracker implements LocationListener {
    /**
     * Static so other screens can read the latest fix; null until the first fix arrives.
     */
    public static Location location_loc;
    /**
     * Minimum time and distance between updates handed to requestLocationUpdates: at most one
     * every 10 seconds and 5 metres.
     */
    private static final long MIN_TIME_MS = 10000;
    private static final float MIN_DISTANCE_M = 5;
    private Activity activity;
    private LocationTrackerInterface trackerInterface;

    public interface LocationTrackerInterface {
        void setLocation();

        void showLocationSettingAlert();
    }

    public void updateActivity(Activity activity, LocationTrackerInterface trackerInterface) {
        this.activity = activity;
        this.trackerInterface = trackerInterface;
    }

    public void get_location_data() {
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (!gps && !network) {
            trackerInterface.showLocationSettingAlert();
            return;
        }
        String provider = gps ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
        try {
            // Without location permission this throws SecurityException, which is caught and
            // printed, leaving no position and no callback.
            manager.requestLocationUpdates(provider, MIN_TIME_MS, MIN_DISTANCE_M, this);
            Location last = manager.getLastKnownLocation(provider);
            if (last != null) {
                onLocationChanged(last);
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        location_loc = location;
        // Stored as text, e.g. a latitude of 12.5921 becomes "12.5921"; a later fix overwrites
        // both values.
        App.getPref().put("last_location_lat", String.valueOf(location.getLatitude()));
        App.getPref().put("last_location_lng", String.valueOf(location.getLongitude()));
        trackerInterface.setLocation();
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
