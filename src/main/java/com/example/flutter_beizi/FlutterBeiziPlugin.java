/*
 * Registers the "flutter_beizi" method channel and the banner view factory when attached to the
 * engine, and keeps the application context for later SDK setup. Dart's init call passes an appId
 * map to BeiZis.init together with a controller that answers the SDK's permission questions;
 * getPlatformVersion returns the Android release string.
 */
package com.example.flutter_beizi;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import com.beizi.fusion.BeiZiCustomController;
import com.beizi.fusion.BeiZis;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.Map;

/** FlutterBeiziPlugin */
public class FlutterBeiziPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler {
  /// The MethodChannel that will the communication between Flutter and native Android
  ///
  /// This local reference serves to register the plugin with the Flutter Engine and unregister it
  /// when the Flutter Engine is detached from the Activity
  private MethodChannel channel;
  /**
   * Set in onAttachedToEngine and used by init, so it holds the application context rather than an
   * activity.
   */
  private Context mContext;

  @Override
  public void onAttachedToEngine(@NonNull FlutterPluginBinding flutterPluginBinding) {
    channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), Constants.CHANNEL_NAME);
    channel.setMethodCallHandler(this);

    BeiziBannerFactory bannerFactory = new BeiziBannerFactory(flutterPluginBinding.getBinaryMessenger());
    flutterPluginBinding.getPlatformViewRegistry().registerViewFactory(Constants.BEIZI_BANNER_VIEWTYPE, bannerFactory);

    mContext = flutterPluginBinding.getApplicationContext();
  }

  @Override
  public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
    if (call.method.equals("getPlatformVersion")) {
      result.success("Android " + Build.VERSION.RELEASE);
    } else if (call.method.equals("init")) {
      // Arguments must be a map; a missing appId key yields null, which is passed to the SDK as
      // is.
      Map<String,Object> param = (Map<String,Object>)call.arguments;
      String appId = (String)param.get("appId");
      BeiZis.init(mContext, appId, new BeiZiCustomController(){
        @Override
        public boolean isCanUseLocation() {
          return true;
        }

        // Phone-state access is the only one answered false; location, Wi-Fi state, OAID, GAID and
        // app list are allowed.
        @Override
        public boolean isCanUsePhoneState() {
          return false;
        }

        @Override
        public boolean isCanUseWifiState() {
          return true;
        }

        @Override
        public boolean isCanUseOaid() {
          return true;
        }

        @Override
        public boolean isCanUseGaid() {
          return true;
        }

        @Override
        public boolean isCanUseAppList() {
          return true;
        }
      });
      result.success(null);
    } else {
      result.notImplemented();
    }
  }

  @Override
  public void onDetachedFromEngine(@NonNull FlutterPluginBinding binding) {
    // Only the method channel handler is cleared; the view factory registration is left with the
    // engine's registry.
    channel.setMethodCallHandler(null);
  }
}
