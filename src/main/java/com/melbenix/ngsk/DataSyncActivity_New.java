/*
 * Lists locally stored field records, lets the user check some, and uploads them one at a time to
 * a web API, deleting each local row once the server reports it inserted or duplicate. The click
 * handler turns the checked rows into a queue in map_sync_selected_data, and sync_data sends the
 * head of that queue by building one JSON object with getParticularResults and passing it to
 * APICaller. Each reply reaches apiResponse, which removes the head, updates the success,
 * duplicate and fail counters and calls sync_data again for the next entry, so records are posted
 * one after another rather than together. GPS positions pass through Deg2UTM to become easting and
 * northing before they enter the payload, and the photo files of the chosen record are re-encoded
 * as Base64 JPEG text. The fields progress, lmodel, output and the counters are shared by these
 * methods and rewritten on each call.
 */
package com.melbenix.ngsk;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.CursorWindow;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.melbenix.ngsk.APICaller.APICaller;
import com.melbenix.ngsk.Alert_Dialog.Alert_Dialog;
import com.melbenix.ngsk.CommonHelper.CommonHelper;
import com.melbenix.ngsk.constants.Connectivity;
import com.melbenix.ngsk.constants.Constants;
import com.melbenix.ngsk.model.AddDataModel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataSyncActivity_New extends AppCompatActivity implements LocationTracker.LocationTrackerInterface, APICaller.APICallBack,
        Alert_Dialog.Alert_DialogCallback {

    private Button btnnext;
    private TextView latlng, total1, nt1;
    private ProgressDialog progress;
    private ListView lv;
    String sss1;
    /**
     * sync_send_data_count holds the queue size returned by add_data_regularly. syncDataCount is
     * reused: most methods store the database record total in it, while add_data_regularly stores
     * the adapter list size.
     */
    int sync_send_data_count = 0, syncDataCount=0;
    private ArrayList<AddDataModel> modelArrayList;
    private CustomSyncAdapter customAdapter;

    /**
     * Scratch model that Deg2UTM overwrites on every call; callers read getNorthing and getEasting
     * straight after each conversion, before the next conversion replaces them.
     */
    AddDataModel lmodel = new AddDataModel();
    /**
     * Device identifier read from the user_mac preference in onCreate; it is sent as macadrress in
     * every payload and shown in the location line.
     */
    String UDID = "";
    LocationTracker locationTracker = new LocationTracker();
    CommonHelper commonHelper = new CommonHelper();
    APICaller apiCaller = new APICaller();
    Alert_Dialog alert_dialog = new Alert_Dialog();
    int syncCount = 0;
    /**
     * Both getResults and getParticularResults replace this field with a fresh array and return
     * it, so a reference kept from an earlier call is not updated by later ones.
     */
    JSONArray output;

    /**
     * Per-click counters, reset by the click handler. totalcount rises by one for each record
     * sync_data goes on to send, and every 200 reply raises one of the other three; the final
     * summary appears when success, fail and duplicate add up to totalcount.
     */
    int failcount;
    int successcount;
    int totalcount;
    int duplicatecount;

    /**
     * sync_selected_data is the entry built for the current row. map_sync_selected_data is the
     * send queue: each entry holds id (the row index as text) and pos (the record's key id), and
     * entry 0 is the record being sent.
     */
    Map<String, String> sync_selected_data = new HashMap<String, String>();
    List<Map<String, String>> map_sync_selected_data = new ArrayList<>();
    TextView username;
    String result1;
    /**
     * Set by getParticularResults when the file for photo 1 or 2 is missing or empty; while it is
     * true the click handler shows no exception message.
     */
    boolean photo_not_available = false;
    List<AddDataModel> stored_sync_data;
    /**
     * Binds the views, registers the back handler and the location, API and dialog callbacks,
     * shows the pending count and user line, clears the cache, warns on a slow connection and
     * fills the list. btnnext is found before display_sync_data runs because that method changes
     * its visibility, and the API callback is set before the first click can post anything.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.datasync);
        latlng = findViewById(R.id.tvpoint);

        total1 = findViewById(R.id.text1d);
        nt1 = findViewById(R.id.nt1);
        username = findViewById(R.id.username);
        lv = findViewById(R.id.lv);

        // Back opens MapActivity as the root of a new task with NEW_TASK and CLEAR_TASK, so this
        // screen and everything below it are removed instead of returning to the previous screen.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Intent home_intent = new Intent(DataSyncActivity_New.this, MapActivity.class);
                home_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(home_intent);
                finish();
            }
        });

        btnnext = findViewById(R.id.next);
        // String.valueOf turns a null preference value into the text "null" rather than leaving
        // UDID null.
        UDID = String.valueOf(App.getPref().getString("user_mac"));
        locationTracker.updateActivity(this, DataSyncActivity_New.this);
        locationTracker.get_location_data();
        apiCaller.setApiCallBack(this, DataSyncActivity_New.this);
        alert_dialog.setCallback(this, DataSyncActivity_New.this, false);
        SetValues();
        username.setText(" User ID : " + App.getPref().getString("userid") + ",     Mobile No : " + App.getPref().getString("mobilenumber"));
        CommonHelper.deleteCache(DataSyncActivity_New.this);

        // A slow connection only produces a warning; the list is still filled and syncing is still
        // allowed.
        boolean isfast = Connectivity.isConnectedFast(DataSyncActivity_New.this);
        Constants.printMsg("is fast::" + isfast);
        if (!isfast) {
            alert_message("You are having slow internet connection");
        }

        display_sync_data();
        // Resets the four counters, queues the checked rows and, when at least one is queued,
        // shows a non-cancelable progress dialog and sends the first queued record. Later records
        // are sent from apiResponse. The button stays unclickable until a reply, a caught
        // exception or an empty queue makes it clickable again.
        btnnext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnnext.setClickable(false);
                totalcount = 0;
                successcount = 0;
                failcount = 0;
                duplicatecount = 0;
                sync_send_data_count = add_data_regularly();
                if (sync_send_data_count > 0) {
                    btnnext.setClickable(false);
                    Constants.printMsg("sync_data_count::" + sync_send_data_count);
                    if (progress != null) {
                        progress.dismiss();
                    }
                    progress = new ProgressDialog(DataSyncActivity_New.this);
                    progress.setMessage("Please wait data loading....");
                    progress.setCancelable(false);
                    progress.show();
                    if (sync_send_data_count > 0) {
                        try {
                            // Only this first send runs inside the try. RuntimeException is caught
                            // before Exception so unchecked failures get their own text, and both
                            // paths make the button clickable again and close the dialog. Once a
                            // missing photo has been recorded the message is suppressed, because
                            // that case has its own alert from sync_data.
                            Map<String, String> map = map_sync_selected_data.get(0);
                            String pos = map.get("pos").toString();
                            String id = map.get("id").toString();
                            sync_data(pos, id);
                        }catch(RuntimeException e){
                            btnnext.setClickable(true);
                            if (progress != null) {
                                progress.dismiss();
                            }
                            if(!photo_not_available){
                                alert_message("Runtime Exception while syncing: " + e.getLocalizedMessage()+ " Message: "+e.getMessage());
                            }

                        }catch(Exception e){
                            btnnext.setClickable(true);
                            if (progress != null) {
                                progress.dismiss();
                            }
                            if(!photo_not_available){
                                alert_message("Exception while syncing: " + e.getLocalizedMessage()+ " Message: "+e.getMessage());
                            }
                        }
                    }

                } else {
                    // Nothing was checked, so the button is made clickable again and the user is
                    // asked to select records.
                    btnnext.setClickable(true);
                    alert_message("Select the record to Sync if its available. " +
                            "Currently no records has been selected to sync");
                }
            }
        });
    }

    /**
     * Plain dialog whose single button just closes it; used for the slow-connection warning, the
     * empty selection and exception text from the click handler.
     */
    public void alert_message(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(DataSyncActivity_New.this);
        builder.setMessage(message);
        builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Reads the static CustomSyncAdapter.modelArrayList, not this activity's modelArrayList field,
     * and clears the queue first so a second click does not append to an old queue. Example: rows
     * 0 and 2 checked with key ids 14 and 31 give the queue [{id:0,pos:14},{id:2,pos:31}] and a
     * return value of 2; an empty list returns 0 and shows no dialog.
     */
    public int add_data_regularly() {// collects the records selected in the list view
        map_sync_selected_data.clear();
        syncDataCount=CustomSyncAdapter.modelArrayList.size();
        if (syncDataCount > 0) {
            for (int i = 0; i < CustomSyncAdapter.modelArrayList.size(); i++) {

                // Each pass closes the previous progress dialog and shows a new one; the last one
                // is closed after the loop, so none is left open when this method returns.
                if (progress != null) {
                    progress.dismiss();
                }
                progress = new ProgressDialog(DataSyncActivity_New.this);
                progress.setMessage("Please wait data loading....");
                progress.setCancelable(false);
                progress.show();
                if (CustomSyncAdapter.modelArrayList.get(i).isSelected() == true) {
                    Constants.printMsg("total cvlua::for sync" + totalcount);
                    Constants.printMsg("total cvlua::for sync get db id::" + CustomSyncAdapter.modelArrayList.get(i).getKey_id());
                    sync_selected_data = new HashMap<>();
                    sync_selected_data.put("id", String.valueOf(i));
                    sync_selected_data.put("pos", CustomSyncAdapter.modelArrayList.get(i).getKey_id());
                    map_sync_selected_data.add(sync_selected_data);
                }
            }
            if (progress != null) {
                progress.dismiss();
            }
        }
        return map_sync_selected_data.size();
    }

    /**
     * Builds one JSON object per stored record from get_points, in the order the database returns
     * them, with the same fields as getParticularResults up to Geom but with the stored photo
     * values (or a single space) instead of encoded image data. A JSONException leaves that object
     * partly filled, but it is still added, so each array index still matches the record at the
     * same position.
     */
    public JSONArray getResults() {
        output = new JSONArray();
        List<AddDataModel> sync_model = App.mDBHandler.get_points();
        for (AddDataModel model : sync_model) {
            JSONObject addholder = new JSONObject();

            try {
                addholder.put("id", model.getKey_id());
                addholder.put("WorkProposalID", model.getWorkProposalID());
                addholder.put("TransID", model.getTransID());
                addholder.put("WorkID", model.getWorkID());
                addholder.put("UserID",model.getUserID());
                addholder.put("MobileNo", model.getMobile_no());
                addholder.put("Remark",model.getRemarks());
                addholder.put("device_name", getDeviceName());
                addholder.put("android_version",getAndroidVersion());
                // Combines the version saved with the record and the running version; for example,
                // stored 1.2 and running 1.3 give "CapV : 1.2 ,CuV : 1.3".
                addholder.put("applicnversion","CapV : " + model.getAppVersion()+" ,CuV : "+getVersion());
                addholder.put("macadrress", UDID);

                // An empty stage id is sent as the number 0. Any other value must parse as an int,
                // or Integer.parseInt throws NumberFormatException, which the JSONException catch
                // does not handle.
                if (!model.getWorkStageID().equals("")) {
                    int workStageID = Integer.parseInt(model.getWorkStageID());

                    addholder.put("Stage_Id", workStageID);
                    Log.d("stage_id", String.valueOf(workStageID));
                } else {
                    addholder.put("Stage_Id", 0);
                }

                // A non-empty bill number is sent as its text; an empty one is sent as the number
                // 0.
                if (!model.getBill_number().equals("")) {
                    try {
                        Log.d("bill_number",model.getBill_number());
                        addholder.put("BillId", model.getBill_number());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    addholder.put("BillId", 0);
                }
                addholder.put("PhotoDate1", model.getImage1_datetime());
                addholder.put("Photodate2", model.getImage2_datetime());
                addholder.put("Photodate3", model.getImage3_datetime());
                addholder.put("Photodate4", model.getImage4_datetime());
                addholder.put("Photodate5", model.getImage5_datetime());

                // For photos 1 and 2 only the pair "0.0","0.0" means no position. Any other value
                // goes through Double.parseDouble, so the text NULL would throw here, unlike
                // photos 3 to 5, which also accept NULL as no position.
                if (model.getImage1_lat().equals("0.0") && model.getImage1_lng().equals("0.0")) {
                    addholder.put("Latitude1", "0.0");
                    addholder.put("Longitude1", "0.0");
                } else {
                    double lat1 = Double.parseDouble(model.getImage1_lat());
                    double long1 = Double.parseDouble(model.getImage1_lng());

                    // Deg2UTM writes into lmodel. Its northing is stored under the Latitude key
                    // and its easting under the Longitude key, and they must be read before the
                    // next conversion.
                    Deg2UTM(lat1, long1);

                    addholder.put("Latitude1", lmodel.getNorthing());
                    addholder.put("Longitude1", lmodel.getEasting());
                    Log.d("Latitude1", lmodel.getNorthing());
                    Log.d("Longitude1", lmodel.getEasting());
                }
                if (model.getImage2_lat().equals("0.0") && model.getImage2_lng().equals("0.0")) {
                    addholder.put("Latitude2", "0.0");
                    addholder.put("Longitude2", "0.0");
                } else {
                    double lat2 = Double.parseDouble(model.getImage2_lat());
                    double long2 = Double.parseDouble(model.getImage2_lng());

                    Deg2UTM(lat2, long2);

                    addholder.put("Latitude2", lmodel.getNorthing());
                    addholder.put("Longitude2", lmodel.getEasting());
                    Log.d("Latitude2", lmodel.getNorthing());
                    Log.d("Longitude2", lmodel.getEasting());
                }

                Constants.printMsg("values image 3:lat:" + model.getImage3_lat());
                Constants.printMsg("values image 3:lng:" + model.getImage3_lng());
                // Either coordinate being NULL in any case counts as no position, as does both
                // being "0.0"; a single "0.0" paired with a real value is still converted.
                if ((model.getImage3_lat().equals("0.0") && model.getImage3_lng().equals("0.0"))||
                        model.getImage3_lat().equalsIgnoreCase("NULL") || model.getImage3_lng().equalsIgnoreCase("NULL")) {
                    addholder.put("Latitude3", "0.0");
                    addholder.put("Longitude3", "0.0");
                } else {
                    double lat3 = Double.parseDouble(model.getImage3_lat());
                    double long3 = Double.parseDouble(model.getImage3_lng());

                    Deg2UTM(lat3, long3);

                    addholder.put("Latitude3", lmodel.getNorthing());
                    addholder.put("Longitude3", lmodel.getEasting());
                    Log.d("Latitude3", lmodel.getNorthing());
                    Log.d("Longitude3", lmodel.getEasting());
                }

                if ((model.getImage4_lat().equals("0.0") && model.getImage4_lng().equals("0.0"))||
                        model.getImage4_lat().equalsIgnoreCase("NULL") || model.getImage4_lng().equalsIgnoreCase("NULL")) {
                    addholder.put("Latitude4", "0.0");
                    addholder.put("Longitude4", "0.0");
                } else {
                    double lat4 = Double.parseDouble(model.getImage4_lat());
                    double long4 = Double.parseDouble(model.getImage4_lng());

                    Deg2UTM(lat4, long4);

                    addholder.put("Latitude4", lmodel.getNorthing());
                    addholder.put("Longitude4", lmodel.getEasting());
                    Log.d("Latitude4", lmodel.getNorthing());
                    Log.d("Longitude4", lmodel.getEasting());
                }

                if ((model.getImage5_lat().equals("0.0") && model.getImage5_lng().equals("0.0"))||
                        model.getImage5_lat().equalsIgnoreCase("NULL") || model.getImage5_lng().equalsIgnoreCase("NULL")) {
                    addholder.put("Latitude5", "0.0");
                    addholder.put("Longitude5", "0.0");
                } else {
                    double lat5 = Double.parseDouble(model.getImage5_lat());
                    double long5 = Double.parseDouble(model.getImage5_lng());

                    Deg2UTM(lat5, long5);

                    addholder.put("Latitude5", lmodel.getNorthing());
                    addholder.put("Longitude5", lmodel.getEasting());
                    Log.d("Latitude5", lmodel.getNorthing());
                    Log.d("Longitude5", lmodel.getEasting());
                }

                // Only a null GPS latitude selects the "0.0" pair; a non-null latitude requires
                // the longitude to parse as well.
                if (model.getGps_lat()!=null) {
                    double lat = Double.parseDouble(model.getGps_lat());
                    double lng = Double.parseDouble(model.getGps_lng());

                    Deg2UTM(lat, lng);
                    addholder.put("Latitude", lmodel.getNorthing());
                    Log.d("Latitude", lmodel.getNorthing());

                    addholder.put("Longitude", lmodel.getEasting());
                    Log.d("Longitude", lmodel.getEasting());
                }else{
                    addholder.put("Latitude", "0.0");
                    addholder.put("Longitude", "0.0");
                }

                // Missing azimuth, pitch and roll values are sent as empty strings so every key is
                // present in each object; the roll values go out under angle1 to angle5.
                if (model.getAzimuth_1() != null) {
                    addholder.put("Azimuth_photo1", model.getAzimuth_1());
                } else {
                    addholder.put("Azimuth_photo1", "");
                }

                if (model.getAzimuth_2() != null) {
                    addholder.put("Azimuth_photo2", model.getAzimuth_2());
                } else {
                    addholder.put("Azimuth_photo2", "");
                }

                if (model.getAzimuth_3() != null) {
                    addholder.put("Azimuth_photo3", model.getAzimuth_3());
                } else {
                    addholder.put("Azimuth_photo3", "");
                }

                if (model.getAzimuth_4() != null) {
                    addholder.put("Azimuth_photo4", model.getAzimuth_4());
                } else {
                    addholder.put("Azimuth_photo4", "");
                }

                if (model.getAzimuth_5() != null) {
                    addholder.put("Azimuth_photo5", model.getAzimuth_5());
                } else {
                    addholder.put("Azimuth_photo5", "");
                }

                if (!(model.getPitch_1() == null) ) {
                    addholder.put("Pitch_photo1", model.getPitch_1());
                } else {
                    addholder.put("Pitch_photo1", "");
                }

                if (model.getPitch_2() != null) {
                    addholder.put("Pitch_photo2", model.getPitch_2());
                } else {
                    addholder.put("Pitch_photo2", "");
                }

                if (model.getPitch_3() != null) {
                    addholder.put("Pitch_photo3", model.getPitch_3());
                } else {
                    addholder.put("Pitch_photo3", "");
                }

                if (model.getPitch_4() != null) {
                    addholder.put("Pitch_photo4", model.getPitch_4());
                } else {
                    addholder.put("Pitch_photo4", "");
                }

                if (model.getPitch_5() != null) {
                    addholder.put("Pitch_photo5", model.getPitch_5());
                } else {
                    addholder.put("Pitch_photo5", "");
                }

                if (model.getRoll_1() != null) {
                    addholder.put("angle1", model.getRoll_1());
                } else {
                    addholder.put("angle1", "");
                }

                if (model.getRoll_2() != null) {
                    addholder.put("angle2", model.getRoll_2());
                } else {
                    addholder.put("angle2", "");
                }

                if (model.getRoll_3() != null) {
                    addholder.put("angle3", model.getRoll_3());
                } else {
                    addholder.put("angle3", "");
                }

                if (model.getRoll_4() != null) {
                    addholder.put("angle4", model.getRoll_4());
                } else {
                    addholder.put("angle4", "");
                }

                if (model.getRoll_5() != null) {
                    addholder.put("angle5", model.getRoll_5());
                } else {
                    addholder.put("angle5", "");
                }

                addholder.put("Geom", model.getShape_file());
                Log.d("Geom", model.getShape_file());

                // Here the photo fields carry the stored value unchanged, or a single space when
                // it is null; Photo3 to Photo5 also map the text NULL to a space.
                if (model.getImage1() != null ) {
                    addholder.put("photo1", model.getImage1());
                } else {
                    addholder.put("photo1", " ");
                }

                if (model.getImage2() != null ) {
                    addholder.put("Photo2", model.getImage2());

                } else {
                    addholder.put("Photo2", " ");

                }

                if (model.getImage3() != null&& !model.getImage3().equalsIgnoreCase("NULL")) {
                    addholder.put("Photo3", model.getImage3());
                    Log.d("Photo3", String.valueOf(model.getImage3()));
                } else {

                    addholder.put("Photo3", " ");
                }


                if (model.getImage4() != null&& !model.getImage4().equalsIgnoreCase("NULL")) {
                    addholder.put("Photo4", model.getImage4());
                    Log.d("Photo4", String.valueOf(model.getImage4()));
                } else {

                    addholder.put("Photo4", " ");
                }
                if (model.getImage5() != null&& !model.getImage5().equalsIgnoreCase("NULL")) {
                    addholder.put("Photo5", model.getImage5());
                    Log.d("Photo5", String.valueOf(model.getImage5()));

                } else {

                    addholder.put("Photo5", " ");
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            output.put(addholder);
        }
        return output;
    }

    /**
     * Builds the upload payload for the record whose key id is pos. It matches getResults field by
     * field up to Geom and then replaces the photo paths with image data read from disk. The
     * returned array is empty when photo 1 or 2 is missing, and sync_data detects that when it
     * asks for element 0.
     */
    public JSONArray getParticularResults(String pos) {//to get the particular data for sync (particular = selected via checkbox)
        output = new JSONArray();
        // pos must be numeric text, or Integer.parseInt throws NumberFormatException before any
        // query runs.
        List<AddDataModel> sync_model = App.mDBHandler.get_particular_point_detail(Integer.parseInt(pos));
        // sync_model.get(0) throws IndexOutOfBoundsException when no row matches the key; on the
        // first send this reaches the RuntimeException catch in the click handler.
        Constants.printMsg("syncmoel::+" + sync_model.size() + "value::" + sync_model.get(0).toString().trim());
        for (AddDataModel model : sync_model) {
            JSONObject addholder = new JSONObject();
            try {
                addholder.put("id", model.getKey_id());
                addholder.put("WorkProposalID", model.getWorkProposalID());
                addholder.put("TransID", model.getTransID());
                addholder.put("WorkID", model.getWorkID());
                addholder.put("UserID",model.getUserID());
                addholder.put("MobileNo", model.getMobile_no());
                addholder.put("Remark",model.getRemarks());
                addholder.put("device_name", getDeviceName());
                addholder.put("android_version",getAndroidVersion());
                addholder.put("applicnversion","CapV : " + model.getAppVersion()+" ,CuV : "+getVersion());
                addholder.put("macadrress", UDID);

                // Same stage-id and bill rules as getResults: empty values become 0, and a
                // non-numeric stage id throws.
                if (!model.getWorkStageID().equals("")) {
                    int workStageID = Integer.parseInt(model.getWorkStageID());

                    addholder.put("Stage_Id", workStageID);
                    Log.d("stage_id", String.valueOf(workStageID));
                } else {
                    addholder.put("Stage_Id", 0);
                }

                if (!model.getBill_number().equals("")) {
                    try {
                        Log.d("bill_number",model.getBill_number());
                        addholder.put("BillId", model.getBill_number());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    addholder.put("BillId", 0);
                }
                addholder.put("PhotoDate1", model.getImage1_datetime());
                addholder.put("Photodate2", model.getImage2_datetime());
                addholder.put("Photodate3", model.getImage3_datetime());
                addholder.put("Photodate4", model.getImage4_datetime());
                addholder.put("Photodate5", model.getImage5_datetime());

                // Coordinate rules match getResults: photos 1 and 2 accept only the "0.0" pair as
                // no position, while photos 3 to 5 also accept NULL.
                if (model.getImage1_lat().equals("0.0") && model.getImage1_lng().equals("0.0")) {
                    addholder.put("Latitude1", "0.0");
                    addholder.put("Longitude1", "0.0");
                } else {
                    double lat1 = Double.parseDouble(model.getImage1_lat());
                    double long1 = Double.parseDouble(model.getImage1_lng());

                    Deg2UTM(lat1, long1);

                    addholder.put("Latitude1", lmodel.getNorthing());
                    addholder.put("Longitude1", lmodel.getEasting());
                    Log.d("Latitude1", lmodel.getNorthing());
                    Log.d("Longitude1", lmodel.getEasting());
                }
                if (model.getImage2_lat().equals("0.0") && model.getImage2_lng().equals("0.0")) {
                    addholder.put("Latitude2", "0.0");
                    addholder.put("Longitude2", "0.0");
                } else {
                    double lat2 = Double.parseDouble(model.getImage2_lat());
                    double long2 = Double.parseDouble(model.getImage2_lng());

                    Deg2UTM(lat2, long2);

                    addholder.put("Latitude2", lmodel.getNorthing());
                    addholder.put("Longitude2", lmodel.getEasting());
                    Log.d("Latitude2", lmodel.getNorthing());
                    Log.d("Longitude2", lmodel.getEasting());
                }

                if ((model.getImage3_lat().equals("0.0") && model.getImage3_lng().equals("0.0"))||
                        model.getImage3_lat().equalsIgnoreCase("NULL")|| model.getImage3_lng().equalsIgnoreCase("NULL") ) {
                    addholder.put("Latitude3", "0.0");
                    addholder.put("Longitude3", "0.0");
                } else {
                    double lat3 = Double.parseDouble(model.getImage3_lat());
                    double long3 = Double.parseDouble(model.getImage3_lng());

                    Deg2UTM(lat3, long3);

                    addholder.put("Latitude3", lmodel.getNorthing());
                    addholder.put("Longitude3", lmodel.getEasting());
                    Log.d("Latitude3", lmodel.getNorthing());
                    Log.d("Longitude3", lmodel.getEasting());
                }

                if ((model.getImage4_lat().equals("0.0") && model.getImage4_lng().equals("0.0"))||
                        model.getImage4_lat().equalsIgnoreCase("NULL")|| model.getImage4_lng().equalsIgnoreCase("NULL")) {
                    addholder.put("Latitude4", "0.0");
                    addholder.put("Longitude4", "0.0");
                } else {
                    double lat4 = Double.parseDouble(model.getImage4_lat());
                    double long4 = Double.parseDouble(model.getImage4_lng());

                    Deg2UTM(lat4, long4);

                    addholder.put("Latitude4", lmodel.getNorthing());
                    addholder.put("Longitude4", lmodel.getEasting());
                    Log.d("Latitude4", lmodel.getNorthing());
                    Log.d("Longitude4", lmodel.getEasting());
                }

                if ((model.getImage5_lat().equals("0.0") && model.getImage5_lng().equals("0.0"))||
                        model.getImage5_lat().equalsIgnoreCase("NULL") || model.getImage5_lng().equalsIgnoreCase("NULL")) {
                    addholder.put("Latitude5", "0.0");
                    addholder.put("Longitude5", "0.0");
                } else {
                    double lat5 = Double.parseDouble(model.getImage5_lat());
                    double long5 = Double.parseDouble(model.getImage5_lng());

                    Deg2UTM(lat5, long5);

                    addholder.put("Latitude5", lmodel.getNorthing());
                    addholder.put("Longitude5", lmodel.getEasting());
                    Log.d("Latitude5", lmodel.getNorthing());
                    Log.d("Longitude5", lmodel.getEasting());
                }
                if (model.getGps_lat()!=null) {
                    double lat = Double.parseDouble(model.getGps_lat());
                    double lng = Double.parseDouble(model.getGps_lng());
                    Deg2UTM(lat, lng);
                    addholder.put("Latitude", lmodel.getNorthing());
                    Log.d("Latitude", lmodel.getNorthing());

                    addholder.put("Longitude", lmodel.getEasting());
                    Log.d("Longitude", lmodel.getEasting());
                }else{
                    addholder.put("Latitude", "0.0");
                    addholder.put("Longitude", "0.0");
                }

                if (model.getAzimuth_1() != null) {
                    addholder.put("Azimuth_photo1", model.getAzimuth_1());
                } else {
                    addholder.put("Azimuth_photo1", "");
                }

                if (model.getAzimuth_2() != null) {
                    addholder.put("Azimuth_photo2", model.getAzimuth_2());
                } else {
                    addholder.put("Azimuth_photo2", "");
                }

                if (model.getAzimuth_3() != null) {
                    addholder.put("Azimuth_photo3", model.getAzimuth_3());
                } else {
                    addholder.put("Azimuth_photo3", "");
                }

                if (model.getAzimuth_4() != null) {
                    addholder.put("Azimuth_photo4", model.getAzimuth_4());
                } else {
                    addholder.put("Azimuth_photo4", "");
                }

                if (model.getAzimuth_5() != null) {
                    addholder.put("Azimuth_photo5", model.getAzimuth_5());
                } else {
                    addholder.put("Azimuth_photo5", "");
                }

                if (model.getPitch_1() != null) {
                    addholder.put("Pitch_photo1", model.getPitch_1());
                } else {
                    addholder.put("Pitch_photo1", "");
                }

                if (model.getPitch_2() != null) {
                    addholder.put("Pitch_photo2", model.getPitch_2());
                } else {
                    addholder.put("Pitch_photo2", "");
                }

                if (model.getPitch_3() != null) {
                    addholder.put("Pitch_photo3", model.getPitch_3());
                } else {
                    addholder.put("Pitch_photo3", "");
                }

                if (model.getPitch_4() != null) {
                    addholder.put("Pitch_photo4", model.getPitch_4());
                } else {
                    addholder.put("Pitch_photo4", "");
                }

                if (model.getPitch_5() != null) {
                    addholder.put("Pitch_photo5", model.getPitch_5());
                } else {
                    addholder.put("Pitch_photo5", "");
                }

                if (model.getRoll_1() != null) {
                    addholder.put("angle1", model.getRoll_1());
                } else {
                    addholder.put("angle1", "");
                }

                if (model.getRoll_2() != null) {
                    addholder.put("angle2", model.getRoll_2());
                } else {
                    addholder.put("angle2", "");
                }

                if (model.getRoll_3() != null) {
                    addholder.put("angle3", model.getRoll_3());
                } else {
                    addholder.put("angle3", "");
                }

                if (model.getRoll_4() != null) {
                    addholder.put("angle4", model.getRoll_4());
                } else {
                    addholder.put("angle4", "");
                }
                if (model.getRoll_5() != null) {
                    addholder.put("angle5", model.getRoll_5());
                } else {
                    addholder.put("angle5", "");
                }
                addholder.put("Geom", model.getShape_file());
                Log.d("Geom", model.getShape_file());
                Constants.printMsg("add foler 657::" + addholder.toString());
                // Photos 1 and 2 are required. A null path sends NA, but a path whose file is
                // missing or empty sets photo_not_available and breaks out of the loop before
                // output.put, so the record is left out and the returned array is empty.
                if (model.getImage1() != null) {

                    Log.d("Photo1", String.valueOf(model.getImage1()));
                    File imgFile = new File(model.getImage1());
                    Log.d("imgFile1", String.valueOf(imgFile.exists()));
                    if (imgFile.exists() && imgFile.length()>0) {

                        // The file is decoded to a bitmap and compressed again as JPEG at quality
                        // 5 on the 0 to 100 scale, a heavily compressed image. Base64.DEFAULT
                        // inserts line breaks into the encoded text that is placed in the payload.
                        Bitmap myBitmap = BitmapFactory.decodeFile(String.valueOf(imgFile));

                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        myBitmap.compress(Bitmap.CompressFormat.JPEG, 5, baos);
                        byte[] imageBytes = baos.toByteArray();

                        String encoded1 = Base64.encodeToString(imageBytes, Base64.DEFAULT);
                        addholder.put("photo1", encoded1);
                    } else {
                        photo_not_available = true;
                        break;
                    }
                } else {
                    addholder.put("photo1", "NA");
                }
                if (model.getImage2() != null) {
                    Log.d("Photo2", String.valueOf(model.getImage2()));
                    File imgFile2 = new File(model.getImage2());
                    Log.d("imgFile2", String.valueOf(imgFile2.exists()));
                    if (imgFile2.exists() && imgFile2.length()>0) {

                        Bitmap myBitmap2 = BitmapFactory.decodeFile(String.valueOf(imgFile2));

                        ByteArrayOutputStream baos1 = new ByteArrayOutputStream();
                        myBitmap2.compress(Bitmap.CompressFormat.JPEG, 5, baos1);
                        byte[] imageBytes1 = baos1.toByteArray();

                        String encoded2 = Base64.encodeToString(imageBytes1, Base64.DEFAULT);
                        addholder.put("Photo2", encoded2);
                    } else {
                        photo_not_available = true;
                        break;                    }
                } else {
                    addholder.put("Photo2", "NA");
                }

                // Photos 3 to 5 are optional. A null path or the text NULL sends NA, and a path
                // whose file is gone or empty sends NA followed by the path, so the record is
                // still uploaded.
                if (model.getImage3() != null&& !model.getImage3().equalsIgnoreCase("NULL")) {
                    Log.d("Photo3", String.valueOf(model.getImage3()));
                    File imgFile3 = new File(model.getImage3());
                    if (imgFile3.exists() && imgFile3.length()>0) {

                        Bitmap myBitmap3 = BitmapFactory.decodeFile(String.valueOf(imgFile3));

                        ByteArrayOutputStream baos3 = new ByteArrayOutputStream();
                        myBitmap3.compress(Bitmap.CompressFormat.JPEG, 5, baos3);
                        byte[] imageBytes3 = baos3.toByteArray();

                        String encoded3 = Base64.encodeToString(imageBytes3, Base64.DEFAULT);
                        addholder.put("Photo3", encoded3);
                    } else {
                        addholder.put("Photo3", "NA"+model.getImage3());
                    }
                } else {
                    addholder.put("Photo3", "NA");
                }

                if (model.getImage4() != null&& !model.getImage4().equalsIgnoreCase("NULL")) {
                    Log.d("Photo4", String.valueOf(model.getImage4()));
                    File imgFile4 = new File(model.getImage4());
                    if (imgFile4.exists() && imgFile4.length()>0) {

                        Bitmap myBitmap4 = BitmapFactory.decodeFile(String.valueOf(imgFile4));

                        ByteArrayOutputStream baos4 = new ByteArrayOutputStream();
                        myBitmap4.compress(Bitmap.CompressFormat.JPEG, 5, baos4);
                        byte[] imageBytes4 = baos4.toByteArray();

                        String encoded4 = Base64.encodeToString(imageBytes4, Base64.DEFAULT);
                        addholder.put("Photo4", encoded4);
                    } else {
                        addholder.put("Photo4", "NA"+model.getImage4());
                    }
                } else {
                    addholder.put("Photo4", "NA");
                }

                if (model.getImage5() != null&& !model.getImage5().equalsIgnoreCase("NULL")) {
                    Log.d("Photo5", String.valueOf(model.getImage5()));
                    File imgFile5 = new File(model.getImage5());
                    if (imgFile5.exists() && imgFile5.length()>0) {

                        Bitmap myBitmap5 = BitmapFactory.decodeFile(String.valueOf(imgFile5));

                        ByteArrayOutputStream baos5 = new ByteArrayOutputStream();
                        myBitmap5.compress(Bitmap.CompressFormat.JPEG, 5, baos5);
                        byte[] imageBytes5 = baos5.toByteArray();

                        String encoded5 = Base64.encodeToString(imageBytes5, Base64.DEFAULT);
                        addholder.put("Photo5", encoded5);
                    } else {
                        addholder.put("Photo5", "NA"+model.getImage5());
                    }
                } else {
                    addholder.put("Photo5", "NA");
                }

                Constants.printMsg("add foler 764::" + addholder.toString());
                Log.d("bbaddholder", addholder.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The object is added after the try, so a JSONException mid-way still adds a partial
            // object; only the break above skips this line.
            output.put(addholder);
            Log.d("addholder", addholder.toString());
            Constants.printMsg("add foler 773::" + addholder.toString());
        }
        Log.d("ddholderoutptTAG_NAME", output.toString());
        return output;
    }
    /**
     * Shown by sync_data when the payload array has no element 0. Its only button opens
     * MapActivity with the task cleared, so any records still queued are not sent.
     */
    private void show_image_not_available_alert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Alert");
        builder.setMessage("Captured photo is not available in Mobile Storage. Recapture it again. " +
                "Please don't delete the captured photo hereafter\n\nKindly Delete this particular record from DataView to avoid duplication");
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                Intent home_intent = new Intent(DataSyncActivity_New.this, MapActivity.class);
                home_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(home_intent);
                finish();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Fills the list only when the database reports records and checkINT_STATUS returns true;
     * otherwise it shows the no-records toast or calls checkINT_STATUS again. Every branch that
     * does not fill the list closes any open progress dialog.
     */
    private void display_sync_data() {

        syncDataCount=App.mDBHandler.get_Total_points();
        Log.d("syncDataCount", String.valueOf(syncDataCount));
        if (syncDataCount > 0) {
            // The sync button is made visible only when stored records exist; with none, the toast
            // is the only feedback.
            btnnext.setVisibility(View.VISIBLE);
            if (commonHelper.checkINT_STATUS(DataSyncActivity_New.this)) {
                List<AddDataModel> sync_model = App.mDBHandler.get_points();
                syncDataCount=App.mDBHandler.get_Total_points();
                Log.d("Size", String.valueOf(sync_model.size()));
                if (sync_model.size() != 0) {
                    modelArrayList = getModel(false);
                    customAdapter = new CustomSyncAdapter(this, modelArrayList);
                    lv.setAdapter(customAdapter);
                } else {
                    if (progress != null) {
                        progress.dismiss();
                    }
                    Toast.makeText(getApplicationContext(),
                            getResources().getString(R.string.Norecords),
                            Toast.LENGTH_LONG).show();
                }
            } else {
                if (progress != null) {
                    progress.dismiss();
                }
                commonHelper.checkINT_STATUS(DataSyncActivity_New.this);
            }
        } else {
            Toast.makeText(getApplicationContext(),
                    getResources().getString(R.string.Norecords),
                    Toast.LENGTH_LONG).show();
            if (progress != null) {
                progress.dismiss();
            }
        }
    }

    /**
     * Builds the rows shown in the list from getResults, copying only id, WorkProposalID and
     * WorkID into new models. Each pass calls getResults again and takes the entry at icount, so
     * row icount matches the record at that position in get_points. A failure on one entry is
     * logged and that row is skipped, which makes the list shorter than the record count.
     */
    private ArrayList<AddDataModel> getModel(boolean isSelect){

        ArrayList<AddDataModel> list = new ArrayList<>();
        List<AddDataModel> sync_model = App.mDBHandler.get_points();
        syncDataCount=App.mDBHandler.get_Total_points();
        Log.d("Size", String.valueOf(sync_model.size()));

        if (sync_model.size() != 0) {
            for (int icount =0; icount<sync_model.size(); icount++){
                JSONArray jRssArray = getResults();
                try {
                    JSONObject jRssJObject = jRssArray.getJSONObject(icount);
                    AddDataModel model = new AddDataModel();
                    model.setKey_id(jRssJObject.getString("id"));
                    model.setWorkProposalID(jRssJObject.getString("WorkProposalID"));
                    model.setWorkID(jRssJObject.getString("WorkID"));
                    list.add(model);
                } catch (JSONException e) {
                    Log.e("JSONException", "Error processing JSON data: " + e.getMessage());
                } catch (RuntimeException e) {
                    Log.e("RuntimeException", "Unexpected runtime error: " + e.getMessage());
                } catch (Exception e) {
                    Log.e("Exception", "Unexpected error: " + e.getMessage());
                }

            }

        }
        return list;
    }

    /**
     * Sends one queued record: pos is the key id used to build the payload, and id is passed to
     * postData unchanged. Every exit other than the post itself closes the progress dialog and
     * makes the button clickable again; after a post, the reply handlers take over.
     */
    private void sync_data(String pos, String id) { //to sync the selected road section

        syncDataCount=App.mDBHandler.get_Total_points();
        Log.d("syncDataCount", String.valueOf(syncDataCount));
        if (syncDataCount > 0) {
            totalcount = totalcount + 1; //it is to count the selected road section to sync via post method
            // totalcount has already been raised at this point, so a record skipped for lack of
            // internet still counts toward the total.
            if (commonHelper.checkINT_STATUS(DataSyncActivity_New.this)) {
                btnnext.setClickable(false);
                List<AddDataModel> sync_model = App.mDBHandler.get_points();
                syncDataCount=App.mDBHandler.get_Total_points();
                Log.d("Size", String.valueOf(sync_model.size()));
                if (sync_model.size() != 0) {
                    // When photo 1 or 2 is missing the array is empty, getJSONObject(0) throws
                    // JSONException, and the catch shows the missing-photo alert and returns
                    // without posting.
                    JSONArray jRssArray = getParticularResults(pos);
                    Constants.printMsg("jarray::" + jRssArray.toString());
                    String KEY_ID_VALUE = null;
                    JSONObject jRssJObject = null; //it has the values of each coloumn of particular road section seperately
                    try {
                        jRssJObject = jRssArray.getJSONObject(0);
                        // KEY_ID_VALUE is the payload's id field, which holds the record's key id.
                        // apiResponse compares its key argument with the list rows' key ids and
                        // deletes that database row, so the two must carry the same value.
                        KEY_ID_VALUE = String.valueOf(jRssJObject.get("id"));

                        Constants.printMsg("jsonnss:" + jRssJObject);
                        Constants.printMsg("jsonnss:photo1:::::" + jRssJObject.get("photo1"));
                        Constants.printMsg("jsonnss:photo2::::" + jRssJObject.get("Photo2"));
                        Constants.printMsg("jsonnss:photo3::::" + jRssJObject.get("Photo3"));
                        Constants.printMsg("jsonnss:photo4::::" + jRssJObject.get("Photo4"));
                        Constants.printMsg("jsonnss:photo5::::" + jRssJObject.get("Photo5"));
                    } catch (JSONException e) {
                        btnnext.setClickable(true);
                        e.printStackTrace();
                        if (progress != null) {
                            progress.dismiss();
                        }
                        show_image_not_available_alert();
                        return;
                    }
                    String url = "https://203.0.113.10/ngskapi/api/InsertRoadDataDetails";
                    apiCaller.postData("SYNC", url, jRssJObject, KEY_ID_VALUE, id); //API CALL : It goes from here and goes to the apicall and come back to the apiresonse
                } else {
                    if (progress != null) {
                        progress.dismiss();
                    }
                    btnnext.setClickable(true);
                    Toast.makeText(getApplicationContext(),
                            getResources().getString(R.string.Norecords),
                            Toast.LENGTH_LONG).show();
                }
            } else {
                if (progress != null) {
                    progress.dismiss();
                }
                btnnext.setClickable(true);
                commonHelper.checkINT_STATUS(DataSyncActivity_New.this);
            }
        } else {
            btnnext.setClickable(true);
            Toast.makeText(getApplicationContext(),
                    getResources().getString(R.string.Norecords),
                    Toast.LENGTH_LONG).show();
            if (progress != null) {
                progress.dismiss();
            }
        }
    }


    /**
     * Raises the static CursorWindow size through reflection to 100 * 1024 * 1024 = 104857600
     * bytes, so that cursor rows holding large values can be read, then shows the number of
     * pending records in nt1. The field is static, so the new size applies to cursors opened later
     * anywhere in the process. Both steps share one try, so if the field lookup or assignment
     * throws, the count is not refreshed either.
     */
    public void SetValues() {
        try {
            Field field = CursorWindow.class.getDeclaredField("sCursorWindowSize");
            field.setAccessible(true);
            field.set(null, 100 * 1024 * 1024); // the 100MB is the new size
            if(App.mDBHandler.get_sync_count()==0){
                nt1.setText("0");
            }else {
                nt1.setText(String.valueOf(App.mDBHandler.get_sync_count()));

            }
        }catch (NoSuchFieldException e) {
            Log.e("NoSuchFieldException", "Field sCursorWindowSize not found: " + e.getMessage());
        } catch (IllegalAccessException e) {
            Log.e("IllegalAccessException", "Illegal access to field: " + e.getMessage());
        } catch (RuntimeException e) {
            Log.e("RuntimeException", "Unexpected runtime error: " + e.getMessage());
        } catch (Exception e) {
            Log.e("Exception", "Unexpected error: " + e.getMessage());
        }
    }

    /**
     * Converts a latitude and longitude in degrees to easting and northing in metres around a
     * fixed central meridian. It stores both in lmodel as strings rounded to two decimals and
     * returns lmodel. Apart from the southern offset, which depends on whether the band letter is
     * 'M' or earlier, the band letter plays no part in the result.
     */
    private AddDataModel Deg2UTM(double Lat, double Lon) {
        // latitude band letter, 'C'..'X'
        char zoneLetter;
        // Example: Lat 12.9 is not below 8 but is below 16, so the band is 'P'; Lat -5 falls in
        // 'M'. Any latitude of 72 or more, including values beyond 84, gets 'X'.
        if (Lat < -72)
            zoneLetter = 'C';
        else if (Lat < -64)
            zoneLetter = 'D';
        else if (Lat < -56)
            zoneLetter = 'E';
        else if (Lat < -48)
            zoneLetter = 'F';
        else if (Lat < -40)
            zoneLetter = 'G';
        else if (Lat < -32)
            zoneLetter = 'H';
        else if (Lat < -24)
            zoneLetter = 'J';
        else if (Lat < -16)
            zoneLetter = 'K';
        else if (Lat < -8)
            zoneLetter = 'L';
        else if (Lat < 0)
            zoneLetter = 'M';
        else if (Lat < 8)
            zoneLetter = 'N';
        else if (Lat < 16)
            zoneLetter = 'P';
        else if (Lat < 24)
            zoneLetter = 'Q';
        else if (Lat < 32)
            zoneLetter = 'R';
        else if (Lat < 40)
            zoneLetter = 'S';
        else if (Lat < 48)
            zoneLetter = 'T';
        else if (Lat < 56)
            zoneLetter = 'U';
        else if (Lat < 64)
            zoneLetter = 'V';
        else if (Lat < 72)
            zoneLetter = 'W';
        else
            zoneLetter = 'X';

        // The angle is converted to radians once, because Math.sin, Math.cos and Math.tan take
        // radians.
        double LatRad = Lat * Math.PI / 180.0;
        double cosLat = Math.cos(LatRad);
        // longitude offset from the fixed 75 degree central meridian
        double deltaLonRad = Lon * Math.PI / 180.0 - 75 * Math.PI / 180.0;

        // The log ratio built from sin(deltaLonRad) is zero on the central meridian, so Lon 75
        // gives exactly 500000; points east of it give larger values and points west smaller ones.
        // Math.round(x * 100) * 0.01 keeps two decimals: 500123.456 becomes 50012345.6, rounds to
        // 50012346, and yields 500123.46.
        double easting = Math.round((Math.log((cosLat * Math.sin(deltaLonRad) + 1.0) / (1.0 - Math.cos(LatRad) * Math.sin(deltaLonRad))) * 0.5
                * 0.9996 * 6.39959362E06
                / Math.pow(Math.pow(0.0820944379, 2.0) * Math.pow(Math.cos(LatRad), 2.0) + 1.0, 0.5)
                * (Math.pow(0.0820944379, 2.0) / 2.0 * Math.pow(Math.log((Math.cos(LatRad) * Math.sin(deltaLonRad) + 1.0)
                / (1.0 - Math.cos(LatRad) * Math.sin(deltaLonRad))) * 0.5, 2.0) * Math.pow(Math.cos(LatRad), 2.0) / 3.0 + 1.0) + 500000.0)
                * 100.0) * 0.01;

        // On the central meridian atan(tan(LatRad) / 1) returns LatRad for latitudes strictly
        // between -90 and 90, so this term is 0 and the northing comes only from the series below.
        double northingBase = (Math.atan(Math.tan(LatRad) / Math.cos(deltaLonRad)) - LatRad) * 0.9996 * 6.399593625E06
                / Math.sqrt(Math.pow(Math.cos(LatRad), 2.0) * 0.006739496742 + 1.0) * (Math.pow(Math.log((Math.cos(LatRad)
                * Math.sin(deltaLonRad) + 1.0) / (1.0 - Math.cos(LatRad) * Math.sin(deltaLonRad))) * 0.5, 2.0) * 0.003369748371
                * Math.pow(Math.cos(LatRad), 2.0) + 1.0);
        double twoLatRad = Lat * 2.0 * Math.PI / 180.0;
        // For Lat 0 the sine terms and LatRad are all 0, so northingRaw is 0. With Lon 75 the
        // result is easting 500000.0 and northing 0.0, while Lat -0.0001 falls in band 'M' and
        // gets the offset, giving a northing close to 10000000.
        double northingRaw = northingBase + (LatRad - (Math.sin(twoLatRad) / 2.0 + LatRad) * 0.005054622556
                + ((Math.sin(twoLatRad) / 2.0 + LatRad) * 3.0 + Math.sin(twoLatRad) * Math.pow(Math.cos(LatRad), 2.0)) * 4.258201531e-05 / 4.0
                - (((Math.sin(twoLatRad) / 2.0 + LatRad) * 3.0 + Math.sin(twoLatRad) * Math.pow(Math.cos(LatRad), 2.0)) * 5.0 / 4.0
                + Math.sin(twoLatRad) * Math.pow(Math.cos(LatRad), 2.0) * Math.pow(Math.cos(LatRad), 2.0)) * 1.674057895e-07 / 3.0)
                * 6.3970337875500005E06;

        // 10000000 meter offset for the southern bands, 'C' to 'M'
        double northing = Math.round((zoneLetter <= 'M' ? northingRaw + 1E07 : northingRaw) * 100.0) * 0.01;

        // The doubles are stored as their Java string form, so 500000.0 becomes "500000.0", and
        // that text is what goes into the payload.
        lmodel.setEasting(String.valueOf(easting));
        lmodel.setNorthing(String.valueOf(northing));
        return lmodel;
    }

    /**
     * Shows CommonHelper's version text as the title of the first item of menu_version, so that
     * menu needs at least one item or getItem(0) throws.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_version, menu);
        menu.getItem(0).setTitle(CommonHelper.getVersion());
        return true;

    }

    /**
     * Returns the running package's versionName, or Unknown when the lookup throws; its result
     * forms the CuV part of each payload's applicnversion field.
     */
    private String getVersion() {
        PackageManager manager = getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(
                    getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("NameNotFoundException", "Package name not found: " + e.getMessage());
            return "Unknown";
        } catch (RuntimeException e) {
            Log.e("RuntimeException", "Unexpected runtime error: " + e.getMessage());
            return "Unknown";
        } catch (Exception e) {
            Log.e("Exception", "Unexpected error: " + e.getMessage());
            return "Unknown";
        }
        return info.versionName;
    }


    @Override
    public void onBackPressed() {
        // the dispatcher callback set in onCreate opens MapActivity with the task cleared
        super.onBackPressed();
    }

    /**
     * Summary dialog used after a duplicate reply. Its OK handler is empty, and it relies on
     * AlertDialog closing itself when a button is pressed.
     */
    private void alert_sync(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(DataSyncActivity_New.this);
        builder.setMessage(message);
        builder.setPositiveButton("OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {


                    }
                });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * LocationTracker callback: when a fix is known, shows its latitude and longitude rounded to
     * six places, the fix time as dd-MM-yyyy HH:mm:ss in the device's default time zone, and UDID.
     * It changes nothing while no location is available.
     */
    @Override
    public void setLocation() {
        if (locationTracker != null && LocationTracker.location_loc != null) {
            long time = LocationTracker.location_loc.getTime();
            Date d = new Date(time);
            SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
            latlng.setText(commonHelper.makeRoundof((LocationTracker.location_loc.getLatitude()),6) + " , " + commonHelper.makeRoundof((LocationTracker.location_loc.getLongitude()), 6) + "     " + format.format(d) + "    " + UDID);
        }
    }

    /**
     * Passed to CommonHelper, which shows the prompt to turn on location settings.
     */
    @Override
    public void showLocationSettingAlert() {
        commonHelper.showSettingsAlert(DataSyncActivity_New.this);
    }

    /**
     * Builds the device_name payload field from the build constants. Example: manufacturer "maker"
     * and model "maker x1" give "Maker X1", while model "x1" gives "Maker x1", since only the
     * manufacturer part is capitalized in that case. The startsWith test is case-sensitive.
     */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }
    /**
     * Upper-cases the first letter of each whitespace-separated word and leaves other characters
     * as they are. A leading non-letter does not use up the capital, so "1plus one" becomes "1Plus
     * One"; a null or empty string is returned unchanged.
     */
    private static String capitalize(String s) {
        if (TextUtils.isEmpty(s)) {
            return s;
        }
        char[] chars = s.toCharArray();
        StringBuilder phrase = new StringBuilder();
        boolean capitalizeNext = true;
        for (char c : chars) {
            if (capitalizeNext && Character.isLetter(c)) {
                phrase.append(Character.toUpperCase(c));
                capitalizeNext = false;
            } else {
                if (Character.isWhitespace(c)) {
                    capitalizeNext = true;
                }
                phrase.append(c);
            }
        }
        return phrase.toString();
    }
    public static String getAndroidVersion() {
        return Build.VERSION.RELEASE;
    }

    @Override
    public void alertDialogPositiveButton_Action(String hint) {

    }

    /**
     * Handles the reply to each posted record and moves the queue forward. Only a 200 code is
     * processed further: the body text decides between inserted, duplicate and failed. Each of
     * these removes the head of the queue and the matching list row, then sends the next queued
     * record through sync_data.
     */
    @Override
    public void apiResponse(String hint, String respString, String key,String listpos, String responseCode) {
        Log.d("sync hint", hint);
        Log.d("sync dataString", respString);
        Log.d("sync key", key);
        syncCount++;
        Constants.printMsg("valuee if:" + map_sync_selected_data.size() + "sss::" + CustomSyncAdapter.modelArrayList.size());
        Constants.printMsg("valuee isuccesscountf:" + successcount+ "fa::"+failcount+"+tot::"+totalcount);

        // The button becomes clickable again on every reply; when another record is sent below,
        // sync_data makes it unclickable again before posting.
        btnnext.setClickable(true);


        progress.dismiss();
        if (responseCode.equalsIgnoreCase("200")) {
            // Accepted: the local row is deleted, the head is removed, successcount rises and the
            // pending count is refreshed. The head must be removed before the next get(0), or the
            // same record would be sent again.
            if (respString.contains("Inserted Successfully")) {
                App.mDBHandler.delete_sync(key, DataSyncActivity_New.this);

                map_sync_selected_data.remove(0);
                CustomSyncAdapter.modelArrayList.removeIf(model -> model.getKey_id().equals(key));
                Constants.printMsg("valuee listposs:" + listpos);
                customAdapter.notifyDataSetChanged();
                successcount++;
                Constants.printMsg("valuee if:" + map_sync_selected_data.size() + "sss::" + CustomSyncAdapter.modelArrayList.size());
                SetValues();

                progress.dismiss();

                // Sending the next record calls sync_data, which raises totalcount before the
                // completion check below, so the summary only appears once the queue is empty.
                // Example with three records: after the first success the counts are success 1 and
                // total 2, so nothing is shown; after the third, 3 equals 3 and the summary
                // appears.
                if (map_sync_selected_data.size() > 0) {
                    Constants.printMsg("valuee: sync countifffff" + map_sync_selected_data.size());
                    progress = new ProgressDialog(DataSyncActivity_New.this);
                    progress.setMessage("Synchronising data....");
                    progress.setCancelable(false);
                    progress.show();

                    Map<String, String> map = map_sync_selected_data.get(0);
                    String pos = map.get("pos").toString();
                    String id = map.get("id").toString();
                    sync_data(pos, id);
                }
                Log.d("result11", "1" + "success");
                if ((successcount + failcount + duplicatecount) == totalcount) {
                    progress.dismiss();
                    // Both summaries are non-cancelable and lead back to MapActivity with the task
                    // cleared; the second one also reports the failures.
                    if (failcount == 0) {
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(DataSyncActivity_New.this);
                        alertDialog.setTitle("Alert");
                        alertDialog.setCancelable(false);
                        alertDialog.setMessage(getResources().
                                getString(R.string.Recordssuccessfullysync)
                                + successcount);
                        alertDialog.setPositiveButton("Okay",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        Intent toDashboard = new Intent(DataSyncActivity_New.this, MapActivity.class);
                                        toDashboard.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        startActivity(toDashboard);
                                        finish();
                                    }
                                });
                        alertDialog.create().show();
                    } else {
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(DataSyncActivity_New.this);
                        alertDialog.setTitle("Alert");
                        alertDialog.setCancelable(false);
                        alertDialog.setMessage(getResources().
                                getString(R.string.Recordssuccessfullysync)
                                + successcount + "\n\n " + getResources().
                                getString(R.string.Recordsfailedtosync) + failcount + " ." +
                                getResources().getString(R.string.data_issue));
                        alertDialog.setPositiveButton("Okay",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        Intent toDashboard = new Intent(DataSyncActivity_New.this, MapActivity.class);
                                        toDashboard.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        startActivity(toDashboard);
                                        finish();
                                    }
                                });
                        alertDialog.create().show();
                    }
                }
            } else if (respString.contains("201") || respString.contains("duplicate")) {
                progress.setMessage("Deleting data....");
                progress.incrementProgressBy(1);

                App.mDBHandler.delete_sync(key, DataSyncActivity_New.this);
                // The emptiness check keeps remove(0) from throwing if the queue has already been
                // emptied.
                if (!map_sync_selected_data.isEmpty()) {
                    map_sync_selected_data.remove(0);
                }

                progress.dismiss();
                duplicatecount++;
                CustomSyncAdapter.modelArrayList.removeIf(model -> model.getKey_id().equals(key));
                customAdapter.notifyDataSetChanged();

                Constants.printMsg("valuee:else if" + map_sync_selected_data.size() + "sss::" + CustomSyncAdapter.modelArrayList.size());
                if (map_sync_selected_data.size() > 0) {
                    Constants.printMsg("valuee: sync count else ifffff" + map_sync_selected_data.size());
                    progress = new ProgressDialog(DataSyncActivity_New.this);
                    progress.setMessage("Synchronising data....");
                    progress.setCancelable(false);
                    progress.show();
                    Map<String, String> map = map_sync_selected_data.get(0);
                    String pos = map.get("pos").toString();
                    String id = map.get("id").toString();
                    sync_data(pos, id);
                }

                // Unlike the other branches, this summary is shown after every duplicate reply
                // with the counts so far; it does not wait for the queue to empty and does not
                // leave the screen.
                if (failcount == 0) {
                    alert_sync(getResources().getString(R.string.Recordssuccessfullysync) + successcount
                            + "\n\n "
                            + getResources().getString(R.string.Duplicaterecords) + duplicatecount);
                } else {
                    alert_sync(getResources().getString(R.string.Recordssuccessfullysync) + successcount
                            + "\n\n "
                            + getResources().getString(R.string.Duplicaterecords) + duplicatecount
                            + "\n\n " +
                            getResources().getString(R.string.Recordsfailedtosync) + failcount + " ." +
                            getResources().getString(R.string.data_issue));
                }
                SetValues();

            }else {
                // Any other 200 body counts as a failure: the record leaves the queue and the list
                // but stays in the database, so it remains pending and appears again the next time
                // the screen is opened.
                Log.d("else code", responseCode);
                SetValues();
                failcount++;
                if (!map_sync_selected_data.isEmpty()) {
                    map_sync_selected_data.remove(0);
                }
                CustomSyncAdapter.modelArrayList.removeIf(model -> model.getKey_id().equals(key));
                customAdapter.notifyDataSetChanged();
                Constants.printMsg("valuee:else" + map_sync_selected_data.size() + "sss::" + CustomSyncAdapter.modelArrayList.size());


                Constants.printMsg("valuee: sync count else" + map_sync_selected_data.size());
                if (map_sync_selected_data.size() > 0) {
                    progress = new ProgressDialog(DataSyncActivity_New.this);
                    progress.setMessage("Synchronising data....");
                    progress.setCancelable(false);
                    progress.show();
                    Map<String, String> map = map_sync_selected_data.get(0);
                    String pos = map.get("pos").toString();
                    String id = map.get("id").toString();
                    sync_data(pos, id);
                }
                // Same completion test as the success branch, but here the summary is shown
                // through Alert_Dialog instead of a local builder.
                if ((successcount + failcount + duplicatecount) == totalcount) {
                    progress.dismiss();
                    if (failcount == 0) {
                        alert_dialog.showAlertDialog("", getResources().
                                getString(R.string.Recordssuccessfullysync)
                                + successcount, "Failed", "Ok", "", false);
                    } else {
                        alert_dialog.showAlertDialog("", getResources().
                                getString(R.string.Recordssuccessfullysync)
                                + successcount + "\n\n " + getResources().
                                getString(R.string.Recordsfailedtosync) + failcount
                                + " ." +
                                getResources().getString(R.string.data_issue), "Failed", "Ok","", false);
                    }
                }
            }
            Constants.printMsg("valuee isuccesscountf end:" + successcount + "fa::" + failcount + "+tot::" + totalcount);
        } else {
            // A code other than 200 reports that code and leaves the queue unchanged. The button
            // was already made clickable above, so pressing it again rebuilds the queue from the
            // rows still selected.
            alert_dialog.showAlertDialog("", getResources().getString(R.string.data_issue), "Response code : " + responseCode, "Ok", "", false);
        }

    }

    @Override
    public void apiResponse(String hint, String respString, String key, String listpos) {

    }

    @Override
    public void apiResponse(String hint, String dataString, String key) {

    }

    /**
     * Called with the IOException of a failed request. It closes the progress dialog and chooses a
     * message by exception type, testing the three specific subclasses before the general case.
     * The queue is not moved forward here.
     */
    @Override
    public void apiResponseFail(String hint, IOException cause) {
        Log.d("hint", hint);
        progress.dismiss();
        if (cause instanceof SocketTimeoutException) {
            alert_dialog.showAlertDialog("Timeout", "Request timed out. Please check your internet connection and try again.", "Failed", "Ok", "", false);
        } else if (cause instanceof ConnectException) {
            alert_dialog.showAlertDialog("Connection Error", "Failed to connect to the server. Please check your internet connection.", "Failed", "Ok", "", false);
        } else if (cause instanceof UnknownHostException) {
            alert_dialog.showAlertDialog("Network Error", "Unable to resolve server address. Please check your internet settings.", "Failed", "Ok", "", false);
        } else {
            alert_dialog.showAlertDialog("Exception", "An error occurred: " + cause.toString().trim(), "Failed", "Ok", "", false);
        }
        // Only the Existing hint refreshes the pending count; the posts from this screen use the
        // hint SYNC.
        if (hint.equals("Existing")) {
            SetValues();
        }

    }

}
