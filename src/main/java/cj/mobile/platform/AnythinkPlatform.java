/*
 * Answers with the version name that ATSDK reports; the class keeps no state.
 */
package cj.mobile.platform;

import com.anythink.core.api.ATSDK;

public class AnythinkPlatform {
    public String getVersion() {
        return ATSDK.getSDKVersionName();
    }
}
