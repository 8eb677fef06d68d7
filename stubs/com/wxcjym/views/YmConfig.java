// Stand-in for the Ym SDK's entry point (an ad service, not rebuilt): keeps the app id.
package com.wxcjym.views;

import android.content.Context;

public class YmConfig {
    public static String appId;

    public static void initNovel(Context context, String id) {
        System.out.println("YmConfig.initNovel(" + id + ")");
        appId = id;
    }

    public static String getSDKVersion() {
        return "ym-stub-1.0";
    }
}
