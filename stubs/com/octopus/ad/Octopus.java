// Stand-in for the Octopus ad SDK's entry point (an ad service, not rebuilt): keeps the app id and
// answers the init callback at once.
package com.octopus.ad;

import android.content.Context;

public class Octopus {
    public static String appId;

    public static void init(Context context, String id, InitCallback callback) {
        System.out.println("Octopus.init(" + id + ")");
        appId = id;
        callback.onInitFinished(true);
    }

    public static String getSdkVersion() {
        return "zy-stub-1.0";
    }

    public interface InitCallback {
        void onInitFinished(boolean success);
    }
}
