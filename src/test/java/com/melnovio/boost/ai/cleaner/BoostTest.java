/*
 * Robolectric tests of the booster flow from the home screen. They install apps through Phone,
 * open RocketActviity by clicking the tile, advance the paused clock with Screens.idle, and check
 * when the screen finishes, the memory total shown on RocketResultpage, and that leaving early
 * opens nothing. memory and installApps are static so JunkCleanTest can reuse them.
 */
package com.melnovio.boost.ai.cleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;
import android.view.View;

import com.melnovio.boost.ai.cleaner.CommonBase.SizeFormatter;
import com.melnovio.boost.ai.cleaner.MyActivity.RocketActviity;
import com.melnovio.boost.ai.cleaner.MyActivity.RocketResultpage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class BoostTest {
    /**
     * JUnit makes a new instance for each test, so every test gets its own Phone, which is cleared
     * in tearDown.
     */
    private final Phone phone = new Phone();

    @Before
    public void phoneFrames() {
        // Animators advance a frame at a time with the clock, as on the phone.
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void tearDown() throws Exception {
        // Without this, the processes started by run keep going and the folders under /data/data
        // stay, spilling into later tests.
        phone.end();
    }

    /** The summed private dirty memory of the processes, in bytes, as the device tells it. */
    static long memory(int... pids) {
        // Memory info reports total private dirty in KiB, hence the factor of 1024: processes with
        // 3000 and 5000 KiB give 8000 × 1024 = 8192000 bytes.
        ActivityManager activityManager = (ActivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.ACTIVITY_SERVICE);
        long bytes = 0;
        for (Debug.MemoryInfo info : activityManager.getProcessMemoryInfo(pids)) {
            bytes += info.getTotalPrivateDirty() * 1024L;
        }
        return bytes;
    }

    /** Two user apps running, one installed but not running, and one system app running. */
    static int[] installApps(Phone phone) throws Exception {
        phone.install("com.example.notes", "Notes", false);
        phone.install("com.example.dialer", "Dialer", false);
        phone.install("com.example.web", "Web", false);
        // The system app runs too but is left out of the returned pids, so the expected totals
        // check that it is filtered out. Web stays installed but not running.
        phone.install("com.example.system", "System", true);
        phone.run("com.example.system");
        return new int[] {phone.run("com.example.notes"), phone.run("com.example.dialer")};
    }

    private static ActivityController<RocketActviity> openBooster() {
        // setup drives the home activity through create, start and resume so its views can be
        // clicked.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.booster).performClick();
        return Screens.next(RocketActviity.class);
    }

    @Test
    public void boosterShowsTheMemoryOfRunningUserApps() throws Exception {
        int[] pids = installApps(phone);
        RocketActviity rocket = openBooster().get();
        // The count takes the clock's time (95 steps of 35 ms), not the main thread's.
        Screens.idle(3000);
        // 95 steps of 35 ms is 3325 ms, so the screen is not finishing at 3000 ms and is finishing
        // by 3500 ms.
        assertFalse(rocket.isFinishing());
        Screens.idle(500);
        assertTrue(rocket.isFinishing());
        RocketResultpage result = Screens.next(RocketResultpage.class).get();
        // The cat processes sit idle waiting for input, so their private dirty memory has held
        // still since run returned, and measuring again here matches what the page showed.
        assertEquals(SizeFormatter.formatSize(memory(pids)),
                Screens.text(result, R.id.boostermb));
    }

    @Test
    public void backBeforeTheCountEndsOpensNoResultPage() {
        ActivityController<RocketActviity> rocket = openBooster();
        Screens.idle(1000);
        rocket.get().findViewById(R.id.back).performClick();
        // Destroys the activity and then idles 5000 ms, well past the 3325 ms count, to check that
        // its pending work opens no result page after it is gone.
        rocket.pause().stop().destroy();
        Screens.idle(5000);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void virusTileOpensBoostAndSwapsTheBackgroundsLater() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.virus).performClick();
        // The virus tile starts RocketActviity, not a virus screen.
        assertEquals(RocketActviity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals(View.GONE, home.findViewById(R.id.sybgtwo).getVisibility());
        // The wait is spent first as real time and then as clock time, and the test needs both
        // before sybgone hides and sybgtwo shows.
        Thread.sleep(700);
        Screens.idle(800);
        assertEquals(View.GONE, home.findViewById(R.id.sybgone).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.sybgtwo).getVisibility());
    }
}
