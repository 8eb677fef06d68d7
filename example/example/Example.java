/*
 * Runs the JSON steps in file order against the registered plugins and CJMobileAd. run(JSONObject)
 * takes the first key it finds among channel, view, listen, dispose and call, checked in that
 * order, and a step with none of them only prints. Views made by view steps stay in views until a
 * dispose step with the same id removes them, so each dispose needs an earlier view step. call
 * steps go through callCJMobileAd, which shares the outcome field with the listeners it makes and
 * idles the looper itself while it waits.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.ViewGroup;

import cj.mobile.CJMobileAd;
import cj.mobile.listener.CJInitListener;

import com.sun.net.httpserver.HttpServer;

import configserver.ConfigServer;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugins.GeneratedPluginRegistrant;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The start. Robolectric boots the app from its manifest; this makes a FlutterEngine, registers the
 * plugins with GeneratedPluginRegistrant and runs the steps of a JSON file (-Dsteps=FILE, default
 * example/steps.json), printing every reply, event and listener outcome. The config server
 * stand-in runs in process and cj.server points at it.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
    private final Application app = RuntimeEnvironment.getApplication();
    private final FlutterEngine engine = new FlutterEngine(app);
    /**
     * Keyed by the step id; a second view step with the same id replaces the entry without
     * disposing the first view.
     */
    private final Map<Integer, PlatformView> views = new HashMap<>();
    /**
     * Written by listener() callbacks and polled by callCJMobileAd, which sets it back to null
     * before each reflective call.
     */
    private String outcome;

    @Test
    public void run() throws Exception {
        HttpServer server = ConfigServer.start(0, new File(ConfigServer.DEFAULT_FOLDER));
        // Built from the port the started server reports; HttpClient reads cj.server on every
        // request, so it is set before any step runs.
        System.setProperty("cj.server", "http://127.0.0.1:" + server.getAddress().getPort());
        // Sends android.util.Log output to standard output, including Logger's init-* lines.
        ShadowLog.stream = System.out;
        try {
            System.out.println("app started: " + app.getClass().getName());
            GeneratedPluginRegistrant.registerWith(engine);
            String file = System.getProperty("steps", "example/steps.json");
            JSONArray steps = new JSONArray(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
            for (int i = 0; i < steps.length(); i++) {
                JSONObject step = steps.getJSONObject(i);
                // org.json writes slashes as \/, so the replace prints names such as
                // flutter_beizi/banner as written.
                System.out.println("\n> " + step.toString().replace("\\/", "/"));
                run(step);
                // 300 ms of looper time lets delayed main-thread work land before the next step;
                // PluginsTest sees a banner's ad view appear by 200 ms after loadAd.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            }
        } finally {
            server.stop(0);
        }
    }

    private void run(JSONObject step) throws Exception {
        Object args = plain(step.opt("args"));
        if (step.has("channel")) {
            Object handler = engine.getDartExecutor().getMessageHandler(step.getString("channel"));
            if (handler == null) {
                System.out.println("< no handler on " + step.getString("channel"));
                return;
            }
            // Stays "no reply" when the handler answers after onMethodCall returns, because the
            // print below runs at once.
            String[] reply = {"no reply"};
            ((MethodChannel.MethodCallHandler) handler).onMethodCall(new MethodCall(step.getString("method"), args),
                    new MethodChannel.Result() {
                        @Override
                        public void success(Object result) {
                            reply[0] = "success: " + result;
                        }

                        @Override
                        public void notImplemented() {
                            reply[0] = "notImplemented";
                        }
                    });
            System.out.println("< " + reply[0]);
        } else if (step.has("view")) {
            PlatformView view = engine.getPlatformViewRegistry().getFactory(step.getString("view"))
                    .create(app, step.getInt("id"), args);
            views.put(step.getInt("id"), view);
            System.out.println("< view " + step.getInt("id") + " created: " + view.getClass().getSimpleName());
        } else if (step.has("listen")) {
            String name = step.getString("listen");
            EventChannel.StreamHandler handler = (EventChannel.StreamHandler) engine.getDartExecutor().getMessageHandler(name);
            handler.onListen(null, event -> System.out.println("< event on " + name + ": " + event));
            System.out.println("< listening on " + name);
        } else if (step.has("dispose")) {
            PlatformView view = views.remove(step.getInt("dispose"));
            // The child count is read before dispose runs, and the view must be a ViewGroup.
            System.out.println("< view " + step.getInt("dispose") + " held "
                    + ((ViewGroup) view.getView()).getChildCount() + " ad view(s); disposed");
            view.dispose();
        } else if (step.has("call")) {
            // args must be a JSON array or absent; a JSON object arrives as a Map and fails this
            // cast.
            callCJMobileAd(step.getString("call"), (List<Object>) args);
        }
    }

    /** Calls a public static method of CJMobileAd; Context and listener parameters get the app and a printer. */
    private void callCJMobileAd(String name, List<Object> args) throws Exception {
        int count = args == null ? 0 : args.size();
        // The first method with that name and parameter count wins; getMethods has no fixed order,
        // so overloads with the same count are not told apart.
        for (Method method : CJMobileAd.class.getMethods()) {
            if (!method.getName().equals(name) || method.getParameterCount() != count) {
                continue;
            }
            Object[] values = new Object[count];
            boolean waits = false;
            Class<?>[] types = method.getParameterTypes();
            for (int i = 0; i < count; i++) {
                // Context slots take the app but still count toward the total: for init(Context,
                // String, CJInitListener), args [null, key, null] gives the values [app, key,
                // listener] and makes the call wait.
                if (Context.class.isAssignableFrom(types[i])) {
                    values[i] = app;
                } else if (types[i] == CJInitListener.class) {
                    values[i] = listener();
                    waits = true;
                } else {
                    // Values pass as JSON gave them, so each must fit its parameter: true reaches
                    // a boolean by unboxing, while a number given for a String makes invoke throw.
                    values[i] = args.get(i);
                }
            }
            outcome = null;
            Object result = method.invoke(null, values);
            if (method.getReturnType() != void.class) {
                System.out.println("< returned " + result);
            }
            // 200 rounds of 50 ms of looper time make the 10 s in the message; the 20 ms real
            // sleep gives the HttpClient worker time to finish meanwhile.
            for (int i = 0; waits && outcome == null && i < 200; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(20);
            }
            System.out.println("< " + (waits ? outcome == null ? "no listener outcome in 10 s" : outcome : "done"));
            return;
        }
        System.out.println("< CJMobileAd has no public method " + name + " taking " + count + " argument(s)");
    }

    private CJInitListener listener() {
        return new CJInitListener() {
            @Override
            public void initSuccess() {
                outcome = "initSuccess";
            }

            @Override
            public void initFailed(String message) {
                outcome = "initFailed(" + message + ")";
            }
        };
    }

    /** JSON as Dart's standard codec hands it over: maps, lists, strings, numbers and null. */
    private static Object plain(Object json) {
        if (json instanceof JSONObject) {
            Map<String, Object> map = new HashMap<>();
            for (Iterator<String> keys = ((JSONObject) json).keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, plain(((JSONObject) json).opt(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) json).length(); i++) {
                list.add(plain(((JSONArray) json).opt(i)));
            }
            return list;
        }
        // JSONObject.NULL becomes null and scalars pass unchanged, so {"a":[1,null]} yields a map
        // from a to [1, null].
        return json == JSONObject.NULL ? null : json;
    }
}
