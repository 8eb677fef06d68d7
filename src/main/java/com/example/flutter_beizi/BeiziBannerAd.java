/*
 * Hosts one ad as a Flutter platform view. The constructor reads width, height and ad unit id from
 * the creation params and opens a method channel and an event channel whose names end in the view
 * id. When Dart calls loadAd, a NativeAd is built and requested at the stored size. The SDK
 * listener turns each callback into a map with a "type" key, sends it through the event sink, and
 * places the returned view in the container. dispose destroys the current ad and detaches both
 * channels.
 */
package com.example.flutter_beizi;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.beizi.fusion.NativeAd;
import com.beizi.fusion.NativeAdListener;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.platform.PlatformView;

import java.util.HashMap;
import java.util.Map;

public class BeiziBannerAd implements PlatformView, MethodChannel.MethodCallHandler, EventChannel.StreamHandler {
    private final Context mContext;
    private final MethodChannel methodChannel;
    private final EventChannel eventChannel;
    private final FrameLayout mAdContainer;
    /**
     * Requested ad size passed to NativeAd.loadAd; each stays 0 when the creation params omit its
     * key.
     */
    float width,height;
    private String mAdUnitId;

    private NativeAd mNativeAd;

    private EventChannel.EventSink eventSink;

    BeiziBannerAd(Context context, BinaryMessenger messenger, int id, Map<String,Object> params){
        mContext = context;
        // Suffixing the view id gives every banner instance its own channel pair, so calls and
        // events for two banners on screen do not mix.
        methodChannel = new MethodChannel(messenger, Constants.BEIZI_BANNER_CHANNEL_NAME+"_"+id);
        methodChannel.setMethodCallHandler(this);
        eventChannel = new EventChannel(messenger, Constants.BEIZI_BANNER_EVENT_CHANNEL_NAME+"_"+id);
        eventChannel.setStreamHandler(this);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);

        mAdContainer = new FrameLayout(context);
        mAdContainer.setLayoutParams(layoutParams);
        if(params.containsKey("width")){
            // Dart doubles arrive as Double, so this cast expects a floating-point value; an int
            // sent from Dart arrives as Integer and fails the cast.
            width = ((Double)params.get("width")).floatValue();
        }
        if(params.containsKey("height")){
            height = ((Double)params.get("height")).floatValue();
        }
        if(params.containsKey("adUnitId")){
            // Stays null when absent, and is handed as is to NativeAd on each loadAd.
            mAdUnitId = (String)params.get("adUnitId");
        }
    }

    @Override
    public View getView() {
        return mAdContainer;
    }

    @Override
    public void dispose() {
        if(mNativeAd != null) {
            mNativeAd.destroy();
        }
        methodChannel.setMethodCallHandler(null);
        eventChannel.setStreamHandler(null);
    }

    @Override
    public void onListen(Object arguments, EventChannel.EventSink eventSink) {
        // Only one listener is kept; events raised while no Dart stream listens are dropped by the
        // null checks in the ad callbacks.
        this.eventSink = eventSink;
    }

    @Override
    public void onCancel(Object arguments) {
        this.eventSink = null;
    }

    @Override
    public void onMethodCall(@NonNull MethodCall methodCall, @NonNull MethodChannel.Result result) {
        if(methodCall.method.equals("loadAd")){
            loadAd();
            // Replies right away, before the ad loads; the outcome of the request reaches Dart
            // only through the event channel.
            result.success(null);
        }else{
            result.notImplemented();
        }
    }

    private void loadAd(){
        // Destroying the previous ad first means repeated loadAd calls keep only one live
        // NativeAd, which dispose later destroys.
        if(mNativeAd != null) {
            mNativeAd.destroy();
        }
        mNativeAd = new NativeAd(mContext, mAdUnitId, new NativeAdListener() {

            @Override
            public void onAdFailed(int errorCode) {
                // 广告请求失败，回调错误码
                Map<String,Object> eventData = new HashMap<>();
                eventData.put("type","onAdFailed");
                eventData.put("code",errorCode);
                if(eventSink != null) {
                    eventSink.success(eventData);
                }
            }

            @Override
            public void onAdLoaded(final View view) {
                // 广告请求成功，回调广告view，判断是否返回view展示广告
                Map<String,Object> eventData = new HashMap<>();
                eventData.put("type","onAdLoaded");
                if(eventSink != null) {
                    eventSink.success(eventData);
                }
                // The view is attached on the main looper after 200 ms; existing children are
                // removed first so the container shows only the newest ad.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(mAdContainer.getChildCount()>0){
                            mAdContainer.removeAllViews();
                        }
                        mAdContainer.addView(view);
                    }
                }, 200);

            }

            @Override
            public void onAdShown() {
                // 广告展示成功
                Map<String,Object> eventData = new HashMap<>();
                eventData.put("type","onAdShown");
                if(eventSink != null) {
                    eventSink.success(eventData);
                }
            }

            @Override
            public void onAdClosed() {
                // 广告展示关闭
                Map<String,Object> eventData = new HashMap<>();
                eventData.put("type","onAdClosed");
                if(eventSink != null) {
                    eventSink.success(eventData);
                }
            }

            // Both close callbacks send the same type, so Dart cannot tell which one fired.
            @Override
            public void onAdClosed(View view) {
                // 广告展示关闭
                Map<String,Object> eventData = new HashMap<>();
                eventData.put("type","onAdClosed");
                if(eventSink != null) {
                    eventSink.success(eventData);
                }
            }

            @Override
            public void onAdClick() {
                // 广告点击回调
                Map<String,Object> eventData = new HashMap<>();
                eventData.put("type","onAdClick");
                if(eventSink != null) {
                    eventSink.success(eventData);
                }
            }
        }, 5000, 4);
        mNativeAd.loadAd(width, height);

    }
    /**
     * Converts the screen's pixel width to dp and adds 0.5; for example 1080 pixels at density 3
     * gives 360.5. A density of zero or below is treated as 1 so the division stays defined.
     */
    public static float getScreenWidthDp(Context context) {
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        float density = dm.density;
        if (density <= 0) {
            density = 1;
        }
        int width = dm.widthPixels;
        return width / density + 0.5f;
    }
}
