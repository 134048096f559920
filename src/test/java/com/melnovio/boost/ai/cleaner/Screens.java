/*
 * Helpers that drive Robolectric screens the way a phone would. next takes the intent the app last
 * started from the application shadow and builds that activity through setup, so it is created,
 * started and resumed. text reads a TextView by id. idle, frames and draw move the paused main
 * looper's clock forward and paint views into a bitmap. draw stamps the current uptime as the
 * drawing time, so view animations are evaluated at the clock's moment.
 */
package com.melnovio.boost.ai.cleaner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.lang.reflect.Field;
import java.time.Duration;

/** Helper of the tests and the start: the screens that the app opens, started and drawn as on a phone. */
public class Screens {

    /** Starts the screen that the app asked for last, which must be of the given class. */
    public static <T extends Activity> ActivityController<T> next(Class<T> expected) {
        // getNextStartedActivity consumes the intent it returns; if nothing was started it gives
        // null and the next line fails with a NullPointerException, not an assertion message.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup();
    }

    /** The text of the TextView with the id on the screen. */
    public static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** The text of the TextView with the id under the view. */
    public static String text(View view, int id) {
        // A missing id gives null and a view that is not a TextView fails the cast, so either one
        // throws here.
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Runs the main looper's clock a display frame at a time: a screen's pending layout holds back
     * the app's messages until the next frame, and one long step would run only up to there.
     */
    public static void idle(long millis) {
        // Example: with a 16 ms frame delay and millis 40, the loop idles 16, 16, then 8 ms, so
        // the total is exactly millis; a millis of zero or less idles nothing.
        long frame = ShadowChoreographer.getFrameDelay().toMillis();
        for (long t = 0; t < millis; t += frame) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(frame, millis - t)));
        }
    }

    /**
     * Runs the clock and draws the screen every 100 ms, as the phone's display would: Robolectric
     * draws nothing, and with real view animations (NATIVE graphics) those run only as they are drawn.
     */
    public static void frames(Activity screen, long millis) throws Exception {
        for (long t = 0; t < millis; t += 100) {
            idle(100);
            draw(screen.getWindow().getDecorView());
        }
    }

    /** Draws the window as the phone's display would at this moment, view animations included. */
    public static Bitmap draw(View root) throws Exception {
        // Math.max keeps a view that is not laid out yet, with zero width or height, from failing
        // createBitmap, which rejects a zero size.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        Field attachInfo = View.class.getDeclaredField("mAttachInfo");
        attachInfo.setAccessible(true);
        Object info = attachInfo.get(root);
        // mAttachInfo is null while the view is not attached to a window, and the drawing time is
        // then left as it is.
        if (info != null) {
            Field drawingTime = info.getClass().getDeclaredField("mDrawingTime");
            drawingTime.setAccessible(true);
            // Child views and their animations read this drawing time when drawn, so setting it to
            // the looper's uptime makes them run on the test clock.
            drawingTime.setLong(info, SystemClock.uptimeMillis());
        }
        root.draw(new Canvas(bitmap));
        return bitmap;
    }
}
