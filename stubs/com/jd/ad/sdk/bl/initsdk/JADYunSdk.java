// Stand-in for the JD ad SDK's entry point (an ad service, not rebuilt): keeps the app id.
package com.jd.ad.sdk.bl.initsdk;

import android.content.Context;

public class JADYunSdk {
    public static String appId;

    public static void init(Context context, String id) {
        System.out.println("JADYunSdk.init(" + id + ")");
        appId = id;
    }

    public static String getSDKVersion() {
        return "jd-stub-1.0";
    }
}
