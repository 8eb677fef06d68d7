// Stand-in for the Jj SDK's entry point (an ad service, not rebuilt): keeps the app id.
package com.jajepay.views;

import android.content.Context;

public class JjSdk {
    public static String appId;

    public static void init(Context context, String id) {
        System.out.println("JjSdk.init(" + id + ")");
        appId = id;
    }

    public static String getJjSdkVer() {
        return "jj-stub-1.0";
    }
}
