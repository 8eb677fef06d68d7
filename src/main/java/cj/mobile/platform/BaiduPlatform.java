/*
 * Starts the SDK by building a BDAdConfig from the context and id and calling init on it, then
 * logs the SDK version under init-bd.
 */
package cj.mobile.platform;

import android.content.Context;

import cj.mobile.core.Logger;

import com.baidu.mobads.sdk.api.AdSettings;
import com.baidu.mobads.sdk.api.BDAdConfig;

public class BaiduPlatform {
    public void init(Context context, String id) {
        new BDAdConfig(context, id).init();
        Logger.info("init-bd", "version-" + AdSettings.getSDKVersion());
    }
}
