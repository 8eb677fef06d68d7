// Stand-in for the XSW SDK's config.
package com.flashgame.xswsdk;

public class XswConfig {
    public final String appId;
    public final String appSecret;

    public XswConfig(String appId, String appSecret) {
        this.appId = appId;
        this.appSecret = appSecret;
    }
}
