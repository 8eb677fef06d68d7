/*
 * Starts the AiClkAdManager instance with a QMConfig made from the context, then logs the SDK
 * version under init-qm.
 */
package cj.mobile.platform;

import android.content.Context;

import cj.mobile.core.Logger;

import com.hailiang.advlib.api.AiClkAdManager;
import com.hailiang.advlib.core.QMConfig;

public class QmPlatform {
    public void init(Context context) {
        AiClkAdManager.getInstance().init(new QMConfig(context));
        Logger.info("init-qm", "version-" + AiClkAdManager.getSdkVersion());
    }
}
