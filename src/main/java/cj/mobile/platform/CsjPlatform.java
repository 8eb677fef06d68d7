/*
 * Builds a new TTAdConfig from the given id on every call; nothing is cached.
 */
package cj.mobile.platform;

import com.bytedance.sdk.openadsdk.TTAdConfig;

public class CsjPlatform {
    public TTAdConfig buildConfig(String id) {
        return new TTAdConfig(id);
    }
}
