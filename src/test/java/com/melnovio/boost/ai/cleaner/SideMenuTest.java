/*
 * Checks the home screen's side menu and the three screens its entries open. setUp builds a fresh
 * MainActivity for each test. openFromMenu taps cehua, waits for the menu, taps an entry, and then
 * takes over the activity that tap started through Screens.next. The device test sets battery and
 * memory through Phone and the ActivityManager shadow before the screen opens, and after
 * destroying the screen it checks that the screen no longer takes in new battery values.
 */
package com.melnovio.boost.ai.cleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.webkit.WebView;

import com.melnovio.boost.ai.cleaner.MyActivity.AboutActivity;
import com.melnovio.boost.ai.cleaner.MyActivity.AllocationActivity;
import com.melnovio.boost.ai.cleaner.MyActivity.SecretActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SideMenuTest {
    private MainActivity home;

    @Before
    public void setUp() {
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private <T extends Activity> ActivityController<T> openFromMenu(int entry, Class<T> screen) {
        home.findViewById(R.id.cehua).performClick();
        // Gives the menu time to open before the entry is tapped.
        Screens.idle(500);
        home.findViewById(entry).performClick();
        return Screens.next(screen);
    }

    private static void assertBackCloses(Activity screen) {
        screen.findViewById(R.id.bar_back_layout).performClick();
        Screens.idle(100);
        // isFinishing turns true once the back bar has asked the screen to finish; the screen is
        // not destroyed yet.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void cehuaTogglesTheMenu() {
        // The entry is hidden before the first tap, shown after one, and hidden again after a
        // second, which proves that cehua toggles rather than only opens.
        assertFalse(home.findViewById(R.id.about).isShown());
        home.findViewById(R.id.cehua).performClick();
        Screens.idle(500);
        assertTrue(home.findViewById(R.id.about).isShown());
        assertTrue(home.findViewById(R.id.device).isShown());
        home.findViewById(R.id.cehua).performClick();
        Screens.idle(500);
        assertFalse(home.findViewById(R.id.about).isShown());
    }

    @Test
    public void aboutShowsTheVersionName() {
        AboutActivity about = openFromMenu(R.id.about, AboutActivity.class).get();
        assertEquals("About US", Screens.text(about, R.id.bar_title_c_h));
        assertEquals("V1.0", Screens.text(about, R.id.banben));
        assertBackCloses(about);
    }

    @Test
    public void privacyPolicyLoadsThePolicy() {
        SecretActivity privacy = openFromMenu(R.id.privacy, SecretActivity.class).get();
        assertEquals("Privacy Policy", Screens.text(privacy, R.id.bar_title_c_h));
        String url = shadowOf((WebView) privacy.findViewById(R.id.webview)).getLastLoadedUrl();
        // The URL doubles as the failure message, and startsWith allows anything appended to the
        // policy address.
        assertTrue(url, url.startsWith("https://cdn.example/policy/privacy.html"));
        assertBackCloses(privacy);
    }

    @Test
    public void deviceInformationShowsBatteryAndMemory() {
        Phone phone = new Phone();
        // The arguments are temperature in tenths of a degree, level and scale: 312 shows as 31.2℃
        // and 80 of 100 as 80%.
        phone.battery(312, 80, 100);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        // The expected 3.9GB fits division by 1000³; 1024³ would give about 3.6GB.
        memoryInfo.totalMem = 3_900_000_000L;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setMemoryInfo(memoryInfo);
        ActivityController<AllocationActivity> screen = openFromMenu(R.id.device, AllocationActivity.class);
        AllocationActivity device = screen.get();
        // Runs pending main-looper work so the screen's values are filled in before they are read.
        Screens.idle(100);
        assertEquals("Device information", Screens.text(device, R.id.bar_title_c_h));
        assertEquals("31.2℃", Screens.text(device, R.id.temperature));
        assertEquals("80%", Screens.text(device, R.id.elecctricity));
        assertEquals("3.9GB", Screens.text(device, R.id.runmemory));
        assertBackCloses(device);
        // A closed screen no longer follows the battery.
        screen.pause().stop().destroy();
        // Had the screen still taken updates, 250 and 40 of 100 would show as 25.0℃ and 40%, so
        // the old texts must remain.
        phone.battery(250, 40, 100);
        Screens.idle(100);
        assertEquals("31.2℃", Screens.text(device, R.id.temperature));
        assertEquals("80%", Screens.text(device, R.id.elecctricity));
    }
}
