// Stand-in for the CSJ ad SDK's init config: the app id.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    public final String appId;

    public TTAdConfig(String appId) {
        this.appId = appId;
    }
}
