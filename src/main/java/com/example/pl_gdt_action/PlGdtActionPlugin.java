package com.example.pl_gdt_action;

import android.content.Context;

import androidx.annotation.NonNull;

import com.qq.gdt.action.GDTAction;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.List;

/**
 * PlGdtActionPlugin
 */
public class PlGdtActionPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler {
    /// The MethodChannel that will the communication between Flutter and native Android
    ///
    /// This local reference serves to register the plugin with the Flutter Engine and unregister it
    /// when the Flutter Engine is detached from the Activity
    private MethodChannel channel;
    /**
     * Static, so it is shared by all plugin instances. The most recent engine attachment sets it.
     */
    private static Context mContext;

    @Override
    public void onAttachedToEngine(@NonNull FlutterPlugin.FlutterPluginBinding flutterPluginBinding) {
        channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), "pl_gdt_action");
        mContext = flutterPluginBinding.getApplicationContext();
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {

        if (call.method.equals("init")) {
            // "init" expects a list of at least two strings, passed in order to GDTAction.init. A
            // shorter list throws IndexOutOfBoundsException.
            List<String> args = (List<String>) call.arguments;
            GDTAction.init(mContext, args.get(0), args.get(1));
            result.success(null);
        } else if (call.method.equals("logAction")) {
            List<String> args = (List<String>) call.arguments;
            // Only the first element is used as the action name. Any further elements are ignored.
            GDTAction.logAction(args.get(0));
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
