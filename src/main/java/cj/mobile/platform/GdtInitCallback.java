/*
 * Logs the GDTAdSdk start result under the tag init-gdt: success as info, and a failure as error
 * with the exception's message.
 */
package cj.mobile.platform;

import cj.mobile.core.Logger;

import com.qq.e.comm.managers.GDTAdSdk;

public class GdtInitCallback implements GDTAdSdk.OnStartListener {
    public GdtInitCallback(GdtPlatform platform) {
    }

    @Override
    public void onStartSuccess() {
        Logger.info("init-gdt", "success");
    }

    @Override
    public void onStartFailed(Exception e) {
        Logger.error("init-gdt", "fail-" + e.getMessage());
    }
}
