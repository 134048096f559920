/*
 * Holds a package name and its threat text.
 */
package com.trustlook.sdk.b;

/**
 * Part of the stand-in for the TrustLook cloud-scan SDK (see com.trustlook.sdk.LocalScanner): a
 * package that the scan rated a threat.
 */
public class b {
    private final String packageName;
    private final String threat;

    public b(String packageName, String threat) {
        this.packageName = packageName;
        this.threat = threat;
    }

    /** The package name. */
    public String a() {
        return packageName;
    }

    /** The threat text shown to the user. */
    public String g() {
        return threat;
    }
}
