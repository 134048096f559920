/*
 * Both methods only write a debug log line.
 */
package com.a.a;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the analytics service, which can't be had here: it sends nothing and only logs each
 * screen's pause and resume under the tag "Analytics".
 */
public class b {

    /** Called from a screen's onPause. */
    public static void a(Context context) {
        Log.d("Analytics", "pause " + context.getClass().getSimpleName());
    }

    /** Called from a screen's onResume. */
    public static void b(Context context) {
        Log.d("Analytics", "resume " + context.getClass().getSimpleName());
    }
}
