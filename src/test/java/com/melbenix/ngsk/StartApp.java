/*
 * Drives the app through its screens in a Robolectric JVM. It starts the shared stub server, sets
 * up an online device with a simulated GPS fix, launches the manifest's first launcher activity
 * and records every stage with show. Registration runs only when both the user and mobile
 * properties are set, and PIN creation only when the PIN property is also set; each stage returns
 * early when its input is missing or the previous step did not reach the expected dialog. next
 * builds whichever activity the current one started, so the steps must follow the order in which
 * the app navigates.
 */
package com.melbenix.ngsk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;

import stub.StubServer;

/**
 * The start command (see README): runs the app's launcher activity under Robolectric against the
 * stub server, prints what each screen shows and writes a PNG of it under target/screens/.
 * With -Dngsk.userid and -Dngsk.mobile it registers that user through the screens, reading the OTP
 * the stub sent as the officer reads the SMS; with -Dngsk.pin (4 digits) it then creates that PIN,
 * restarts the app into PIN entry and enters it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // stub() also sets the ngsk.api.base property, so it has to run before the launcher
        // activity is built.
        StubServer stub = TestSupport.stub();
        System.out.println("Stub server: " + stub.base());
        TestSupport.onlineDevice();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(12.5921);
        fix.setLongitude(76.9926);
        fix.setTime(System.currentTimeMillis());
        Context app = RuntimeEnvironment.getApplication();
        // The fix is handed to the location manager before launch, so it is already available when
        // the activity asks for a location.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);

        // Takes the first activity that answers MAIN/LAUNCHER for the app's package; get(0) throws
        // if the manifest offers none.
        Class<? extends Activity> launcher = TestSupport.activityClass(TestSupport.launchers().get(0).activityInfo.name);
        // setup() takes the activity through create, start, resume and visible, so its layout
        // exists and findViewById works.
        Activity activity = Robolectric.buildActivity(launcher).setup().get();
        show("registration", activity);

        String userId = System.getProperty("ngsk.userid");
        String mobile = System.getProperty("ngsk.mobile");
        if (userId == null || mobile == null) {
            return;
        }
        ((EditText) activity.findViewById(R.id.mEditTextUserID)).setText(userId);
        ((EditText) activity.findViewById(R.id.mEditTextMobileNo)).setText(mobile);
        activity.findViewById(R.id.mButtonGetOTP).performClick();
        // The OTP request is done once no dialog shows or the showing one no longer starts with
        // "Requesting"; waitFor fails after 15 seconds.
        TestSupport.waitFor(() -> TestSupport.dialogMessage() == null || !TestSupport.dialogMessage().startsWith("Requesting"));
        // The OTP is read from the stub's memory, as it would be read from the SMS; null means the
        // stub sent none for this number.
        String otp = stub.otpFor(mobile);
        if (otp == null) {
            show("otp-refused", activity);
            return;
        }
        System.out.println("SMS to " + mobile + ": OTP " + otp);
        ((EditText) activity.findViewById(R.id.mEditTextOTP)).setText(otp);
        activity.findViewById(R.id.mButtonRegister).performClick();
        // Unlike the OTP wait, this needs a dialog to be showing, because the register answer
        // arrives as a dialog message; "Loading" means it is still pending.
        TestSupport.waitFor(() -> TestSupport.dialogMessage() != null && !TestSupport.dialogMessage().startsWith("Loading"));
        show("registered", activity);
        // Only this exact message leads on to PIN creation.
        if (!"Registered successfully".equals(TestSupport.dialogMessage())) {
            return;
        }
        // After the positive button is pressed, next(activity) builds whatever activity the app
        // started in response.
        TestSupport.clickDialog(DialogInterface.BUTTON_POSITIVE);
        Activity pin = next(activity);
        show("pin", pin);
        String mpin = System.getProperty("ngsk.pin");
        if (mpin == null) {
            return;
        }
        ((EditText) pin.findViewById(R.id.creat_pin)).setText(mpin);
        ((EditText) pin.findViewById(R.id.confirm_pin)).setText(mpin);
        pin.findViewById(R.id.login).performClick();
        show("pin-created", pin);
        TestSupport.clickDialog(DialogInterface.BUTTON_POSITIVE);
        show("home", next(pin));
        System.out.println("== restart");
        // A second launcher instance stands for a restart. next builds the activity it started at
        // once, which the run then shows as PIN entry.
        Activity entry = next(Robolectric.buildActivity(launcher).setup().get());
        show("pin-entry", entry);
        // Each box takes one digit. substring(i, i + 1) throws if the PIN is shorter than four
        // characters. No button is pressed, so next(entry) relies on the entry screen starting the
        // next activity once the digits are typed.
        int[] boxes = {R.id.otp_box_1, R.id.otp_box_2, R.id.otp_box_3, R.id.otp_box_4};
        for (int i = 0; i < boxes.length; i++) {
            ((EditText) entry.findViewById(boxes[i])).setText(mpin.substring(i, i + 1));
        }
        show("home-again", next(entry));
    }

    /**
     * getNextStartedActivity takes the most recent recorded intent off the shadow's queue, so each
     * started activity is built only once. When nothing was started it returns null and
     * getComponent throws. Passing the intent to buildActivity keeps its extras.
     */
    private static Activity next(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(TestSupport.activityClass(next.getComponent().getClassName()), next).setup().get();
    }

    /**
     * The main looper is idled first so posted work such as layout and handler messages runs
     * before the dump. If the latest alert dialog is showing, its window is printed as well and
     * becomes the captured image in place of the activity. For example, show("pin", pin) writes
     * target/screens/pin.png relative to the working directory.
     */
    private static void show(String name, Activity activity) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== " + activity.getClass().getSimpleName() + " (" + activity.getTitle() + ")");
        print(activity.getWindow().getDecorView());
        View screen = activity.getWindow().getDecorView();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("-- dialog");
            screen = dialog.getWindow().getDecorView();
            print(screen);
        }
        File png = new File("target/screens/" + name + ".png");
        png.getParentFile().mkdirs();
        // createBitmap throws if the width or height is zero, so the captured view must already be
        // laid out.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + png.getAbsolutePath());
    }

    /**
     * Walks depth-first and skips an invisible or gone view together with all its children.
     * EditText and Button extend TextView, so fields and buttons print too. An empty one prints
     * its hint in parentheses, and an empty one with no hint prints nothing.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.getText().length() > 0 ? text.getText().toString() : "(" + text.getHint() + ")";
            if (text.getText().length() > 0 || text.getHint() != null) {
                System.out.println("  [" + view.getClass().getSimpleName() + "] " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
