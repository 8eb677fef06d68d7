// Stand-in for Flutter's MessageCodec: messages stay objects in process, so it encodes nothing.
package io.flutter.plugin.common;

public interface MessageCodec<T> {
}
