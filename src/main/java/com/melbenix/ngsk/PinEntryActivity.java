/*
 * Unlocks the app with the stored MPIN typed into four boxes, or resets the login. Each box has a
 * GenericTextWatcher that moves focus forward after one character and back on delete from an empty
 * box. Box 4 also carries a watcher that joins all four boxes and compares the result with
 * App.mDBHandler.getmpin(). A match opens MapActivity and finishes this screen, while a mismatch
 * shows a toast. The reset button asks for confirmation through Alert_Dialog, and its positive
 * action deletes the login record and opens RegistrationActivity.
 */
package com.melbenix.ngsk;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.melbenix.ngsk.Alert_Dialog.Alert_Dialog;
import com.melbenix.ngsk.CommonHelper.CommonHelper;
import com.melbenix.ngsk.Login.Class.RegistrationActivity;
import com.melbenix.ngsk.Login.DeviceUuidFactory;
import com.melbenix.ngsk.Version_Check.VersionCheck;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PinEntryActivity extends AppCompatActivity implements LocationTracker.LocationTrackerInterface, Alert_Dialog.Alert_DialogCallbackExtended {

    public static final String TAG = "PinLockView"; //Tag for logging
    EditText otp_box_1, otp_box_2, otp_box_3, otp_box_4;

    Button reset_bt;
    TextView tvpoint,username;
    CommonHelper commonHelper=new CommonHelper();
    Alert_Dialog alert_dialog =new Alert_Dialog();
    LocationTracker fetchLocationTracker=new LocationTracker();
    VersionCheck versionCheck=new VersionCheck();

    private FusedLocationProviderClient fusedLocationClient;
    int id=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_pinentry);
        versionCheck.setCallback(this);
        alert_dialog.setCallback(this,this,true);
        // setIds binds username, reset_bt and tvpoint, which the next line and resetButton_Action
        // rely on.
        setIds();
        username.setText(" User ID : "+App.getPref().getString("userid")+",     Mobile No : "+App.getPref().getString("mobilenumber"));
        otp_box_1 = findViewById(R.id.otp_box_1);
        otp_box_2 = findViewById(R.id.otp_box_2);
        otp_box_3 = findViewById(R.id.otp_box_3);
        otp_box_4 = findViewById(R.id.otp_box_4);

        // The boxes form a chain: a null next view on box 4 and a null previous view on box 1 mark
        // the ends, so focus stops there.
        otp_box_1.addTextChangedListener(new GenericTextWatcher(otp_box_1, otp_box_2, null));
        otp_box_2.addTextChangedListener(new GenericTextWatcher(otp_box_2, otp_box_3, otp_box_1));
        otp_box_3.addTextChangedListener(new GenericTextWatcher(otp_box_3, otp_box_4, otp_box_2));
        otp_box_4.addTextChangedListener(new GenericTextWatcher(otp_box_4, null, otp_box_3));

        // Attached only to box 4, so the pin is checked only when the last box changes; editing an
        // earlier box after all four are filled triggers no new check until box 4 changes.
        final TextWatcher mTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Log.d(TAG, "Pin changed, new length: " + charSequence.length());
            }
            @Override
            public void afterTextChanged(Editable editable) {
                // Once all four boxes are filled, compare the pin with the stored MPIN
                String pin = otp_box_1.getText().toString().trim()
                        + otp_box_2.getText().toString().trim()
                        + otp_box_3.getText().toString().trim()
                        + otp_box_4.getText().toString().trim();
                // Checks the joined length, not box 4 alone. For boxes "1","2","3","4" the pin
                // "1234" is compared, while any empty box makes the length less than 4 and nothing
                // is compared.
                if (pin.length() == 4) {
                    if(pin.equals(App.mDBHandler.getmpin())){
                        Log.d(TAG, "Pin complete");
                        Intent i = new Intent(PinEntryActivity.this, MapActivity.class);
                        startActivity(i);
                        finish();
                    }else {
                        Toast.makeText(PinEntryActivity.this,getResources().getString(R.string.mpinMisMatch),Toast.LENGTH_SHORT).show();
                    }
                } else if (editable.length() == 0) {
                    Log.d(TAG, "Pin empty");
                }
            }

        };
        // Added after box 4's GenericTextWatcher, and TextView calls watchers in the order they
        // were added, so focus handling runs before the pin check.
        otp_box_4.addTextChangedListener(mTextWatcher);
        resetButton_Action();
        fetchLocationTracker.updateActivity(this,this);
        fetchLocationTracker.get_location_data();
    }

    private void setIds() {
        reset_bt=findViewById(R.id.reset_bt);
        tvpoint=findViewById(R.id.tvpoint);
        username=findViewById(R.id.username);
    }

    /**
     * The default back handling runs first, then the home screen is launched.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent i = new Intent(Intent.ACTION_MAIN);
        i.addCategory(Intent.CATEGORY_HOME);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_version, menu);
        menu.getItem(0).setTitle(CommonHelper.getVersion());
        return true;
    }
    /**
     * Reads the current MPIN and passes it to delete_login_data before the toast tells the user to
     * log in again.
     */
    private void deleteRecord(){
        String mpin = App.mDBHandler.getmpin();
        App.mDBHandler.delete_login_data(mpin);
        Toast.makeText(getApplicationContext(),getResources().getString(R.string.loggingAgain),Toast.LENGTH_LONG).show();
    }

    private void resetButton_Action() {
        reset_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows a Yes/No dialog with action "Reset"; only the positive button reaches
                // alertDialogPositiveButton_Action and performs the reset.
                alert_dialog.showAlertDialog("", getResources().getString(R.string.logOutMsg), "Reset", "Yes", "No", true);
            }
        });
    }

    /**
     * Moves focus between neighbouring boxes; null neighbours mark the ends of the chain.
     */
    public class GenericTextWatcher implements TextWatcher {
        private final EditText currentView;
        private final EditText nextView;
        private final EditText previousView;
        public GenericTextWatcher(EditText currentView, EditText nextView, EditText previousView) {
            this.currentView = currentView;
            this.nextView = nextView;
            this.previousView = previousView;
            // setOnKeyListener holds one listener per view, so each box must get only one
            // GenericTextWatcher. Deleting in an empty box moves focus back and clears that box:
            // with "1", "2" and an empty third box focused, delete clears box 2 and focuses it.
            // Returning false lets the normal delete handling continue.
            this.currentView.setOnKeyListener((v, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (currentView.getText().length() == 0) {
                        if (previousView != null) {
                            previousView.requestFocus();
                            previousView.setText("");
                        }
                    }
                }
                return false;
            });
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
        @Override
        public void afterTextChanged(Editable editable) {
            // Advances only when the box holds exactly one character; clearing a box or entering
            // longer text leaves focus where it is.
            if (editable.length() == 1) {
                if (nextView != null) {
                    nextView.requestFocus();
                }
            }
        }
    }

    /**
     * Same location line as the other screens, filled once the shared static location_loc holds a
     * fix.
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

    /**
     * For the "Reset" action, deletes the record, opens RegistrationActivity and finishes, so this
     * screen is not left on the back stack.
     */
    @Override
    public void alertDialogPositiveButton_Action(String methodName) {
        if(methodName=="Reset"){
            deleteRecord();
            Intent i = new Intent(PinEntryActivity.this, RegistrationActivity.class);
            startActivity(i);
            finish();
        }
    }

    /**
     * Choosing No in the reset dialog needs no action here.
     */
    @Override
    public void alertDialogNegativeButton_Action(String methodName) {
    }
}
