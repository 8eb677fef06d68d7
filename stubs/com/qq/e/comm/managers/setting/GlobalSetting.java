// Stand-in for the GDT ad SDK's global settings: keeps what it was given.
package com.qq.e.comm.managers.setting;

public class GlobalSetting {
    public static Integer personalizedState;
    public static Boolean enableCollectAppInstallStatus;

    public static void setPersonalizedState(int state) {
        System.out.println("GlobalSetting.setPersonalizedState(" + state + ")");
        personalizedState = state;
    }

    public static void setEnableCollectAppInstallStatus(boolean enable) {
        System.out.println("GlobalSetting.setEnableCollectAppInstallStatus(" + enable + ")");
        enableCollectAppInstallStatus = enable;
    }
}
