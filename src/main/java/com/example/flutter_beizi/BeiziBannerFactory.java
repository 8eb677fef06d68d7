/*
 * Creation arguments arrive decoded by StandardMessageCodec, and each banner gets its view id and
 * the messenger the factory was built with; PluginsTest finds per-view channels named with that
 * id.
 */
package com.example.flutter_beizi;

import android.content.Context;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;

import java.util.Map;

/** Makes one BeiziBannerAd for each "flutter_beizi/banner" view that Dart creates. */
public class BeiziBannerFactory extends PlatformViewFactory {
    private final BinaryMessenger messenger;

    public BeiziBannerFactory(BinaryMessenger messenger) {
        super(StandardMessageCodec.INSTANCE);
        this.messenger = messenger;
    }

    @Override
    public PlatformView create(Context context, int viewId, Object args) {
        // args must be a Map or null; any other type fails the cast.
        return new BeiziBannerAd(context, messenger, viewId, (Map<String, Object>) args);
    }
}
