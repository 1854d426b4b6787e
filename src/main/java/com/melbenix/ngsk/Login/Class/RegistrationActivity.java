/*
 * Runs device registration for a mobile user: it checks the phone number and user ID, asks the
 * server for an OTP, compares the typed OTP with the one returned, posts a registration record,
 * then downloads the user's details and road transport work rows into the local database before
 * moving on to PIN setup. Network calls go through APICaller, and every reply lands in apiResponse
 * or apiResponseFail, routed by a hint string ("OTP", "Registration", "UserDetails",
 * "RoadDetails"). Each successful step issues the next request, so the order is OTP, registration,
 * user details, road details. Fields such as checkOtp, EditTextUserIDStr and the per-row road
 * strings carry state between these callbacks, and two countdown timers bound how long an OTP is
 * shown and accepted.
 */
package com.melbenix.ngsk.Login.Class;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.melbenix.ngsk.APICaller.APICaller;
import com.melbenix.ngsk.Alert_Dialog.Alert_Dialog;
import com.melbenix.ngsk.App;
import com.melbenix.ngsk.CommonHelper.CommonHelper;
import com.melbenix.ngsk.LocationTracker;
import com.melbenix.ngsk.Login.DeviceUuidFactory;
import com.melbenix.ngsk.Login.Model.RegisterModel;
import com.melbenix.ngsk.LoginInformationDisplayActivity;
import com.melbenix.ngsk.PinActivity;
import com.melbenix.ngsk.PinEntryActivity;
import com.melbenix.ngsk.R;
import com.melbenix.ngsk.Version_Check.VersionCheck;
import com.melbenix.ngsk.constants.Connectivity;
import com.melbenix.ngsk.constants.Constants;
import com.melbenix.ngsk.model.UserDataModel;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity implements the API, dialog and location callback interfaces itself, so it both
 * issues every request and receives every reply and dialog button press; the callbacks are wired
 * to this instance in onCreate.
 */
