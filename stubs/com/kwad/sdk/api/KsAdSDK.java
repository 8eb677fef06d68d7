// Stand-in for the KS ad SDK's entry point (an ad service, not rebuilt): keeps what it was given.
package com.kwad.sdk.api;

import android.content.Context;

public class KsAdSDK {
    public static String appId;
    public static Boolean personalRecommend;

    public static void init(Context context, String id) {
        System.out.println("KsAdSDK.init(" + id + ")");
        appId = id;
    }

    public static String getSDKVersion() {
        return "ks-stub-1.0";
    }

    public static void setPersonalRecommend(boolean enable) {
        System.out.println("KsAdSDK.setPersonalRecommend(" + enable + ")");
        personalRecommend = enable;
    }
}
