/*
 * Shows an about screen with the app version, the stored user id and mobile number, and the latest
 * location fix. onCreate passes this activity to LocationTracker as its LocationTrackerInterface
 * and asks for location data. The tracker then calls back setLocation, which reads the static
 * LocationTracker.location_loc, or showLocationSettingAlert. Back navigation goes through a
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

public class AboutActivity extends AppCompatActivity implements LocationTracker.LocationTrackerInterface {

    TextView version,username,latlng;
    LocationTracker locationTracker=new LocationTracker();
    CommonHelper commonHelper=new CommonHelper();
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        setContentView(R.layout.activity_about);

        super.onCreate(savedInstanceState);
        version=findViewById(R.id.version);
        username=findViewById(R.id.username);
        latlng=findViewById(R.id.latlng);

        version.setText(CommonHelper.getVersion());

        // The tracker is handed this activity as its callback target before the location request
        // is made.
        locationTracker.updateActivity(this, this);
        locationTracker.get_location_data();
        // Both values are read from the app-wide preferences wrapper under the keys userid and
        // mobilenumber.
        username.setText(" User Name : "+App.getPref().getString("userid")+",     Mobile No : "+ App.getPref().getString("mobilenumber"));

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            public void handleOnBackPressed() {

                    Intent intent=new Intent(AboutActivity.this,MapActivity.class);
                // NEW_TASK together with CLEAR_TASK removes every activity in the current task, so
                // MapActivity becomes the root and back from it does not return here.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                AboutActivity.this.startActivity(intent);
                AboutActivity.this.finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed hands back to the dispatcher callback, which starts MapActivity with
        // the existing task cleared.
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_version, menu);
        // The first item of menu_version is retitled to show the version string.
        menu.getItem(0).setTitle(CommonHelper.getVersion());
        return true;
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
        // location_loc is static on LocationTracker, so it holds whatever fix was stored last;
        // until one exists the latlng line stays unchanged.
        if(locationTracker!=null && (LocationTracker.location_loc!=null)){

            long time = LocationTracker.location_loc.getTime();

            Date date = new Date(time);
            SimpleDateFormat sdf = new SimpleDateFormat(
                    "dd-MM-yyyy HH:mm:ss");
            DeviceUuidFactory deviceUuidFactory = new DeviceUuidFactory(AboutActivity.this);
            String uniqueID= String.valueOf(deviceUuidFactory.uuid);
            // Latitude and longitude each go through makeRoundof with 6, then are joined with the
            // formatted fix time and the device UUID on one line.
            latlng.setText(commonHelper.makeRoundof(LocationTracker.location_loc.getLatitude(),6)+" , "+commonHelper.makeRoundof(LocationTracker.location_loc.getLongitude(),6)+"     " + sdf.format(date)+"    "+uniqueID);
        }
    }

    @Override
    public void showLocationSettingAlert() {
        commonHelper.showSettingsAlert(this);
    }
}
