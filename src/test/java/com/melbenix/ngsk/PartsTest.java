/*
 * Exercises smaller parts directly: the version check's update prompt, the orientation listener's
 * bands, TextProperty's line wrapping, the SQLite schema upgrade from version 1, and the
 * bill-number list. versionCheck builds a MapActivity as the callback that shows the version
 * dialog, so apiResponse can be fed a canned server body with no network call.
 */
package com.melbenix.ngsk;

import static com.melbenix.ngsk.TestSupport.clickDialog;
import static com.melbenix.ngsk.TestSupport.dialogMessage;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.view.OrientationEventListener;

import com.melbenix.ngsk.Version_Check.VersionCheck;
import com.melbenix.ngsk.constants.TextProperty;
import com.melbenix.ngsk.database.SqliteHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PartsTest {

    private Activity home;

    /**
     * Also keeps the activity in home, so tests can check that it finishes and what it starts.
     */
    private VersionCheck versionCheck() {
        TestSupport.onlineDevice();
        home = Robolectric.buildActivity(MapActivity.class).setup().get();
        VersionCheck check = new VersionCheck();
        check.setCallback(home);
        return check;
    }

    @Test
    public void newerVersionPromptsAnUpdate() {
        VersionCheck check = versionCheck();
        // The server reports 1.1, above the app's 1.0, so the update dialog appears.
        check.apiResponse("version", "[{\"versionno\":\"1.1\"}]", "200");
        assertEquals("A new version of the app is available. Please update.", dialogMessage());
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertTrue(home.isFinishing());
        // Two store intents are expected, one from the dialog button and one from this direct
        // call; each getNextStartedActivity read consumes one.
        check.alertDialogPositiveButton_Action("");
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.melbenix.ngsk"), shadowOf(home).getNextStartedActivity().getData());
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.melbenix.ngsk"), shadowOf(home).getNextStartedActivity().getData());
    }

    @Test
    public void sameOrOlderVersionPromptsNothing() {
        VersionCheck check = versionCheck();
        check.apiResponse("version", "[{\"versionno\":\"1.0\"}]", "200");
        check.apiResponse("version", "[{\"versionno\":\"0.9\"}]", "200");
        // A non-numeric version must neither prompt nor throw.
        check.apiResponse("version", "[{\"versionno\":\"beta\"}]", "200");
        assertNull(dialogMessage());
    }

    @Test
    public void orientationBandsAreReported() {
        List<String> seen = new ArrayList<>();
        CustomOrientationListener listener = new CustomOrientationListener(Robolectric.buildActivity(Activity.class).get(),
                new CustomOrientationListener.OnOrientationChangeListener() {
                    public void onLandscape() {
                        seen.add("landscape");
                    }

                    public void onPortrait() {
                        seen.add("portrait");
                    }
                });
        // Traced against the expected list: 90 and 275 report landscape; 5, 180 and 355 report
        // portrait; 45, 135 and unknown report nothing.
        for (int angle : new int[]{90, 275, 5, 180, 355, 45, 135, OrientationEventListener.ORIENTATION_UNKNOWN}) {
            listener.onOrientationChanged(angle);
        }
        assertEquals(Arrays.asList("landscape", "landscape", "portrait", "portrait", "portrait"), seen);
    }

    @Test
    public void textIsSplitIntoLinesOfTheWidth() throws Exception {
        // At width 5, abcdefghijkl wraps into abcde, fghij and kl, and xy after the newline starts
        // its own line, giving a height of 4.
        TextProperty text = new TextProperty(5, new InputStreamReader(new ByteArrayInputStream("abcdefghijkl\nxy".getBytes())));
        assertEquals(4, text.getHeigt());
        // Only the first four entries are compared, because the returned array may be longer than
        // the lines it holds.
        assertArrayEquals(new String[]{"abcde", "fghij", "kl", "xy"}, Arrays.copyOf(text.getContext(), 4));
        StringBuilder longText = new StringBuilder();
        // 1100 lines check that more than a thousand lines are all kept, up to the last one.
        for (int i = 0; i < 1100; i++) {
            longText.append("line ").append(i).append('\n');
        }
        text = new TextProperty(80, new InputStreamReader(new ByteArrayInputStream(longText.toString().getBytes())));
        assertEquals(1100, text.getHeigt());
        assertEquals("line 1099", text.getContext()[1099]);
    }

    @Test
    public void databaseOfVersionOneIsUpgraded() {
        Context context = RuntimeEnvironment.getApplication();
        // Creates an old database file at version 1 that holds only a three-column polygon table.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("upgrade_test"), null);
        old.execSQL("CREATE TABLE table_polygondeatils(key_id INTEGER PRIMARY KEY AUTOINCREMENT,W_E_id VARCHAR,status VARCHAR)");
        old.setVersion(1);
        old.close();
        // Opening it through SqliteHelper at version 3 runs the upgrade, which must add the MPIN
        // login column and the taluk code column.
        SQLiteDatabase db = new SqliteHelper(context, "upgrade_test", null, 3).getWritableDatabase();
        assertTrue(SqliteHelper.isColumnExists(db, "table_login", "MPIN"));
        assertTrue(SqliteHelper.isColumnExists(db, SqliteHelper.TABLE_POLYGONdetails, SqliteHelper.TALUKCODE));
    }

    @Test
    public void workWithoutBillNumberListsNone() {
        ContentValues work = new ContentValues();
        work.put("WORK_ID", "W-90");
        App.mDBHandler.insert_values("table_transportdata_details", work);
        // A work with no BILL_NUMBER lists only the Select placeholder.
        assertEquals(Arrays.asList("Select"), App.mDBHandler.get_billnumber("W-90"));
    }
}
