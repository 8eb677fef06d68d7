// Stand-in for the Anythink ad SDK's entry point (an ad service, not rebuilt): keeps what it was given.
package com.anythink.core.api;

import android.content.Context;

public class ATSDK {
    public static String appId;
    public static String appKey;

    public static void init(Context context, String id, String key) {
        System.out.println("ATSDK.init(" + id + ", " + key + ")");
        appId = id;
        appKey = key;
    }

    public static String getSDKVersionName() {
        return "tk-stub-1.0";
    }
}
