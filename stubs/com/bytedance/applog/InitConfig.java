// Stand-in for the AppLog SDK's init config: keeps each setting.
package com.bytedance.applog;

public class InitConfig {
    public final String appId;
    public final String channel;
    public int uriConfig;
    public boolean imeiEnable = true;
    public boolean autoTrackEnabled = true;
    public boolean logEnable = true;
    public boolean macEnable = true;
    public boolean enablePlay = true;
    public boolean androidIdEnabled = true;

    public InitConfig(String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
    }

    public void setUriConfig(int uriConfig) {
        this.uriConfig = uriConfig;
    }

    public void setImeiEnable(boolean enable) {
        imeiEnable = enable;
    }

    public void setAutoTrackEnabled(boolean enable) {
        autoTrackEnabled = enable;
    }

    public void setLogEnable(boolean enable) {
        logEnable = enable;
    }

    public void setMacEnable(boolean enable) {
        macEnable = enable;
    }

    public void setEnablePlay(boolean enable) {
        enablePlay = enable;
    }

    public void setAndroidIdEnabled(boolean enable) {
        androidIdEnabled = enable;
    }
}
