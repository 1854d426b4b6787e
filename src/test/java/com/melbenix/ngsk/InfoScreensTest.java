/*
 * Checks the About, Disclaimer, map home and login-information screens, which show the stored user
 * ID and mobile number along with a line built from the device's last location fix. setUp stores
 * the user in preferences and gives Robolectric's LocationManager one fixed GPS fix, so every
 * screen sees the same coordinates and time. locationLine rebuilds the expected text from those
 * values. One test turns both providers off to reach the settings prompt, and the last goes from
 * stored user details on to PIN entry.
 */
package com.melbenix.ngsk;

import static com.melbenix.ngsk.TestSupport.dialogMessage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.widget.EditText;
import android.widget.TextView;

import com.melbenix.ngsk.Login.DeviceUuidFactory;
import com.melbenix.ngsk.model.UserDataModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest {
    /**
     * Fix time in epoch milliseconds; the expected date text is formatted from it, so it follows
     * the fix and not the clock.
     */
    private static final long FIX_TIME = 1796000000000L;
    private LocationManager locationManager;

    @Before
    public void setUp() {
        TestSupport.onlineDevice();
        App.getPref().put("userid", "KRRDA1001");
        App.getPref().put("mobilenumber", "9876543210");
        locationManager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(12.59213456);
        fix.setLongitude(76.99264321);
        fix.setTime(FIX_TIME);
        // Makes this fix the location the screens read from the GPS provider.
        shadowOf(locationManager).simulateLocation(fix);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Expected text is the coordinates rounded to six decimals (12.59213456 becomes 12.592135,
     * 76.99264321 becomes 76.992643), five spaces, the formatted fix time, four spaces, then the
     * device UUID.
     */
    private static String locationLine(Activity activity, String datePattern) {
        // The factory is constructed with this activity before its static uuid field is read.
        new DeviceUuidFactory(activity);
        return "12.592135 , 76.992643     " + new SimpleDateFormat(datePattern).format(new Date(FIX_TIME)) + "    " + DeviceUuidFactory.uuid;
    }

    @Test
    public void aboutShowsVersionUserAndLocation() {
        Activity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("1.0", text(about, R.id.version));
        assertEquals(" User Name : KRRDA1001,     Mobile No : 9876543210", text(about, R.id.username));
        assertEquals(locationLine(about, "dd-MM-yyyy HH:mm:ss"), text(about, R.id.latlng));
        // The unrounded coordinates are saved to preferences as strings.
        assertEquals("12.59213456", App.getPref().getString("last_location_lat"));
        assertEquals("76.99264321", App.getPref().getString("last_location_lng"));
    }

    @Test
    public void disclaimerShowsUserAndLocation() {
        Activity disclaimer = Robolectric.buildActivity(DisclaimerActivity.class).setup().get();
        assertEquals(" User Name : KRRDA1001,     Mobile No : 9876543210", text(disclaimer, R.id.username));
        assertEquals(locationLine(disclaimer, "dd-MM-yyyy HH:mm:ss"), text(disclaimer, R.id.latlng));
        // Going back from the disclaimer starts MapActivity exactly once; the second read must
        // find nothing.
        disclaimer.onBackPressed();
        assertEquals(MapActivity.class.getName(), shadowOf(disclaimer).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(disclaimer).getNextStartedActivity());
    }

    @Test
    public void withNoLocationProviderTheSettingsAlertShows() {
        // With both GPS and network providers off, the settings alert appears and the point text
        // stays empty.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        Activity home = Robolectric.buildActivity(MapActivity.class).setup().get();
        assertEquals("GPS is not enabled. Do you want to go to the settings menu?", dialogMessage());
        assertEquals("", text(home, R.id.tvpoint));
    }

    @Test
    public void loginInformationShowsStoredDetailsAndGoesOnToPin() {
        UserDataModel user = new UserDataModel();
        user.setUd_user_id("KRRDA1001");
        user.setUd_designation_id("Assistant Engineer");
        user.setUd_emp_id("EMP-2231");
        user.setUd_agency_id("1");
        user.setAdm_id("Mandya");
        user.setUd_office_id("Sub Division Office, Mandya");
        App.mDBHandler.insert_Userdata(user);
        App.getPref().put("regcount", "1");
        Activity info = Robolectric.buildActivity(LoginInformationDisplayActivity.class).setup().get();
        assertEquals("KRRDA1001", text(info, R.id.mEditTextName));
        assertEquals("Assistant Engineer", text(info, R.id.mEditTextDesignation));
        assertEquals("EMP-2231", text(info, R.id.mEditTextJurisdictionLimits));
        assertEquals("KRRDA", text(info, R.id.mEditTextDepartment));
        assertEquals("Mandya", text(info, R.id.mEditTextLocationAddress));
        // This screen formats the date year first, unlike About and Disclaimer.
        assertEquals(locationLine(info, "yyyy-MM-dd HH:mm:ss"), text(info, R.id.mTextViewLatLng));
        ((EditText) info.findViewById(R.id.mEditTextName)).setText("KRRDA1001 ");
        info.findViewById(R.id.mButtonNext).performClick();
        assertEquals("KRRDA1001", App.getPref().getString("username"));
        assertTrue(shadowOf(info).getNextStartedActivity().getComponent().getClassName().endsWith(".PinActivity"));
        // Denied camera (98) and storage (95) results must not trigger a new permission request.
        info.onRequestPermissionsResult(98, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        info.onRequestPermissionsResult(95, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(shadowOf(info).getLastRequestedPermission());
    }
}
