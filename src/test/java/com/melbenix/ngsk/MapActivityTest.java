/*
 * Checks the home map screen's options menu: each item starts its screen, and the data-view item
 * refuses to open when no records are stored. setUp marks the device online and builds
 * MapActivity; open clicks a menu item and returns the class name of the activity it started.
 */
package com.melbenix.ngsk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.melbenix.ngsk.model.AddDataModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MapActivityTest {
    private Activity home;

    @Before
    public void setUp() {
        TestSupport.onlineDevice();
        home = Robolectric.buildActivity(MapActivity.class).setup().get();
    }

    private String open(int item) {
        shadowOf(home).clickMenuItem(item);
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void menuOpensEachScreen() {
        AddDataModel record = new AddDataModel();
        record.setStatus("1");
        // One stored record with status 1 lets the data-view item open its screen instead of
        // showing the no-records toast.
        App.mDBHandler.insert_fulldata(record);
        assertEquals(DataSyncActivity_New.class.getName(), open(R.id.datasync));
        assertEquals(DataViewActivity.class.getName(), open(R.id.dataview));
        assertEquals(AboutActivity.class.getName(), open(R.id.about));
        assertEquals(DisclaimerActivity.class.getName(), open(R.id.disclaimer));
    }

    @Test
    public void dataViewWithoutRecordsSaysSo() {
        shadowOf(home).clickMenuItem(R.id.dataview);
        assertEquals("No records available", ShadowToast.getTextOfLatestToast());
        // After the toast, no activity was started.
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
