/*
 * Shows the registered user's details before the MPIN step and sends the user on to PinActivity.
 * onCreate fills the department from preferences and, when the device is online and the preference
 * "regcount" is "1", copies a stored user row into the form through showRecords. The Next button
 * gets its listener only when online. Location tracking starts at the end of onCreate, and the
 * tracker reports back through the LocationTrackerInterface methods setLocation and
 * showLocationSettingAlert. Permission results chain requests: location leads to camera, camera
 * leads to storage, and each denial may repeat its own request.
 */
package com.melbenix.ngsk;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.melbenix.ngsk.APICaller.APICaller;
import com.melbenix.ngsk.Alert_Dialog.Alert_Dialog;
import com.melbenix.ngsk.CommonHelper.CommonHelper;
import com.melbenix.ngsk.Login.DeviceUuidFactory;
import com.melbenix.ngsk.Login.Model.LoginModel;
import com.melbenix.ngsk.Version_Check.VersionCheck;
import com.melbenix.ngsk.constants.Constants;
import com.melbenix.ngsk.model.UserDataModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * Serves as callback target for both Alert_Dialog and LocationTracker; the tracker is handed this
 * instance in onCreate.
 */
public class LoginInformationDisplayActivity extends AppCompatActivity implements Alert_Dialog.Alert_DialogCallback, LocationTracker.LocationTrackerInterface {
    EditText mEditTextDepartment,mEditTextOfficeDetails,mEditTextLocationAddress,mEditTextName,mEditTextDesignation,mEditTextJurisdictionLimits,mEditTextUserID;
    TextView mTextViewLatLng,username;
    Button mButtonNext;
    SharedPreferences sp;
    CommonHelper commonHelper=new CommonHelper();
    List<UserDataModel> view_model;
    String Str_name="",str_depatname_code="";
    final String emailPattern= "[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+";
    LoginModel model =new LoginModel();
    String checkOtp="";
    APICaller apiCaller=new APICaller();
    Alert_Dialog alert_dialog=new Alert_Dialog();
    LocationTracker fetchLocationTracker=new LocationTracker();
    VersionCheck versionCheck=new VersionCheck();
    JSONObject output;
    /**
     * Row index into the list from getuserdetails that showRecords displays; it stays 0 here, so
     * the first stored row is shown.
     */
    int id=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration_login);
        mEditTextDepartment=findViewById(R.id.mEditTextDepartment);
        mEditTextOfficeDetails=findViewById(R.id.mEditTextOfficeDetails);
        mEditTextLocationAddress=findViewById(R.id.mEditTextLocationAddress);
        mEditTextName=findViewById(R.id.mEditTextName);
        mEditTextDesignation=findViewById(R.id.mEditTextDesignation);
        mEditTextJurisdictionLimits=findViewById(R.id.mEditTextJurisdictionLimits);
        mEditTextUserID=findViewById(R.id.mEditTextUserID);
        mTextViewLatLng=findViewById(R.id.mTextViewLatLng);
        username=findViewById(R.id.username);
        mButtonNext=findViewById(R.id.mButtonNext);
        // Department text from preferences is shown first; showRecords may overwrite it when the
        // stored agency id is "1" or "4".
        mEditTextDepartment.setText(App.getPref().getString("Dept"));
        str_depatname_code=App.getPref().getString("Dept_code");
        Str_name=mEditTextName.getText().toString().trim();
        username.setText(" User ID : "+App.getPref().getString("userid")+",     Mobile No : "+App.getPref().getString("mobilenumber"));
        versionCheck.setCallback(this);
        // Without internet, the stored details are not loaded and the Next button gets no
        // listener, so tapping Next does nothing and only the toast is shown.
        if(commonHelper.checkINT_STATUS(this)){
            // regcount is set to "1" in alertDialogPositiveButton_Action below, and only that
            // value makes the form prefill from the database.
            if(App.getPref().getString("regcount","").equals("1")) {
                showRecords(id);
            }
            registerButton_Action();
        }else {
            CommonHelper.showToast(this,getResources().getString(R.string.enable_internet_toast));
        }
        // Hands the tracker this activity as both context and callback, then requests a location;
        // results come back through setLocation or showLocationSettingAlert.
        fetchLocationTracker.updateActivity(this,this);
        fetchLocationTracker.get_location_data();
    }

    /**
     * Walks the permission chain: a location grant leads to a camera request, a camera grant leads
     * to a storage request, and each denial may repeat its own request.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // On grant, the camera is requested with the same arguments whether or not a rationale
            // applies. On denial with a rationale, the location check is handed to CommonHelper.
            // On denial without one, nothing further happens.
            case Constants.MY_PERMISSIONS_REQUEST_LOCATION: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // now, you have permission go ahead
                    if (ActivityCompat.shouldShowRequestPermissionRationale(LoginInformationDisplayActivity.this,
                            Manifest.permission.CAMERA)) {
                        ActivityCompat.requestPermissions(LoginInformationDisplayActivity.this,
                                new String[]{Manifest.permission.CAMERA},
                                Constants.MY_PERMISSIONS_REQUEST_ACCESS_CAMERA);

                    } else {
                        ActivityCompat.requestPermissions(LoginInformationDisplayActivity.this,
                                new String[]{Manifest.permission.CAMERA},
                                Constants.MY_PERMISSIONS_REQUEST_ACCESS_CAMERA);
                    }
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(LoginInformationDisplayActivity.this,
                        Manifest.permission.ACCESS_FINE_LOCATION)) {
                    commonHelper.checkLocationPermission(LoginInformationDisplayActivity.this);
                }
                return;
            }
            // Storage is requested only if it is not already held; if the camera is denied and no
            // rationale applies, the chain stops here.
            case Constants.MY_PERMISSIONS_REQUEST_ACCESS_CAMERA: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // now, you have permission go ahead
                    if (ActivityCompat.checkSelfPermission(LoginInformationDisplayActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(LoginInformationDisplayActivity.this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                        if (ActivityCompat.shouldShowRequestPermissionRationale(LoginInformationDisplayActivity.this,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            ActivityCompat.requestPermissions(LoginInformationDisplayActivity.this,
                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    Constants.MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);

                        } else {
                            //Write External Storage;
                            ActivityCompat.requestPermissions(LoginInformationDisplayActivity.this,
                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    Constants.MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);

                        }
                    }
                } else {
                    // permission denied, ask for the camera again unless it was denied for good
                    if (ActivityCompat.shouldShowRequestPermissionRationale(LoginInformationDisplayActivity.this,
                            Manifest.permission.CAMERA)) {
                        ActivityCompat.requestPermissions(LoginInformationDisplayActivity.this,
                                new String[]{Manifest.permission.CAMERA},
                                Constants.MY_PERMISSIONS_REQUEST_ACCESS_CAMERA);

                    }
                }
                return;
            }
            // Last case of the switch, so it needs no return; a granted storage result ends the
            // chain with nothing more to do.
            case Constants.MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE: {
                if (!(grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    // permission denied, ask for storage again unless it was denied for good
                    if (ActivityCompat.checkSelfPermission(LoginInformationDisplayActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(LoginInformationDisplayActivity.this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                        if (ActivityCompat.shouldShowRequestPermissionRationale(LoginInformationDisplayActivity.this,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            ActivityCompat.requestPermissions(LoginInformationDisplayActivity.this,
                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    Constants.MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);

                        }
                    }
                }
            }
        }
    }
    //Enable mButtonNext action
    private void registerButton_Action() {
        // Saves the trimmed name field under "username" at click time, so edits made after loading
        // are kept. It then opens PinActivity without finishing this screen, leaving it on the
        // back stack.
        mButtonNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                App.getPref().put("username",mEditTextName.getText().toString().trim());
                Intent i = new Intent(LoginInformationDisplayActivity.this, PinActivity.class);
                startActivity(i);
            }
        });
    }

    /**
     * Launches the home screen instead of running the default back handling, so back does not
     * finish this activity; it stays in its task behind the launcher.
     */
    @Override
    public void onBackPressed() {
        Intent i = new Intent(Intent.ACTION_MAIN);
        i.addCategory(Intent.CATEGORY_HOME);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
    }

    /**
     * For the "Next_Activity" action, sets regcount to "1" so a later onCreate prefills the form,
     * then opens PinActivity and finishes this screen.
     */
    @Override
    public void alertDialogPositiveButton_Action(String methodName) {
        if (methodName == "Next_Activity") {
            App.getPref().put("regcount","1");
            Intent i = new Intent(LoginInformationDisplayActivity.this, PinActivity.class);
            startActivity(i);
            finish();
        }
    }


    /**
     * The first item of menu_version gets the app version as its title; the menu must contain at
     * least one item, or getItem(0) throws.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_version, menu);
        menu.getItem(0).setTitle(CommonHelper.getVersion());
        return true;
    }
    /**
     * Reads all user rows and shows the one at index id; the list must hold more than id rows,
     * since List.get throws IndexOutOfBoundsException otherwise. Each field is set only when its
     * value is non-null, so a null column leaves its field as it was.
     */
    private void showRecords(int id) {
            view_model = App.mDBHandler.getuserdetails();
           // The stored user id goes into the name field.
           if(view_model.get(id).getUd_user_id() !=null){
               mEditTextName.setText(view_model.get(id).getUd_user_id());
               Log.d("cvvvv",view_model.get(id).getUd_user_id());
           }
           if(view_model.get(id).getUd_designation_id() !=null){
               mEditTextDesignation.setText(view_model.get(id).getUd_designation_id());
               Log.d("cvvvv",view_model.get(id).getUd_designation_id());
           }
           if(view_model.get(id).getUd_emp_id() !=null){
               // The employee id is shown in the jurisdiction-limits field.
               mEditTextJurisdictionLimits.setText(view_model.get(id).getUd_emp_id());
               Log.d("cvvvv",view_model.get(id).getUd_emp_id());
           }
           // Only agency ids "1" and "4" map to a department label; any other value keeps the
           // department read from preferences in onCreate.
           if(view_model.get(id).getUd_agency_id() !=null){
                if(view_model.get(id).getUd_agency_id().equals("1")){
                    mEditTextDepartment.setText("KRRDA");
                    Log.d("cvvvv", String.valueOf(mEditTextDepartment));
                }
                if(view_model.get(id).getUd_agency_id().equals("4")){
                    mEditTextDepartment.setText("PRED");
                    Log.d("cvvvv", String.valueOf(mEditTextDepartment));
                }

           }
           // The adm id fills the location-address field and the office id fills the
           // office-details field, both as plain text.
           if(view_model.get(id).getAdm_id() !=null){
               mEditTextLocationAddress.setText(view_model.get(id).getAdm_id());
               Log.d("cvvvv",view_model.get(id).getAdm_id());
           }
           if(view_model.get(id).getUd_office_id() !=null){
               mEditTextOfficeDetails.setText(view_model.get(id).getUd_office_id());
               Log.d("cvvvv",view_model.get(id).getUd_office_id());
           }

    }

    /**
     * LocationTracker callback; reads the shared static location_loc rather than a passed value,
     * and does nothing until that field holds a location.
     */
    @Override
    public void setLocation() {
        if (fetchLocationTracker!= null) {
            if (LocationTracker.location_loc != null ) {
                // Location.getTime is milliseconds since the epoch, formatted here in the device's
                // default time zone; for example, 0 becomes 1970-01-01 00:00:00 when that zone is
                // UTC.
                Date date = new Date(LocationTracker.location_loc.getTime());
                SimpleDateFormat simpleDate2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                // The factory is constructed before the static DeviceUuidFactory.uuid is read; the
                // instance itself is not used further.
                @SuppressLint("MissingPermission") DeviceUuidFactory deviceUuidFactory = new DeviceUuidFactory(this);
                String uniqueID = String.valueOf(DeviceUuidFactory.uuid);
                // Builds one line of the form "lat , lng     yyyy-MM-dd HH:mm:ss    uuid", with
                // each coordinate passed through makeRoundof with 6.
                mTextViewLatLng.setText(commonHelper.makeRoundof(LocationTracker.location_loc.getLatitude(), 6) + " , " + commonHelper.makeRoundof(LocationTracker.location_loc.getLongitude(), 6) + "     " + simpleDate2.format(date) + "    " + uniqueID);

            }
        }
    }
    /**
     * Tracker callback; the settings dialog itself comes from CommonHelper.
     */
    @Override
    public void showLocationSettingAlert() {
        commonHelper.showSettingsAlert(this);
    }

}
