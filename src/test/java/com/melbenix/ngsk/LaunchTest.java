/*
 * Finds the app's only launcher activity through TestSupport and starts it, confirming it opens
 * the registration form with user ID, mobile number and OTP fields plus Get OTP and Register
 * buttons.
 */
package com.melbenix.ngsk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.pm.ResolveInfo;
import android.widget.Button;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void launcherShowsRegistrationForm() throws Exception {
        List<ResolveInfo> found = TestSupport.launchers();
        assertEquals(1, found.size());
        // The manifest's activity name is resolved to a class so Robolectric can build it.
        Class<? extends Activity> launcher = TestSupport.activityClass(found.get(0).activityInfo.name);
        Activity activity = Robolectric.buildActivity(launcher).setup().get();
        assertNotNull(activity.findViewById(R.id.mEditTextUserID));
        assertNotNull(activity.findViewById(R.id.mEditTextMobileNo));
        assertNotNull(activity.findViewById(R.id.mEditTextOTP));
        assertEquals("Get OTP", ((Button) activity.findViewById(R.id.mButtonGetOTP)).getText().toString());
        assertEquals("Register", ((Button) activity.findViewById(R.id.mButtonRegister)).getText().toString());
    }
}
