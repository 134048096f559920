/*
 * Application subclass whose onCreate adds nothing beyond the framework's own work.
 */
package com.melnovio.boost.ai.cleaner;

import android.app.Application;

public class UMApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
