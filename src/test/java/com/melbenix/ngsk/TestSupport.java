/*
 * Shared helpers that turn the Robolectric device into one the app can run on and let tests drive
 * it. stub() keeps a single StubServer in a static field and points ngsk.api.base at it on every
 * call. onlineDevice grants permissions, fakes a connected Wi-Fi network and clears
 * LocationTracker.location_loc. The dialog helpers read Robolectric's latest AlertDialog, and
 * waitFor pumps the main looper until a condition holds. record and setColumn write straight
 * through App.mDBHandler, so the application must already be created when they run.
 */
package com.melbenix.ngsk;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.melbenix.ngsk.model.AddDataModel;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.function.BooleanSupplier;

import stub.StubServer;

/** The device the tests run the app on: Wi-Fi up, permissions given, the stub server as its server. */
final class TestSupport {
    private static StubServer stub;

    static StubServer stub() throws Exception {
        if (stub == null) {
            // Port 0 lets the system pick a free port. The data file path is resolved against the
            // working directory.
            stub = new StubServer(0, "stubs/data.json").start();
        }
        // This is set on every call, not only when the server is first created, so every caller
        // leaves the property pointing at the running stub.
        System.setProperty("ngsk.api.base", stub.base());
        return stub;
    }

    static void onlineDevice() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The arguments are the detailed state, type Wi-Fi, subtype 0, available true and state
        // CONNECTED. The same info is registered both as the active network and under TYPE_WIFI,
        // so the device reads as connected whichever way it is queried.
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(cm).setActiveNetworkInfo(wifi);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        // Clears the static location so each test starts without one held over in that field.
        LocationTracker.location_loc = null;
    }

    /** The activities the manifest offers to the launcher. */
    static List<ResolveInfo> launchers() {
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        return app.getPackageManager().queryIntentActivities(main, 0);
    }

    static Class<? extends Activity> activityClass(String name) throws ClassNotFoundException {
        // forName also initialises the class. asSubclass throws ClassCastException when the named
        // class is not an Activity.
        return Class.forName(name).asSubclass(Activity.class);
    }

    /** Runs the main thread until the condition holds, as the app's server answers come back on it. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The deadline is wall-clock, 15 seconds from now. The condition is checked after each
        // idle, so it can pass on the first round without sleeping. The 20 ms sleep gives
        // background threads time to post their results to the main looper.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
        }
    }

    /** A record as the app keeps it, stored with the app's own insert_fulldata, with five photo files on disk. */
    static AddDataModel record(String key, String userId, String status) throws Exception {
        // A record with status "Proposal" gets empty work, stage, stage name and bill fields. Any
        // other status fills them from the key: record("7", "U1", "Ongoing") gives WorkID "W-7",
        // WorkStageID "3" and bill "B-7", with WorkProposalID "WP-7" in either case.
        AddDataModel r = new AddDataModel();
        r.setKey_id(key);
        r.setUserID(userId);
        r.setMobile_no("9876543210");
        r.setCurrentWorkStatus(status);
        r.setWorkProposalID("WP-" + key);
        r.setWorkID("Proposal".equals(status) ? "" : "W-" + key);
        r.setWorkStageID("Proposal".equals(status) ? "" : "3");
        r.setWork_StageName("Proposal".equals(status) ? "" : "Foundation");
        r.setBill_number("Proposal".equals(status) ? "" : "B-" + key);
        r.setSchemeName("PMGSY");
        r.setAgencyName("KRRDA");
        r.setAgencyId("1");
        r.setProposal_date("2026-03-14");
        r.setWorkName("Work " + key);
        r.setWork_category_desc("Maintenance");
        r.setWork_sub_category_name("Resurfacing");
        r.setWorkType("Road");
        r.setSegmentID("S-" + key);
        r.setRoadID("R-118");
        r.setPhoto_Status("Captured");
        r.setRemarks("");
        r.setShape_file("POINT(76.9926 12.5921)");
        r.setGps_lat("12.5921");
        r.setGps_lng("76.9926");
        r.setAppVersion("1.0");
        r.setStatus("1");
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        String[] photos = new String[5];
        for (int i = 0; i < 5; i++) {
            // The files go in the app's files directory as photo_<key>_1.jpg to photo_<key>_5.jpg.
            // Reusing a key overwrites them.
            File photo = new File(dir, "photo_" + key + "_" + (i + 1) + ".jpg");
            Bitmap bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
            // The red value steps 0, 40, 80, 120, 160, so the five 16x16 JPEGs differ from one
            // another.
            bitmap.eraseColor(Color.rgb(40 * i, 120, 200));
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
            Files.write(photo.toPath(), jpeg.toByteArray());
            photos[i] = photo.getAbsolutePath();
        }
        r.setImage1(photos[0]);
        r.setImage2(photos[1]);
        r.setImage3(photos[2]);
        r.setImage4(photos[3]);
        r.setImage5(photos[4]);
        r.setImage1_lat("12.5921");
        r.setImage1_lng("76.9926");
        r.setImage1_datetime("2026-12-01 10:00:00");
        r.setImage2_lat("12.5923");
        r.setImage2_lng("76.9928");
        r.setImage2_datetime("2026-12-01 10:01:00");
        r.setImage3_lat("12.5925");
        r.setImage3_lng("76.9930");
        r.setImage3_datetime("2026-12-01 10:02:00");
        r.setImage4_lat("12.5927");
        r.setImage4_lng("76.9932");
        r.setImage4_datetime("2026-12-01 10:03:00");
        r.setImage5_lat("12.5929");
        r.setImage5_lng("76.9934");
        r.setImage5_datetime("2026-12-01 10:04:00");
        // The row is inserted last, after all five image paths are set, so it refers to files that
        // already exist.
        App.mDBHandler.insert_fulldata(r);
        return r;
    }

    /** Sets a stored record's column to SQL NULL, or to the value given. */
    static void setColumn(String key, String column, String value) {
        // A null value in ContentValues stores SQL NULL. If no row has this key_id, nothing is
        // updated, and the returned count is ignored.
        ContentValues values = new ContentValues();
        values.put(column, value);
        App.mDBHandler.getWritableDatabase().update("table_trasectiondata_save", values, "key_id=?", new String[]{key});
    }

    static String dialogMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Returns null when no dialog has been created or the latest one is not showing.
        // String.valueOf turns a dialog with no message into the text "null".
        return dialog == null || !dialog.isShowing() ? null : String.valueOf(shadowOf(dialog).getMessage());
    }

    static void waitForDialog(String message) throws InterruptedException {
        // Needs a non-null message and waits for an exact match of the whole text.
        waitFor(() -> message.equals(dialogMessage()));
    }

    static void clickDialog(int which) {
        // Throws if no alert dialog has been created. The dialog delivers the button click through
        // a handler, so the looper is idled to run the listener before this returns.
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private TestSupport() {
    }
}
