// Stand-in for Flutter's MethodChannel (called members only).
package io.flutter.plugin.common;

import androidx.annotation.NonNull;

/**
 * Results here lack Flutter's error callback; only success and notImplemented exist.
 */
public class MethodChannel {
    private final BinaryMessenger messenger;
    private final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        messenger.setMessageHandler(name, handler);
    }

    public interface MethodCallHandler {
        void onMethodCall(@NonNull MethodCall call, @NonNull Result result);
    }

    public interface Result {
        void success(Object result);

        void notImplemented();
    }
}
