/*
 * Opens CalmCpuActivity after sending a sticky battery broadcast with a chosen temperature in
 * tenths of a degree. The tests check the temperature text on that screen and on its result page,
 * the 3 s ring animation that ends the screen, and that back stops the result page from opening.
 * Native graphics and real view animations are turned on so the fade plays frame by frame.
 */
package com.melnovio.boost.ai.cleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import com.melnovio.boost.ai.cleaner.MyActivity.CalmCpuActivity;
import com.melnovio.boost.ai.cleaner.MyActivity.CalmCpuResultpage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CpuCoolingTest {

    @Before
    public void animateAsDrawn() {
        // Makes legacy view Animations run over time instead of ending at once, so the 3 s fade
        // really takes 3 s of frames.
        ShadowView.setUseRealViewAnimations(true);
        // Animators advance a frame at a time with the clock, as on the phone.
        ShadowChoreographer.setPaused(true);
    }

    private static ActivityController<CalmCpuActivity> openCpuCooling(int temperature) {
        // Sent before the home screen opens, so the sticky intent is already there when the
        // cooling screen reads the battery.
        new Phone().battery(temperature, 80, 100);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.cpucooling).performClick();
        return Screens.next(CalmCpuActivity.class);
    }

    @Test
    public void showsTheBatteryTemperatureThenTheResultPage() throws Exception {
        CalmCpuActivity cooling = openCpuCooling(312).get();
        // 312 tenths of a degree is shown as 31.2 with one decimal and ℃.
        assertEquals("31.2℃", Screens.text(cooling, R.id.wendu));
        // The ring fades once, over 3 s, while it turns.
        Screens.frames(cooling, 3500);
        assertTrue(cooling.isFinishing());
        CalmCpuResultpage result = Screens.next(CalmCpuResultpage.class).get();
        assertEquals("31.2℃", Screens.text(result, R.id.wendu));
        assertEquals("31.2℃", Screens.text(result, R.id.wenduone));
        result.findViewById(R.id.back).performClick();
        Screens.idle(100);
        assertTrue(result.isFinishing());
    }

    @Test
    public void backClosesWithoutOpeningTheResultPage() throws Exception {
        ActivityController<CalmCpuActivity> cooling = openCpuCooling(0);
        // A temperature of 0 still shows one decimal place.
        assertEquals("0.0℃", Screens.text(cooling.get(), R.id.wendu));
        Screens.idle(500);
        cooling.get().findViewById(R.id.back).performClick();
        assertTrue(cooling.get().isFinishing());
        cooling.pause().stop().destroy();
        // 10000 ms is far past the 3 s fade, so any delayed start of the result page would have
        // happened by now.
        Screens.idle(10000);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
