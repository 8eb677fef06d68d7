// Stand-in for the XSW SDK's manager (an ad service, not rebuilt): keeps the config.
package com.flashgame.xswsdk;

public class XSWManager {
    public static XswConfig config;

    public static void setConfig(XswConfig xswConfig) {
        System.out.println("XSWManager.setConfig(" + xswConfig.appId + ", " + xswConfig.appSecret + ")");
        config = xswConfig;
    }
}
