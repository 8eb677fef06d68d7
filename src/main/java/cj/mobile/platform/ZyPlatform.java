/*
 * Answers with the SDK version that Octopus reports; the class keeps no state.
 */
package cj.mobile.platform;

import com.octopus.ad.Octopus;

public class ZyPlatform {
    public String getVersion() {
        return Octopus.getSdkVersion();
    }
}
