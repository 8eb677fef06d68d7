// Stand-in for the BeiZi ad SDK's entry point (an ad service, not rebuilt): keeps the app id and
// the privacy controller it was given.
package com.beizi.fusion;

import android.content.Context;

public class BeiZis {
    public static String appId;
    public static BeiZiCustomController controller;

    public static void init(Context context, String id) {
        System.out.println("BeiZis.init(" + id + ")");
        appId = id;
    }

    public static void init(Context context, String id, BeiZiCustomController customController) {
        System.out.println("BeiZis.init(" + id + ", controller)");
        appId = id;
        controller = customController;
    }
}
