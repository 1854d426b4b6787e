/*
 * Runs the registration screen against a local stub server: request an OTP for a user ID and
 * mobile number, enter the OTP the stub issued, and register. After that, user details and work
 * IDs are stored and PIN creation opens. The server round trips finish asynchronously, so helpers
 * poll with waitFor and waitForDialog until the expected dialog or stub state appears. Other tests
 * call apiResponse and apiResponseFail directly, or check input validation, permission re-requests
 * and the shortcut taken when registration was already saved.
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

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.widget.EditText;

import com.melbenix.ngsk.Login.Class.RegistrationActivity;
import com.melbenix.ngsk.model.UserDataModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {
    private StubServer stub;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // The stub is created first, so it is running before the activity is built.
        stub = TestSupport.stub();
        TestSupport.onlineDevice();
        activity = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private void getOtp(String userId, String mobile) {
        type(R.id.mEditTextUserID, userId);
        type(R.id.mEditTextMobileNo, mobile);
        activity.findViewById(R.id.mButtonGetOTP).performClick();
    }

    /**
     * Waits past the Loading progress message and returns the result dialog's text.
     */
    private String register(String otp) throws Exception {
        type(R.id.mEditTextOTP, otp);
        activity.findViewById(R.id.mButtonRegister).performClick();
        waitFor(() -> dialogMessage() != null && !dialogMessage().equals("Loading"));
        return dialogMessage();
    }

    @Test
    public void registersThroughTheServerAndOpensPinCreation() throws Exception {
        getOtp("KRRDA1001", "9876543210");
        // Waits until the stub has issued an OTP for this number and no dialog is showing, meaning
        // the OTP request has finished.
        waitFor(() -> stub.otpFor("9876543210") != null && dialogMessage() == null);
        type(R.id.mEditTextOTP, stub.otpFor("9876543210"));
        activity.findViewById(R.id.mButtonRegister).performClick();
        waitForDialog("Registered successfully");

        List<UserDataModel> users = App.mDBHandler.getuserdetails();
        assertEquals(1, users.size());
        assertEquals("Assistant Engineer", users.get(0).getUd_designation_id());
        // The stub's data for this user yields exactly one work ID and one proposal ID.
        assertEquals(Arrays.asList("W-3320"), App.mDBHandler.get_works_id());
        assertEquals(Arrays.asList("WP-7781"), App.mDBHandler.get_workProposal_id());

        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(PinActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // regcount 1 marks registration as saved; savedRegistrationGoesStraightToPinCreation
        // relies on that value.
        assertEquals("1", App.getPref().getString("regcount"));
        assertEquals("KRRDA1001", App.getPref().getString("userid"));
    }

    @Test
    public void deviceRegisteredBeforeStillCompletes() throws Exception {
        // Registering the same user twice must succeed both times and still leave a single work
        // ID.
        for (int attempt = 0; attempt < 2; attempt++) {
            activity = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
            getOtp("PRED2002", "8123456789");
            waitFor(() -> stub.otpFor("8123456789") != null && dialogMessage() == null);
            assertEquals("Registered successfully", register(stub.otpFor("8123456789")));
        }
        assertEquals(Arrays.asList("W-4410"), App.mDBHandler.get_works_id());
    }

    @Test
    public void otpRequestRefusesMissingOrInvalidMobile() {
        // Checks an empty mobile number first, then a five-digit one.
        getOtp("KRRDA1001", "");
        assertEquals("Please enter the mobile number", ShadowToast.getTextOfLatestToast());
        getOtp("KRRDA1001", "12345");
        assertEquals("Please enter a valid mobile number", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void registerRefusesMissingFieldsAndWrongOtp() throws Exception {
        // Register checks run in order (user ID, mobile number, OTP present, OTP valid), and each
        // dialog is dismissed before the next attempt.
        type(R.id.mEditTextUserID, "");
        assertEquals("Please enter the user ID", register(""));
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        type(R.id.mEditTextUserID, "KRRDA1001");
        type(R.id.mEditTextMobileNo, "");
        assertEquals("Please enter the mobile number", register(""));
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        type(R.id.mEditTextMobileNo, "9876543210");
        assertEquals("Please enter the OTP", register(""));
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Please enter a valid OTP", register("0000x"));
    }

    @Test
    public void unknownUserGetsTheServerMessage() throws Exception {
        getOtp("NOBODY1", "9876543210");
        waitForDialog("User ID and mobile number are not registered together");
    }

    @Test
    public void otpRequestTheServerAnswersWithAnErrorCanBeRepeated() throws Exception {
        // Points the ngsk.api.base property at a path the stub answers with 404; the code is
        // reported, and Get OTP must stay clickable so the user can retry.
        System.setProperty("ngsk.api.base", stub.base() + "gone/");
        getOtp("KRRDA1001", "9876543210");
        waitForDialog("Response code :404");
        assertTrue(activity.findViewById(R.id.mButtonGetOTP).isClickable());
    }

    @Test
    public void userDetailsThatDoNotComeAreReported() {
        RegistrationActivity registration = (RegistrationActivity) activity;
        // A statusCode of 400 inside userDetailsModel counts as no data, and no progress dialog
        // may be left showing.
        registration.apiResponse("UserDetails", "{\"userDetailsModel\":{\"statusCode\":\"400\"}}", "200");
        assertEquals("Data not available for this user", dialogMessage());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog instanceof ProgressDialog && dialog.isShowing());
        }
        // A failure is shown as the exception's toString text.
        registration.apiResponseFail("UserDetails", new IOException("Connection refused"));
        assertEquals("java.io.IOException: Connection refused", dialogMessage());
    }

    @Test
    public void permissionDeniedForGoodIsNotAskedAgain() {
        // Request codes pair with permissions: 98 for camera, 95 for storage, 96 for fine
        // location.
        String[][] asked = {{Manifest.permission.CAMERA, "98"}, {Manifest.permission.WRITE_EXTERNAL_STORAGE, "95"},
                {Manifest.permission.ACCESS_FINE_LOCATION, "96"}};
        for (String[] permission : asked) {
            activity.onRequestPermissionsResult(Integer.parseInt(permission[1]), new String[]{permission[0]},
                    new int[]{PackageManager.PERMISSION_DENIED});
        }
        // Without the rationale flag, denials lead to no new request.
        assertNull(shadowOf(activity).getLastRequestedPermission());
        // Once a rationale should be shown, a camera denial asks again with code 98.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        activity.onRequestPermissionsResult(98, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(98, shadowOf(activity).getLastRequestedPermission().requestCode);
    }

    @Test
    public void savedRegistrationGoesStraightToPinCreation() {
        App.getPref().put("regcount", "1");
        Activity again = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
        assertEquals(PinActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