public class RegistrationActivity extends AppCompatActivity implements APICaller.APICallBack, Alert_Dialog.Alert_DialogCallback, Alert_Dialog.Alert_DialogCallbackExtended, LocationTracker.LocationTrackerInterface {
    /**
     * Form fields; the user ID and mobile number are read many times across the flow, and
     * alert_message, the slow-connection dialog and showDialogSucessfull clear those two.
     */
    EditText mEditTextDepartment, mEditTextOfficeDetails, mEditTextLocationAddress, mEditTextName, mEditTextDesignation,
            mEditTextMobileNo, mEditTextOTP, mEditTextJurisdictionLimits, mEditTextUserID;
    /**
     * Registration request body, rebuilt from scratch on every prepareRegisterData call so a retry
     * never carries fields from an earlier attempt.
     */
    JSONObject output;
    Button mButtonRegister, mButtonGetOTP;
    Alert_Dialog alert_dialog;
    /**
     * checkOtp holds the OTP taken from a successful OTP reply and is the only value the register
     * button compares against; it is reset to empty on OTP failure or when the 40-second window
     * ends. UDID is the device identifier sent as mac_address and saved as user_mac.
     */
    String str_depatname_code = "", checkOtp = "", UDID = "";
    APICaller apiCaller = new APICaller();
    TextView footer, mTextViewLatLng, mTextField;
    LocationTracker fetchLocationTracker  =  new LocationTracker();
    CommonHelper commonHelper =  new CommonHelper();
    VersionCheck versionCheck;
    /**
     * otpcountdown drives the 30-second on-screen countdown started with each OTP request;
     * responsecountdown is the 40-second window after an OTP reply, and its end clears checkOtp so
     * the old code no longer matches.
     */
    CountDownTimer otpcountdown, responsecountdown;
    /**
     * Set on the background thread of the AsyncTask classes and read afterwards in their
     * onPostExecute; responsecode keeps its previous value (0 at first) when a request throws
     * before the status is read.
     */
    int responsecode;
    String responseText,responsestring;
    StringBuilder responseOutput;
    /**
     * savedatatoLocally measures its progress count against the size of this list.
     */
    List<String> useridlst=new ArrayList<String>();
    int countDataSave;
    /**
     * Created only in the onPreExecute of the two AsyncTask classes, so it stays null until one of
     * them has run.
     */
    private ProgressDialog progress;
    /**
     * Replaced by the user details that Gson parses from the server, just before they are inserted
     * into the local database.
     */
    UserDataModel addmodel  =  new UserDataModel();
    LocationTracker locationTracker=new LocationTracker();
    private static final int MY_SOCKET_TIMEOUT_MS = 90000000;
    SharedPreferences sp;
    /**
     * Scratch values for one road transport row; both row parsers overwrite every one of them for
     * each row before copying them into ContentValues, so no value leaks from one row to the next.
     */
    String UserIDStr="",TransIDStr ="",WorkIdStr ="",WorkProposalIdStr ="",WorkTypeStr ="",WorkNameStr ="", Scheme_NameStr ="",
            ProposalDateStr ="",WorkCategoryStr ="",RoadIdStr ="",AgencyCodeStr ="",AgencyNameStr ="",NGSK_StatusCodeStr ="",SegmentIdsStr ="",UniqueIDStr ="",
            FileNameStr ="",SyncDateStr ="",GeomStr ="",AssetTypeStr ="",EditTextUserIDStr="",photoStatusStr ="",billIdStr ="",kgis_asset_descriptionStr ="",
            work_sub_category_idStr ="",work_sub_category_nameStr ="",work_category_descStr ="",StageIDStr ="",StageNameStr ="";

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);
        // Built before any dialog can be shown; its button callbacks are pointed at this activity
        // at the end of onCreate, on both paths through the method.
        alert_dialog  =  new Alert_Dialog(RegistrationActivity.this, true);
        footer  =  findViewById(R.id.footer);
        // The footer shows the app version from CommonHelper.getVersion, the same text set as the
        // first menu item title.
        footer.setText("KGIS, MELBENIX - NGSK : "+CommonHelper.getVersion());
        mEditTextDepartment  =  findViewById(R.id.mEditTextDepartment);
        mEditTextOfficeDetails  =  findViewById(R.id.mEditTextOfficeDetails);
        mEditTextLocationAddress  =  findViewById(R.id.mEditTextLocationAddress);
        mEditTextName  =  findViewById(R.id.mEditTextName);
        mEditTextDesignation  =  findViewById(R.id.mEditTextDesignation);
        mEditTextMobileNo  =  findViewById(R.id.mEditTextMobileNo);
        mEditTextOTP  =  findViewById(R.id.mEditTextOTP);
        mEditTextJurisdictionLimits  =  findViewById(R.id.mEditTextJurisdictionLimits);
        mEditTextUserID  =  findViewById(R.id.mEditTextUserID);
        mTextViewLatLng  =  findViewById(R.id.mTextViewLatLng);
        mTextField  =  findViewById(R.id.mTextField);
        // All permissions in CommonHelper.PERMISSIONS are requested together when any of them is
        // missing; the answer arrives later in onRequestPermissionsResult.
        if (!CommonHelper.hasPermissions(this, CommonHelper.PERMISSIONS)) {
            ActivityCompat.requestPermissions(this, CommonHelper.PERMISSIONS, CommonHelper.PERMISSION_ALL);
        }

        mButtonGetOTP  =  findViewById(R.id.mButtonGetOTP);
        mButtonRegister  =  findViewById(R.id.mButtonRegister);
        // Department code is read from app preferences under "Dept_code".
        str_depatname_code = App.getPref().getString("Dept_code");
        // This tracker is started on every launch, before deciding which screen to show; its fixes
        // come back through setLocation.
        locationTracker.updateActivity(RegistrationActivity.this, this);
        locationTracker.get_location_data();
        // The speed check and the availability check are independent: no network shows the
        // connectivity error, and a network judged slow also gets the non-cancelable
        // slow-connection alert below.
        boolean stat = Connectivity.isConnectedFast(RegistrationActivity.this);
        if (!Connectivity.isNetworkAvailable(RegistrationActivity.this)) {
            Connectivity.showConnectivityError(RegistrationActivity.this);
        }
        Constants.printMsg("is fast::in login" + stat);
        if (!stat) {
            AlertDialog.Builder builder;
            builder = new AlertDialog.Builder(RegistrationActivity.this);
            builder.setTitle("Alert");
            // Pressing OK on the slow-connection alert also empties the mobile number and user ID
            // fields.
            builder.setMessage("You are having slow internet connection").setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    mEditTextMobileNo.setText("");
                    mEditTextUserID.setText("");
                    dialog.dismiss();
                }
            }).setCancelable(false).show();
        }
        // The factory is built with this context before its static uuid is read into UDID;
        // setLocation reads it the same way.
        new DeviceUuidFactory(this);
        UDID = String.valueOf(DeviceUuidFactory.uuid);
        Log.d("UDID", UDID);
        // The version checker reports back to this activity through the callback set here.
        versionCheck = new VersionCheck();
        versionCheck.setCallback(RegistrationActivity.this);

        // A row count above zero in table_login means a PIN has already been set up on this
        // device, so the user goes straight to PIN entry and this activity finishes so Back does
        // not return to the form.
        if ((App.mDBHandler.getpincount("table_login")) > 0) {
            Intent intent = new Intent(RegistrationActivity.this, PinEntryActivity.class);
            startActivity(intent);
            finish();
        } else {
            // Without internet the form is still shown, only with a toast; with internet, a stored
            // regcount of "1" (written when the Next_Activity dialog is confirmed) skips to
            // PinActivity.
            if (commonHelper.checkINT_STATUS(RegistrationActivity.this)) {
                if (App.getPref().getString("regcount", "").equals("1")) {
                    Intent intent = new Intent(RegistrationActivity.this, PinActivity.class);
                    startActivity(intent);
                    finish();
                }
            } else {
                CommonHelper.showToast(RegistrationActivity.this, getResources().getString(R.string.enable_internet_toast));
            }
            // A second tracker is started only on the registration path; setLocation checks this
            // one before updating the coordinate label.
            fetchLocationTracker.updateActivity(RegistrationActivity.this, this);
            fetchLocationTracker.get_location_data();
            // The register button listener and the API callback are attached only on the
            // registration path; the OTP and register requests that produce replies are all
            // started from this form.
            registerButton_Action();

            // Replies from apiCaller reach apiResponse and apiResponseFail only after this call,
            // which happens before the user can press either button.
            apiCaller.setApiCallBack(RegistrationActivity.this, RegistrationActivity.this);
        }
        // Positive button presses on alert_dialog dialogs come back to
        // alertDialogPositiveButton_Action with the tag passed to showAlertDialog.
        alert_dialog.setCallback(RegistrationActivity.this, RegistrationActivity.this, true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The cases form a chain: a granted location permission leads to a camera request, a
        // granted camera permission leads to a storage request if storage is still missing, and a
        // denial is re-asked only where the system still allows a rationale.
        switch (requestCode) {
            case Constants.MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE:
                // A granted storage permission needs no follow-up.
                if (((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED))) {
                } else if ((ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
                    // asked again only while the user may still grant it; denied for good, it is left
                    if (ActivityCompat.shouldShowRequestPermissionRationale(RegistrationActivity.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        ActivityCompat.requestPermissions(RegistrationActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, Constants.MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);
                    }
                }
                break;
            case Constants.MY_PERMISSIONS_REQUEST_LOCATION:
                // Once location is granted the camera permission is requested next; both branches
                // make the same request, whatever the rationale check returns.
                if (((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED))) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(RegistrationActivity.this, android.Manifest.permission.CAMERA)) {
                        ActivityCompat.requestPermissions(RegistrationActivity.this, new String[]{Manifest.permission.CAMERA}, Constants.MY_PERMISSIONS_REQUEST_ACCESS_CAMERA);
                    } else {
                        ActivityCompat.requestPermissions(RegistrationActivity.this, new String[]{Manifest.permission.CAMERA}, Constants.MY_PERMISSIONS_REQUEST_ACCESS_CAMERA);
                    }
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(RegistrationActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    commonHelper.checkLocationPermission(RegistrationActivity.this);
                }
                break;
            case Constants.MY_PERMISSIONS_REQUEST_ACCESS_CAMERA:
                // With the camera granted, storage is requested only if both permission checks
                // report it as not granted.
                if (((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED))) {
                    if ((ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
                        if (ActivityCompat.shouldShowRequestPermissionRationale(RegistrationActivity.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            ActivityCompat.requestPermissions(RegistrationActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, Constants.MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);
                        } else {
                            ActivityCompat.requestPermissions(RegistrationActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, Constants.MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);
                        }
                    }
                } else {
                    // A denied camera permission is asked for again only while the system still
                    // allows a rationale; once it is denied for good nothing more happens.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(RegistrationActivity.this, android.Manifest.permission.CAMERA)) {
                        ActivityCompat.requestPermissions(RegistrationActivity.this, new String[]{Manifest.permission.CAMERA}, Constants.MY_PERMISSIONS_REQUEST_ACCESS_CAMERA);
                    }

                }

                break;
        }
    }

    /**
     * Handles the OTP request: the number is validated before any network call, and the request is
     * sent only when internet is available.
     */
    public void getotp(View view) {

        // The checks run in order: an empty number, then a malformed one; each shows its toast and
        // stops, so only a number that passes isValidMobile reaches the server.
        if (mEditTextMobileNo.getText().toString().trim().isEmpty()) {
            CommonHelper.showToast(RegistrationActivity.this, getResources().getString(R.string.plzentermobile));

        } else if (!isValidMobile(mEditTextMobileNo.getText().toString().trim())) {
            CommonHelper.showToast(RegistrationActivity.this, getResources().getString(R.string.plzentervalidmobile));

        } else {
            if (commonHelper.checkINT_STATUS(RegistrationActivity.this)) {
                mButtonGetOTP.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                // The button stays unclickable until it is re-enabled by an OTP failure, a non-200
                // reply, a status other than 402, or the end of the 40-second window, which stops
                // duplicate OTP requests while one is pending.
                mButtonGetOTP.setClickable(false);
                CommonHelper.showLoader(RegistrationActivity.this, getResources().getString(R.string.GET_otp));
                // The mobile number and user ID form the last two path segments; the user ID goes
                // into the URL as typed, not trimmed.
                String url = "https://203.0.113.10/ngskapi/api/verifyMobile/" + mEditTextMobileNo.getText().toString().trim() + "/"+mEditTextUserID.getText().toString();
                Log.d("OTP_URL", url);
                // The trimmed user ID is kept here because the road details request made after
                // registration uses this value, not whatever is in the field at that time.
                EditTextUserIDStr=mEditTextUserID.getText().toString().trim();
                apiCaller.getData("OTP", url);
                // The 30-second countdown starts when the request is sent, not when the reply
                // arrives.
                startOtpTimer();
            } else {
                // With no internet the button is left clickable and an alert asks the user to
                // enable it.
                mButtonGetOTP.setClickable(true);
                commonHelper.showEnableInternetAlert(RegistrationActivity.this);
            }
        }
    }

    /**
     * Sends a GET tagged "UserDetails"; apiResponse stores the returned user record and then calls
     * getRoadDetails.
     */
    private void getUserDetails(String userid) {

        Constants.printMsg(" res getUserDetails:::https://203.0.113.10/ngskapi/api/GetUserdetails/"+userid);

        apiCaller.getData("UserDetails", "https://203.0.113.10/ngskapi/api/GetUserdetails/"+userid);
    }

    /**
     * Sends a GET tagged "RoadDetails"; apiResponse writes each returned row into
     * table_transportdata_details and then shows the success dialog.
     */
    private void getRoadDetails(String userid) {

        Constants.printMsg(" res get road details:::https://203.0.113.10/ngskapi/api/GetRoadTransDetails/"+userid);

        apiCaller.getData("RoadDetails", "https://203.0.113.10/ngskapi/api/GetRoadTransDetails/"+userid);
    }

    /**
     * The first failed check shows an alert tagged "Failed" and stops; only when every check
     * passes and internet is available is registration posted.
     */
    private void registerButton_Action() {
        mButtonRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The user ID and OTP checks compare the raw text with the empty string, so a
                // field holding only spaces passes here; the mobile number is trimmed before its
                // format check.
                if (mEditTextUserID.getText().toString().equals("")) {
                    alert_dialog.showAlertDialog("", getResources().getString(R.string.userIDEmpty), "Failed", "Ok", "", false);

                } else if (mEditTextMobileNo.getText().toString().equals("")) {
                    alert_dialog.showAlertDialog("", getResources().getString(R.string.mobileNoEmpty), "Failed", "Ok", "", false);
                } else if (!isValidMobile(mEditTextMobileNo.getText().toString().trim())) {
                    alert_dialog.showAlertDialog("", getResources().getString(R.string.plzentervalidmobile), "Failed", "Ok", "", false);

                } else if (mEditTextOTP.getText().toString().equals("")) {
                    alert_dialog.showAlertDialog("", getResources().getString(R.string.pleaseEnterOTP), "Failed", "Ok", "", false);
                } else if (!checkOtp.equals(mEditTextOTP.getText().toString().trim())) {
                    alert_dialog.showAlertDialog("", getResources().getString(R.string.pleaseEnterValidOTP), "Failed", "Ok", "", false);
                }
                else {
                    if (commonHelper.checkINT_STATUS(RegistrationActivity.this)) {
                        // Normal submissions pass call mode "0"; the retry from a status 4 reply
                        // passes "1".
                        prepareRegisterData("0");
                        Log.d("mEditTextUserIDData", mEditTextUserID.getText().toString().trim());
                    } else if (!commonHelper.checkINT_STATUS(RegistrationActivity.this)) {
                        commonHelper.showEnableInternetAlert(RegistrationActivity.this);
                    }
                }
            }
        });
    }

    /**
     * Builds the registration JSON from the form, the device and the last saved location, then
     * posts it with the hint "Registration".
     */
    private void prepareRegisterData(String call_mode) {
        output  =  new JSONObject();
        // The loader shown here is hidden by the Registration branch of apiResponse, by
        // apiResponseFail, or by the catch blocks below.
        CommonHelper.showLoader(RegistrationActivity.this, "Loading");
        try {

            String gps_lat="0",gps_long="0";
            // A missing or empty saved coordinate becomes "0": if "last_location_lat" is "" the
            // body carries gps_lat "0", and if it is "12.97" that string is sent unchanged. Both
            // coordinates are sent as strings.
            gps_lat=((App.getPref().getString("last_location_lat")!=null&&App.getPref().getString("last_location_lat").length()>0?App.getPref().getString("last_location_lat"):"0"));
            gps_long=((App.getPref().getString("last_location_lng")!=null&&App.getPref().getString("last_location_lng").length()>0?App.getPref().getString("last_location_lng"):"0"));
            output.put("ud_user_id", mEditTextUserID.getText().toString().trim());
            output.put("mac_address",UDID);
            output.put("ud_mobile_no", mEditTextMobileNo.getText().toString().trim());
            output.put("mobile_version", commonHelper.getAndroidVersion());
            // The application version sent to the server is the fixed text "V-1.0", separate from
            // the version shown in the footer and menu.
            output.put("application_version","V-1.0");
            output.put("device_name", commonHelper.getDeviceName());
            output.put("gps_lat", gps_lat);
            output.put("gps_long", gps_long);
        } catch (JSONException e) {
            e.printStackTrace();
            CommonHelper.hideLoader();
        } catch (RuntimeException e) {
            e.printStackTrace();
            CommonHelper.hideLoader();
            showErrorMessage("Unexpected error occurred. Please try again.");
        } catch (Exception e) {
            e.printStackTrace();
            CommonHelper.hideLoader();
            showErrorMessage("An error occurred. Please try again.");
        }
        // The post sits after the try block, so it runs in every case, including after a caught
        // exception, with whatever fields output already holds.
        System.out.println("registratio values::https://203.0.113.10/ngskapi/api/RegisterUser out"+output);
        apiCaller.postData("Registration", "https://203.0.113.10/ngskapi/api/RegisterUser", output, "");
    }

    /**
     * Shows a simple error dialog titled "Error" whose OK button only dismisses it; it is used for
     * the parsing failures in this class.
     */
    private void showErrorMessage(String message) {
        new AlertDialog.Builder(this).setTitle("Error").setMessage(message).setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Saves the mobile number, user ID and device ID to preferences; it is called only for
     * accepted registration replies (status true, or status codes 2, 3 or 5), just before the user
     * details are requested.
     */
    private void saveMobileInPref() {
        App.getPref().put("mobilenumber", mEditTextMobileNo.getText().toString().trim());
        App.getPref().put("userid", mEditTextUserID.getText().toString().trim());
        App.getPref().put("user_mac", UDID.trim());
    }

    /**
     * Every APICaller reply with a status code lands here; the hint set when the request was made
     * selects the handling branch, and only a result code of "200" reaches them.
     */
    @Override
    public void apiResponse(String hint, String result_data, String result_code) {
        // the response body is left out of the log since it can carry the OTP
        Constants.printMsg("api response hinttt::"+hint+"ressspo::"+result_code);

        // Any other result code skips all hint handling and goes to the final else, which shows
        // the code to the user.
        if (result_code.equalsIgnoreCase("200")) {
            if (hint == "OTP") {
                // The same body is parsed twice: Gson gives the status code and OTP, and the plain
                // JSONObject supplies the "message" text for the failure dialog.
                RegisterModel res  =  new Gson().fromJson(result_data, RegisterModel.class);
                try {
                    JSONObject jo  =  new JSONObject(result_data);
                    CommonHelper.hideLoader();
                    // Only status code 402 counts as an OTP being issued; any other code resets
                    // the OTP state and shows the server's message.
                    if (res.getStatusCode() == 402) {
                        // Starts the 40-second acceptance window; the 5-second ticks only log, and
                        // all the work happens in onFinish.
                        responsecountdown  =  new CountDownTimer(40000, 5000) {
                            public void onTick(long millisUntilFinished) {
                                Log.d("time finished", String.valueOf(millisUntilFinished));
                            }

                            // When the window ends the OTP is forgotten, the field is emptied and
                            // the button is re-enabled as "resend", so the user must request a new
                            // code.
                            public void onFinish() {
                                mButtonGetOTP.setBackground(getResources().getDrawable(R.color.colorPrimary));
                                checkOtp  =  "";
                                mButtonGetOTP.setClickable(true);
                                mEditTextOTP.getText().clear();
                                mEditTextOTP.clearFocus();
                                mButtonGetOTP.setText(getResources().getString(R.string.resendotp));
                                responsecountdown.cancel();
                            }
                        }.start();
                        // The OTP is stored right after the window starts, in the same callback,
                        // so the timer and the value always belong to the same reply.
                        checkOtp  =  res.getOtp();
                    } else {
                        // On a non-402 status the OTP state is reset and the button restored
                        // first; then a generic fetch-failed dialog and a second dialog with the
                        // server's message are both shown.
                        checkOtp  =  "";
                        mButtonGetOTP.setClickable(true);
                        mEditTextOTP.getText().clear();
                        mButtonGetOTP.setText(getResources().getString(R.string.getotp));
                        mButtonGetOTP.setBackground(getResources().getDrawable(R.color.colorPrimaryDark));
                        CommonHelper.hideLoader();
                        showDialog(getResources().getString(R.string.datafetchingfail));
                        // getString throws a JSONException when "message" is absent, which the
                        // catch below turns into an error dialog.
                        String messageinner = jo.getString("message");
                        System.out.println(messageinner);
                        alert_dialog.showAlertDialog("", messageinner, "Failed", "Ok", "", false);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showErrorMessage("Error processing OTP response.");
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    showErrorMessage("Unexpected error while processing OTP response.");
                }
            } else if (hint == "Registration") {
                // The registration reply is read only through RegisterModel: the status flag
                // first, then the numeric status code.
                RegisterModel res  =  new Gson().fromJson(result_data, RegisterModel.class);
                Log.d("responsemodelDisplay", String.valueOf(res.getMessage()));
                Log.e("responsemodelDisplay", String.valueOf(res.getMessage()));
                Log.i("responsemodelDisplay", String.valueOf(res.getMessage()));

                // A true status cancels both timers, saves the user in preferences and requests
                // the user details; the return skips hideLoader below, so the loader stays up
                // while that request runs.
                if (res.getStatus() == true){
                    cancelTimers();
                    saveMobileInPref();
                    getUserDetails(mEditTextUserID.getText().toString().trim());
                    return;
                }else {
                    // Status codes when the flag is false: 1 and 500 show the server message; 2, 3
                    // and 5 continue like a success; 4 offers a retry. Any other code falls
                    // through to hideLoader with no message.
                    if (res.getStatusCode()==1){
                        cancelTimers();
                        alert_dialog.showAlertDialog("", res.getMessage(), "Failed", "Ok", "", false);

                    }else if (res.getStatusCode()==2){
                        cancelTimers();
                        saveMobileInPref();
                        getUserDetails(mEditTextUserID.getText().toString().trim());

                    }
                    else if (res.getStatusCode()==3){
                        // Codes 3 and 5 carry on to the user details without cancelling the
                        // timers, so the OTP countdowns keep running.
                        saveMobileInPref();
                        getUserDetails(mEditTextUserID.getText().toString().trim());

                    }
                    else if (res.getStatusCode()==4){
                        // The "Failed_Register_Calling" tag makes the positive button call
                        // prepareRegisterData("1"), posting the registration again.
                        alert_dialog.showAlertDialog("", res.getMessage(), "Failed_Register_Calling", "Ok", "", false);
                    }
                    else if (res.getStatusCode()==5){
                        saveMobileInPref();
                        getUserDetails(mEditTextUserID.getText().toString().trim());

                    }
                    else if (res.getStatusCode()==500){
                        alert_dialog.showAlertDialog("", res.getMessage(), "Failed", "Ok", "", false);
                    }
                }
                // Reached for every registration reply except a true status, which returned above.
                CommonHelper.hideLoader();
            }

            else {
               // Stores the returned user record locally and then asks for the road details.
               if(hint.equalsIgnoreCase("UserDetails")) {
                    responseText=result_data;
                    // The body is kept in the shared responseText field, which the branch that
                    // follows and the AsyncTask classes also read.
                    if (result_data!= null) {
                        Log.d("result1ghh",result_data);

                        try {
                            JSONObject jo = new JSONObject(responseText);
                            // Without the "userDetailsModel" key nothing happens: no loader, no
                            // message and no next request.
                            if(jo.has("userDetailsModel")){
                                CommonHelper.showLoader(RegistrationActivity.this, "Loading");
                                // The nested value is turned back into a string and parsed again
                                // as its own object so its key count and statusCode can be
                                // checked.
                                JSONObject userDataJson = new JSONObject(String.valueOf(jo.get("userDetailsModel")));
                                Log.d("jsonObject",String.valueOf(userDataJson));
                                // An empty user object, or one whose statusCode is "400", ends the
                                // flow with the not-available message, which also clears the
                                // mobile and user ID fields.
                                if(userDataJson.length()==0){
                                    CommonHelper.hideLoader();
                                    alert_message(getResources().getString(R.string.dataNotAvailable));
                                    return;
                                }
                                if(userDataJson.has("statusCode") && userDataJson.getString("statusCode").trim().equals("400")){
                                    CommonHelper.hideLoader();
                                    alert_message(getResources().getString(R.string.dataNotAvailable));
                                    return;
                                }
                                // Gson maps the whole body onto UsertempModel, whose
                                // userDetailsModel field receives the nested object as a
                                // UserDataModel.
                                UsertempModel GroupObject = new Gson().fromJson(responseText, UsertempModel.class);
                                addmodel  = GroupObject.getUserDetailsModel();
                                App.mDBHandler.insert_Userdata(addmodel);
                                Constants.printMsg("res inserttt:ed succes:");
                                // The road details request uses the user ID captured when the OTP
                                // was requested.
                                getRoadDetails(EditTextUserIDStr);
                                Log.d("mUserIDresponse1",EditTextUserIDStr);
                                CommonHelper.hideLoader();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            CommonHelper.hideLoader();
                            showErrorMessage("Error processing user details.");
                        } catch (RuntimeException e) {
                            e.printStackTrace();
                            CommonHelper.hideLoader();
                            showErrorMessage("Unexpected error while processing user details.");
                        }
                    }

                } else if (responseText == null) {
                    progress.dismiss();
                    alert_message(getResources().getString(R.string.dataNotAvailable));
                    return;
                }

                // Parses RoadTransportDataList and inserts each row into
                // table_transportdata_details, then shows the success dialog that leads to PIN
                // setup.
                if (hint.equalsIgnoreCase("RoadDetails")) {
                    CommonHelper.showLoader(RegistrationActivity.this, "Loading..Please wait...");
                    responseText=result_data;
                    if (result_data!= null) {
                        JSONObject jo = null;
                        try {
                            jo = new JSONObject(responseText);
                            ContentValues insertValues = new ContentValues();
                            // getJSONArray throws a JSONException when the key is missing, which
                            // the catch below reports as an error.
                            JSONArray jArray = jo.getJSONArray("RoadTransportDataList");
                            int cnt = jArray.length();
                            // An empty list stops here with the not-available dialog, so the
                            // success dialog and PIN setup are never reached.
                            if(cnt==0){
                                CommonHelper.hideLoader();
                                showDialog(getResources().getString(R.string.dataNotAvailable));
                                return;
                            }else{
                                CommonHelper.showLoader(RegistrationActivity.this, "Loading");
                            }
                            // Each row is copied field by field; any key missing from a row
                            // becomes "", and getString returns the text form of numeric values.
                            for (int i = 0; i < cnt; i++) {

                                JSONObject jo1 = (JSONObject) jArray.get(i);
                                Log.d("jo",jo1.optString("TransID").trim()+"null");
                                if (jo1.has("TransID")) {
                                    TransIDStr = jo1.getString("TransID").trim();
                                } else {
                                    TransIDStr = "";
                                }
                                if (jo1.has("WorkProposalId")) {
                                    WorkProposalIdStr = jo1.getString("WorkProposalId").trim();
                                } else {
                                    WorkProposalIdStr = "";
                                }
                                if (jo1.has("WorkID")) {
                                    WorkIdStr = jo1.getString("WorkID").trim();
                                } else {
                                    WorkIdStr = "";
                                }
                                if (jo1.has("WorkTypeID")) {
                                    WorkTypeStr = jo1.getString("WorkTypeID").trim();
                                } else {
                                    WorkTypeStr = "";
                                }
                                if (jo1.has("WorkName")) {
                                    WorkNameStr = jo1.getString("WorkName").trim();
                                } else {
                                    WorkNameStr = "";
                                }
                                if (jo1.has("Scheme_Name")) {
                                    Scheme_NameStr = jo1.getString("Scheme_Name").trim();
                                } else {
                                    Scheme_NameStr = "";
                                }
                                if (jo1.has("ProposalDate")) {
                                    ProposalDateStr = jo1.getString("ProposalDate").trim();
                                } else {
                                    ProposalDateStr = "";
                                }
                                if (jo1.has("WorkCategoryID")) {
                                    WorkCategoryStr = jo1.getString("WorkCategoryID").trim();
                                } else {
                                    WorkCategoryStr = "";
                                }
                                if (jo1.has("RoadId")) {
                                    RoadIdStr = jo1.getString("RoadId").trim();
                                } else {
                                    RoadIdStr = "";
                                }
                                if (jo1.has("Agency_ID")) {
                                    AgencyCodeStr = jo1.getString("Agency_ID").trim();
                                } else {
                                    AgencyCodeStr = "";
                                }
                                if (jo1.has("agency_name")) {
                                    AgencyNameStr = jo1.getString("agency_name").trim();
                                } else {
                                    AgencyNameStr = "";
                                }
                                if (jo1.has("SegmentIds")) {
                                    SegmentIdsStr = jo1.getString("SegmentIds").trim();
                                } else {
                                    SegmentIdsStr = "";
                                }
                                if (jo1.has("UniqueID")) {
                                    UniqueIDStr = jo1.getString("UniqueID").trim();
                                } else {
                                    UniqueIDStr = "";
                                }
                                if (jo1.has("FileName")) {
                                    FileNameStr = jo1.getString("FileName").trim();
                                } else {
                                    FileNameStr = "";
                                }
                                if (jo1.has("Geom")) {
                                    GeomStr = jo1.getString("Geom").trim();
                                } else {
                                    GeomStr = "";
                                }
                                if (jo1.has("UserID")) {
                                    UserIDStr = jo1.getString("UserID").trim();
                                } else {
                                    UserIDStr = "";
                                }
                                if (jo1.has("AssetType_ID")) {
                                    AssetTypeStr = jo1.getString("AssetType_ID").trim();
                                } else {
                                    AssetTypeStr = "";
                                }
                                if (jo1.has("kgis_asset_description")) {
                                    kgis_asset_descriptionStr = jo1.getString("kgis_asset_description").trim();
                                } else {
                                    kgis_asset_descriptionStr = "";
                                }
                                if (jo1.has("work_category_desc")) {
                                    work_category_descStr = jo1.getString("work_category_desc").trim();
                                } else {
                                    work_category_descStr = "";
                                }
                                if (jo1.has("work_sub_cat_id")) {
                                    work_sub_category_idStr = jo1.getString("work_sub_cat_id").trim();
                                } else {
                                    work_sub_category_idStr = "";
                                }
                                if (jo1.has("work_sub_cat_name")) {
                                    work_sub_category_nameStr = jo1.getString("work_sub_cat_name").trim();
                                } else {
                                    work_sub_category_nameStr = "";
                                }
                                if (jo1.has("StageID")) {
                                    StageIDStr = jo1.getString("StageID").trim();
                                } else {
                                    StageIDStr = "";
                                }
                                if (jo1.has("Stage_Name")) {
                                    StageNameStr = jo1.getString("Stage_Name").trim();
                                } else {
                                    StageNameStr = "";
                                }
                                if (jo1.has("Photo_Status")) {
                                    photoStatusStr = jo1.getString("Photo_Status").trim();
                                } else {
                                    photoStatusStr = "";
                                }
                                if (jo1.has("Bill_Number")) {
                                    billIdStr = jo1.getString("Bill_Number").trim();
                                } else {
                                    billIdStr = "";
                                }
                                Constants.printMsg("work propspsal id::"+WorkProposalIdStr);
                                Constants.printMsg("work propspsal id::"+WorkIdStr);
                                // insertValues is shared by all rows, but every column is put
                                // again for each row, so each insert carries only that row's
                                // values. Some JSON keys map to different column names, such as
                                // Geom to shapefile and WorkTypeID to work_type.
                                insertValues.put("TransID",TransIDStr);
                                insertValues.put("WORK_ID",WorkIdStr);
                                insertValues.put("WorkProposalId",WorkProposalIdStr);
                                insertValues.put("work_type", WorkTypeStr);
                                insertValues.put("work_name", WorkNameStr);
                                insertValues.put("Scheme_Name", Scheme_NameStr);
                                insertValues.put("ProposalDate", ProposalDateStr);
                                insertValues.put("work_category", WorkCategoryStr);
                                insertValues.put("road_id", RoadIdStr);
                                insertValues.put("agency_id", AgencyCodeStr);
                                insertValues.put("agency_name", AgencyNameStr);
                                insertValues.put("segment_id", SegmentIdsStr);
                                insertValues.put("UniqueID", UniqueIDStr);
                                insertValues.put("FileName", FileNameStr);
                                insertValues.put("shapefile", GeomStr);
                                insertValues.put("user_id", UserIDStr);
                                insertValues.put("AssetType", AssetTypeStr);
                                insertValues.put("kgis_asset_description", kgis_asset_descriptionStr);
                                insertValues.put("work_sub_category_id", work_sub_category_idStr);
                                insertValues.put("work_sub_category_name", work_sub_category_nameStr);
                                insertValues.put("work_category_desc", work_category_descStr);
                                insertValues.put("StageID", StageIDStr);
                                insertValues.put("StageName", StageNameStr);
                                insertValues.put("PHOTO_STATUS", photoStatusStr);
                                insertValues.put("BILL_NUMBER", billIdStr);

                                // Every downloaded row is stored with status "1".
                                insertValues.put("status", "1");
                                // One insert per row, made immediately, so rows inserted before a
                                // parsing failure stay in the table.
                                App.mDBHandler.insert_values("table_transportdata_details", insertValues);

                            }
                            CommonHelper.hideLoader();
                            // The "Next_Activity" tag makes the positive button set regcount to
                            // "1" and open PinActivity.
                            alert_dialog.showAlertDialog("", getResources().getString(R.string.registeredSuccessfully), "Next_Activity", "Ok", "", false);


                        }
                        catch(JSONException e){
                            e.printStackTrace();
                            CommonHelper.hideLoader();
                            showErrorMessage("Error processing road details.");
                        }
                        catch(RuntimeException e){
                            e.printStackTrace();
                            CommonHelper.hideLoader();
                            showErrorMessage("Unexpected error while processing road details.");
                        }

                    }

                }
            }
        }
        else {
            // For an OTP request the button is made clickable again, because getotp disabled it.
            if (hint == "OTP") {
                mButtonGetOTP.setClickable(true);
            }
            Toast.makeText(this, "Server is busy. Please try after sometime", Toast.LENGTH_LONG).show();
            // The empty action tag matches nothing in alertDialogPositiveButton_Action, so OK only
            // closes the dialog.
            alert_dialog.showAlertDialog("", "Response code :" + result_code, "", "Ok", "", false);
            CommonHelper.hideLoader();
        }
    }
    /**
     * Gson target for the user details reply; its field names must match the JSON keys "status",
     * "statusCode" and "userDetailsModel" for the mapping to work.
     */
    class UsertempModel
    {
        String status;
        String statusCode;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatusCode() {
            return statusCode;
        }

        public void setStatusCode(String statusCode) {
            this.statusCode = statusCode;
        }

        public UserDataModel getUserDetailsModel() {
            return userDetailsModel;
        }

        public void setUserDetailsModel(UserDataModel userDetailsModel) {
            this.userDetailsModel = userDetailsModel;
        }

        /**
         * Receives the nested user record that apiResponse and the UserDetails task insert with
         * insert_Userdata.
         */
        UserDataModel  userDetailsModel;


    }

    /**
     * Replies delivered through this four-argument form are not acted on here; the registration
     * flow uses only the three-argument form.
     */
    @Override
    public void apiResponse(String hint, String result_data, String result_code, String labelname) {

    }

    /**
     * Replies delivered through this five-argument form are likewise ignored.
     */
    @Override
    public void apiResponse(String hint, String result_data, String result_code, String TypeStr,String labelname) {

    }

    /**
     * Called when a request fails with an IOException; the loader is hidden first for every hint.
     */
    @Override
    public void apiResponseFail(String hint, IOException ex) {
        if(commonHelper!=null){
            CommonHelper.hideLoader();
        }
        // A failed OTP request resets everything the OTP flow set up: the stored OTP, the input,
        // the button label, colour and clickability, and both timers.
        if (hint == "OTP") {
            checkOtp  =  "";
            CommonHelper.hideLoader();
            alert_dialog.showAlertDialog("", String.valueOf(ex.getMessage()), "Failed", "Ok", "", false);
            mButtonGetOTP.setClickable(true);
            mEditTextOTP.getText().clear();
            mButtonGetOTP.setText(getResources().getString(R.string.getotp));
            mButtonGetOTP.setBackground(getResources().getDrawable(R.color.colorPrimaryDark));
            cancelTimers();
        } else if (hint == "Registration") {
            // A failed registration cancels the timers and shows the exception message with the
            // "Failed" tag, so no retry is offered.
            cancelTimers();
            alert_dialog.showAlertDialog("", String.valueOf(ex.getMessage()), "Failed", "Ok", "", false);
        }else if(hint.equalsIgnoreCase("UserDetails")) {
            // User details, road details and any other hint show the exception text through
            // alert_message, which also clears the mobile and user ID fields.
            alert_message(ex.toString());
        } else{
            alert_message(ex.toString());
        }
    }

    /**
     * The tags compared here are the ones passed as the third argument of showAlertDialog
     * elsewhere in this class; other tags such as "Failed" do nothing.
     */
    @Override
    public void alertDialogPositiveButton_Action(String actionType) {
        if (actionType == "Next_Activity") {
            // A regcount of "1" is what onCreate checks on a later launch to go straight to
            // PinActivity.
            App.getPref().put("regcount", "1");
            Intent intent  =  new Intent(RegistrationActivity.this, PinActivity.class);
            startActivity(intent);
            finish();
        }else if (actionType == "Failed_Register_Calling") {
            // Re-posts the registration with call mode "1" after a status 4 reply.
            prepareRegisterData("1");
        }
    }
    @Override
    public void alertDialogNegativeButton_Action(String actionType) {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_version, menu);
        // Takes the first item of menu_version, so that menu must define at least one item.
        MenuItem mMenuItem  =  menu.getItem(0);
        mMenuItem.setTitle(CommonHelper.getVersion());
        return true;
    }

    @Override
    public void setLocation() {
        if (fetchLocationTracker != null) {
            if (LocationTracker.location_loc != null) {
                // The time shown is the time of the fix itself, taken from the location, not the
                // current clock time.
                Date currentTime = new Date(LocationTracker.location_loc.getTime());
                SimpleDateFormat format  =  new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // A local UDID, read the same way as in onCreate, is shown next to the
                // coordinates.
                new DeviceUuidFactory(RegistrationActivity.this);
                String UDID = String.valueOf(DeviceUuidFactory.uuid);
                // The label reads latitude and longitude rounded with makeRoundof to 6 places,
                // then the fix time as yyyy-MM-dd HH:mm:ss, then the device ID, separated by
                // spaces.
                mTextViewLatLng.setText(commonHelper.makeRoundof(LocationTracker.location_loc.getLatitude(), 6) + " , " + commonHelper.makeRoundof(LocationTracker.location_loc.getLongitude(), 6) + "     " + format.format(currentTime) + "    " + UDID);
            }
        }
    }

    @Override
    public void showLocationSettingAlert() {
        // The settings alert lets the user turn location on when LocationTracker reports it is
        // needed.
        commonHelper.showSettingsAlert(RegistrationActivity.this);
    }

    /**
     * Reports progress against useridlst. With 3 entries: count 0 shows "(1/3)", count 2 shows
     * "(3/3)" and dismisses the dialog, and count 3 dismisses it and shows "Login Successful". It
     * reads progress, so one of the AsyncTask classes must have created it first.
     */
    private void savedatatoLocally(int count) {
        Log.d("workidlst_count22", String.valueOf(useridlst.size()));
        Log.d("workidlst_count33", String.valueOf(count));
        if (count < useridlst.size()) {
            progress.setMessage("Data downloaded from MELBENIX data count(" + (count + 1) + "/" + useridlst.size() + ")\nPlease wait it will take sometime to get download....");
            Log.d("workidlst_count", String.valueOf(useridlst.size()));
            Log.d("workidlst_count111", String.valueOf(count));
        }
        if (count == useridlst.size()) {
            progress.dismiss();
            showDialogSucessfull("Login Successful");
        }
        if (count + 1 == useridlst.size()) {
            progress.dismiss();
        }
    }

    /*For save data to localdb*/
    private class get_TransportDataList extends AsyncTask<String, Void, Integer> {
           /**
            * Shows a non-cancelable progress dialog on the UI thread before the background fetch
            * of road transport rows starts.
            */
           @Override
        protected void onPreExecute() {
            progress = new ProgressDialog(RegistrationActivity.this);
            progress.setMessage(getResources().getString(R.string.fetchingData));
            progress.setCancelable(false);
            progress.show();
        }

        @Override

        protected Integer doInBackground(String... params) {
            // responseText is reset to "" first, so a failed fetch leaves an empty string rather
            // than an earlier reply.
            responseText = "";
            // The first parameter is the user ID placed at the end of the request path.
            String ID = params[0];
            try {
                URL url = new URL("https://203.0.113.10/ngskapi/api/GetRoadTransDetails/"+ID);
                Log.d("urlLoadingUpdatingData","https://203.0.113.10/ngskapi/api/GetRoadTransDetails/"+ID);
                Log.d("url", String.valueOf(url));
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                Log.d("compose json", "json....................................entered2");

                urlConnection.setRequestMethod("GET");
                // Connect and read each time out after 60 seconds; a timeout is caught below and
                // leaves responsecode unchanged.
                urlConnection.setConnectTimeout(60000);
                urlConnection.setReadTimeout(60000);
                urlConnection.connect();
                // HttpURLConnection throws from getInputStream for error statuses, so in that case
                // the code jumps to a catch and the status fields keep their previous values.
                InputStreamReader in  =  new InputStreamReader(urlConnection.getInputStream());
                BufferedReader bufferedReader  =  new BufferedReader(in);
                Log.d("BufferedReader", String.valueOf(bufferedReader));

                responsestring = urlConnection.getResponseMessage();
                responsecode = urlConnection.getResponseCode();

                String line;
                responseOutput  =  new StringBuilder();
                // Lines are joined without separators, which is fine for JSON but drops the line
                // breaks from the body.
                while ((line  =  bufferedReader.readLine()) != null) {
                    responseOutput.append(line);
                }
                bufferedReader.close();
                in.close();

                responseText = responseOutput.toString();

            } catch (ProtocolException e) {
                Log.d("ProtocolException", String.valueOf(e));
                e.printStackTrace();
            } catch (MalformedURLException e) {
                Log.d("MalformedURLException", String.valueOf(e));
                e.printStackTrace();

            } catch (SocketTimeoutException e) {
                Log.d("Socket Timeout", String.valueOf(e));
            } catch (IOException e) {
                Log.d("IOException", String.valueOf(e));
                e.printStackTrace();
            }

            // The stored status code is returned; onPostExecute works with it only when it is 200.
            return responsecode;
        }
        @Override
        protected void onPostExecute(Integer rss) {
            super.onPostExecute(rss);
            Log.d("rssss", String.valueOf(rss));
            if(rss==200){
                if (responseText != null) {
                    Log.d("result1ghh",responseText);

                    try {
                        // The progress dialog is dismissed before parsing, and dismissing it again
                        // on the empty-list path has no further effect.
                        progress.dismiss();
                        JSONObject jo = new JSONObject(responseText);
                        ContentValues insertValues = new ContentValues();
                        JSONArray jArray = jo.getJSONArray("RoadTransportDataList");
                        int cnt = jArray.length();
                        if(cnt==0){

                            showDialog(getResources().getString(R.string.dataNotAvailable));
                            progress.dismiss();
                            return;
                        }
                        // Rows are mapped to columns exactly as in the RoadDetails branch of
                        // apiResponse, reusing the same shared field strings.
                        for (int i = 0; i < cnt; i++) {

                            JSONObject jo1 = (JSONObject) jArray.get(i);
                            Log.d("jo",jo1.optString("TransID").trim()+"null");
                            if (jo1.has("TransID")) {
                                TransIDStr = jo1.getString("TransID").trim();
                            } else {
                                TransIDStr = "";
                            }
                            if (jo1.has("WorkProposalId")) {
                                WorkProposalIdStr = jo1.getString("WorkProposalId").trim();
                            } else {
                                WorkProposalIdStr = "";
                            }
                            if (jo1.has("WorkID")) {
                                WorkIdStr = jo1.getString("WorkID").trim();
                            } else {
                                WorkIdStr = "";
                            }
                            if (jo1.has("WorkTypeID")) {
                                WorkTypeStr = jo1.getString("WorkTypeID").trim();
                            } else {
                                WorkTypeStr = "";
                            }
                            if (jo1.has("WorkName")) {
                                WorkNameStr = jo1.getString("WorkName").trim();
                            } else {
                                WorkNameStr = "";
                            }
                            if (jo1.has("Scheme_Name")) {
                                Scheme_NameStr = jo1.getString("Scheme_Name").trim();
                            } else {
                                Scheme_NameStr = "";
                            }
                            if (jo1.has("ProposalDate")) {
                                ProposalDateStr = jo1.getString("ProposalDate").trim();
                            } else {
                                ProposalDateStr = "";
                            }
                            if (jo1.has("WorkCategoryID")) {
                                WorkCategoryStr = jo1.getString("WorkCategoryID").trim();
                            } else {
                                WorkCategoryStr = "";
                            }
                            if (jo1.has("RoadId")) {
                                RoadIdStr = jo1.getString("RoadId").trim();
                            } else {
                                RoadIdStr = "";
                            }
                            if (jo1.has("Agency_ID")) {
                                AgencyCodeStr = jo1.getString("Agency_ID").trim();
                            } else {
                                AgencyCodeStr = "";
                            }
                            if (jo1.has("agency_name")) {
                                AgencyNameStr = jo1.getString("agency_name").trim();
                            } else {
                                AgencyNameStr = "";
                            }
                            if (jo1.has("SegmentIds")) {
                                SegmentIdsStr = jo1.getString("SegmentIds").trim();
                            } else {
                                SegmentIdsStr = "";
                            }
                            if (jo1.has("UniqueID")) {
                                UniqueIDStr = jo1.getString("UniqueID").trim();
                            } else {
                                UniqueIDStr = "";
                            }
                            if (jo1.has("FileName")) {
                                FileNameStr = jo1.getString("FileName").trim();
                            } else {
                                FileNameStr = "";
                            }
                            if (jo1.has("Geom")) {
                                GeomStr = jo1.getString("Geom").trim();
                            } else {
                                GeomStr = "";
                            }
                            if (jo1.has("UserID")) {
                                UserIDStr = jo1.getString("UserID").trim();
                            } else {
                                UserIDStr = "";
                            }
                            if (jo1.has("AssetType_ID")) {
                                AssetTypeStr = jo1.getString("AssetType_ID").trim();
                            } else {
                                AssetTypeStr = "";
                            }
                            if (jo1.has("kgis_asset_description")) {
                                kgis_asset_descriptionStr = jo1.getString("kgis_asset_description").trim();
                            } else {
                                kgis_asset_descriptionStr = "";
                            }
                            if (jo1.has("work_category_desc")) {
                                work_category_descStr = jo1.getString("work_category_desc").trim();
                            } else {
                                work_category_descStr = "";
                            }
                            if (jo1.has("work_sub_cat_id")) {
                                work_sub_category_idStr = jo1.getString("work_sub_cat_id").trim();
                            } else {
                                work_sub_category_idStr = "";
                            }
                            if (jo1.has("work_sub_cat_name")) {
                                work_sub_category_nameStr = jo1.getString("work_sub_cat_name").trim();
                            } else {
                                work_sub_category_nameStr = "";
                            }
                            if (jo1.has("StageID")) {
                                StageIDStr = jo1.getString("StageID").trim();
                            } else {
                                StageIDStr = "";
                            }
                            if (jo1.has("Stage_Name")) {
                                StageNameStr = jo1.getString("Stage_Name").trim();
                            } else {
                                StageNameStr = "";
                            }
                            if (jo1.has("Photo_Status")) {
                                photoStatusStr = jo1.getString("Photo_Status").trim();
                            } else {
                                photoStatusStr = "";
                            }
                            if (jo1.has("Bill_Number")) {
                                billIdStr = jo1.getString("Bill_Number").trim();
                            } else {
                                billIdStr = "";
                            }
                            insertValues.put("TransID",TransIDStr);
                            insertValues.put("WORK_ID",WorkIdStr);
                            insertValues.put("WorkProposalId",WorkProposalIdStr);
                            insertValues.put("work_type", WorkTypeStr);
                            insertValues.put("work_name", WorkNameStr);
                            insertValues.put("Scheme_Name", Scheme_NameStr);
                            insertValues.put("ProposalDate", ProposalDateStr);
                            insertValues.put("work_category", WorkCategoryStr);
                            insertValues.put("road_id", RoadIdStr);
                            insertValues.put("agency_id", AgencyCodeStr);
                            insertValues.put("agency_name", AgencyNameStr);
                            insertValues.put("segment_id", SegmentIdsStr);
                            insertValues.put("UniqueID", UniqueIDStr);
                            insertValues.put("FileName", FileNameStr);
                            insertValues.put("shapefile", GeomStr);
                            insertValues.put("user_id", UserIDStr);
                            insertValues.put("AssetType", AssetTypeStr);
                            insertValues.put("kgis_asset_description", kgis_asset_descriptionStr);
                            insertValues.put("work_sub_category_id", work_sub_category_idStr);
                            insertValues.put("work_sub_category_name", work_sub_category_nameStr);
                            insertValues.put("work_category_desc", work_category_descStr);
                            insertValues.put("StageID", StageIDStr);
                            insertValues.put("StageName", StageNameStr);
                            insertValues.put("PHOTO_STATUS", photoStatusStr);
                            insertValues.put("BILL_NUMBER", billIdStr);

                            insertValues.put("status", "1");
                            App.mDBHandler.insert_values("table_transportdata_details", insertValues);

                        }
                        // After all rows are inserted, the same Next_Activity dialog as the
                        // APICaller path leads to PIN setup.
                        alert_dialog.showAlertDialog("", getResources().getString(R.string.registeredSuccessfully), "Next_Activity", "Ok", "", false);
                        return;
                    }
                    catch(Exception ex){
                        ex.printStackTrace();
                        progress.dismiss();
                        showDialog(getResources().getString(R.string.dataNotAvailable));
                        return;
                    }

                }

            } else if (responseText == null) {
                progress.dismiss();
                return;
            }
        }
    }

    /*For save user detail data to localdb*/
    private class UserDetails extends AsyncTask<String, Void, Integer> {
          /**
           * Shows a non-cancelable "Fetching data" dialog on the UI thread before the background
           * fetch of user details.
           */
          @Override
        protected void onPreExecute() {
            progress = new ProgressDialog(RegistrationActivity.this);
            progress.setMessage("Fetching data");
            progress.setCancelable(false);
            progress.show();
        }

        @Override

        protected Integer doInBackground(String... params) {
            // Reset so a failed fetch leaves "" instead of a previous reply.
            responseText = "";
            String ID = params[0];
            try {
                // Same request shape as getUserDetails, made here with HttpURLConnection and
                // 60-second timeouts instead of APICaller.
                URL url = new URL("https://203.0.113.10/ngskapi/api/GetUserdetails/"+ID);
                Log.d("urlLoadingUpdatingData","https://203.0.113.10/ngskapi/api/GetUserdetails/"+ID);
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                Log.d("compose json", "json....................................entered2");
                urlConnection.setRequestMethod("GET");
                urlConnection.setConnectTimeout(60000);
                urlConnection.setReadTimeout(60000);
                urlConnection.connect();
                InputStreamReader in  =  new InputStreamReader(urlConnection.getInputStream());
                BufferedReader bufferedReader  =  new BufferedReader(in);
                Log.d("BufferedReader", String.valueOf(bufferedReader));

                responsestring = urlConnection.getResponseMessage();
                responsecode = urlConnection.getResponseCode();

                String line;
                responseOutput  =  new StringBuilder();
                while ((line  =  bufferedReader.readLine()) != null) {
                    responseOutput.append(line);
                }
                bufferedReader.close();
                in.close();

                responseText = responseOutput.toString();

            } catch (ProtocolException e) {
                Log.d("ProtocolException", String.valueOf(e));
                e.printStackTrace();
            } catch (MalformedURLException e) {
                Log.d("MalformedURLException", String.valueOf(e));
                e.printStackTrace();

            } catch (SocketTimeoutException e) {
                Log.d("Socket Timeout", String.valueOf(e));
            } catch (IOException e) {
                Log.d("IOException", String.valueOf(e));
                e.printStackTrace();
            }

            // Returns the shared status code field, which keeps its earlier value if the request
            // threw before it was read.
            return responsecode;
        }
        @Override
        protected void onPostExecute(Integer rss) {
            super.onPostExecute(rss);
            Log.d("rssss", String.valueOf(rss));
            if(rss==200){
                if (responseText != null) {
                    Log.d("result1ghh",responseText);

                    try {
                        JSONObject jo = new JSONObject(responseText);
                        // Same checks as the UserDetails branch of apiResponse: an empty nested
                        // object or a nested statusCode of "400" means no data.
                        if(jo.has("userDetailsModel")){
                            JSONObject userDataJson = new JSONObject(String.valueOf(jo.get("userDetailsModel")));
                            Log.d("jsonObject",String.valueOf(userDataJson));
                            if(userDataJson.length()==0){
                                alert_message(getResources().getString(R.string.dataNotAvailable));
                                progress.dismiss();
                                return;
                            }
                            if(userDataJson.has("statusCode") && userDataJson.getString("statusCode").trim().equals("400")){
                                alert_message(getResources().getString(R.string.dataNotAvailable));
                                progress.dismiss();
                                return;
                            }
                            UsertempModel GroupObject = new Gson().fromJson(responseText, UsertempModel.class);
                            addmodel  = GroupObject.getUserDetailsModel();
                            App.mDBHandler.insert_Userdata(addmodel);
                            progress.dismiss();
                            // The next step goes through APICaller, so the road rows are then
                            // handled by the RoadDetails branch of apiResponse, not by
                            // get_TransportDataList.
                            getRoadDetails(EditTextUserIDStr);
                            Log.d("mUserIDresponse1",EditTextUserIDStr);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        progress.dismiss();
                        alert_message(getResources().getString(R.string.dataNotAvailable));

                    }catch(RuntimeException  e){
                        e.printStackTrace();
                        progress.dismiss();
                        alert_message(getResources().getString(R.string.dataNotAvailable));

                    }
                    catch(Exception e){
                        e.printStackTrace();
                        progress.dismiss();
                        alert_message(getResources().getString(R.string.dataNotAvailable));

                    }
                }

            } else if (responseText == null) {
                progress.dismiss();
                alert_message(getResources().getString(R.string.dataNotAvailable));
                return;
            }
        }
    }
    /**
     * Shows a non-cancelable message dialog whose OK button only dismisses it, leaving the form
     * fields as they are.
     */
    private void showDialog(String message) {
        AlertDialog.Builder builder;
        builder  =  new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.loginMsg));
        builder.setMessage(message).setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setCancelable(false)
                .show();

    }
    /**
     * On OK, clears the mobile and user ID fields and opens LoginInformationDisplayActivity; this
     * activity is not finished, so it stays in the back stack.
     */
    private void showDialogSucessfull(String message) {

        AlertDialog.Builder builder;
        builder  =  new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.loginMsg));
        builder.setMessage(message).setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                mEditTextMobileNo.setText("");
                mEditTextUserID.setText("");
                Intent intent  =  new Intent(RegistrationActivity.this, LoginInformationDisplayActivity.class);
                startActivity(intent);
                dialog.dismiss();

            }
        }).setCancelable(false)
                .show();
    }
    /**
     * Non-cancelable message dialog whose OK button also clears the mobile and user ID fields, so
     * the user has to enter them again.
     */
    private void alert_message(String message) {
        AlertDialog.Builder builder;
        builder  =  new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.loginMsg));
        builder.setMessage(message).setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                mEditTextMobileNo.setText("");
                mEditTextUserID.setText("");
                dialog.dismiss();
            }
        }).setCancelable(false)
                .show();
    }

    private boolean isValidMobile(String phone) {
        // The whole string must be ten digits, the first from 2 to 9: "9876543210" passes,
        // "1234567890" fails on its first digit, and "98765" fails on length.
        return Pattern.compile("[2-9][0-9]\\d{8}").matcher(phone).matches();
    }

    @Override
    public void onBackPressed() {
        // Back sends the user to the home screen instead of closing; super is not called, so this
        // activity stays alive with its form and timers.
        Intent intent  =  new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void startOtpTimer() {
        // Counts down 30 seconds in one-second ticks on mTextField; it only changes the label and
        // never touches checkOtp.
        otpcountdown  =  new CountDownTimer(30000, 1000) {

            public void onTick(long millisUntilFinished) {
                // The time left is split into minutes and seconds within the minute: 25000 ms
                // gives 0 minutes and 25 seconds, shown as "00:25".
                String text  =  String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)), TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
                mTextField.setText("Seconds remaining: " + text);
            }

            public void onFinish() {
                // Only the label changes when this ends; whether the OTP is still accepted depends
                // on the 40-second responsecountdown.
                mTextField.setText("Done!");
                otpcountdown.cancel();
            }
        }.start();
    }

    /**
     * Each timer is created only once an OTP has been requested or returned, so both are checked
     * for null before being cancelled.
     */
    private void cancelTimers() {
        if (otpcountdown != null) {
            otpcountdown.cancel();
        }
        if (responsecountdown != null) {
            responsecountdown.cancel();
        }
    }
}
