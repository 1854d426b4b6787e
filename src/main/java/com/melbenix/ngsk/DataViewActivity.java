/*
 * Shows locally stored survey records one at a time from App.mDBHandler.get_points(), with their
 * work details, remarks, up to five photos, and each photo's coordinates and time. The field id
 * indexes view_model, and every showRecords call reloads that list before filling the views.
 * Prev/Next, saving, photo deletion and record deletion therefore all act on the row at id as of
 * the most recent load. Saving writes only the remarks. Each delete asks first, then either
 * restarts this screen or returns to MapActivity in a cleared task. onCreate starts a
 * LocationTracker, and both setLocation and onLocationChanged write the latest position and time
 * into tvpoint; onLocationChanged also converts the fix with Deg2UTM.
 */
package com.melbenix.ngsk;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.melbenix.ngsk.CommonHelper.CommonHelper;
import com.melbenix.ngsk.Login.DeviceUuidFactory;
import com.melbenix.ngsk.constants.Constants;
import com.melbenix.ngsk.model.AddDataModel;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * The setLocation and showLocationSettingAlert overrides below come from
 * LocationTracker.LocationTrackerInterface, and onCreate hands this activity to its
 * LocationTracker.
 */
public class DataViewActivity extends AppCompatActivity implements LocationTracker.LocationTrackerInterface {


    /**
     * These are filled by showRecords from the record at id; of them, only mEditTextRemarks is
     * read back, in saveEdits.
     */
    EditText mEditTextWorkCategory, mEditTextWorkSubCategory, mEditTextProposalDate, mEditTextRoadID, mEditTextRemarks, mEditTextSegmentID;
    EditText mEditTextWorkStatus, mEditTextStage, mEditTextBillNumber;
    EditText mEditTextWorkProposalID, mEditTextPhotoStatus, mEditTextWorkName, mEditTextAgencyName, mEditTextSchemeName, mEditTextWorkType;
    EditText mEditTextWorksID;
    /**
     * showRecords shows or hides these row containers per record; linearLayout_ph3 to ph5 follow
     * photos 3 to 5, and lin_photos follows photo 2.
     */
    LinearLayout linearLayout_ph3, linearLayout_ph4, linearLayout_ph5, lin_photos;
    LinearLayout lin_WorkName, lin_workcategory, lin_worksubcategory;
    LinearLayout lin_work_stage, lin_bill_number, lin_workProposalid, lin_works_id;
    /**
     * image1 to image5 show the decoded photos or the camera_hint placeholder; only photos 3 to 5
     * have delete icons, and onCreate wires them.
     */
    ImageView image1, image2, image3, image4, image5, image4_delete, image3_delete, image5_delete;
    /**
     * These hold each photo's stored latitude and longitude text, cleared by showRecords when a
     * value is absent.
     */
    TextView photo1_lat, photo1_lng, photo2_lat, photo2_lng, photo3_lat, photo3_lng;
    TextView photo4_lat, photo4_lng, photo5_lat, photo5_lng;
    TextView tvphdatetime, tvph2datetime, tvph3datetime, tvph4datetime, tvph5datetime;
    byte[] encodeByte1, encodeByte2, encodeByte3, encodeByte4, encodeByte5;
    /**
     * Index into view_model of the record on screen. It starts at 0, and movePrev and moveNext
     * keep it between 0 and view_model.size() - 1 by undoing any step that would leave that range.
     */
    int id = 0;
    /**
     * Replaced by every showRecords call; the other methods index it with id, so they see the rows
     * as they were at the last load.
     */
    List<AddDataModel> view_model;
    /**
     * Holds the last Deg2UTM result; the first call replaces this initial empty instance.
     */
    AddDataModel lmodel = new AddDataModel();

    private Button mButtonSave, mButtonPrev, mButtonNext, mButtonDelete;
    private Bitmap bitmap1, bitmap2, bitmap3, bitmap4, bitmap5;
    TextView tvpoint, username;

    /**
     * Set in onLocationChanged to the fix's own time as yyyy-MM-dd HH:mm:ss, and empty until then.
     */
    String currentDateandTime = "";
    /**
     * Request code sent with the fine-location request in checkLocationPermission, so the system's
     * answer can be matched to that request.
     */
    public static final int MY_PERMISSIONS_REQUEST_LOCATION = 96;
    LocationManager mlocManager;
    LocationListener mlocListener;
    /**
     * Static, so the last fix from onLocationChanged is shared by every instance of this activity
     * in the process and survives the restarts the delete handlers trigger.
     */
    static Location loc1;

    CommonHelper commonHelper = new CommonHelper();
    LocationTracker locationTracker = new LocationTracker();

