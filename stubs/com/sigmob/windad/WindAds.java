// Stand-in for the Sigmob ad SDK's entry point (an ad service, not rebuilt): keeps what it was given.
package com.sigmob.windad;

import android.content.Context;

public class WindAds {
    private static final WindAds INSTANCE = new WindAds();
    public String appId;
    public String appKey;
    public Boolean personalizedAdvertisingOn;

    public static WindAds sharedAds() {
        return INSTANCE;
    }

    public static String getVersion() {
        return "sig-stub-1.0";
    }

    public void startWithOptions(Context context, String id, String key) {
        System.out.println("WindAds.startWithOptions(" + id + ", " + key + ")");
        appId = id;
        appKey = key;
    }

    public void setPersonalizedAdvertisingOn(boolean on) {
        System.out.println("WindAds.setPersonalizedAdvertisingOn(" + on + ")");
        personalizedAdvertisingOn = on;
    }
}
