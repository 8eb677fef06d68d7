// Stand-in for the Baidu ad SDK's init config (an ad service, not rebuilt): init() keeps the app id.
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class BDAdConfig {
    public static String initializedAppsid;
    private final String appsid;

    public BDAdConfig(Context context, String appsid) {
        this.appsid = appsid;
    }

    public void init() {
        System.out.println("BDAdConfig.init(" + appsid + ")");
        initializedAppsid = appsid;
    }
}
