/*
 * Robolectric tests of the junk clean flow. Running user apps are counted on RubbishCleanActvity
 * and listed with their memory, then RubbishResultpage shows the same total, a two-column grid, a
 * percentage reaching 100%, fading layers and a ring whose drawing thread runs to the end. The
 * expected numbers come from BoostTest's helpers, computed from the real processes Phone started.
 * A second test leaves early and a third runs with no app running.
 */
package com.melnovio.boost.ai.cleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.melnovio.boost.ai.cleaner.CommonBase.SizeFormatter;
import com.melnovio.boost.ai.cleaner.CustomView.CleanView;
import com.melnovio.boost.ai.cleaner.MyActivity.RubbishCleanActvity;
import com.melnovio.boost.ai.cleaner.MyActivity.RubbishResultpage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class JunkCleanTest {
    private final Phone phone = new Phone();

    @Before
    public void phoneFrames() {
        // Animators advance a frame at a time with the clock, as on the phone.
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void tearDown() throws Exception {
        phone.end();
    }

    private static ActivityController<RubbishCleanActvity> openJunkClean() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.junkclean).performClick();
        return Screens.next(RubbishCleanActvity.class);
    }

    @Test
    public void junkCleanListsRunningUserAppsThenShowsTheirTotal() throws Exception {
        // Notes and Dialer run as user apps, Web is not running and System is a system app, so
        // exactly two rows are expected.
        int[] pids = BoostTest.installApps(phone);
        String total = SizeFormatter.formatSize(BoostTest.memory(pids));
        RubbishCleanActvity clean = openJunkClean().get();
        // The count takes the clock's time (98 steps of 40 ms), not the main thread's.
        Screens.idle(3500);
        assertFalse(clean.isFinishing());
        Screens.idle(500);

        ListView list = clean.findViewById(R.id.junklistview);
        assertEquals(2, list.getAdapter().getCount());
        // A set, because the test does not fix the order of the rows.
        Set<String> rows = new HashSet<>();
        for (int i = 0; i < 2; i++) {
            // A null convertView makes the adapter build each row fresh, without relying on the
            // ListView's own layout.
            View row = list.getAdapter().getView(i, null, list);
            rows.add(Screens.text(row, R.id.adtitle) + " " + Screens.text(row, R.id.admb));
        }
        Set<String> expected = new HashSet<>();
        expected.add("Notes " + SizeFormatter.formatSize(BoostTest.memory(pids[0])));
        expected.add("Dialer " + SizeFormatter.formatSize(BoostTest.memory(pids[1])));
        assertEquals(expected, rows);
        // The header shows the same total computed before the screen opened, which holds because
        // the idle processes' memory does not move.
        assertEquals(total, Screens.text(clean, R.id.junkmb));
        assertTrue(clean.isFinishing());

        RubbishResultpage result = Screens.next(RubbishResultpage.class).get();
        assertEquals(total, Screens.text(result, R.id.mbjunk));
        assertEquals(total, Screens.text(result, R.id.mbjun));
        // 100 steps of 50 ms.
        Screens.idle(4500);
        GridView grid = result.findViewById(R.id.gridview);
        assertEquals(2, grid.getNumColumns());
        assertNotNull(((ImageView) grid.getAdapter().getView(1, null, grid)).getDrawable());
        assertNotEquals("100%", Screens.text(result, R.id.junkbai));
        Screens.idle(500);
        assertEquals("100%", Screens.text(result, R.id.junkbai));
        // The ring is the first child of junkyuan; it is taken here so its thread can be read
        // after drawing.
        CleanView ring = (CleanView) ((ViewGroup) result.findViewById(R.id.junkyuan)).getChildAt(0);
        // The front layer fades first, then the middle one.
        Screens.idle(1500);
        assertNotNull(result.findViewById(R.id.zhong).getAnimation());

        // The ring's first draw starts its thread, which ends once the arc is full (100 steps of 70 ms).
        Screens.draw(result.getWindow().getDecorView());
        // The thread is held only in a private field, so reflection reads it; renaming that field
        // breaks this test.
        Field progressThread = CleanView.class.getDeclaredField("progressThread");
        progressThread.setAccessible(true);
        Thread thread = (Thread) progressThread.get(ring);
        // The thread runs on real time, not the paused clock, so 100 × 70 = 7000 ms fits within
        // the 10 s join.
        thread.join(10000);
        assertFalse(thread.isAlive());
    }

    @Test
    public void backBeforeTheCountEndsOpensNoResultPage() {
        ActivityController<RubbishCleanActvity> clean = openJunkClean();
        // 1000 ms is well before the 3920 ms count ends.
        Screens.idle(1000);
        clean.get().findViewById(R.id.back).performClick();
        clean.pause().stop().destroy();
        Screens.idle(5000);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void withNoAppRunningBothTotalsAreZero() throws Exception {
        // Notes is installed but never run, so no user app is running and both lists and totals
        // are empty.
        phone.install("com.example.notes", "Notes", false);
        RubbishCleanActvity clean = openJunkClean().get();
        // 4000 ms is past the 3920 ms count, so the result page has been started.
        Screens.idle(4000);
        assertEquals(0, ((ListView) clean.findViewById(R.id.junklistview)).getAdapter().getCount());
        assertEquals("0 B", Screens.text(clean, R.id.junkmb));
        Activity result = Screens.next(RubbishResultpage.class).get();
        assertEquals(0, ((GridView) result.findViewById(R.id.gridview)).getAdapter().getCount());
        assertEquals("0 B", Screens.text(result, R.id.mbjunk));
    }
}
