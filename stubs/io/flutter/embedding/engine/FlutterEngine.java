// Stand-in for Flutter's FlutterEngine: no Dart VM. It holds an in-process messenger and a
// platform-view registry, and attaches each plugin added to getPlugins() with a binding on them.
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.PluginRegistry;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.platform.PlatformViewRegistry;

public class FlutterEngine {
    private final BinaryMessenger messenger = new BinaryMessenger();
    private final PlatformViewRegistry platformViewRegistry = new PlatformViewRegistry();
    private final PluginRegistry plugins;

    public FlutterEngine(Context context) {
        plugins = new PluginRegistry(new FlutterPlugin.FlutterPluginBinding(
                context.getApplicationContext(), messenger, platformViewRegistry));
    }

    public PluginRegistry getPlugins() {
        return plugins;
    }

    public BinaryMessenger getDartExecutor() {
        return messenger;
    }

    public PlatformViewRegistry getPlatformViewRegistry() {
        return platformViewRegistry;
    }

    /** Detaches every plugin, as the engine does when it is destroyed. */
    public void destroy() {
        plugins.removeAll();
    }
}
