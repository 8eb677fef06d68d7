// Stand-in for the YT ad SDK's entry point (an ad service, not rebuilt): keeps what it was given.
package com.alliance.ssp.ad.api;

import android.content.Context;

public class SAAllianceAdSdk {
    public static String appId;
    public static SAAllianceAdInitParams params;

    public static void init(String id, Context context, SAAllianceAdInitParams initParams) {
        System.out.println("SAAllianceAdSdk.init(" + id + ", debug=" + initParams.debug + ")");
        appId = id;
        params = initParams;
    }

    public static String getYouTuiADNSDKVersion() {
        return "yt-stub-1.0";
    }
}
