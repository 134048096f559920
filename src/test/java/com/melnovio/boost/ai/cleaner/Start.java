/*
 * Builds a fake phone from the settings, opens the app's launcher activity and runs the clock,
 * then types the search and follows the taps, printing each screen as it goes. screens is a back
 * stack whose last entry is the top. open covers the top screen and pushes a new one. runClock
 * steps the clock, draws the top screen, and reports new toasts. It also opens every activity the
 * app started and closes finishing screens, bringing back the one underneath. Each tap and the
 * search act on whatever screen is top after the previous runClock.
 */
package com.melnovio.boost.ai.cleaner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.lorvarel.lock.widget.LockSearchDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The start: runs the app in Robolectric as the phone's launcher would, prints each screen that
 * opens with the texts it shows, and follows the taps that a setting names. It is no test: the
 * test run leaves it out, and it asserts nothing. Settings (system properties):
 * <ul>
 * <li>start.apps: installed apps, comma separated, each PACKAGE/LABEL/PERMISSIONS/FLAGS, where
 * PERMISSIONS are short names joined by + (SEND_SMS+READ_SMS) and FLAGS any of system and running
 * joined by +; every app is signed, and a running app is a real process of this machine.
 * <li>start.battery: TEMPERATURE/LEVEL/SCALE, 312/80/100 when not set.
 * <li>start.taps: view id names, comma separated, tapped in order, each on the newest screen; after
 * each the clock runs 20 s, or the milliseconds that follow an @ (back@1000).
 * <li>start.search: a text typed into the app search dialog, opened over the home screen.
 * <li>start.png: a folder that gets a PNG of each screen as it is printed.
 * </ul>
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "xhdpi")
public class Start {
    /** Long enough for every screen's counters and animations. */
    private static final long RUN_MILLIS = 20000;
    /**
     * One clock step; toasts, started activities and finishing screens are checked once per step,
     * so each shows up at most 100 ms late.
     */
    private static final long STEP_MILLIS = 100;

    private final Application application = RuntimeEnvironment.getApplication();
    /**
     * Back stack of open screens, oldest first; it is empty only before the first open, and top()
     * then throws.
     */
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();
    /**
     * Count of toasts already reported, so each step prints only toasts newer than the last one
     * seen.
     */
    private int toasts;
    /**
     * Running number that prefixes PNG names, so files sort in the order they were written.
     */
    private int pngs;

    @Test
    public void start() throws Exception {
        // View animations run only as the screen is drawn, and animators a frame at a time with
        // the clock, as on the phone.
        ShadowView.setUseRealViewAnimations(true);
        ShadowChoreographer.setPaused(true);
        Phone phone = new Phone();
        try {
            phone.machine();
            // The default 312/80/100 gives {312, 80, 100}; fewer than three parts makes the next
            // line throw, and a part that is not a number throws while parsing.
            int[] battery = Arrays.stream(System.getProperty("start.battery", "312/80/100").split("/"))
                    .mapToInt(Integer::parseInt).toArray();
            phone.battery(battery[0], battery[1], battery[2]);
            for (String app : setting("start.apps")) {
                // Appending /// and splitting with limit -1 gives at least four fields, empty
                // where missing: com.x/X becomes [com.x, X, "", "", ""], so fields[2] and
                // fields[3] always exist.
                String[] fields = (app + "///").split("/", -1);
                List<String> flags = Arrays.asList(fields[3].split("\\+"));
                phone.install(fields[0], fields[1], flags.contains("system"),
                        fields[2].isEmpty() ? new String[0] : fields[2].split("\\+"));
                if (flags.contains("running")) {
                    phone.run(fields[0]);
                }
            }
            // The launcher intent names the app's main activity, which becomes the first screen.
            open(application.getPackageManager().getLaunchIntentForPackage(application.getPackageName()));
            runClock(RUN_MILLIS);
            String search = System.getProperty("start.search");
            if (search != null) {
                search(search);
            }
            for (String tap : setting("start.taps")) {
                // back@1000 taps back and then runs 1000 ms; a tap without @ runs RUN_MILLIS.
                String[] idAndMillis = tap.split("@");
                tap(idAndMillis[0]);
                runClock(idAndMillis.length > 1 ? Long.parseLong(idAndMillis[1]) : RUN_MILLIS);
            }
            // The last screen is printed here, because open prints a screen only when another one
            // covers it.
            print(top());
        } finally {
            // Runs even when a step throws, so end always follows machine.
            phone.end();
        }
    }

    private static List<String> setting(String name) {
        String value = System.getProperty(name, "");
        // An unset or empty property gives no entries rather than one empty entry; entries are not
        // trimmed, so "a, b" yields " b".
        return value.isEmpty() ? new ArrayList<>() : Arrays.asList(value.split(","));
    }

    private Activity top() {
        return screens.get(screens.size() - 1).get();
    }

