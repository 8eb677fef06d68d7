/*
 * Starts KsAdSDK with the context and id, then logs its SDK version under init-ks.
 */
package cj.mobile.platform;

import android.content.Context;

import cj.mobile.core.Logger;

import com.kwad.sdk.api.KsAdSDK;

public class KsPlatform {
    public void init(Context context, String id) {
        KsAdSDK.init(context, id);
        Logger.info("init-ks", "version-" + KsAdSDK.getSDKVersion());
    }
}
