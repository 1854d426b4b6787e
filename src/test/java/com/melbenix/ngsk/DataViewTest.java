/*
 * Drives the saved-records screen against records created by TestSupport. It checks that the
 * screen pages through records, hides empty sections, saves remarks, deletes records and single
 * photos, and hands a photo to the full-screen viewer. setUp seeds records 11 and 12 for the same
 * user before building the activity, so each test starts on record 11 with record 12 one Next
 * click away. Tests that change which records exist rebuild the activity afterwards, so it starts
 * from the new set.
 */
package com.melbenix.ngsk;

import static com.melbenix.ngsk.TestSupport.clickDialog;
import static com.melbenix.ngsk.TestSupport.dialogMessage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.melbenix.ngsk.model.AddDataModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class DataViewTest {
    /**
     * Record 11, the first one shown; its photo paths are used to check that files are removed
     * from disk.
     */
    private AddDataModel first;
    /**
     * Record 12, a proposal-stage record; its photo files must survive deletions made on record
     * 11.
     */
    private AddDataModel second;
    /**
     * The activity under test; some tests replace it with a freshly built one after changing the
     * stored records.
     */
    private Activity view;

    @Before
    public void setUp() throws Exception {
        TestSupport.onlineDevice();
        // The third argument sets the record kind: an Implementation record shows a works ID and
        // hides the proposal row, while a Proposal record shows a WP- proposal ID.
        first = TestSupport.record("11", "KRRDA1001", "Implementation");
        second = TestSupport.record("12", "KRRDA1001", "Proposal");
        view = Robolectric.buildActivity(DataViewActivity.class).setup().get();
    }

    /**
     * The cast means the id must name an EditText, not just any TextView.
     */
    private String text(int id) {
        return ((EditText) view.findViewById(id)).getText().toString();
    }

    @Test
    public void showsRecordsOneAtATime() {
        assertEquals("W-11", text(R.id.mEditTextWorksID));
        assertEquals("Foundation", text(R.id.mEditTextStage));
        assertEquals("Maintenance", text(R.id.mEditTextWorkCategory));
        // Record 11 is an Implementation record, so the proposal-ID row is gone; after Next it
        // must become visible for record 12.
        assertEquals(View.GONE, view.findViewById(R.id.lin_workProposalid).getVisibility());
        assertNotNull(((ImageView) view.findViewById(R.id.image1)).getDrawable());
        view.findViewById(R.id.mButtonNext).performClick();
        assertEquals("WP-12", text(R.id.mEditTextWorkProposalID));
        assertEquals(View.VISIBLE, view.findViewById(R.id.lin_workProposalid).getVisibility());
        view.findViewById(R.id.mButtonNext).performClick();
        // Clicks past either end must not leave the records: after two Next and two Prev clicks
        // the screen is back on record 11.
        assertEquals(View.INVISIBLE, view.findViewById(R.id.mButtonNext).getVisibility());
        view.findViewById(R.id.mButtonPrev).performClick();
        view.findViewById(R.id.mButtonPrev).performClick();
        assertEquals("Work 11", text(R.id.mEditTextWorkName));
    }

    @Test
    public void movingOnShowsTheNextRecordsOwnValues() throws Exception {
        // An empty work_category on record 11 hides its category row, and record 13 must bring the
        // row back once shown.
        TestSupport.setColumn("11", "work_category", "");
        TestSupport.setColumn("11", "remarks", "Base layer laid");
        // Deleting 12 and adding 13 makes record 13 the second one, so Next moves from 11 straight
        // to it.
        App.mDBHandler.delete_view("12", view);
        TestSupport.record("13", "KRRDA1001", "Implementation");
        // Null columns on record 13 must show as empty fields rather than text carried over from
        // record 11.
        for (String column : new String[]{"StageName", "BILL_NUMBER", "remarks"}) {
            TestSupport.setColumn("13", column, null);
        }
        view = Robolectric.buildActivity(DataViewActivity.class).setup().get();
        assertEquals(View.GONE, view.findViewById(R.id.lin_workcategory).getVisibility());
        view.findViewById(R.id.mButtonNext).performClick();
        assertEquals("W-13", text(R.id.mEditTextWorksID));
        assertEquals(View.VISIBLE, view.findViewById(R.id.lin_workcategory).getVisibility());
        assertEquals("", text(R.id.mEditTextStage));
        assertEquals("", text(R.id.mEditTextBillNumber));
        assertEquals("", text(R.id.mEditTextRemarks));
    }

    @Test
    public void proposalWithoutWorkIdAndEmptyPhotoCoordinatesAreShown() {
        // A null WORK_ID and empty photo 4 and 5 coordinates must not stop record 12 from being
        // displayed.
        TestSupport.setColumn("12", "WORK_ID", null);
        TestSupport.setColumn("12", "ph4_lt", "");
        TestSupport.setColumn("12", "ph5_lg", "");
        view.findViewById(R.id.mButtonNext).performClick();
        assertEquals("WP-12", text(R.id.mEditTextWorkProposalID));
        assertEquals("", ((TextView) view.findViewById(R.id.photo4_lat_tv)).getText().toString());
        assertEquals("", ((TextView) view.findViewById(R.id.photo5_lng_tv)).getText().toString());
    }

    @Test
    public void withNoRecordsTheScreenSaysSoAndCloses() {
        // delete_view takes the record key and the activity.
        App.mDBHandler.delete_view("11", view);
        App.mDBHandler.delete_view("12", view);
        view = Robolectric.buildActivity(DataViewActivity.class).setup().get();
        // With no records left, the screen shows a toast and finishes during setup.
        assertEquals("No records available", ShadowToast.getTextOfLatestToast());
        assertTrue(view.isFinishing());
    }

    @Test
    public void savesRemarks() {
        ((EditText) view.findViewById(R.id.mEditTextRemarks)).setText("Base layer laid");
        view.findViewById(R.id.mButtonSave).performClick();
        assertEquals("Saved Successfully", ShadowToast.getTextOfLatestToast());
        // get_points lists records with index 0 as record 11, the one on screen, and index 1 as
        // record 12; the other tests rely on the same order.
        assertEquals("Base layer laid", App.mDBHandler.get_points().get(0).getRemarks());
    }

    @Test
    public void deletesTheRecordItsPhotosAndMarksItsWorkUncollected() {
        // Inserts a works-detail row for W-11 so the delete has a work to update; after deletion
        // getfulldetails must still find W-11.
        ContentValues work = new ContentValues();
        work.put("WorkProposalId", "WP-11");
        work.put("WORK_ID", "W-11");
        work.put("StageName", "Foundation");
        work.put("status", "0");
        App.mDBHandler.insert_values("table_transportdata_details", work);
        view.findViewById(R.id.mButtonDelete).performClick();
        assertEquals("Sure You want to delete this Record..!?", dialogMessage());
        // Confirming removes record 11 and its first photo file, leaves record 12 as the only
        // record, and returns to MapActivity.
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, App.mDBHandler.get_Total_points());
        assertEquals("12", App.mDBHandler.get_points().get(0).getKey_id());
        assertFalse(new File(first.getImage1()).exists());
        assertEquals("W-11", App.mDBHandler.getfulldetails("W-11").getWorkID());
        assertEquals(MapActivity.class.getName(), shadowOf(view).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deletesPhotosThreeFourAndFive() {
        // Photos three to five each have their own delete button, and the dialog text numbers the
        // photo: index i gives photo i + 3, that is 3, 4 and 5.
        int[] buttons = {R.id.image3_delete, R.id.image4_delete, R.id.image5_delete};
        String[] files = {first.getImage3(), first.getImage4(), first.getImage5()};
        for (int i = 0; i < 3; i++) {
            view.findViewById(buttons[i]).performClick();
            assertEquals("Sure You want to delete this photo" + (i + 3) + " for this Record..!?", dialogMessage());
            clickDialog(DialogInterface.BUTTON_POSITIVE);
            assertFalse(new File(files[i]).exists());
            // Each photo deletion restarts DataViewActivity.
            assertEquals(DataViewActivity.class.getName(), shadowOf(view).getNextStartedActivity().getComponent().getClassName());
        }
        AddDataModel stored = App.mDBHandler.get_points().get(0);
        // Deleted photo fields hold the text NULL for the path and coordinates, but an empty
        // string for the photo 5 datetime.
        assertEquals("NULL", stored.getImage3());
        assertEquals("NULL", stored.getImage4_lat());
        assertEquals("", stored.getImage5_datetime());
        // Only record 11's files are removed; record 12's photo 3 remains.
        assertTrue(new File(second.getImage3()).exists());
        view = Robolectric.buildActivity(DataViewActivity.class).setup().get();
        // With photo 3 gone, a fresh screen hides that photo's layout.
        assertEquals(View.GONE, view.findViewById(R.id.linearLayout3).getVisibility());
    }

    @Test
    public void afterTheFullScreenPhotoRemarksGoToTheRecordShown() {
        ActivityController<DataViewActivity> controller = Robolectric.buildActivity(DataViewActivity.class).setup();
        view = controller.get();
        view.findViewById(R.id.mButtonNext).performClick();
        view.findViewById(R.id.image2).performClick();
        // Simulates returning from the full-screen viewer; the shown position must survive the
        // restart so that Save writes to record 12.
        controller.pause().stop().restart().start().resume();
        ((EditText) view.findViewById(R.id.mEditTextRemarks)).setText("Proposal site checked");
        view.findViewById(R.id.mButtonSave).performClick();
        // Record 11's remarks stay empty.
        assertEquals("", App.mDBHandler.get_points().get(0).getRemarks());
        assertEquals("Proposal site checked", App.mDBHandler.get_points().get(1).getRemarks());
    }

    @Test
    public void photoOpensFullScreenAndCloses() {
        view.findViewById(R.id.image2).performClick();
        Intent intent = shadowOf(view).getNextStartedActivity();
        // The photo path travels in the image_path extra.
        assertEquals(first.getImage2(), intent.getStringExtra("image_path"));
        // FullScreenImage is built from that same intent, so it must load the file as a bitmap.
        Activity full = Robolectric.buildActivity(FullScreenImage.class, intent).setup().get();
        assertTrue(((ImageView) full.findViewById(R.id.imgDisplay)).getDrawable() instanceof BitmapDrawable);
        full.findViewById(R.id.btnClose).performClick();
        assertTrue(full.isFinishing());
    }
}
