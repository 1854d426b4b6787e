/*
 * Robolectric tests that drive DataSyncActivity_New against the StubServer from TestSupport.stub()
 * on a device reported online. Each test stores records with TestSupport.record, opens the sync
 * screen, ticks rows through select, waits for the result dialog, then checks the local database
 * and the records the stub received. setUp gives user_mac a fresh value every test.
 */
package com.melbenix.ngsk;

import static com.melbenix.ngsk.TestSupport.clickDialog;
import static com.melbenix.ngsk.TestSupport.dialogMessage;
import static com.melbenix.ngsk.TestSupport.waitFor;
import static com.melbenix.ngsk.TestSupport.waitForDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melbenix.ngsk.model.AddDataModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class DataSyncTest {
    /**
     * Prefix of the result dialog; the synced count follows, then duplicate or failed counts when
     * there are any.
     */
    private static final String SUMMARY = "Records successfully synced: ";
    private StubServer stub;
    private Activity sync;

    @Before
    public void setUp() throws Exception {
        stub = TestSupport.stub();
        TestSupport.onlineDevice();
        // nanoTime makes the value differ from test to test, so no two tests share one user_mac.
        App.getPref().put("user_mac", "mac-" + System.nanoTime());
    }

    private void open() {
        // setup() runs create, start and resume, so the list is loaded before a test reads it.
        sync = Robolectric.buildActivity(DataSyncActivity_New.class).setup().get();
    }

    private void select(int... rows) {
        ListView list = sync.findViewById(R.id.lv);
        // populateItems lays the rows out so getChildAt finds them by list position; next is
        // clicked even with no rows, which the empty-selection test relies on.
        shadowOf(list).populateItems();
        for (int row : rows) {
            list.getChildAt(row).findViewById(R.id.cb).performClick();
        }
        sync.findViewById(R.id.next).performClick();
    }

    private static boolean hasRecord(List<JsonObject> records, String id) {
        return records.stream().anyMatch(r -> r.get("id").getAsString().equals(id));
    }

    @Test
    public void syncsSelectedRecordsToTheServer() throws Exception {
        TestSupport.record("21", "KRRDA1001", "Implementation");
        TestSupport.record("22", "KRRDA1001", "Proposal");
        open();
        // nt1 shows the number of stored records.
        assertEquals("2", ((TextView) sync.findViewById(R.id.nt1)).getText().toString());
        select(0, 1);
        waitForDialog(SUMMARY + "2");
        // Synced records are removed from the local database.
        assertEquals(0, App.mDBHandler.get_Total_points());
        List<JsonObject> records = stub.records();
        assertTrue(hasRecord(records, "21") && hasRecord(records, "22"));
        JsonObject sent = records.stream().filter(r -> r.get("id").getAsString().equals("21")).findFirst().get();
        double easting = Double.parseDouble(sent.get("Longitude1").getAsString());
        double northing = Double.parseDouble(sent.get("Latitude1").getAsString());
        // UTM zone 43N (central meridian 75 E) of 12.5921 N, 76.9926 E, worked out by hand
        assertEquals(716467.5, easting, 1.0);
        assertEquals(1392849.1, northing, 1.0);
        // The stage name "Implementation" is sent as Stage_Id 3.
        assertEquals(3, sent.get("Stage_Id").getAsInt());
        // photo1 carries the stored image in Base64, so decoding it must give bytes.
        byte[] photo = Base64.decode(sent.get("photo1").getAsString(), Base64.DEFAULT);
        assertTrue(photo.length > 0);
        // Confirming the summary returns to MapActivity.
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(MapActivity.class.getName(), shadowOf(sync).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void recordWithoutPhotoThreeIsRemovedOnceSynced() throws Exception {
        TestSupport.record("91", "KRRDA1001", "Implementation");
        // A record lacking its third photo still syncs and is then deleted locally.
        TestSupport.setColumn("91", "ph3", null);
        open();
        select(0);
        waitForDialog(SUMMARY + "1");
        assertEquals(0, App.mDBHandler.get_Total_points());
    }

    @Test
    public void recordTheServerHoldsCountsAsDuplicateAndIsRemoved() throws Exception {
        TestSupport.record("31", "KRRDA1001", "Implementation");
        open();
        select(0);
        waitForDialog(SUMMARY + "1");
        // The same id is stored again; the stub already holds it, so the second sync counts it as
        // a duplicate, deletes it locally, and the stub keeps one copy.
        TestSupport.record("31", "KRRDA1001", "Implementation");
        open();
        select(0);
        waitForDialog(SUMMARY + "0\n\n Duplicate records: 1");
        assertEquals(0, App.mDBHandler.get_Total_points());
        assertEquals(1, stub.records().stream().filter(r -> r.get("id").getAsString().equals("31")).count());
    }

    @Test
    public void refusedRecordCountsAsFailureAndStays() throws Exception {
        // The stub refuses a record for this user, so it counts as failed and stays while the
        // other syncs and is removed.
        TestSupport.record("41", "NOBODY", "Implementation");
        TestSupport.record("42", "KRRDA1001", "Implementation");
        open();
        select(0, 1);
        waitForDialog(SUMMARY + "1\n\n Records failed to sync: 1 .Please check the data and try again");
        assertEquals("41", App.mDBHandler.get_points().get(0).getKey_id());
        assertEquals(1, App.mDBHandler.get_Total_points());
        assertTrue(hasRecord(stub.records(), "42"));
    }

    @Test
    public void recordWithoutItsPhotoIsNotSent() throws Exception {
        // record returns the stored model; deleting its first photo file makes the screen refuse
        // to send it, and the row stays.
        new File(TestSupport.record("71", "KRRDA1001", "Implementation").getImage1()).delete();
        open();
        select(0);
        waitFor(() -> String.valueOf(dialogMessage()).startsWith("Captured photo is not available"));
        assertFalse(hasRecord(stub.records(), "71"));
        assertEquals(1, App.mDBHandler.get_Total_points());
    }

    @Test
    public void unreachableServerIsReported() throws Exception {
        TestSupport.record("51", "KRRDA1001", "Implementation");
        TestSupport.record("52", "KRRDA1001", "Implementation");
        TestSupport.record("53", "KRRDA1001", "Implementation");
        // Points the base at a local port nothing listens on, so the request fails with an
        // IOException and all three records stay.
        System.setProperty("ngsk.api.base", "http://127.0.0.1:1/ngskapi/api/");
        open();
        select(0, 1);
        waitForDialog("Failed to connect to the server. Please check your internet connection.");
        assertEquals(3, App.mDBHandler.get_Total_points());
        // After the stub is set up again, tapping next retries the same two selected rows and both
        // sync; 53, never selected, remains.
        TestSupport.stub();
        sync.findViewById(R.id.next).performClick();
        waitForDialog(SUMMARY + "2");
        assertEquals("53", App.mDBHandler.get_points().get(0).getKey_id());
    }

    @Test
    public void offlineDeviceWithoutMobileRadioOpensTheList() throws Exception {
        TestSupport.record("81", "KRRDA1001", "Implementation");
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Wi-Fi disconnected and no mobile network info means the screen leaves the list without
        // an adapter.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        open();
        assertNull(((ListView) sync.findViewById(R.id.lv)).getAdapter());
    }

    @Test
    public void listShowsRowsAddedAfterAnEmptyStart() {
        // The adapter is built over an empty list; rows added to that same list afterwards must
        // appear after notifyDataSetChanged.
        ArrayList<AddDataModel> rows = new ArrayList<>();
        ListView list = new ListView(RuntimeEnvironment.getApplication());
        CustomSyncAdapter adapter = new CustomSyncAdapter(RuntimeEnvironment.getApplication(), rows);
        list.setAdapter(adapter);
        rows.add(new AddDataModel());
        rows.add(new AddDataModel());
        adapter.notifyDataSetChanged();
        shadowOf(list).populateItems();
        assertEquals(2, list.getChildCount());
    }

    @Test
    public void nothingStoredOrSelectedIsSaid() throws Exception {
        open();
        // With nothing stored, opening the screen shows this toast.
        assertEquals("No records available", ShadowToast.getTextOfLatestToast());
        TestSupport.record("61", "KRRDA1001", "Implementation");
        open();
        // select() with no rows only taps next, which brings up the nothing-selected dialog.
        select();
        assertEquals("Select the record to Sync if its available. Currently no records has been selected to sync", dialogMessage());
    }
}
