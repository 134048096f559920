/*
 * Builds the app list in its constructor by querying launcher activities, keeps it for the
 * object's life and passes that same list to the listener before the constructor returns. The
 * listener therefore gets a finished list, but at that moment the searcher is not yet assigned to
 * anything. search filters the stored list by a case-insensitive substring match and answers
 * through the callback before it returns.
 */
package com.lorvarel.lock.mvp.presenter;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.lorvarel.lock.bean.CommLockInfo;
import com.lorvarel.lock.mvp.contract.search.LockListListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Loads the launchable installed apps once, hands them to the listener, and searches them by
 * label.
 */
public class LockInfoSearcher {

    public interface SearchCallback {
        void onSearchResult(List<CommLockInfo> list);
    }

    /**
     * Filled only in the constructor; the listener receives this very list, so changes made
     * through it also change what search sees.
     */
    private final List<CommLockInfo> lockInfos = new ArrayList<>();

    public LockInfoSearcher(LockListListener listener, Context context) {
        PackageManager packageManager = context.getPackageManager();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Set<String> packages = new HashSet<>();
        // Duplicate packages are dropped in the order the query returns them, so that order
        // decides nothing but which activity's label is read first.
        for (ResolveInfo info : packageManager.queryIntentActivities(launcher, 0)) {
            // An app with several launcher activities is listed once.
            if (packages.add(info.activityInfo.packageName)) {
                String label = info.activityInfo.applicationInfo.loadLabel(packageManager).toString();
                lockInfos.add(new CommLockInfo(info.activityInfo.packageName, label));
            }
        }
        listener.onLockListLoaded(lockInfos);
    }

    /** Calls back with the apps whose label contains the text, ignoring case. */
    public void search(String text, SearchCallback callback) {
        // Both sides are lowered with Locale.ROOT, so matching does not depend on the device
        // language; "note" matches "Notes" and "Notepad" but not "Camera".
        String query = text.toLowerCase(Locale.ROOT);
        List<CommLockInfo> result = new ArrayList<>();
        for (CommLockInfo info : lockInfos) {
            if (info.getAppName().toLowerCase(Locale.ROOT).contains(query)) {
                result.add(info);
            }
        }
        // The result is a fresh list, so the callback may keep or change it without touching
        // lockInfos.
        callback.onSearchResult(result);
    }
}
