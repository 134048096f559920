/*
 * Checks the virus-scan screen that the home screen's applock button opens, and the retry in
 * PackageUtils. Phone installs packages with requested permissions before the screen opens. The
 * expected row texts are the ones LocalScanner builds for packages that ask for its listed
 * permissions, and each row's uninstall button starts an ACTION_DELETE intent for its package.
 * openVirusScan builds a fresh home screen each time and hands back the scan's list view.
 */
package com.melnovio.boost.ai.cleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ListView;

import com.melnovio.boost.ai.cleaner.CommonBase.PackageUtils;
import com.melnovio.boost.ai.cleaner.MyActivity.VirusActivity;
import com.melnovio.boost.ai.cleaner.adapter.PackageListAdapter;
import com.trustlook.sdk.b.d;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class VirusScanTest {

    private static ListView openVirusScan() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.applock).performClick();
        // Screens.next asserts that the applock tap started VirusActivity and builds it through
        // resume.
        VirusActivity scan = Screens.next(VirusActivity.class).get();
        return scan.findViewById(R.id.viruslistview);
    }

    @Test
    public void listsTheRiskyAppsAndUninstallsOne() throws Exception {
        Phone phone = new Phone();
        phone.install("com.example.sms", "Sms", false, "SEND_SMS", "READ_SMS");
        phone.install("com.example.dialer", "Dialer", false, "CALL_PHONE");
        // Web asks only for INTERNET, which is not a listed permission, so three installed apps
        // give two rows.
        phone.install("com.example.web", "Web", false, "INTERNET");
        ListView list = openVirusScan();
        assertEquals(2, list.getAdapter().getCount());
        Map<String, View> rows = new HashMap<>();
        // Rows are keyed by title, not position, so the test does not depend on the order in which
        // packages come.
        for (int i = 0; i < 2; i++) {
            View row = list.getAdapter().getView(i, null, list);
            rows.put(Screens.text(row, R.id.bing_title), row);
        }
        // Each permission is named by its part after the last dot, in request order, joined by a
        // comma and space.
        assertEquals("Risky permissions: SEND_SMS, READ_SMS",
                Screens.text(rows.get("Sms"), R.id.bing_jiance));
        assertEquals("Risky permissions: CALL_PHONE",
                Screens.text(rows.get("Dialer"), R.id.bing_jiance));

        rows.get("Dialer").findViewById(R.id.bing_unload).performClick();
        // The uninstall tap starts the system delete screen, with a package: URI naming that row's
        // app.
        Intent uninstall = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("package:com.example.dialer", uninstall.getDataString());
    }

    @Test
    public void scanListRowsShowTheScannedApp() throws Exception {
        new Phone().install("com.example.web", "Web", false, "INTERNET");
        ListView list = openVirusScan();
        PackageListAdapter adapter = (PackageListAdapter) list.getAdapter();
        // d holds only the package name, so the row's title Web must come from the installed
        // package's label.
        adapter.setScanList(Collections.singletonList(new d("com.example.web", new String[0])));
        View row = adapter.getView(0, null, list);
        assertEquals("Web", Screens.text(row, R.id.bing_title));
        row.findViewById(R.id.bing_unload).performClick();
        assertEquals("package:com.example.web",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }

    @Test
    public void noRiskyAppGivesAnEmptyList() throws Exception {
        new Phone().install("com.example.web", "Web", false, "INTERNET");
        // No package asks for a listed permission, so the list has no rows.
        assertEquals(0, openVirusScan().getAdapter().getCount());
    }

    @Test
    public void installedPackagesAreEmptyAfterThreeFailures() {
        // A one-element array lets the anonymous class count calls, since a captured local must be
        // effectively final.
        int[] calls = new int[1];
        Context failing = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public PackageManager getPackageManager() {
                calls[0]++;
                throw new RuntimeException("package manager has died");
            }
        };
        // Every getPackageManager call throws, yet getInstalledPackages returns an empty list
        // after exactly three tries instead of passing the exception on.
        assertTrue(PackageUtils.getInstalledPackages(failing).isEmpty());
        assertEquals(3, calls[0]);
    }
}
