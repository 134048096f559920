/*
 * Rates packages offline from requested permissions: one asking for any of six listed permissions
 * becomes a b naming their last segments, such as SEND_SMS.
 */
package com.trustlook.sdk;

import android.content.pm.PackageInfo;

import com.trustlook.sdk.b.b;
import com.trustlook.sdk.b.d;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the TrustLook cloud-scan SDK, whose cloud can't be had here. It rates each package
 * on the device from the permissions it requests: one that asks for any of a short fixed list of
 * dangerous permissions is a threat whose text names them; any other package is clean.
 */
public class LocalScanner {
    private static final List<String> DANGEROUS = Arrays.asList(
            "android.permission.SEND_SMS", "android.permission.READ_SMS",
            "android.permission.RECEIVE_SMS", "android.permission.CALL_PHONE",
            "android.permission.READ_CONTACTS", "android.permission.RECORD_AUDIO");

    /** Returns the threats among the packages, in their order; clean packages are left out. */
    public static List<b> scan(List<PackageInfo> packages) {
        List<b> threats = new ArrayList<>();
        for (PackageInfo info : packages) {
            b threat = rate(new d(info.packageName, info.requestedPermissions));
            if (threat != null) {
                threats.add(threat);
            }
        }
        return threats;
    }

    private static b rate(d pkg) {
        List<String> found = new ArrayList<>();
        for (String permission : pkg.b()) {
            if (DANGEROUS.contains(permission)) {
                found.add(permission.substring(permission.lastIndexOf('.') + 1));
            }
        }
        return found.isEmpty() ? null : new b(pkg.a(), "Risky permissions: " + String.join(", ", found));
    }
}
