/*
 * Each test gets a new engine with every plugin registered, calls method channels through call as
 * Dart would, and then checks the values the SDK classes record. Banner tests also build a view
 * through the registered factory, subscribe to its per-view event channel and step the main looper
 * clock to watch the delayed ad insertion. SDK classes keep what they record in static fields, so
 * tests clear shared event lists before checking them. The last test checks that destroying the
 * engine removes the plugin handlers.
 */
package io.flutter.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Build;
import android.os.Looper;
import android.view.ViewGroup;

import com.beizi.fusion.BeiZis;
import com.beizi.fusion.NativeAd;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;
import com.qq.gdt.action.GDTAction;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.platform.PlatformView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The three plugins as the app joins them: registered on an engine by GeneratedPluginRegistrant. */
@RunWith(RobolectricTestRunner.class)
public class PluginsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Replaced before each test so that handlers and views never carry over between tests.
     */
    private FlutterEngine engine;

    @Before
    public void registerPlugins() {
        engine = new FlutterEngine(app);
        GeneratedPluginRegistrant.registerWith(engine);
    }

    /** Calls a channel as Dart would; answers the success value, "notImplemented" or "no reply". */
    private Object call(String channel, String method, Object args) {
        // A handler answering success(null) leaves null here, which is how the init checks tell a
        // plain success from no reply at all.
        Object[] reply = {"no reply"};
        // The channel must have a handler; a missing one makes the call below fail with a
        // NullPointerException.
        MethodChannel.MethodCallHandler handler =
                (MethodChannel.MethodCallHandler) engine.getDartExecutor().getMessageHandler(channel);
        handler.onMethodCall(new MethodCall(method, args), new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                reply[0] = result;
            }

            @Override
            public void notImplemented() {
                reply[0] = "notImplemented";
            }
        });
        return reply[0];
    }

    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        // Keys and values alternate: map("a", 1, "b", 2) gives {a=1, b=2}, and an odd count runs
        // past the end of the array.
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    @Test
    public void gdtActionInitAndLogActionReachGdtAction() {
        // init takes a list: the user action set id, then the secret key.
        assertNull(call("pl_gdt_action", "init", Arrays.asList("1110", "gdt-secret")));
        assertEquals("1110", GDTAction.userActionSetId);
        assertEquals("gdt-secret", GDTAction.secretKey);

        // actions is shared static state, cleared so that only this call counts.
        GDTAction.actions.clear();
        // Only the first list element is recorded as the action.
        call("pl_gdt_action", "logAction", Arrays.asList("START_APP", "ignored"));
        assertEquals(Arrays.asList("START_APP"), GDTAction.actions);

        assertEquals("notImplemented", call("pl_gdt_action", "track", null));
    }

    @Test
    public void rangersAppLogReportsWithTheUserIdSetFirst() throws Exception {
        assertNull(call("pl_rangers_app_log", "init", map("appId", "226001", "channelId", "huawei")));
        InitConfig config = AppLog.config;
        assertEquals("226001", config.appId);
        assertEquals("huawei", config.channel);
        // Dart passed only appId and channelId, so uriConfig 0 and the tracking options checked
        // below all come from the plugin itself.
        assertEquals(0, config.uriConfig);
        assertFalse(config.imeiEnable || config.autoTrackEnabled || config.logEnable
                || config.macEnable || config.enablePlay || config.androidIdEnabled);
        assertTrue(AppLog.encryptAndCompress);

        AppLog.events.clear();
        // Each event records the userId sent with its own call, u1 then u2, so the user is set
        // before each report.
        call("pl_rangers_app_log", "onRegister", map("type", "wechat", "userId", "u1"));
        call("pl_rangers_app_log", "onPurchase", map("type", "vip", "userId", "u2", "name", "month",
                "contentID", "c9", "paymentChannel", "alipay", "amount", 30));
        call("pl_rangers_app_log", "onEvent", map("event", "open_invoice", "data", map("from", "home")));
        assertEquals(3, AppLog.events.size());

        JSONObject register = AppLog.events.get(0);
        assertEquals("register", register.getString("event"));
        assertEquals("u1", register.getString("user"));
        assertEquals("wechat", register.getJSONObject("params").getString("type"));

        JSONObject purchase = AppLog.events.get(1);
        assertEquals("u2", purchase.getString("user"));
        JSONObject bought = purchase.getJSONObject("params");
        // The plugin adds quantity 1 and currency RMB; Dart sent neither.
        assertEquals(30, bought.getInt("amount"));
        assertEquals(1, bought.getInt("quantity"));
        assertEquals("RMB", bought.getString("currency"));
        assertEquals("alipay", bought.getString("paymentChannel"));

        JSONObject event = AppLog.events.get(2);
        assertEquals("open_invoice", event.getString("event"));
        // The data map is passed on unchanged as the event's params.
        assertEquals("{\"from\":\"home\"}", event.getJSONObject("params").toString());

        assertEquals("notImplemented", call("pl_rangers_app_log", "onLogin", null));
    }

    @Test
    public void beiziPlatformVersionInitAndUnknownMethod() {
        // The answer follows Build.VERSION.RELEASE under Robolectric.
        assertEquals("Android " + Build.VERSION.RELEASE, call("flutter_beizi", "getPlatformVersion", null));

        assertNull(call("flutter_beizi", "init", map("appId", "20159")));
        assertEquals("20159", BeiZis.appId);
        assertTrue(BeiZis.controller.isCanUseLocation() && BeiZis.controller.isCanUseWifiState()
                && BeiZis.controller.isCanUseOaid() && BeiZis.controller.isCanUseGaid()
                && BeiZis.controller.isCanUseAppList());
        assertFalse(BeiZis.controller.isCanUsePhoneState());

        assertEquals("notImplemented", call("flutter_beizi", "showSplash", null));
    }

    /** Makes banner view {@code id} through the registered factory and listens to its events. */
    private PlatformView banner(int id, String adUnitId, List<Object> events) {
        // Width and height are Doubles, the type StandardMessageCodec gives to Dart doubles.
        PlatformView view = engine.getPlatformViewRegistry().getFactory("flutter_beizi/banner")
                .create(app, id, map("width", 320.0, "height", 50.0, "adUnitId", adUnitId));
        EventChannel.StreamHandler stream = (EventChannel.StreamHandler)
                engine.getDartExecutor().getMessageHandler("flutter_beizi/banner/event_channel_" + id);
        // events::add acts as the sink, so each event lands in the list as soon as the plugin
        // sends it.
        stream.onListen(null, events::add);
        return view;
    }

    @Test
    public void bannerLoadsAnAdIntoItsContainerAfter200ms() {
        call("flutter_beizi", "init", map("appId", "20159"));
        List<Object> events = new ArrayList<>();
        PlatformView view = banner(3, "unit-1", events);
        ViewGroup container = (ViewGroup) view.getView();

        call("flutter_beizi/banner/channel_3", "loadAd", null);
        // After 100 ms onAdLoaded has arrived but the container is still empty; the ad view is
        // added between 100 and 200 ms after loadAd.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(Arrays.asList(map("type", "onAdLoaded")), events);
        assertEquals(0, container.getChildCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(1, container.getChildCount());

        // A click reports onAdClick; after onCancel the same click adds nothing, so the list stays
        // at two events.
        container.getChildAt(0).performClick();
        assertEquals(map("type", "onAdClick"), events.get(1));
        ((EventChannel.StreamHandler) engine.getDartExecutor()
                .getMessageHandler("flutter_beizi/banner/event_channel_3")).onCancel(null);
        container.getChildAt(0).performClick();
        assertEquals(2, events.size());
        // The per-view channel handles loadAd but not show.
        assertEquals("notImplemented", call("flutter_beizi/banner/channel_3", "show", null));
    }

    @Test
    public void bannerSendsOnAdFailedWithItsCodeAndDisposeDestroysTheAd() {
        call("flutter_beizi", "init", map("appId", "20159"));
        List<Object> events = new ArrayList<>();
        // An empty adUnitId makes loading fail with NativeAd.ERROR_NO_AD_UNIT, and no view is
        // added even after 300 ms.
        PlatformView view = banner(4, "", events);
        call("flutter_beizi/banner/channel_4", "loadAd", null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(Arrays.asList(map("type", "onAdFailed", "code", NativeAd.ERROR_NO_AD_UNIT)), events);
        assertEquals(0, ((ViewGroup) view.getView()).getChildCount());

        view.dispose();
        assertTrue(NativeAd.lastCreated.destroyed);
    }

    @Test
    public void detachingFromTheEngineClearsEveryHandler() {
        // destroy detaches every plugin, which must remove each channel handler it set.
        engine.destroy();
        for (String channel : new String[]{"pl_gdt_action", "flutter_beizi", "pl_rangers_app_log"}) {
            assertNull(channel, engine.getDartExecutor().getMessageHandler(channel));
        }
    }
}
