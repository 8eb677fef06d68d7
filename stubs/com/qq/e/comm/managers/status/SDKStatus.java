// Stand-in for the GDT ad SDK's status class.
package com.qq.e.comm.managers.status;

public class SDKStatus {
    public static String getIntegrationSDKVersion() {
        return "gdt-stub-1.0";
    }
}
