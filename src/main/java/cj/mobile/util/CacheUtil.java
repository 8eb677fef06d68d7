/*
 * Reads and writes strings in the private SharedPreferences file cj_mobile, keeps one id in a
 * static field for the life of the process, and checks Build fields to spot emulator builds.
 */
package cj.mobile.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

public class CacheUtil {
    /**
     * Null until set; GlobalConfig.getDeviceId fills it, and tests reset it to null to act out a
     * new launch.
     */
    private static String randomId;

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("cj_mobile", Context.MODE_PRIVATE);
    }

    /**
     * 读取缓存，没有时返回""
     */
    public static String getString(Context context, String key) {
        return preferences(context).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        // apply writes to disk in the background, but getString sees the new value at once.
        preferences(context).edit().putString(key, value).apply();
    }

    public static String getRandomId() {
        return randomId;
    }

    public static void setRandomId(String id) {
        randomId = id;
    }

    /**
     * Emulator builds report generic fingerprints, goldfish or ranchu hardware, or an sdk model.
     */
    public static boolean isEmulator() {
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.contains("emulator")
                || Build.HARDWARE.contains("goldfish")
                || Build.HARDWARE.contains("ranchu")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Android SDK built for")
                || Build.MODEL.startsWith("sdk_gphone");
    }
}
