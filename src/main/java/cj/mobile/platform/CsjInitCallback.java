/*
 * Logs what TTAdSdk reports to this Callback under the tag init-csj: success as info, and a
 * failure's code and message as error.
 */
package cj.mobile.platform;

import cj.mobile.core.Logger;

import com.bytedance.sdk.openadsdk.TTAdSdk;

public class CsjInitCallback implements TTAdSdk.Callback {
    public CsjInitCallback(CsjPlatform platform) {
    }

    @Override
    public void success() {
        Logger.info("init-csj", "success");
    }

    @Override
    public void fail(int code, String msg) {
        Logger.error("init-csj", "code:" + code + "-msg:" + msg);
    }
}
