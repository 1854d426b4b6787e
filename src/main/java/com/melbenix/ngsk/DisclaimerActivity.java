/*
 * Shows the disclaimer screen with the stored user id and mobile number. Once LocationTracker
 * reports back, it also shows the latest fix with the device UUID. onCreate registers this
 * activity as the tracker's callback and requests data. The tracker then calls setLocation, which
 * reads the static LocationTracker.location_loc, or showLocationSettingAlert. Back goes through a
 * dispatcher callback that opens MapActivity in a fresh task and finishes this screen.
 */
package com.melbenix.ngsk;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Menu;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.melbenix.ngsk.CommonHelper.CommonHelper;
import com.melbenix.ngsk.Login.DeviceUuidFactory;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DisclaimerActivity extends AppCompatActivity implements LocationTracker.LocationTrackerInterface{

    TextView username,latlng;
    LocationTracker locationTracker=new LocationTracker();
    CommonHelper commonHelper=new CommonHelper();
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disclaimer);
        username=findViewById(R.id.username);
        latlng=findViewById(R.id.latlng);
        // The tracker is handed this activity as its callback target before the location request
        // is made.
        locationTracker.updateActivity(this, this);
        locationTracker.get_location_data();
        // Both values are read from the app-wide preferences wrapper under the keys userid and
        // mobilenumber.
        username.setText(" User Name : "+App.getPref().getString("userid")+",     Mobile No : "+ App.getPref().getString("mobilenumber"));


        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            public void handleOnBackPressed() {

                    Intent intent=new Intent(DisclaimerActivity.this,MapActivity.class);

                // NEW_TASK together with CLEAR_TASK removes every activity in the current task, so
                // MapActivity becomes the root and back from it does not return here.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                DisclaimerActivity.this.startActivity(intent);
                DisclaimerActivity.this.finish();

            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_version, menu);
        // The first item of menu_version is retitled to show the version string.
        menu.getItem(0).setTitle(CommonHelper.getVersion());
        return true;
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed hands back to the dispatcher callback, which starts MapActivity with
        // the existing task cleared.
        super.onBackPressed();
    }
    private String getVersion() {
        PackageManager manager = this.getPackageManager();

        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(this.getPackageName(),0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return info.versionName;
    }
    @Override
    public void setLocation() {
        // location_loc is static and shared with every tracker user, so this shows the last stored
        // fix; with none yet, latlng is left as it is.
        if(locationTracker!=null && (LocationTracker.location_loc!=null)){

            long time = LocationTracker.location_loc.getTime();

            Date date = new Date(time);
            // Fix time is shown as day-month-year with a 24-hour clock, in the device's default
            // time zone.
            SimpleDateFormat sdf = new SimpleDateFormat(
                    "dd-MM-yyyy HH:mm:ss");
            // The UUID comes from DeviceUuidFactory built on this activity, and its string form is
            // appended after the time.
            DeviceUuidFactory deviceUuidFactory = new DeviceUuidFactory(DisclaimerActivity.this);
            String uniqueID= String.valueOf(deviceUuidFactory.uuid);
            // Latitude and longitude each go through makeRoundof with 6 before being joined into
            // one line.
            latlng.setText(commonHelper.makeRoundof(LocationTracker.location_loc.getLatitude(),6)+" , "+commonHelper.makeRoundof(LocationTracker.location_loc.getLongitude(),6)+"     " + sdf.format(date)+"    "+uniqueID);
        }
    }

    @Override
    public void showLocationSettingAlert() {
        commonHelper.showSettingsAlert(this);
    }

    private boolean shouldExit() {

        return true;
    }
}
