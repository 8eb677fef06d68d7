/*
 * Bridges the "pl_rangers_app_log" method channel to the AppLog SDK. init builds an InitConfig
 * from appId and channelId with several device-identifier and automatic collection options turned
 * off, then starts AppLog. onRegister and onPurchase set the user's unique id before reporting the
 * matching game event, and onEvent converts a string map into a JSONObject for a custom event.
 * Every SDK call here depends on the context stored when the engine attaches.
 */
package com.example.pl_rangers_app_log;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;
import com.bytedance.applog.game.GameReportHelper;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/** PlRangersAppLogPlugin */
public class PlRangersAppLogPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler {
    /// The MethodChannel that will the communication between Flutter and native Android
    ///
    /// This local reference serves to register the plugin with the Flutter Engine and unregister it
    /// when the Flutter Engine is detached from the Activity
    private MethodChannel channel;
    /**
     * Static, so the application context from the most recent engine attach is the one every
     * instance uses.
     */
    private static Context mContext;

    @Override
    public void onAttachedToEngine(@NonNull FlutterPlugin.FlutterPluginBinding flutterPluginBinding) {
        channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), "pl_rangers_app_log");
        channel.setMethodCallHandler(this);

        mContext = flutterPluginBinding.getApplicationContext();
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        if (call.method.equals("init")) {
            Map<String, String> options = (Map<String, String>) call.arguments;
            String appId = options.get("appId");
            String channelId = options.get("channelId");
            InitConfig initConfig = new InitConfig(appId, channelId);
            initConfig.setUriConfig(0);
            // This and the setters below all pass false, turning off IMEI, auto-tracking, logging,
            // MAC, play and Android ID for this config.
            initConfig.setImeiEnable(false);
            initConfig.setAutoTrackEnabled(false);
            initConfig.setLogEnable(false);
            initConfig.setMacEnable(false);
            initConfig.setEnablePlay(false);
            initConfig.setAndroidIdEnabled(false);

            // Applied before AppLog.init, so the setting is in place when the SDK starts.
            AppLog.setEncryptAndCompress(true);
            AppLog.init(mContext, initConfig);
            result.success(null);
        } else if (call.method.equals("onRegister")) {
            Map<String, String> data = (Map<String, String>) call.arguments;
            String type = data.get("type");
            String userId = data.get("userId");
            AppLog.setUserUniqueID(userId);
            GameReportHelper.onEventRegister(type, true);
            result.success(null);
        } else if (call.method.equals("onPurchase")) {
            Map<String, Object> data = (Map<String, Object>) call.arguments;
            String type = (String)data.get("type");
            String userId = (String)data.get("userId");
            String name = (String)data.get("name");
            String contentID = (String)data.get("contentID");
            String paymentChannel = (String)data.get("paymentChannel");
            // Dart ints that fit in 32 bits arrive as Integer; larger values arrive as Long and
            // this cast throws ClassCastException.
            int amount = (Integer)data.get("amount");
            AppLog.setUserUniqueID(userId);
            // Quantity is fixed at 1, currency at "RMB" and success at true; only type, name,
            // content id, payment channel and amount come from Dart.
            GameReportHelper.onEventPurchase(type, name, contentID, 1, paymentChannel,  "RMB",  true,   amount);
            result.success(null);
        } else if (call.method.equals("onEvent")) {
            Map<String, Object> data = (Map<String, Object>) call.arguments;
            String event = (String)data.get("event");
            // Values must be strings; a missing "data" key gives null and the entrySet call below
            // throws.
            Map<String,String> params = (Map<String, String>) data.get("data");
            JSONObject jsonObject = new JSONObject();
            try {
                Iterator it = params.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    // A JSONException here stops the loop, and the event is still sent with the
                    // keys copied so far.
                    jsonObject.put((String)entry.getKey(), (String)entry.getValue());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            AppLog.onEventV3(event, jsonObject);
            result.success(null);
        } else {
            result.notImplemented();
        }
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        channel.setMethodCallHandler(null);
    }
}
