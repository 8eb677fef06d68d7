// Stand-in for Flutter's BinaryMessenger: in process, with no codec. It keeps each channel's
// handler (a MethodCallHandler or a StreamHandler) so a host can call it as Dart would.
package io.flutter.plugin.common;

import java.util.HashMap;
import java.util.Map;

public class BinaryMessenger {
    private final Map<String, Object> handlers = new HashMap<>();

    public void setMessageHandler(String channel, Object handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    public Object getMessageHandler(String channel) {
        return handlers.get(channel);
    }
}
