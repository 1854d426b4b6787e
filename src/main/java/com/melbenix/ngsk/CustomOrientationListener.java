/*
 * Turns raw rotation angles from the orientation sensor into landscape or portrait callbacks on
 * the listener passed to the constructor.
 */
package com.melbenix.ngsk;

import android.content.Context;
import android.hardware.SensorManager;
import android.view.OrientationEventListener;

public class CustomOrientationListener extends OrientationEventListener {
    private OnOrientationChangeListener listener;

    public CustomOrientationListener(Context context, OnOrientationChangeListener listener){
        super(context, SensorManager.SENSOR_DELAY_NORMAL);
        this.listener = listener;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        if (orientation == ORIENTATION_UNKNOWN)
            return;

        // Angles within ten degrees of 90 or 270 count as landscape, and those within ten of 0,
        // 360 or 180 as portrait. An angle such as 45 fires nothing. A matching reading calls the
        // listener every time it arrives.
        if ((orientation >= 80 && orientation <= 100) || (orientation >= 260 && orientation <= 280)) {
            listener.onLandscape();
        } else if ((orientation >= 0 && orientation <= 10) || (orientation >= 350 && orientation <= 360) || (orientation >= 170 && orientation <= 190)) {
            listener.onPortrait();
        }
    }

    public interface OnOrientationChangeListener {
        void onLandscape();
        void onPortrait();

    }
}
