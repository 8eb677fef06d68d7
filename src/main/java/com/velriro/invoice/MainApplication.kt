/*
 * Application startup that turns on Umeng SDK logging, then pre-initializes Umeng with the app key
 * and the channel that Walle reads from this app's package.
 */
package com.velriro.invoice

import com.meituan.android.walle.WalleChannelReader
import com.umeng.commonsdk.UMConfigure

import io.flutter.app.FlutterApplication

class MainApplication : FlutterApplication() {
    override fun onCreate() {
        super.onCreate()
        UMConfigure.setLogEnabled(true)
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", WalleChannelReader.getChannel(this))
    }
}
