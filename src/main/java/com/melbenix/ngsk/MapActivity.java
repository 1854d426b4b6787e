/*
 * Home screen: shows the user ID and mobile number from the preferences, starts LocationTracker,
 * and as its setLocation callback shows the latest fix rounded to six places with its time and the
 * device id. The menu opens the sync, data view, about and disclaimer screens; data view opens
 * only when the database holds points.
 */
package com.melbenix.ngsk;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.melbenix.ngsk.CommonHelper.CommonHelper;
import com.melbenix.ngsk.Login.DeviceUuidFactory;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Home screen: its menu opens data sync, data view, about and disclaimer.
 */
public class MapActivity extends AppCompatActivity implements LocationTracker.LocationTrackerInterface {
    TextView tvpoint, username;
    CommonHelper commonHelper = new CommonHelper();
    LocationTracker locationTracker = new LocationTracker();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sample);
        tvpoint = findViewById(R.id.tvpoint);
        username = findViewById(R.id.username);
        // A missing preference shows as an empty value, since getString(key) defaults to "".
        username.setText(" User ID : " + App.getPref().getString("userid") + ",     Mobile No : " + App.getPref().getString("mobilenumber"));
        // The tracker must get this activity before get_location_data, because it calls back into
        // it through LocationTrackerInterface.
        locationTracker.updateActivity(this, this);
        locationTracker.get_location_data();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.action, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.datasync) {
            startActivity(new Intent(this, DataSyncActivity_New.class));
        } else if (id == R.id.dataview) {
            // With no stored points a toast says so instead of opening an empty list.
            if (App.mDBHandler.get_Total_points() > 0) {
                startActivity(new Intent(this, DataViewActivity.class));
            } else {
                Toast.makeText(this, getResources().getString(R.string.Norecords), Toast.LENGTH_LONG).show();
            }
        } else if (id == R.id.about) {
            startActivity(new Intent(this, AboutActivity.class));
        } else if (id == R.id.disclaimer) {
            startActivity(new Intent(this, DisclaimerActivity.class));
        } else {
            // Items not handled here go to the superclass; handled ones return true below.
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void setLocation() {
        // location_loc stays null until the first fix, so nothing is shown before then.
        if (LocationTracker.location_loc != null) {
            // getTime is the fix time in milliseconds since the epoch; the format renders it in
            // the device's default time zone.
            Date date = new Date(LocationTracker.location_loc.getTime());
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Constructing the factory makes sure DeviceUuidFactory.uuid is loaded before it is
            // read below.
            new DeviceUuidFactory(this);
            tvpoint.setText(commonHelper.makeRoundof(LocationTracker.location_loc.getLatitude(), 6) + " , " + commonHelper.makeRoundof(LocationTracker.location_loc.getLongitude(), 6) + "     " + format.format(date) + "    " + DeviceUuidFactory.uuid);
        }
    }

    @Override
    public void showLocationSettingAlert() {
        // Called when neither the GPS nor the network provider is enabled.
        commonHelper.showSettingsAlert(this);
    }
}
