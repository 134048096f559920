/*
 * Launches the app the way the launcher does and checks that home is MainActivity and whether a
 * toast with a key hash appears. The hash toasts only when com.example.test is installed.
 */
package com.melnovio.boost.ai.cleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.security.MessageDigest;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private Activity launch() throws ClassNotFoundException {
        // The launch intent is resolved from the manifest, so the test checks that the launcher
        // entry really leads to MainActivity.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.melnovio.boost.ai.cleaner");
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
    }

    @Test
    public void launcherOpensHomeAndToastsKeyHashOfInstalledTestPackage() throws Exception {
        new Phone().install("com.example.test", "Test", false);
        Activity activity = launch();
        assertEquals(MainActivity.class, activity.getClass());
        // Phone.install signs each app with its package name's bytes, so the expected key hash is
        // Base64 of the SHA-1 of those bytes; DEFAULT flags keep the trailing newline, so the
        // toast must use the same flags.
        String expected = Base64.encodeToString(
                MessageDigest.getInstance("SHA-1").digest("com.example.test".getBytes()), Base64.DEFAULT);
        assertEquals(expected, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noToastWithoutTestPackage() throws Exception {
        // Without com.example.test installed, no toast at all is expected.
        launch();
        assertNull(ShadowToast.getLatestToast());
    }
}
