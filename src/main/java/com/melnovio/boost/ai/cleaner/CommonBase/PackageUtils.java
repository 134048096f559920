/*
 * Fetches the installed package list with requested-permission and provider details filled in,
 * retrying when the package manager throws.
 */
package com.melnovio.boost.ai.cleaner.CommonBase;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class PackageUtils
{
    public static List<PackageInfo> getInstalledPackages(final Context context) {
        // Counts only failed calls; a successful call returns at once.
        int attempts = 0;
        List<PackageInfo> list;
        // The package manager may throw; retry up to three times before giving up.
        while (attempts < 3) {
            try {
                list = context.getPackageManager().getInstalledPackages(PackageManager.GET_PERMISSIONS | PackageManager.GET_PROVIDERS);
                Log.d("TL", "=> Total installed packages: " + list.size());
            }
            catch (RuntimeException ex) {
                try {
                    // A short pause before the next try; an interrupt during it is ignored and the
                    // retry still goes ahead.
                    Thread.sleep(100L);
                }
                catch (Exception ex2) {}
                ++attempts;
                continue;
            }
            return list;
        }
        // Reached only after three failures, so callers get an empty list rather than an
        // exception.
        return new ArrayList<>();
    }
}
