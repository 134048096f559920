/*
 * A null permission array is kept as an empty one.
 */
package com.trustlook.sdk.b;

/**
 * Part of the stand-in for the TrustLook cloud-scan SDK (see com.trustlook.sdk.LocalScanner): one
 * package handed to the scan, its name and the permissions it requests.
 */
public class d {
    private final String packageName;
    private final String[] permissions;

    public d(String packageName, String[] permissions) {
        this.packageName = packageName;
        this.permissions = permissions == null ? new String[0] : permissions;
    }

    /** The package name. */
    public String a() {
        return packageName;
    }

    /** The permissions that the package requests. */
    public String[] b() {
        return permissions;
    }
}
