/*
 * An immutable pair of package name and label, made once for each launchable app by
 * LockInfoSearcher and read by the search adapter; neither value is checked for null.
 */
package com.lorvarel.lock.bean;

/**
 * One installed app: its package name and label.
 */
public class CommLockInfo {
    private final String packageName;
    private final String appName;

    public CommLockInfo(String packageName, String appName) {
        this.packageName = packageName;
        this.appName = appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getAppName() {
        return appName;
    }
}
