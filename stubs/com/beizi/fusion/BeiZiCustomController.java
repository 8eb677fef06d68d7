// Stand-in for the BeiZi ad SDK's privacy controller: what the SDK may use.
package com.beizi.fusion;

public abstract class BeiZiCustomController {
    public boolean isCanUseLocation() {
        return true;
    }

    public boolean isCanUsePhoneState() {
        return true;
    }

    public boolean isCanUseWifiState() {
        return true;
    }

    public boolean isCanUseOaid() {
        return true;
    }

    public boolean isCanUseGaid() {
        return true;
    }

    public boolean isCanUseAppList() {
        return true;
    }
}
