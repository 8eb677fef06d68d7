/*
 * Answers with the version that SAAllianceAdSdk reports; the class keeps no state.
 */
package cj.mobile.platform;

import com.alliance.ssp.ad.api.SAAllianceAdSdk;

public class YtPlatform {
    public String getVersion() {
        return SAAllianceAdSdk.getYouTuiADNSDKVersion();
    }
}