    /**
     * Read once when the activity object is built, so a later change to the user_mac preference is
     * not seen until the screen is recreated; setLocation appends it to the position line.
     */
    String uuidString = String.valueOf(App.getPref().getString("user_mac"));
    /**
     * Replaced with the shown record's agency id whenever that record's agency name is not null.
     */
    private String selectedAgencyCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dataview);
        // The callback is registered enabled, so a back press opens MapActivity in a fresh task
        // instead of returning to the previous screen, then finish() ends this instance.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Intent i = new Intent(DataViewActivity.this, MapActivity.class);
                // NEW_TASK with CLEAR_TASK removes every activity of the current task before
                // MapActivity starts, so back from the map cannot land here again.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
                finish();
            }
        });

        mEditTextWorkCategory = findViewById(R.id.mEditTextWorkCategory);
        mEditTextWorkSubCategory = findViewById(R.id.mEditTextWorkSubCategory);
        mEditTextProposalDate = findViewById(R.id.mEditTextProposalDate);
        mEditTextRoadID = findViewById(R.id.mEditTextRoadID);
        mEditTextRemarks = findViewById(R.id.mEditTextRemarks);
        mEditTextSegmentID = findViewById(R.id.mEditTextSegmentID);
        mEditTextWorkStatus = findViewById(R.id.mEditTextWorkStatus);
        mEditTextStage = findViewById(R.id.mEditTextStage);
        mEditTextBillNumber = findViewById(R.id.mEditTextBillNumber);
        username = findViewById(R.id.username);
        mEditTextWorkProposalID = findViewById(R.id.mEditTextWorkProposalID);
        mEditTextPhotoStatus = findViewById(R.id.mEditTextPhotoStatus);
        mEditTextWorkName = findViewById(R.id.mEditTextWorkName);
        mEditTextAgencyName = findViewById(R.id.mEditTextAgencyName);
        mEditTextSchemeName = findViewById(R.id.mEditTextSchemeName);
        mEditTextWorksID = findViewById(R.id.mEditTextWorksID);
        mEditTextWorkType = findViewById(R.id.mEditTextWorkType);


        lin_WorkName = findViewById(R.id.lin_WorkName);
        lin_workcategory = findViewById(R.id.lin_workcategory);
        lin_worksubcategory = findViewById(R.id.lin_worksubcategory);
        lin_work_stage = findViewById(R.id.lin_work_stage);
        lin_bill_number = findViewById(R.id.lin_bill_number);
        image1 = findViewById(R.id.image1);
        image2 = findViewById(R.id.image2);
        image3 = findViewById(R.id.image3);
        image4 = findViewById(R.id.image4);
        image5 = findViewById(R.id.image5);

        image3_delete = findViewById(R.id.image3_delete);
        image4_delete = findViewById(R.id.image4_delete);
        image5_delete = findViewById(R.id.image5_delete);

        // These listeners can be set before showRecords runs because they read view_model and id
        // only when tapped, after the list has been loaded.
        image3_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteImageRecord3();
            }
        });
        image4_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteImageRecord4();
            }
        });
        image5_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteImageRecord5();
            }
        });

        lin_photos = findViewById(R.id.lin_photos);

        linearLayout_ph3 = findViewById(R.id.linearLayout3);
        linearLayout_ph4 = findViewById(R.id.linearLayout4);
        linearLayout_ph5 = findViewById(R.id.linearLayout5);

        photo1_lat = findViewById(R.id.photo1_lat_tv);
        photo1_lng = findViewById(R.id.photo1_lng_tv);

        photo2_lat = findViewById(R.id.photo2_lat_tv);
        photo2_lng = findViewById(R.id.photo2_lng_tv);

        photo3_lat = findViewById(R.id.photo3_lat_tv);
        photo3_lng = findViewById(R.id.photo3_lng_tv);

        photo4_lat = findViewById(R.id.photo4_lat_tv);
        photo4_lng = findViewById(R.id.photo4_lng_tv);

        photo5_lat = findViewById(R.id.photo5_lat_tv);
        photo5_lng = findViewById(R.id.photo5_lng_tv);

        tvphdatetime = findViewById(R.id.photo1_date);
        tvph2datetime = findViewById(R.id.photo2_date);
        tvph3datetime = findViewById(R.id.photo3_date);
        tvph4datetime = findViewById(R.id.photo4_date);
        tvph5datetime = findViewById(R.id.photo5_date);
        tvpoint = findViewById(R.id.tvpoint);
        lin_workProposalid = findViewById(R.id.lin_workProposalid);
        lin_works_id = findViewById(R.id.lin_works_id);

        // The id, stage and bill rows start hidden; showRecords reveals the ones the record's
        // status calls for.
        lin_works_id.setVisibility(View.GONE);
        lin_workProposalid.setVisibility(View.GONE);
        lin_work_stage.setVisibility(View.GONE);
        lin_bill_number.setVisibility(View.GONE);

        // The same activity is passed as both arguments, then the location lookup starts; results
        // reach tvpoint through setLocation.
        locationTracker.updateActivity(DataViewActivity.this, DataViewActivity.this);
        locationTracker.get_location_data();
        // User id and mobile number come from the same preference store as user_mac, read here
        // once per creation.
        username.setText(" User Name : " + App.getPref().getString("userid") + ","
                + "     Mobile No : " + App.getPref().getString("mobilenumber"));


        mButtonSave = findViewById(R.id.mButtonSave);
        mButtonPrev = findViewById(R.id.mButtonPrev);
        mButtonNext = findViewById(R.id.mButtonNext);
        mButtonDelete = findViewById(R.id.mButtonDelete);


        // This must run after every view above has been looked up, since it writes to them. With
        // id = 0 it shows the first row, or closes the screen when there are none; the button
        // listeners below are still attached in that case.
        showRecords(id);


        mButtonPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                movePrev();
            }
        });

        mButtonNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moveNext();
            }
        });


        mButtonSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveEdits();
            }
        });

        mButtonDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteRecord();
            }
        });
    }

    /**
     * When a fix arrives, it is kept in loc1 and converted with Deg2UTM, whose result is kept only
     * in lmodel. The fix's own timestamp, not the clock time, is formatted for currentDateandTime
     * and tvpoint.
     */
    public void onLocationChanged(Location location) {
        loc1 = location;
        Deg2UTM(loc1.getLatitude(), loc1.getLongitude());
        long Timenow = loc1.getTime();
        Date date = new Date(Timenow);
        SimpleDateFormat df2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        currentDateandTime = df2.format(date);
        // Latitude and longitude are printed as plain doubles followed by fixed N and E labels, so
        // any sign stays inside the number.
        tvpoint.setText(loc1.getLatitude() + " N," + loc1.getLongitude() + " E   " + df2.format(date));
    }

    /**
     * Converts degrees to an easting and northing, each rounded to two decimals, and returns them
     * as text in a new AddDataModel that also replaces lmodel. Longitude enters only as an offset
     * from one fixed meridian, so no zone number is derived from it.
     */
    private AddDataModel Deg2UTM(double Lat, double Lon) {

        // UTM latitude band letter
        char ZoneLetter;
        double UTMEasting, UTMNorthing;

        // The checks run from south to north, and each one catches only latitudes below its bound.
        // Their order therefore fixes the band: at Lat = -10 the first true test is "< -8", which
        // gives 'L'.
        if (Lat < -72)
            ZoneLetter = 'C';
        else if (Lat < -64)
            ZoneLetter = 'D';
        else if (Lat < -56)
            ZoneLetter = 'E';
        else if (Lat < -48)
            ZoneLetter = 'F';
        else if (Lat < -40)
            ZoneLetter = 'G';
        else if (Lat < -32)
            ZoneLetter = 'H';
        else if (Lat < -24)
            ZoneLetter = 'J';
        else if (Lat < -16)
            ZoneLetter = 'K';
        else if (Lat < -8)
            ZoneLetter = 'L';
        else if (Lat < 0)
            ZoneLetter = 'M';
        else if (Lat < 8)
            ZoneLetter = 'N';
        else if (Lat < 16)
            ZoneLetter = 'P';
        else if (Lat < 24)
            ZoneLetter = 'Q';
        else if (Lat < 32)
            ZoneLetter = 'R';
        else if (Lat < 40)
            ZoneLetter = 'S';
        else if (Lat < 48)
            ZoneLetter = 'T';
        else if (Lat < 56)
            ZoneLetter = 'U';
        else if (Lat < 64)
            ZoneLetter = 'V';
        else if (Lat < 72)
            ZoneLetter = 'W';
        else
            ZoneLetter = 'X';

        double LatRad = Lat * Math.PI / 180;
        // longitude offset from the fixed central meridian at 75 E
        double LongDiffRad = Lon * Math.PI / 180 - 75 * Math.PI / 180;
        // CosLat and SinLong combine into x = CosLat * SinLong, which drives both the easting and
        // the northing corrections below.
        double CosLat = Math.cos(LatRad);
        double SinLong = Math.sin(LongDiffRad);
        // HalfLog is 0.5 * ln((1 + x) / (1 - x)), the inverse hyperbolic tangent of x. At Lon =
        // 75, SinLong = 0, so HalfLog = 0.5 * ln(1) = 0.
        double HalfLog = Math.log((CosLat * SinLong + 1) / (1 - CosLat * SinLong)) * 0.5;

        // With HalfLog = 0 the whole product is 0, so a point on the 75 E meridian gets easting
        // exactly 500000; points slightly east of it get more and points west get less.
        UTMEasting = HalfLog * 0.9996 * 6399593.62 / Math.pow(Math.pow(0.0820944379, 2) * Math.pow(CosLat, 2) + 1, 0.5)
                * (Math.pow(0.0820944379, 2) / 2 * Math.pow(HalfLog, 2) * Math.pow(CosLat, 2) / 3 + 1) + 500000;
        // Rounds to two decimals: 500123.456 becomes Math.round(50012345.6) = 50012346, times
        // 0.01, which is about 500123.46.
        UTMEasting = Math.round(UTMEasting * 100) * 0.01;

        // Sin2Lat is sin(2 * latitude); M and J4 build on it for the latitude series added to the
        // northing.
        double Sin2Lat = Math.sin(Lat * 2 * Math.PI / 180);
        double M = Sin2Lat / 2 + LatRad;
        double J4 = M * 3 + Sin2Lat * Math.pow(CosLat, 2);

        // At Lat = 0 and Lon = 75, atan(tan 0 / cos 0) - 0 is 0, so this first term is 0.
        UTMNorthing = (Math.atan(Math.tan(LatRad) / Math.cos(LongDiffRad)) - LatRad) * 0.9996 * 6399593.625
                / Math.sqrt(Math.pow(CosLat, 2) * 0.006739496742 + 1)
                * (Math.pow(HalfLog, 2) * 0.003369748371 * Math.pow(CosLat, 2) + 1);
        // This adds a series in LatRad, M and J4, all of which are 0 at the equator. So Lat = 0,
        // Lon = 75 gives northing 0, and band 'N' adds no offset.
        UTMNorthing = UTMNorthing + 0.9996 * 6399593.625 * (LatRad - M * 0.005054622556 + J4 * 4.258201531e-05 / 4
                - (J4 * 5 / 4 + Sin2Lat * Math.pow(CosLat, 2) * Math.pow(CosLat, 2)) * 1.674057895e-07 / 3);

        // Bands up to 'M' are given for Lat < 0, so the southern latitudes get the 10000000
        // offset.
        if (ZoneLetter <= 'M') {
            UTMNorthing = UTMNorthing + 10000000;
        }

        // Same two-decimal rounding as the easting, applied after the southern offset so the
        // offset is kept exactly.
        UTMNorthing = Math.round(UTMNorthing * 100) * 0.01;

        // The new model carries only easting and northing; ZoneLetter decides the offset but is
        // not stored.
        lmodel = new AddDataModel();
        lmodel.setEasting(String.valueOf(UTMEasting));
        lmodel.setNorthing(String.valueOf(UTMNorthing));
        return lmodel;

    }


    /**
     * Steps back one record. At id 0 the step to -1 is undone and Prev is hidden, so Prev
     * disappears only after a press on the first record.
     */
    private void movePrev() {
        id--;

        // Next is made visible again because a previous moveNext may have hidden it at the last
        // record.
        if (id >= 0) {
            mButtonNext.setVisibility(View.VISIBLE);
            showRecords(id);
        } else {
            id++;
            mButtonNext.setVisibility(View.VISIBLE);
            mButtonPrev.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Steps forward one record. With 3 rows and id = 2, the step to 3 fails the size test, id
     * returns to 2 and Next is hidden.
     */
    private void moveNext() {
        id++;

        // The size is that of the list from the last showRecords load, so rows added since then
        // are not reachable until a reload.
        if (id < view_model.size()) {
            mButtonPrev.setVisibility(View.VISIBLE);
            showRecords(id);
        } else {
            id--;
            mButtonPrev.setVisibility(View.VISIBLE);
            mButtonNext.setVisibility(View.INVISIBLE);
        }

    }

    private void saveEdits() {
        // Turning focus off clears the remarks field's current focus; the next call makes it
        // focusable in touch mode again, which also makes it focusable, so it stays editable.
        mEditTextRemarks.setFocusable(false);
        mEditTextRemarks.setFocusableInTouchMode(true);
        // The key comes from the record at id in the last loaded list, not from anything typed on
        // screen.
        String key = view_model.get(id).getKey_id();
        String remark_str = mEditTextRemarks.getText().toString().trim();
        // The trimmed remark is stored against that key, and the toast is shown as soon as the
        // call returns.
        App.mDBHandler.update_record(key, remark_str);
        Toast.makeText(getApplicationContext(), "Saved Successfully", Toast.LENGTH_LONG).show();
    }


    /**
     * Asks before deleting photo 3 of the record at id. The key is read now, but the photo path is
     * read from view_model again when Yes is pressed; both go to the database handler with this
     * activity.
     */
    private void deleteImageRecord3() {

        final String key_id = view_model.get(id).getKey_id();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Sure You want to delete this photo3 for this Record..!?");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Constants.printMsg("id::" + id + "photo3::" + view_model.get(id).getImage3());
                App.mDBHandler.delete_particular_photo_view3(key_id, DataViewActivity.this, view_model.get(id).getImage3());
                Toast.makeText(getApplicationContext(), "Photo3 deleted for this Record", Toast.LENGTH_LONG).show();
                // Restarting this activity in a cleared task rebuilds it from a fresh load, so id
                // is back to 0 and the first record is shown, not the one just edited.
                Intent intent = new Intent(DataViewActivity.this, DataViewActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        });

        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // No only closes the dialog, and nothing is changed.
                dialog.dismiss();
            }
        });

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Same flow as deleteImageRecord3, applied to photo 4 with delete_particular_photo_view4.
     */
    private void deleteImageRecord4() {

        final String key_id = view_model.get(id).getKey_id();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Sure You want to delete this photo4 for this Record..!?");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Constants.printMsg("id::" + id + "photo4::" + view_model.get(id).getImage4());
                App.mDBHandler.delete_particular_photo_view4(key_id, DataViewActivity.this, view_model.get(id).getImage4());
                Toast.makeText(getApplicationContext(), "Photo4 deleted for this Record", Toast.LENGTH_LONG).show();
                Intent intent = new Intent(DataViewActivity.this, DataViewActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        });

        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Same flow as deleteImageRecord3, applied to photo 5 with delete_particular_photo_view5.
     */
    private void deleteImageRecord5() {

        final String key_id = view_model.get(id).getKey_id();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Sure You want to delete this photo5 for this Record..!?");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Constants.printMsg("id::" + id + "photo5::" + view_model.get(id).getImage5());
                App.mDBHandler.delete_particular_photo_view5(key_id, DataViewActivity.this, view_model.get(id).getImage5());
                Toast.makeText(getApplicationContext(), "Photo5 deleted for this Record", Toast.LENGTH_LONG).show();
                Intent intent = new Intent(DataViewActivity.this, DataViewActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        });

        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Asks before removing the record at id. On Yes, two updates pass "1" for the record's
     * proposal id and for its work id with stage name, and then delete_view removes the row by
     * key.
     */
    private void deleteRecord() {

        final String key_id = view_model.get(id).getKey_id();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Sure You want to delete this Record..!?");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Both updates take their ids from the in-memory record at id, which the delete
                // below does not alter.
                App.mDBHandler.update_collectedProposal_data(view_model.get(id).getWorkProposalID(), "1");
                App.mDBHandler.update_collected_data(view_model.get(id).getWorkID(), view_model.get(id).getWork_StageName(), "1");
                App.mDBHandler.delete_view(key_id, DataViewActivity.this);

                Toast.makeText(getApplicationContext(), "Record Deleted", Toast.LENGTH_LONG).show();
                // This returns to MapActivity in a cleared task instead of reloading this screen,
                // which would close itself anyway if that was the last row.
                Intent i = new Intent(DataViewActivity.this, MapActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
                finish();
            }
        });

        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();
            }
        });

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Reloads every point from the database on each call, so view_model always reflects the latest
     * rows. With no rows left the screen says so and closes.
     */
    private void showRecords(int id) {

        // Precondition: id must be below the size of this freshly loaded list, since get(id) is
        // used without a bound check.
        view_model = App.mDBHandler.get_points();
        // The return after finish() is needed because finish() only schedules the close; without
        // it, get(0) on the empty list would throw IndexOutOfBoundsException.
        if (view_model.isEmpty()) {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.Norecords), Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        // The status text picks one of three layouts. Proposal shows the proposal-id row and hides
        // stage, bill and works id. Implementation shows those three and hides proposal id. Any
        // other status is handled in the last branch.
        if(view_model.get(id).getCurrentWorkStatus().equals("Proposal")){
            if ((view_model.get(id).getWorkID() != null) || (!"".equals(view_model.get(id).getWorkID()))) {
                lin_workProposalid.setVisibility(View.VISIBLE);
                lin_work_stage.setVisibility(View.GONE);
                lin_bill_number.setVisibility(View.GONE);
                lin_works_id.setVisibility(View.GONE);
                mEditTextWorkProposalID.setText(view_model.get(id).getWorkProposalID());
                Log.d("cvvvv", view_model.get(id).getWorkProposalID());
            }
        } else if(view_model.get(id).getCurrentWorkStatus().equals("Implementation")){

            lin_workProposalid.setVisibility(View.GONE);
            lin_work_stage.setVisibility(View.VISIBLE);
            lin_bill_number.setVisibility(View.VISIBLE);
            lin_works_id.setVisibility(View.VISIBLE);
            mEditTextWorksID.setText(view_model.get(id).getWorkID());
            Log.d("cvvvv", view_model.get(id).getWorkID());

            // A null stage or bill number clears the field, so a value from the previously shown
            // record does not stay on screen.
            if ((view_model.get(id).getWork_StageName() != null)) {
                mEditTextStage.setText(view_model.get(id).getWork_StageName());
                Log.d("getWorkStageName:", view_model.get(id).getWork_StageName());
            } else {
                mEditTextStage.setText("");
            }
            if ((view_model.get(id).getBill_number() != null)) {
                mEditTextBillNumber.setText(view_model.get(id).getBill_number());
                Log.d("getBill_number:", view_model.get(id).getBill_number());
            } else {
                mEditTextBillNumber.setText("");
            }

        }else {
            // For any other status, the implementation rows are shown only when a proposal id
            // exists. Otherwise the rows keep whatever visibility the previous record or onCreate
            // left.
            if ((view_model.get(id).getWorkProposalID() != null)) {
                lin_workProposalid.setVisibility(View.GONE);
                lin_work_stage.setVisibility(View.VISIBLE);
                lin_bill_number.setVisibility(View.VISIBLE);
                lin_works_id.setVisibility(View.VISIBLE);
                mEditTextWorksID.setText(view_model.get(id).getWorkID());
                Log.d("cvvvv", view_model.get(id).getWorkID());

                if ((view_model.get(id).getWork_StageName() != null)) {
                    mEditTextStage.setText(view_model.get(id).getWork_StageName());
                    Log.d("setWorkStageName:", view_model.get(id).getWork_StageName());
                } else {
                    mEditTextStage.setText("");
                }
                if ((view_model.get(id).getBill_number() != null)) {
                    mEditTextBillNumber.setText(view_model.get(id).getBill_number());
                    Log.d("getBill_number:", view_model.get(id).getBill_number());
                } else {
                    mEditTextBillNumber.setText("");
                }
            }
        }


        // Scheme, agency, proposal date, work type, segment, road, status and photo status are
        // written only when not null, so a null keeps the text of the previously shown record.
        if (view_model.get(id).getSchemeName() != null) {
            mEditTextSchemeName.setText(view_model.get(id).getSchemeName());
            Log.d("cvvvv", view_model.get(id).getSchemeName());
        }
        if ((view_model.get(id).getAgencyName() != null)) {
            mEditTextAgencyName.setText(view_model.get(id).getAgencyName());
            selectedAgencyCode = view_model.get(id).getAgencyId();
            Log.d("cvvvv", view_model.get(id).getAgencyName());
        }
        if ((view_model.get(id).getProposal_date() != null)) {
            mEditTextProposalDate.setText(view_model.get(id).getProposal_date());
            Log.d("cvvvv", view_model.get(id).getProposal_date());
        }
        // WorkCategory and WorkName are compared with equals on the returned value, so these lines
        // assume the values are never null. An empty value hides the whole row rather than leaving
        // it blank; a value shows it again.
        if (!(view_model.get(id).getWorkCategory().equals(""))) {
            lin_workcategory.setVisibility(View.VISIBLE);
            mEditTextWorkCategory.setText(view_model.get(id).getWorkCategory());
            Log.d("cvvvv", view_model.get(id).getWorkCategory());
        } else {
            lin_workcategory.setVisibility(View.GONE);
        }

        // Unlike category and name, the subcategory row is hidden on null rather than on an empty
        // string; an empty value keeps the row visible with blank text.
        if ((view_model.get(id).getWork_sub_category_name() != null)) {
            lin_worksubcategory.setVisibility(View.VISIBLE);
            mEditTextWorkSubCategory.setText(view_model.get(id).getWork_sub_category_name());
            Log.d("work subcategory", view_model.get(id).getWork_sub_category_name());
        } else {
            Log.d("work subcategory", "*****");
            lin_worksubcategory.setVisibility(View.GONE);
        }

        if (!(view_model.get(id).getWorkName().equals(""))) {
            lin_WorkName.setVisibility(View.VISIBLE);
            mEditTextWorkName.setText(view_model.get(id).getWorkName());
            Log.d("cvvvv", view_model.get(id).getWorkName());
        } else {
            lin_WorkName.setVisibility(View.GONE);
        }

        if ((view_model.get(id).getWorkType() != null)) {
            mEditTextWorkType.setText(view_model.get(id).getWorkType());
            Log.d("cvvvv", view_model.get(id).getWorkType());
        }

        if ((view_model.get(id).getSegmentID() != null)) {
            mEditTextSegmentID.setText(view_model.get(id).getSegmentID());
            Log.d("cvvvv", view_model.get(id).getSegmentID());
        }
        if ((view_model.get(id).getRoadID() != null)) {
            mEditTextRoadID.setText(view_model.get(id).getRoadID());
            Log.d("cvvvv", view_model.get(id).getRoadID());
        }

        if ((view_model.get(id).getCurrentWorkStatus() != null)) {
            mEditTextWorkStatus.setText(view_model.get(id).getCurrentWorkStatus());
            Log.d("cvvvv", view_model.get(id).getCurrentWorkStatus());
        }

        if ((view_model.get(id).getPhoto_Status() != null)) {
            mEditTextPhotoStatus.setText(view_model.get(id).getPhoto_Status());
            Log.d("cvvvv", view_model.get(id).getPhoto_Status());
        }

        // Remarks are cleared on null because saveEdits writes back whatever this field holds
        // under the current record's key.
        if ((view_model.get(id).getRemarks() != null)) {
            mEditTextRemarks.setText(view_model.get(id).getRemarks());
            Log.d("cvvvv", view_model.get(id).getRemarks());

        } else {
            mEditTextRemarks.setText("");
        }

        // Coordinates are stored as text. Double.valueOf parses them before they go to makeRoundof
        // with 5, so text that is not a number throws NumberFormatException here; photos 1 and 2
        // test only for null.
        if ((view_model.get(id).getImage1_lat() != null)) {
            photo1_lat.setText(Constants.makeRoundof(Double.valueOf(view_model.get(id).getImage1_lat()), 5));
            Log.d("cvvvv", view_model.get(id).getImage1_lat());
        } else {
            photo1_lat.setText("");
        }

        if ((view_model.get(id).getImage1_lng() != null)) {
            photo1_lng.setText(Constants.makeRoundof(Double.valueOf(view_model.get(id).getImage1_lng()), 5));
            Log.d("cvvvv", view_model.get(id).getImage1_lng());
        } else {
            photo1_lng.setText("");
        }

        // Photo dates are shown exactly as stored, with no parsing or reformatting.
        if ((view_model.get(id).getImage1_datetime() != null)) {
            tvphdatetime.setText(view_model.get(id).getImage1_datetime());
            Log.d("cvvvv", view_model.get(id).getImage1_datetime());
        } else {
            tvphdatetime.setText("");
        }

        if ((view_model.get(id).getImage2_lat() != null)) {
            photo2_lat.setText(Constants.makeRoundof(Double.valueOf(view_model.get(id).getImage2_lat()), 5));
            Log.d("cvvvv", view_model.get(id).getImage2_lat());
        } else {
            photo2_lat.setText("");
        }

        if ((view_model.get(id).getImage2_lng() != null)) {
            photo2_lng.setText(Constants.makeRoundof(Double.valueOf(view_model.get(id).getImage2_lng()), 5));
            Log.d("cvvvv", view_model.get(id).getImage2_lng());
        } else {
            photo2_lng.setText("");
        }

        if ((view_model.get(id).getImage2_datetime() != null)) {
            tvph2datetime.setText(view_model.get(id).getImage2_datetime());
            Log.d("cvvvv", view_model.get(id).getImage2_datetime());
        } else {
            tvph2datetime.setText("");
        }

        // Photo 3 coordinates are shown only when the text is not null, not "null" in any letter
        // case, and not empty; otherwise the view is cleared.
        if ((view_model.get(id).getImage3_lat() != null) && (!view_model.get(id).getImage3_lat().equalsIgnoreCase("NULL")) && (view_model.get(id).getImage3_lat() != "NULL") && (view_model.get(id).getImage3_lat() != "null") &&
                (!view_model.get(id).getImage3_lat().equals(""))) {
            photo3_lat.setText(Constants.makeRoundof(Double.valueOf(view_model.get(id).getImage3_lat()), 5));
            Log.d("cvvvv", view_model.get(id).getImage3_lat());
        } else {
            photo3_lat.setText("");
        }

        if ((view_model.get(id).getImage3_lng() != null) && (!view_model.get(id).getImage3_lng().equalsIgnoreCase("NULL")) && (view_model.get(id).getImage3_lng() != "NULL") &&
                (view_model.get(id).getImage3_lng() != "null") && (!view_model.get(id).getImage3_lng().equals(""))) {
            photo3_lng.setText(Constants.makeRoundof(Double.valueOf(view_model.get(id).getImage3_lng()), 5));
            Log.d("cvvvv", view_model.get(id).getImage3_lng());
        } else {
            photo3_lng.setText("");
        }

        // The photo 3 date uses the same filter as its coordinates before being shown as stored.
        if ((view_model.get(id).getImage3_datetime() != null) && (!view_model.get(id).getImage3_datetime().equalsIgnoreCase("NULL")) && (view_model.get(id).getImage3_datetime() != "NULL") &&
                (view_model.get(id).getImage3_datetime() != "null") && (view_model.get(id).getImage3_datetime() != "")) {
            tvph3datetime.setText(view_model.get(id).getImage3_datetime());
            Log.d("cvvvv", view_model.get(id).getImage3_datetime());
        } else {
            tvph3datetime.setText("");
        }

        // Photos 4 and 5 filter out null, the "NULL" text and an empty string before Double.valueOf.
        if ((view_model.get(id).getImage4_lat() != null) && (!view_model.get(id).getImage4_lat().equalsIgnoreCase("NULL")) && (!view_model.get(id).getImage4_lat().equals(""))) {
            photo4_lat.setText(Constants.makeRoundof(Double.valueOf(view_model.get(id).getImage4_lat()), 5));
            Log.d("cvvvv", view_model.get(id).getImage4_lat());
        } else {
            photo4_lat.setText("");
        }

        if ((view_model.get(id).getImage4_lng() != null) && (!view_model.get(id).getImage4_lng().equalsIgnoreCase("NULL")) && (!view_model.get(id).getImage4_lng().equals(""))) {
            photo4_lng.setText(Constants.makeRoundof(Double.valueOf(view_model.get(id).getImage4_lng()), 5));
            Log.d("cvvvv", view_model.get(id).getImage4_lng());
        } else {
            photo4_lng.setText("");
        }

        // Dates for photos 4 and 5 are filtered only for null and "null" in any case; an empty
        // string is set as is, which displays nothing.
        if ((view_model.get(id).getImage4_datetime() != null) && (!view_model.get(id).getImage4_datetime().equalsIgnoreCase("NULL"))) {
            tvph4datetime.setText(view_model.get(id).getImage4_datetime());
            Log.d("cvvvv", view_model.get(id).getImage4_datetime());
        } else {
            tvph4datetime.setText("");
        }

        if ((view_model.get(id).getImage5_lat() != null) && (!view_model.get(id).getImage5_lat().equalsIgnoreCase("NULL")) && (!view_model.get(id).getImage5_lat().equals(""))) {
            photo5_lat.setText(Constants.makeRoundof(Double.valueOf(view_model.get(id).getImage5_lat()), 5));
            Log.d("cvvvv", view_model.get(id).getImage5_lat());
        } else {
            photo5_lat.setText("");
        }

        if ((view_model.get(id).getImage5_lng() != null) && (!view_model.get(id).getImage5_lng().equalsIgnoreCase("NULL")) && (!view_model.get(id).getImage5_lng().equals(""))) {
            photo5_lng.setText(Constants.makeRoundof(Double.valueOf(view_model.get(id).getImage5_lng()), 5));
            Log.d("cvvvv", view_model.get(id).getImage5_lng());
        } else {
            photo5_lng.setText("");
        }

        if ((view_model.get(id).getImage5_datetime() != null) && (!view_model.get(id).getImage5_datetime().equalsIgnoreCase("NULL"))) {
            tvph5datetime.setText(view_model.get(id).getImage5_datetime());
            Log.d("cvvvv", view_model.get(id).getImage5_datetime());
        } else {
            tvph5datetime.setText("");
        }

        // Photo 1 is the only one whose decode result is checked and whose errors are caught. A
        // null path or a missing file both show camera_hint.
        if ((view_model.get(id).getImage1() != null)) {
            final String imagePath1 = view_model.get(id).getImage1();//get image path from database
            Constants.printMsg("sl path::" + imagePath1);
            File file = new File(imagePath1.trim());

            if (file.exists()) {
                // Log the absolute path to verify it
                Constants.printMsg("File exists: " + file.getAbsolutePath());

                // Check if the file is a valid image by attempting to decode it into a Bitmap
                try {
                    bitmap1 = BitmapFactory.decodeFile(file.getAbsolutePath());//set it to bitmap
                    if (bitmap1 != null) {
                        // Valid image file
                        image1.setImageBitmap(bitmap1);//set image in imageview

                        // The click listener is attached only after a successful decode. It passes
                        // the trimmed path, not the decoded bitmap, to FullScreenImage under the
                        // "image_path" extra.
                        image1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent i = new Intent(DataViewActivity.this, FullScreenImage.class);
                                i.putExtra("image_path", imagePath1.trim());
                                startActivity(i);
                            }
                        });
                    } else {
                        // The file is not a valid image
                        Toast.makeText(this, "Failed to decode image", Toast.LENGTH_LONG).show();
                        Constants.printMsg("Bitmap decoding failed for path: " + file.getAbsolutePath());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(this, "Error processing image", Toast.LENGTH_LONG).show();
                    Constants.printMsg("Exception: " + e.getMessage());
                }
            } else {
                Toast.makeText(this, "Failed to set image", Toast.LENGTH_LONG).show();
                Constants.printMsg("File does not exist: " + file.getAbsolutePath());
                image1.setImageResource(R.mipmap.camera_hint);


            }
        } else {
            image1.setImageResource(R.mipmap.camera_hint);
        }

        // An empty second path hides lin_photos and shows camera_hint in image2. Any other path
        // shows lin_photos even when the file is missing; then only a toast appears and image2
        // keeps its previous picture.
        if (!view_model.get(id).getImage2().equals("")) {
            lin_photos.setVisibility(View.VISIBLE);
            final String imagePath2 = view_model.get(id).getImage2();//get image path from database
            Constants.printMsg("sl2 path::" + imagePath2);
            File file = new File(imagePath2.trim());

            if (file.exists()) {
                bitmap2 = BitmapFactory.decodeFile(file.getAbsolutePath());//set it to bitmap
                image2.setImageBitmap(bitmap2);//set image in imageview

                image2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(DataViewActivity.this, FullScreenImage.class);
                        i.putExtra("image_path", imagePath2.trim());
                        startActivity(i);
                    }
                });
            } else {
                Toast.makeText(this, "Failed to set image", Toast.LENGTH_LONG).show();
            }

        } else {
            lin_photos.setVisibility(View.GONE);
            image2.setImageResource(R.mipmap.camera_hint);
        }

        // Photos 3 to 5 count as present when their path is neither empty nor "null" in any case;
        // only then is their row shown and the file looked up.
        if ((!view_model.get(id).getImage3().equals("")) && (!view_model.get(id).getImage3().equalsIgnoreCase("NULL"))) {
            linearLayout_ph3.setVisibility(View.VISIBLE);

            final String imagePath3 = view_model.get(id).getImage3();//get image path from database
            Constants.printMsg("sl3 path::" + imagePath3);
            File file = new File(imagePath3.trim());

            if (file.exists()) {
                bitmap3 = BitmapFactory.decodeFile(file.getAbsolutePath());//set it to bitmap
                image3.setImageBitmap(bitmap3);//set image in imageview

                image3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(DataViewActivity.this, FullScreenImage.class);
                        i.putExtra("image_path", imagePath3.trim());
                        startActivity(i);
                    }
                });
            } else {
                Toast.makeText(this, "Failed to set image", Toast.LENGTH_LONG).show();
            }
        } else {
            linearLayout_ph3.setVisibility(View.GONE);
            image3.setImageResource(R.mipmap.camera_hint);
        }

        if ((!view_model.get(id).getImage4().equals("")) && (!view_model.get(id).getImage4().equalsIgnoreCase("NULL"))) {
            linearLayout_ph4.setVisibility(View.VISIBLE);

            final String imagePath4 = view_model.get(id).getImage4();//get image path from database
            Constants.printMsg("sl path::" + imagePath4);
            File file = new File(imagePath4.trim());

            if (file.exists()) {
                bitmap4 = BitmapFactory.decodeFile(file.getAbsolutePath());//set it to bitmap
                image4.setImageBitmap(bitmap4);//set image in imageview

                image4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(DataViewActivity.this, FullScreenImage.class);
                        i.putExtra("image_path", imagePath4.trim());
                        startActivity(i);
                    }
                });
            } else {
                Toast.makeText(this, "Failed to set image", Toast.LENGTH_LONG).show();
            }
        } else {
            linearLayout_ph4.setVisibility(View.GONE);

            image4.setImageResource(R.mipmap.camera_hint);
        }

        if ((!view_model.get(id).getImage5().equals("")) && (!view_model.get(id).getImage5().equalsIgnoreCase("NULL"))) {
            linearLayout_ph5.setVisibility(View.VISIBLE);

            final String imagePath5 = view_model.get(id).getImage5();//get image path from database
            Constants.printMsg("sl path::" + imagePath5);
            File file = new File(imagePath5.trim());

            if (file.exists()) {
                bitmap5 = BitmapFactory.decodeFile(file.getAbsolutePath());//set it to bitmap
                image5.setImageBitmap(bitmap5);//set image in imageview

                image5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(DataViewActivity.this, FullScreenImage.class);
                        i.putExtra("image_path", imagePath5.trim());
                        startActivity(i);
                    }
                });
            } else {
                Toast.makeText(this, "Failed to set image", Toast.LENGTH_LONG).show();
            }
        } else {
            linearLayout_ph5.setVisibility(View.GONE);
            image5.setImageResource(R.mipmap.camera_hint);
        }
    }

    /**
     * The dialog cannot be dismissed by back or an outside tap. Settings opens the system
     * location-source screen, and Cancel just closes the dialog.
     */
    private void showGPSDisabledAlertToUser() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder
                .setMessage("GPS is disabled in your device. Would you like to enable it?")
                .setCancelable(false)
                .setPositiveButton("Settings",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                Intent callGPSSettingIntent = new Intent(
                                        Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                startActivity(callGPSSettingIntent);
                            }
                        });
        alertDialogBuilder.setNegativeButton("Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = alertDialogBuilder.create();
        alert.show();
    }

    /**
     * Requests ACCESS_FINE_LOCATION only when it is not already granted. Whether or not a
     * rationale should be shown, the same request goes out tagged with
     * MY_PERMISSIONS_REQUEST_LOCATION.
     */
    public void checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {

            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.ACCESS_FINE_LOCATION)) {

                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        MY_PERMISSIONS_REQUEST_LOCATION);


            } else {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        MY_PERMISSIONS_REQUEST_LOCATION);
            }
        }
    }

    @Override
    public void setLocation() {

        // Does nothing until LocationTracker.location_loc, a static field of the tracker class,
        // holds a fix.
        if (locationTracker != null && LocationTracker.location_loc != null) {


            long Timenow = LocationTracker.location_loc.getTime();
            Date date = new Date(Timenow);
            SimpleDateFormat df2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            new DeviceUuidFactory(this);
            // Coordinates pass through commonHelper.makeRoundof with 6. The fix's own timestamp is
            // formatted in the device's default time zone, and the user_mac value read at
            // construction ends the line.
            String tvtext = commonHelper.makeRoundof(LocationTracker.location_loc.getLatitude(), 6) + " , " +
                    commonHelper.makeRoundof(LocationTracker.location_loc.getLongitude(), 6)
                    + "     " + df2.format(date) + "    " + uuidString;


            // This overwrites whatever onLocationChanged last wrote to tvpoint; the two use
            // different formats, so the text shows whichever ran last.
            tvpoint.setText(tvtext);


        }

    }

    /**
     * Delegates the location-settings prompt to CommonHelper with this activity as the dialog's
     * context.
     */
    @Override
    public void showLocationSettingAlert() {

        commonHelper.showSettingsAlert(this);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu XML
        getMenuInflater().inflate(R.menu.menu_version, menu);
        // menu.getItem(0) needs menu_version to define at least one item. Its title comes from the
        // static CommonHelper.getVersion, not from the private getVersion below.
        MenuItem versionItem = menu.getItem(0);
        versionItem.setTitle(CommonHelper.getVersion());
        // Returning true lets the inflated menu be displayed.
        return true;
    }

    /**
     * Reads versionName from this app's own package; flags 0 asks for no extra package details.
     */
    private String getVersion() {
        PackageManager packageManager = getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo.versionName;
    }


    @Override
    public void onResume() {
        super.onResume();
        // A resume keeps the record on screen and id together, as showRecords left them.
    }

    /**
     * Shows msg with a single OK button. Its listener does nothing, and the dialog still closes
     * because AlertDialog buttons dismiss it by default.
     */
    public void alert_message_out(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(DataViewActivity.this);
        builder.setMessage(msg);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * The dispatcher callback set in onCreate routes to MapActivity with a cleared task.
     */
    @Override
    public void onBackPressed() {
        // The super call hands the press to the OnBackPressedDispatcher, which runs the enabled
        // callback registered in onCreate.
        super.onBackPressed();
    }
}
