/*
 * Lets the user create a four-character MPIN and then moves on to MapActivity. onCreate sets up a
 * fullscreen layout, binds views, registers this activity as callback for the alert dialog and the
 * location tracker, and wires the login button. The button validates both pin fields and stores a
 * matching pin in table_login and in preferences. It then shows a dialog whose positive action
 * opens MapActivity.
 */
package com.melbenix.ngsk;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.melbenix.ngsk.Alert_Dialog.Alert_Dialog;
import com.melbenix.ngsk.CommonHelper.CommonHelper;
import com.melbenix.ngsk.Login.DeviceUuidFactory;
import com.melbenix.ngsk.Version_Check.VersionCheck;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PinActivity extends AppCompatActivity implements LocationTracker.LocationTrackerInterface, Alert_Dialog.Alert_DialogCallback {
    EditText creat_pin,confirm_pin;
    Button login;
    TextView tvpoint,username;
    CommonHelper commonHelper=new CommonHelper();
    Alert_Dialog alert_dialog =new Alert_Dialog();
    LocationTracker fetchLocationTracker=new LocationTracker();
    VersionCheck versionCheck=new VersionCheck();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android rejects window features requested after
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_pin);
        versionCheck.setCallback(this);
        // Views must be bound here, before username.setText and loginButton_Action use them;
        // otherwise those calls hit null fields.
        setIds();
        alert_dialog.setCallback(this,this,false);
        fetchLocationTracker.updateActivity(this,this);
        fetchLocationTracker.get_location_data();
        username.setText(" User ID : "+App.getPref().getString("userid")+",     Mobile No : "+App.getPref().getString("mobilenumber"));
        loginButton_Action();
    }

    private void setIds() {
        creat_pin=findViewById(R.id.creat_pin);
        confirm_pin=findViewById(R.id.confirm_pin);
        login=findViewById(R.id.login);
        tvpoint=findViewById(R.id.tvpoint);
        username=findViewById(R.id.username);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_version, menu);
        menu.getItem(0).setTitle(CommonHelper.getVersion());
        return true;
    }

    /**
     * Checks run in order and stop at the first failure: empty create pin, empty confirm pin,
     * create pin shorter than 4, confirm pin shorter than 4. Each shows its own message with the
     * "Failed" action, which alertDialogPositiveButton_Action does not act on.
     */
    private void loginButton_Action() {
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (creat_pin.getText().toString().equals("")) {
                    alert_dialog.showAlertDialog("Login Msg", getResources().getString(R.string.createPincodeNotEmpty), "Failed", "Ok", "", false);
                }
                else if (confirm_pin.getText().toString().equals("")) {
                    alert_dialog.showAlertDialog("Login Msg", getResources().getString(R.string.confirmPincodeNotEmpty), "Failed", "Ok", "", false);
                }
                else if (creat_pin.length() < 4) {
                    alert_dialog.showAlertDialog("Login Msg", getResources().getString(R.string.create4digit), "Failed", "Ok", "", false);
                } else if (confirm_pin.length() < 4) {
                    alert_dialog.showAlertDialog("Login Msg", getResources().getString(R.string.confirm4digit), "Failed", "Ok", "", false);
                }
                else {
                    // Only equal trimmed pins are saved; for example, "1234" and "1234" pass,
                    // while "1234" and "1243" show the mismatch message.
                    if (creat_pin.getText().toString().trim().equals(confirm_pin.getText().toString().trim())) {
                        // The pin is saved both as a table_login row (MPIN plus status "1") and
                        // under the "mpin" preference; the dialog's "NextActivity" action then
                        // drives navigation.
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("MPIN", creat_pin.getText().toString().trim());
                        contentValues.put("status", "1");
                        App.mDBHandler.insert_values("table_login", contentValues);
                        App.getPref().put("mpin", creat_pin.getText().toString().trim());
                        alert_dialog.showAlertDialog("Login Msg", getResources().getString(R.string.MPINcreatedSuccessfully), "NextActivity", "Ok", "", false);
                    }else {
                        alert_dialog.showAlertDialog("Login Msg", getResources().getString(R.string.PleaseenterproperPin), "Failed", "Ok", "", false);
                    }
                }
            }
        });
    }

    /**
     * Opens MapActivity for the "NextActivity" action without finishing, so back returns to this
     * pin screen.
     */
    @Override
    public void alertDialogPositiveButton_Action(String methodName) {
        if (methodName == "NextActivity") {
            Intent i = new Intent(PinActivity.this,MapActivity.class);
            startActivity(i);
        }
    }

    /**
     * Same location line as on the other screens: latitude and longitude through makeRoundof, fix
     * time and device uuid, shown only once the static location_loc is set.
     */
    @Override
    public void setLocation() {
        if (fetchLocationTracker!= null) {
            if (LocationTracker.location_loc != null ) {
                Date date = new Date(LocationTracker.location_loc.getTime());
                SimpleDateFormat simpleDate2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                @SuppressLint("MissingPermission") DeviceUuidFactory deviceUuidFactory = new DeviceUuidFactory(this);
                String uniqueID = String.valueOf(DeviceUuidFactory.uuid);
                tvpoint.setText(commonHelper.makeRoundof(LocationTracker.location_loc.getLatitude(), 6) + " , " + commonHelper.makeRoundof(LocationTracker.location_loc.getLongitude(), 6) + "     " + simpleDate2.format(date) + "    " + uniqueID);

            }}
    }

    @Override
    public void showLocationSettingAlert() {
        commonHelper.showSettingsAlert(this);
    }
}
