/*
 * Starts the shared WindAds instance with the context, id and token, then logs the WindAds version
 * under init-sig.
 */
package cj.mobile.platform;

import android.content.Context;

import cj.mobile.core.Logger;

import com.sigmob.windad.WindAds;

public class SigPlatform {
    public void init(Context context, String id, String token) {
        WindAds.sharedAds().startWithOptions(context, id, token);
        Logger.info("init-sig", "version-" + WindAds.getVersion());
    }
}
