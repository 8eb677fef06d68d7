/*
 * Writes info and error messages to android.util.Log under the caller's tag.
 */
package cj.mobile.core;

import android.util.Log;

public class Logger {
    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