    /** Starts the activity that the intent names, as Android would, or tells of a system screen. */
    private void open(Intent intent) throws Exception {
        // An intent with no component, or one for another package, is printed but not started; the
        // uninstall intent with action DELETE and a package: URI is one such.
        if (intent.getComponent() == null || !intent.getComponent().getPackageName().equals(application.getPackageName())) {
            System.out.println("system screen: " + intent.getAction() + " " + intent.getData());
            return;
        }
        // Follows Android's order: the covered screen is printed and paused, the new one is built
        // through resume by setup, and only then is the covered one stopped.
        ActivityController<? extends Activity> previous = screens.isEmpty() ? null : screens.get(screens.size() - 1);
        if (previous != null) {
            print(previous.get());
            previous.pause();
        }
        // asSubclass throws ClassCastException if the named class is not an Activity.
        Class<? extends Activity> activityClass = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("opened: " + activityClass.getSimpleName());
        screens.add(Robolectric.buildActivity(activityClass, intent).setup());
        if (previous != null) {
            previous.stop();
        }
    }

    private void tap(String idName) {
        // getIdentifier gives 0 for an unknown name, and findViewById can give null; those views,
        // like hidden ones, are only reported and never clicked.
        int id = application.getResources().getIdentifier(idName, "id", application.getPackageName());
        View view = id == 0 ? null : top().findViewById(id);
        System.out.println("tap: " + idName + (view == null || !view.isShown() ? " (not shown on this screen)" : ""));
        if (view != null && view.isShown()) {
            view.performClick();
        }
    }

    /** Opens the search dialog over the newest screen as a caller would, and types the text. */
    private void search(String text) throws Exception {
        // The dialog is not added to screens, so runClock keeps drawing the activity window under
        // it and closes nothing when it is dismissed.
        LockSearchDialog dialog = new LockSearchDialog(top());
        dialog.show();
        // The first run lets the dialog settle before the text is typed, and the second lets it
        // react to the text.
        runClock(RUN_MILLIS);
        ((EditText) dialog.findViewById(R.id.edit_search)).setText(text);
        runClock(RUN_MILLIS);
        // Printed under its own name because it is no activity; it gets a PNG only once it has a
        // size.
        print(dialog.getWindow().getDecorView(), "LockSearchDialog");
        dialog.dismiss();
    }

    /** Runs the main looper's clock, starting the activities that the app asks for and closing finished ones. */
    private void runClock(long millis) throws Exception {
        for (long t = 0; t < millis; t += STEP_MILLIS) {
            Screens.idle(STEP_MILLIS);
            // Real time passes too, for the app's threads that sleep.
            Thread.sleep(2);
            // The phone's display draws a frame, which Robolectric does not.
            Screens.draw(top().getWindow().getDecorView());
            // shownToastCount only grows, so comparing it with the last count prints each step's
            // toast once; if two appear in one step, only the latest is printed.
            if (ShadowToast.shownToastCount() > toasts) {
                toasts = ShadowToast.shownToastCount();
                System.out.println("toast: " + ShadowToast.getTextOfLatestToast().trim());
            }
            Intent started;
            // Each call consumes the intent it returns, so the loop ends once every start
            // requested so far has been opened.
            while ((started = shadowOf(application).getNextStartedActivity()) != null) {
                open(started);
            }
            // Walking from the newest screen down keeps indexes valid while removing, and wasTop
            // is judged against the size after earlier removals; if the two newest both finish,
            // the second also counts as top when its turn comes.
            for (int i = screens.size() - 1; i >= 0; i--) {
                ActivityController<? extends Activity> screen = screens.get(i);
                if (screen.get().isFinishing()) {
                    // A screen under the newest one was printed when it was covered.
                    boolean wasTop = i == screens.size() - 1;
                    if (wasTop) {
                        print(screen.get());
                    }
                    System.out.println("closed: " + screen.get().getClass().getSimpleName());
                    screens.remove(i);
                    // Tears the screen down in Android's order: pause, stop, destroy.
                    screen.pause().stop().destroy();
                    if (wasTop && !screens.isEmpty()) {
                        // The uncovered screen was paused and stopped when it was covered; restart
                        // runs its restart and start steps, and resume makes it current again.
                        screens.get(screens.size() - 1).restart().resume();
                    }
                }
            }
        }
    }

    private void print(Activity screen) throws Exception {
        print(screen.getWindow().getDecorView(), screen.getClass().getSimpleName());
    }

    /** Prints the texts that the window shows, and writes its PNG when start.png names a folder. */
    private void print(View root, String name) throws Exception {
        System.out.println("screen " + name + ":");
        printTexts(root);
        String folder = System.getProperty("start.png");
        // A window that is not laid out yet (zero size) is printed as text but gets no PNG.
        if (folder != null && root.getWidth() > 0 && root.getHeight() > 0) {
            new File(folder).mkdirs();
            Bitmap bitmap = Screens.draw(root);
            // %02d pads the number, so the first file is 01-MainActivity.png and names sort in
            // order up to 99.
            try (OutputStream out = new FileOutputStream(new File(folder, String.format("%02d-%s.png", ++pngs, name)))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    private void printTexts(View view) {
        // isShown is false for any view under a hidden parent, so a hidden branch is skipped
        // whole.
        if (!view.isShown()) {
            return;
        }
        // Buttons and edit fields extend TextView, so their texts print too; empty texts are left
        // out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof WebView) {
            // Nothing is rendered for a web view, so the URL it last loaded stands for its
            // content.
            System.out.println("  web page: " + shadowOf((WebView) view).getLastLoadedUrl().trim());
        } else if (view instanceof AdapterView) {
            // An AdapterView is a ViewGroup, so after its row count the loop below prints the rows
            // that are laid out as children.
            System.out.println("  " + ((AdapterView<?>) view).getCount() + " rows:");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
