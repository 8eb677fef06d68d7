// Stand-in for the QM ad SDK's init config.
package com.hailiang.advlib.core;

import android.content.Context;

public class QMConfig {
    public final Context context;

    public QMConfig(Context context) {
        this.context = context;
    }
}
