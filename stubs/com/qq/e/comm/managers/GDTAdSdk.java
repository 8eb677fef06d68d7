// Stand-in for the GDT ad SDK's entry point (an ad service, not rebuilt): keeps the app id and
// answers start() at once.
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {
    public static String appId;

    public static void initWithoutStart(Context context, String id) {
        System.out.println("GDTAdSdk.initWithoutStart(" + id + ")");
        appId = id;
    }

    public static void start(OnStartListener listener) {
        System.out.println("GDTAdSdk.start()");
        if (appId == null || appId.equals("")) {
            listener.onStartFailed(new IllegalStateException("initWithoutStart was not called"));
        } else {
            listener.onStartSuccess();
        }
    }

    public interface OnStartListener {
        void onStartSuccess();

        void onStartFailed(Exception e);
    }
}
