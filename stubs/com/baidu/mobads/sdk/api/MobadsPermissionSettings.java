// Stand-in for the Baidu ad SDK's permission settings: keeps what it was given.
package com.baidu.mobads.sdk.api;

public class MobadsPermissionSettings {
    public static Boolean limitPersonalAds;
    public static Boolean permissionAppList;

    public static void setLimitPersonalAds(boolean limit) {
        System.out.println("MobadsPermissionSettings.setLimitPersonalAds(" + limit + ")");
        limitPersonalAds = limit;
    }

    public static void setPermissionAppList(boolean allow) {
        System.out.println("MobadsPermissionSettings.setPermissionAppList(" + allow + ")");
        permissionAppList = allow;
    }
}
