/*
 * Logs the Octopus init result under the tag init-zy: info when the success flag is true, error
 * when it is false.
 */
package cj.mobile.platform;

import android.content.Context;

import cj.mobile.core.Logger;

import com.octopus.ad.Octopus;

public class ZyInitCallback implements Octopus.InitCallback {
    public ZyInitCallback(ZyPlatform platform, Context context) {
    }

    @Override
    public void onInitFinished(boolean success) {
        if (success) {
            Logger.info("init-zy", "success");
        } else {
            Logger.error("init-zy", "fail");
        }
    }
}
