// Stand-in for the CSJ ad SDK's entry point (an ad service, not rebuilt): keeps the config and
// answers start() at once.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    public static TTAdConfig config;

    public static void init(Context context, TTAdConfig adConfig) {
        System.out.println("TTAdSdk.init(" + adConfig.appId + ")");
        config = adConfig;
    }

    public static void start(Callback callback) {
        System.out.println("TTAdSdk.start()");
        if (config == null) {
            callback.fail(4000, "init was not called");
        } else {
            callback.success();
        }
    }

    public static AdManager getAdManager() {
        return new AdManager();
    }

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static class AdManager {
        public String getSDKVersion() {
            return "csj-stub-1.0";
        }
    }
}
