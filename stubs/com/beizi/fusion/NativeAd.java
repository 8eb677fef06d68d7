// Stand-in for the BeiZi ad SDK's native ad (an ad service, not rebuilt). loadAd answers on the
// main thread: onAdLoaded with a plain placeholder view (a solid block; a click answers onAdClick),
// or onAdFailed when BeiZis was not initialized or the unit id is empty.
package com.beizi.fusion;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public class NativeAd {
    public static final int ERROR_NOT_INITIALIZED = 10001;
    public static final int ERROR_NO_AD_UNIT = 10002;

    private final Context context;
    private final String adUnitId;
    private final NativeAdListener listener;
    public static NativeAd lastCreated;
    public boolean destroyed;

    public NativeAd(Context context, String adUnitId, NativeAdListener listener, long timeout, int type) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.listener = listener;
        lastCreated = this;
    }

    public void loadAd(float width, float height) {
        System.out.println("NativeAd.loadAd(" + adUnitId + ", " + width + "x" + height + ")");
        new Handler(Looper.getMainLooper()).post(() -> {
            if (BeiZis.appId == null || BeiZis.appId.equals("")) {
                listener.onAdFailed(ERROR_NOT_INITIALIZED);
            } else if (adUnitId == null || adUnitId.equals("")) {
                listener.onAdFailed(ERROR_NO_AD_UNIT);
            } else {
                float density = context.getResources().getDisplayMetrics().density;
                View view = new View(context);
                view.setBackgroundColor(Color.rgb(255, 152, 0));
                view.setLayoutParams(new ViewGroup.LayoutParams((int) (width * density), (int) (height * density)));
                view.setOnClickListener(v -> listener.onAdClick());
                listener.onAdLoaded(view);
            }
        });
    }

    public void destroy() {
        System.out.println("NativeAd.destroy(" + adUnitId + ")");
        destroyed = true;
    }
}
