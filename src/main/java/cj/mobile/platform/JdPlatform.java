/*
 * Starts JADYunSdk with the context and id, then logs the version that getVersion reads from
 * JADYunSdk under the tag init-jd.
 */
package cj.mobile.platform;

import android.content.Context;

import cj.mobile.core.Logger;

import com.jd.ad.sdk.bl.initsdk.JADYunSdk;

public class JdPlatform {
    public void init(Context context, String id) {
        JADYunSdk.init(context, id);
        Logger.info("init-jd", "version-" + getVersion());
    }

    public String getVersion() {
        return JADYunSdk.getSDKVersion();
    }
}
