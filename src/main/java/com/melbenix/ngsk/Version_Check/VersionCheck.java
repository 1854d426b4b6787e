/*
 * Checks whether the installed app is older than the version reported by a server reply and, if
 * so, prompts the user to update. setCallback must run first: it registers this object as the
 * APICaller and Alert_Dialog callback, keeps the host activity, and reads the installed version
 * name as a double. A successful reply is handled by the three-argument apiResponse, which reads
 * the latest version from a JSON array, compares the two numbers, and may show a non-cancelable
 * dialog. Its buttons either open the Play Store listing or finish the host activity.
 */
package com.melbenix.ngsk.Version_Check;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import com.melbenix.ngsk.APICaller.APICaller;
import com.melbenix.ngsk.Alert_Dialog.Alert_Dialog;
import com.melbenix.ngsk.App;
import com.melbenix.ngsk.CommonHelper.CommonHelper;
import com.melbenix.ngsk.R;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VersionCheck extends Activity implements APICaller.APICallBack,Alert_Dialog.Alert_DialogCallbackExtended, Alert_Dialog.Alert_DialogCallback{
    private static final String TAG = "VersionCheck";
    private String currentversion;
    CommonHelper commonHelper = new CommonHelper();
    APICaller apiCaller = new APICaller();
    Alert_Dialog alert_dialog=new Alert_Dialog();
    String latestversion;
    Activity activity;
    /**
     * curver holds the installed version and latver the server one; latver is set to null when the
     * server string has characters other than digits and dots, and a null latver suppresses the
     * prompt.
     */
    Double curver, latver;
    /**
     * Order matters: the callbacks and activity are set before getCurrentVersion runs, because it
     * needs activity to reach the package manager.
     */
    public  void setCallback(Activity activity){
        apiCaller.setApiCallBack(this,this);
        alert_dialog.setCallback(this,this,true);
        this.activity = activity;
        getCurrentVersion();
    }
    private void showDialog(String message) {
        new AlertDialog.Builder(this).setTitle("Alert Msg").setMessage(message)
                .setPositiveButton("OK", (dialog, which) -> dialog.dismiss()).setCancelable(false).show();
    }
    /**
     * Looks up this package's versionName through the host activity and parses it, so a name such
     * as "1.2" becomes 1.2, then passes the activity to commonHelper.checkINT_STATUS.
     */
    private void getCurrentVersion() {
       PackageManager pm =activity.getPackageManager();
        PackageInfo pInfo = null;
        try {
            pInfo = pm.getPackageInfo(activity.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
            showDialog("An error occurred. Please try again.");
        } catch (NumberFormatException e) {
            e.printStackTrace();
            showDialog("Version format is incorrect.");
        } catch (Exception e) {
            e.printStackTrace();
            showDialog("An unexpected error occurred.");
        }
        currentversion = pInfo.versionName;
        curver = Double.parseDouble(currentversion);
        commonHelper.checkINT_STATUS(activity);
    }
    @Override
    public void apiResponse(String apiName, String result, String status) {
        // Only a "200" status is processed; for any other status the method logs when result is
        // null and otherwise does nothing.
        if (status.equals("200")) {
            alert_dialog = new Alert_Dialog(activity, true);
            if (result != null) {
                try {
                    JSONArray jsonArray = new JSONArray(result);
                    // Each element overwrites latestversion, so the value compared is the
                    // "versionno" of the last element in the array.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        latestversion = jsonObject.getString("versionno");
                    }
                        // A string such as "2.0.1" passes this pattern but makes parseDouble throw
                        // NumberFormatException, which the catch below logs, so no prompt appears.
                        if (latestversion.matches("[0-9.]*")) {
                            latver = Double.parseDouble(latestversion);
                        } else {
                            latver = null;
                        }
                    // Example: installed "1.2" and server "1.3" give 1.2 < 1.3, so the dialog is
                    // shown; an equal or older server version shows nothing.
                    if (latver != null && curver < latver) {
                        AlertDialog.Builder alertDialogBuilderUserInput = new AlertDialog.Builder(activity);
                        alertDialogBuilderUserInput.setTitle("");
                        alertDialogBuilderUserInput.setMessage(App.getAppContext().getString(R.string.update_available))
                                .setCancelable(false);
                        alertDialogBuilderUserInput.setPositiveButton("Update",
                                (dialogBox, id) -> {
                                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.melbenix.ngsk")));
                                    activity.finish();
                                });

                        alertDialogBuilderUserInput.setNegativeButton("close",
                                (dialogBox, id) -> activity.finish());
                        AlertDialog alertDialog = alertDialogBuilderUserInput.create();
                        alertDialog.show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.e("apiResponse", "JSON Parsing error: " + e.getMessage());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    Log.e("apiResponse", "Number format error: " + e.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("apiResponse", "Unexpected error: " + e.getMessage());
                }
            }
        } else if (result == null) {
            Log.d("message", "Latest Version of App on Play store not available");
        }

    }
    @Override
    public void apiResponse(String apiName, String result, String status, String ValueJoined) {

    }

    @Override
    public void apiResponse(String apiName, String result, String status, String ValueJoined_Resource, String ValueJoined_EndTime) {

    }
    /**
     * A failed request is ignored, so the user sees no update prompt and the host activity keeps
     * running.
     */
    @Override
    public void apiResponseFail(String apiName, IOException error) {

    }
    /**
     * Same action as the Update button of the dialog built in apiResponse: opens the Play Store
     * page for this package and finishes the host activity.
     */
    @Override
    public void alertDialogPositiveButton_Action(String values) {

        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.melbenix.ngsk")));
        activity.finish();
    }

    @Override
    public void alertDialogNegativeButton_Action(String values) {
        activity.finish();
    }
}
