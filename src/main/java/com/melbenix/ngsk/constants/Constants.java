/*
 * Collects app-wide values and small static helpers. The string constants are server endpoint URLs
 * and key names for stored or passed values. The int constants are request codes for camera
 * results and permission requests. The methods round a number to text, show an OK alert or a short
 * toast, report whether Wi-Fi or mobile data is connected, and test whether a string parses as
 * JSON. The class holds no mutable state.
 */
package com.melbenix.ngsk.constants;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Constants {
    /**
     * The transport-list, OTP and user-details links end with a slash while the sync and
     * registration links do not, so text appended to the first three lands in a new path segment.
     */
    public static final String url_TransportDataList = "https://203.0.113.10/ngskapi/api/GetRoadTransDetails/";
    public static final String str_url_sync = "https://203.0.113.10/ngskapi/api/InsertRoadDataDetails";
    public static final String registration_urllink = "https://203.0.113.10/ngskapi/api/RegisterUser";
    public static final String otp_urllink = "https://203.0.113.10/ngskapi/api/verifyMobile/";
    public static final String GetUserDetails_urllink = "https://203.0.113.10/ngskapi/api/GetUserdetails/";
    public static final String USERMAC = "user_mac";
    public static final String version = "version";
    public static final String Language = "lang";
    public static final String Constant_Values = "constant";
    public static final String Taluk = "taluk";
    public static final String District = "district";
    public static final String Town = "town";
    public static final String VILLAGE = "village";
    public static final String GP_CODE = "gpcode" ;
    public static final String GP_NAME = "gpname" ;
    public static final String VILLAGE_CODE = "villagecode";
    public static final String MPIN = "mpin";
    public static final String UserName = "username";
    public static final String Mobile_No = "mobilenumber";
    public static final String PASSWORD = "password";
    public static final String UserID = "userid";
    public static final String reg_count = "regcount";
    public static final String Dept = "Dept";
    public static final String Dept_code = "Dept_code";
    public static final String SubDept = "SubDept";
    public static final String SubDept_code = "SubDept_code";
    public static final String SubDept_id = "SubDept_id";
    public static final String Location = "Location";
    public static final String Last_location = "last_location";
    public static final String user_captured = "user_captured";

    public static final String P_lat = "p_lat";
    public static final String P_lng = "p_lng";
    public static final String Btn_lat = "btn_lat";
    public static final String Btn_lng = "btn_lng";
    public static final String Last_location_lat = "last_location_lat";
    public static final String Last_location_lng = "last_location_lng";
    public static final String Last_location_date = "last_location_date";
    public static final String Mark_lat = "mark_lat";
    public static final String Mark_lng = "mark_lng";

    /**
     * Village has the same key text as VILLAGE, so both constants name the same key.
     */
    public static final String Village = "village";
    public static final String Btn_date = "btn_date";
    public static final String WorkProposalID = "WorkProposalID";
    public static final String WorkIDString = "workid_string";
    public static final String AssetId = "asset";
    public static final String assetplot = "plot";
    public static final String assetcat = "assetcat";
    public static final String ProjectName = "projectname";
    public static final String ProjectType = "projecttype";

    /**
     * Request codes are matched against the code returned with an activity or permission result,
     * so each must differ from the other codes used by the same screen.
     */
    public static final int CAMERA_REQUEST_CODE1 = 1888;
    public static final int CAMERA_REQUEST_CODE2 = 100;
    public static final int CAMERA_REQUEST_CODE3 = 188;
    public static final int CAMERA_REQUEST_CODE4 = 1001;
    public static final int CAMERA_REQUEST_CODE5 = 1002;

    public static final int MY_PERMISSIONS_REQUEST_LOCATION = 96;
    public static final int MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 95;
    public static final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 97;
    public static final int MY_PERMISSIONS_REQUEST_ACCESS_CAMERA = 98;

    public static final String AGENCY_ID = "AGENCY_ID";
    public static final String DIST_ID_SELECTION = "distid";
    public static final String DEPARTMENTID = "distcode";
    /**
     * Has the value 98, the same as MY_PERMISSIONS_REQUEST_ACCESS_CAMERA, so a result carrying 98
     * matches both constants.
     */
    public static final int MY_PERMISSIONS_REQUEST_ACCESS_WIFI_STATE = 98;

    public static void printMsg(String msg) {
        System.out.println("msg is::" + msg);
    }

    /**
     * Multiplies by 10^places, rounds to the nearest whole number, then divides back: 3.14159 with
     * places 2 gives 314.159, rounded to 314, then "3.14". The text comes from
     * String.valueOf(Double), so 2.5 with places 0 yields "3.0". Math.round rounds halves upward,
     * so -2.5 becomes -2. A null value fails on unboxing with a NullPointerException.
     */
    public static String makeRoundof(Double value, int places) {
        double scale = Math.pow(10, places);
        Double roundDoubleValue = Math.round(value * scale) / scale;
        String roundedDouble = String.valueOf(roundDoubleValue);
        return roundedDouble;
    }
    /**
     * Shows a dialog with the given title and message and a single "ok" button whose only action
     * is to dismiss it.
     */
    public static void alert_message(Activity context, String message, String title) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();
            }
        });
        AlertDialog alert1 = builder.create();
        alert1.show();
    }
    public static void showToast(Activity context,String message_string)
    {
        Toast.makeText(context, message_string,Toast.LENGTH_SHORT).show();
    }
    /**
     * Returns true when either the Wi-Fi or the mobile network info reports a connection; other
     * transports are not checked, so they give false.
     */
    public static boolean checkINT_STATUS(Activity activity){
        // Get Connectivity Manager class object from Systems Service
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);

        //Get Network Info from connectivity Manager
        NetworkInfo netInfoWifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo netInfoMobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

        //Check for the connection; a device may lack either network type
        if ((netInfoWifi != null && netInfoWifi.isConnected()) || (netInfoMobile != null && netInfoMobile.isConnected())) {
            return true;
        } else {
            return false;
        }
    }



    /**
     * Tries a JSON object first and falls back to a JSON array: "[1,2]" fails as an object but
     * parses as an array, giving true, while "abc" fails both and gives false. The parsed values
     * are discarded; only whether parsing succeeded matters.
     */
    public static boolean isJSONValid(String test) {
        try {
            new JSONObject(test);
        } catch (JSONException ex) {
            // e.g. in case JSONArray is valid as well...
            try {
                new JSONArray(test);
            } catch (JSONException ex1) {
                return false;
            }
        }
        return true;
    }
}
