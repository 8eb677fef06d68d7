// Stand-in for the AppLog SDK's game report helper: reports each call as an AppLog event.
package com.bytedance.applog.game;

import com.bytedance.applog.AppLog;

import org.json.JSONException;
import org.json.JSONObject;

public class GameReportHelper {
    public static void onEventRegister(String type, boolean success) {
        report("register", new Object[]{"type", type, "success", success});
    }

    public static void onEventPurchase(String type, String name, String contentId, int quantity,
                                       String paymentChannel, String currency, boolean success, int amount) {
        report("purchase", new Object[]{"type", type, "name", name, "contentID", contentId,
                "quantity", quantity, "paymentChannel", paymentChannel, "currency", currency,
                "success", success, "amount", amount});
    }

    private static void report(String event, Object[] pairs) {
        JSONObject params = new JSONObject();
        try {
            for (int i = 0; i < pairs.length; i += 2) {
                params.put((String) pairs[i], pairs[i + 1]);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        AppLog.onEventV3(event, params);
    }
}
