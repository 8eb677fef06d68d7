// Stand-in for the AppLog analytics SDK (a service, not rebuilt): keeps the config, the user id and
// each event as {"event", "params", "user"}.
package com.bytedance.applog;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class AppLog {
    public static boolean encryptAndCompress;
    public static InitConfig config;
    public static String userUniqueId;
    public static final List<JSONObject> events = new ArrayList<>();

    public static void setEncryptAndCompress(boolean enable) {
        System.out.println("AppLog.setEncryptAndCompress(" + enable + ")");
        encryptAndCompress = enable;
    }

    /**
     * The context is ignored in this stub; the real AppLog uses it to start collecting and
     * reporting events.
     */
    public static void init(Context context, InitConfig initConfig) {
        System.out.println("AppLog.init(" + initConfig.appId + ", " + initConfig.channel + ")");
        config = initConfig;
    }

    public static void setUserUniqueID(String id) {
        System.out.println("AppLog.setUserUniqueID(" + id + ")");
        userUniqueId = id;
    }

    public static void onEventV3(String event, JSONObject params) {
        System.out.println("AppLog.onEventV3(" + event + ", " + params + ")");
        try {
            events.add(new JSONObject().put("event", event).put("params", params).put("user", userUniqueId));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
