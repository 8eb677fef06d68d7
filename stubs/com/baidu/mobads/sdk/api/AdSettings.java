// Stand-in for the Baidu ad SDK's settings class.
package com.baidu.mobads.sdk.api;

public class AdSettings {
    public static String getSDKVersion() {
        return "bd-stub-1.0";
    }
}
