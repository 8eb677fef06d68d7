// Stand-in for Walle's channel reader. There is no APK to read under Robolectric, so it answers
// null, as Walle does for an APK that carries no channel.
package com.meituan.android.walle;

import android.content.Context;

public class WalleChannelReader {
    public static String getChannel(Context context) {
        System.out.println("WalleChannelReader.getChannel() -> null");
        return null;
    }
}
