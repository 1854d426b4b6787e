/*
 * Covers the four-digit MPIN: creating it on PinActivity, entering it on PinEntryActivity, and
 * resetting the login. createPin fills both boxes, taps the button and returns the dialog message.
 * storePin writes a login row directly, so entry tests skip creation. enterPin types one digit per
 * box, and no button is clicked, so filling the boxes alone must trigger the check.
 */
package com.melbenix.ngsk;

import static com.melbenix.ngsk.TestSupport.clickDialog;
import static com.melbenix.ngsk.TestSupport.dialogMessage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.widget.EditText;

import com.melbenix.ngsk.Login.Class.RegistrationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PinTest {

    @Before
    public void setUp() {
        TestSupport.onlineDevice();
        // Stores a user ID as registration would.
        App.getPref().put("userid", "KRRDA1001");
    }

    /**
     * Class name of the next started activity; it fails if nothing was started.
     */
    private static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private static String createPin(Activity activity, String pin, String confirm) {
        ((EditText) activity.findViewById(R.id.creat_pin)).setText(pin);
        ((EditText) activity.findViewById(R.id.confirm_pin)).setText(confirm);
        activity.findViewById(R.id.login).performClick();
        return dialogMessage();
    }

    private static void storePin(String pin) {
        ContentValues values = new ContentValues();
        values.put("MPIN", pin);
        values.put("status", "1");
        // A table_login row with status 1 is what makes RegistrationActivity route to PIN entry in
        // the tests below.
        App.mDBHandler.insert_values("table_login", values);
    }

    private static void enterPin(Activity activity, String pin) {
        int[] boxes = {R.id.otp_box_1, R.id.otp_box_2, R.id.otp_box_3, R.id.otp_box_4};
        for (int i = 0; i < 4; i++) {
            ((EditText) activity.findViewById(boxes[i])).setText(pin.substring(i, i + 1));
        }
    }

    @Test
    public void createdPinIsStoredAndOpensHome() {
        Activity activity = Robolectric.buildActivity(PinActivity.class).setup().get();
        assertEquals("MPIN created successfully", createPin(activity, "4826", "4826"));
        // The PIN is saved both in table_login and in preferences.
        assertEquals("4826", App.mDBHandler.getmpin());
        assertEquals("4826", App.getPref().getString("mpin"));
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(MapActivity.class.getName(), started(activity));
    }

    @Test
    public void pinCreationRefusesEmptyShortAndMismatchingPins() {
        Activity activity = Robolectric.buildActivity(PinActivity.class).setup().get();
        // Checks each rejection in turn (empty create, empty confirm, short create, short confirm,
        // mismatch), each with its own message.
        assertEquals("Please create a PIN", createPin(activity, "", "1234"));
        assertEquals("Please confirm the PIN", createPin(activity, "1234", ""));
        assertEquals("PIN must have 4 digits", createPin(activity, "12", "1234"));
        assertEquals("Confirm PIN must have 4 digits", createPin(activity, "1234", "12"));
        assertEquals("PINs do not match. Please enter the same PIN twice", createPin(activity, "1234", "4321"));
        // None of the rejected attempts stored a PIN; getmpin returns an empty string when no PIN
        // is stored.
        assertEquals("", App.mDBHandler.getmpin());
    }

    @Test
    public void storedPinLeadsToPinEntryWhichAcceptsIt() {
        storePin("4826");
        Activity start = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
        // A stored PIN makes the registration screen start PIN entry straight away.
        assertEquals(PinEntryActivity.class.getName(), started(start));
        Activity entry = Robolectric.buildActivity(PinEntryActivity.class).setup().get();
        enterPin(entry, "4826");
        assertEquals(MapActivity.class.getName(), started(entry));
    }

    @Test
    public void wrongPinIsRefused() {
        storePin("4826");
        Activity entry = Robolectric.buildActivity(PinEntryActivity.class).setup().get();
        enterPin(entry, "4827");
        // A wrong PIN shows a toast and starts nothing.
        assertEquals("Wrong MPIN", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(entry).getNextStartedActivity());
    }

    @Test
    public void resetDeletesTheLoginAndReturnsToRegistration() {
        storePin("4826");
        Activity entry = Robolectric.buildActivity(PinEntryActivity.class).setup().get();
        entry.findViewById(R.id.reset_bt).performClick();
        assertEquals(entry.getString(R.string.logOutMsg), dialogMessage());
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        // Confirming the reset leaves no rows in table_login.
        assertEquals(0, App.mDBHandler.getpincount("table_login"));
        assertEquals(RegistrationActivity.class.getName(), started(entry));
    }
}
