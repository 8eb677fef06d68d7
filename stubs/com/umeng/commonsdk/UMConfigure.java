// Stand-in for the Umeng analytics SDK's configuration (a service, not rebuilt): keeps what it
// was given.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static boolean logEnabled;
    public static String appKey;
    public static String channel;
    public static boolean preInitialized;

    public static void setLogEnabled(boolean enabled) {
        System.out.println("UMConfigure.setLogEnabled(" + enabled + ")");
        logEnabled = enabled;
    }

    public static void preInit(Context context, String key, String channelName) {
        System.out.println("UMConfigure.preInit(" + key + ", " + channelName + ")");
        appKey = key;
        channel = channelName;
        preInitialized = true;
    }
}
