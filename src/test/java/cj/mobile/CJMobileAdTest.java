/*
 * Tests CJMobileAd's static setup against the config server that startConfigServer runs once for
 * the whole class and that cj.server points to. newLaunch resets the statics each test touches, so
 * every test starts like a fresh launch, with platform flags off and no in-memory device id. The
 * tests cover served and cached configs, failure messages, initPlatform's reading of plat, id and
 * value, the privacy switches, device ids and the emulator block.
 */
package cj.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import cj.mobile.core.GlobalConfig;
import cj.mobile.listener.CJInitListener;
import cj.mobile.util.CacheUtil;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.beizi.fusion.BeiZis;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.hailiang.advlib.api.AiClkAdManager;
import com.jajepay.views.JjSdk;
import com.kwad.sdk.api.KsAdSDK;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.sigmob.windad.WindAds;
import com.sun.net.httpserver.HttpServer;
import com.wxcjym.views.YmConfig;

import configserver.ConfigServer;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class CJMobileAdTest {
    /**
     * Must name a config file in ConfigServer.DEFAULT_FOLDER, since the first test reads KEY +
     * ".json" from there.
     */
    private static final String KEY = "a1b2c3d4e5f60718";
    private static HttpServer server;
    private static String serverUrl;
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startConfigServer() throws Exception {
        server = ConfigServer.start(0, new File(ConfigServer.DEFAULT_FOLDER));
        serverUrl = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @AfterClass
    public static void stopConfigServer() {
        server.stop(0);
        // Cleared so that requests made later in the same JVM do not aim at the stopped server.
        System.clearProperty("cj.server");
    }

    @Before
    public void newLaunch() {
        // Set on every test because one test points it at an unreachable port.
        System.setProperty("cj.server", serverUrl);
        CJMobileAd.cachedConfig = null;
        CJMobileAd.emulatorAdAllowed = false;
        // With no in-memory id, GlobalConfig.getDeviceId falls back to the stored one, as on a new
        // launch.
        CacheUtil.setRandomId(null);
        // Without this, flags set by an earlier test would satisfy this test's assertTrue checks
        // and break its assertFalse ones.
        GlobalConfig.prepare();
    }

    /** Runs the main looper until the listener has answered, 10 s at most. */
    private String init(String key) throws InterruptedException {
        String[] outcome = new String[1];
        CJMobileAd.init(app, key, new CJInitListener() {
            @Override
            public void initSuccess() {
                outcome[0] = "success";
            }

            @Override
            public void initFailed(String message) {
                outcome[0] = message;
            }
        });
        // 200 rounds of 50 ms make 10 s of looper time; the 20 ms real sleep lets other threads
        // run meanwhile.
        for (int i = 0; i < 200 && outcome[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        return outcome[0];
    }

    private static JSONObject entry(String plat, String id, String value) throws Exception {
        // In org.json, put with a null value removes the key, so entry(p, i, null) has no value
        // field at all.
        return new JSONObject().put("plat", plat).put("id", id).put("value", value);
    }

    @Test
    public void initAgainstTheServerStartsEachListedPlatform() throws Exception {
        assertEquals("success", init(KEY));
        assertTrue(GlobalConfig.gdtInitialized && GlobalConfig.csjInitialized && GlobalConfig.ksInitialized
                && GlobalConfig.baiduInitialized && GlobalConfig.jdInitialized && GlobalConfig.ytInitialized
                && GlobalConfig.qmInitialized && GlobalConfig.tkInitialized && GlobalConfig.zyInitialized
                && GlobalConfig.flashInitialized && GlobalConfig.beiziInitialized
                && GlobalConfig.jjInitialized && GlobalConfig.ymInitialized);
        // These ids and values must match the config the server sends for KEY.
        assertEquals("1200001", GDTAdSdk.appId);
        assertEquals("530000003", KsAdSDK.appId);
        assertEquals("b4a5c6d7", BDAdConfig.initializedAppsid);
        assertEquals(app, AiClkAdManager.getInstance().config.context);
        assertEquals("5200002", GlobalConfig.csjAppId);
        assertEquals("5200002", TTAdSdk.config.appId);
        assertEquals("30005", WindAds.sharedAds().appId);
        assertEquals("sig-token-5", GlobalConfig.sigAppToken);
        assertEquals("sig-token-5", CacheUtil.getString(app, "init-sig-token-" + KEY));
        assertEquals("20159", BeiZis.appId);
        assertEquals(3, GlobalConfig.jjValue);
        assertEquals(7, GlobalConfig.ymValue);
        String config = new String(Files.readAllBytes(new File(ConfigServer.DEFAULT_FOLDER, KEY + ".json").toPath()), "UTF-8");
        // The served text is cached verbatim under init plus the app key, so it must equal the
        // file once decoded as UTF-8.
        assertEquals(config, CacheUtil.getString(app, "init" + KEY));
    }

    @Test
    public void initFailsWithTheServersMessageOrTheRequestError() throws Exception {
        // An unknown key fails with a message that names the key.
        assertEquals("appKey不存在：nokey", init("nokey"));

        // Port 1 on the loopback address is expected to refuse the connection, so only the failure
        // prefix is checked.
        System.setProperty("cj.server", "http://127.0.0.1:1");
        String message = init("nokey");
        assertTrue(message, message.startsWith("初始化失败：code："));
    }

    @Test
    public void aConfigCachedOnDiskIsAppliedBeforeTheRequestWhichOnlyRefreshesIt() throws Exception {
        String cached = "{\"code\":1,\"data\":[{\"plat\":\"jj\",\"id\":\"cached-jj\"}]}";
        CacheUtil.putString(app, "init" + KEY, cached);
        assertEquals("success", init(KEY));
        assertEquals("cached-jj", JjSdk.appId);
        assertTrue(GlobalConfig.jjInitialized);
        // Polls for up to 250 × 20 ms = 5 s for the background refresh to overwrite the cached
        // text.
        for (int i = 0; i < 250 && CacheUtil.getString(app, "init" + KEY).equals(cached); i++) {
            Thread.sleep(20);
        }
        assertNotEquals(cached, CacheUtil.getString(app, "init" + KEY));
        // The refreshed config is stored but not applied, so gdt, absent from the cached entry,
        // stays off.
        assertFalse(GlobalConfig.gdtInitialized);
    }

    @Test
    public void unparsableConfigTextFails() throws Exception {
        String[] outcome = new String[1];
        CJMobileAd.initListener = new CJInitListener() {
            @Override
            public void initSuccess() {
            }

            @Override
            public void initFailed(String message) {
                outcome[0] = message;
            }
        };
        CJMobileAd.applyConfig(app, KEY, "<html>");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("数据解析失败：<html>", outcome[0]);
        assertEquals("", CacheUtil.getString(app, "init" + KEY));
    }

    @Test
    public void initPlatformRules() throws Exception {
        // The plat name is read up to the first dash, so gdt-7 starts gdt with the id g-7.
        CJMobileAd.initPlatform(app, entry("gdt-7", "g-7", null));
        assertTrue(GlobalConfig.gdtInitialized);
        assertEquals("g-7", GDTAdSdk.appId);

        CJMobileAd.initPlatform(app, entry("-ks", "k-1", null));
        CJMobileAd.initPlatform(app, entry("ks", "", null));
        // Neither -ks nor an empty ks id may leave ks started; ks-2 then starts it.
        assertFalse(GlobalConfig.ksInitialized);
        CJMobileAd.initPlatform(app, entry("ks-2", "k-2", null));
        assertTrue(GlobalConfig.ksInitialized);
        assertEquals("k-2", KsAdSDK.appId);

        // 2147483648 is one past Integer.MAX_VALUE: the id still reaches JjSdk, but the
        // overflowing value leaves the flag off.
        CJMobileAd.initPlatform(app, entry("jj", "j-1", "2147483648"));
        assertEquals("j-1", JjSdk.appId);
        assertFalse(GlobalConfig.jjInitialized);
        // 99999999999 overflows int in the same way for ym.
        CJMobileAd.initPlatform(app, entry("ym", "y-1", "99999999999"));
        assertEquals("y-1", YmConfig.appId);
        assertFalse(GlobalConfig.ymInitialized);
        // A non-numeric value, unlike an overflowing one, still counts as started, with the value
        // left at 0.
        CJMobileAd.initPlatform(app, entry("ym", "y-2", "x12"));
        assertTrue(GlobalConfig.ymInitialized);
        assertEquals(0, GlobalConfig.ymValue);
    }

    @Test
    public void isNumeric() {
        assertTrue(CJMobileAd.isNumeric("2048"));
        assertTrue(CJMobileAd.isNumeric(""));
        assertFalse(CJMobileAd.isNumeric("20a"));
        // Only digits pass, so a minus sign makes a value non-numeric.
        assertFalse(CJMobileAd.isNumeric("-1"));
    }

    @Test
    public void privacyCallsReachEachSdk() {
        // offPersonal(true) turns personalisation off in each SDK's own terms: state 1, recommend
        // flags false, limitPersonalAds true.
        CJMobileAd.offPersonal(true);
        assertEquals(Integer.valueOf(1), GlobalSetting.personalizedState);
        assertEquals(false, KsAdSDK.personalRecommend);
        assertEquals(false, WindAds.sharedAds().personalizedAdvertisingOn);
        assertEquals(true, MobadsPermissionSettings.limitPersonalAds);
        assertEquals(false, AiClkAdManager.getInstance().personalRecommend);
        CJMobileAd.offPersonal(false);
        assertEquals(Integer.valueOf(0), GlobalSetting.personalizedState);
        assertEquals(true, KsAdSDK.personalRecommend);
        assertEquals(false, MobadsPermissionSettings.limitPersonalAds);

        // Compliance mode turns app-list and install-status collection off in both SDKs; false
        // turns it back on.
        CJMobileAd.privacyCompliance(app, true);
        assertTrue(GlobalConfig.privacyCompliant);
        assertEquals(false, GlobalSetting.enableCollectAppInstallStatus);
        assertEquals(false, MobadsPermissionSettings.permissionAppList);
        CJMobileAd.privacyCompliance(app, false);
        assertEquals(true, GlobalSetting.enableCollectAppInstallStatus);
        assertEquals(true, MobadsPermissionSettings.permissionAppList);
    }

    @Test
    public void deviceIdIsTheLastSetIdOrOneKeptAcrossLaunches() {
        // With nothing set, some non-empty id comes back, and the same one returns after the
        // in-memory id is cleared as on a new launch.
        String random = CJMobileAd.getCJDeviceId(app);
        assertFalse(random.isEmpty());
        CacheUtil.setRandomId(null);
        assertEquals(random, CJMobileAd.getCJDeviceId(app));

        CJMobileAd.setImei(app, "860000000000001");
        CJMobileAd.setOaid(app, "oaid-2");
        // An empty IMEI changes neither the device id nor GlobalConfig.imei, so oaid-2, the last
        // non-empty id set, wins.
        CJMobileAd.setImei(app, "");
        assertEquals("oaid-2", CJMobileAd.getCJDeviceId(app));
        // oaid-2 also survives clearing the in-memory id, so it is kept somewhere beyond that
        // field.
        CacheUtil.setRandomId(null);
        assertEquals("oaid-2", CJMobileAd.getCJDeviceId(app));
        assertEquals("860000000000001", GlobalConfig.imei);
    }

    @Test
    public void emulatorRule() throws Exception {
        assertFalse(CJMobileAd.isEmulator());
        ShadowBuild.setHardware("ranchu");
        assertTrue(CJMobileAd.isEmulator());

        // On an emulator, init fails with this message unless emulator ads are allowed.
        assertEquals("模拟器禁止加载广告", init(KEY));
        GlobalConfig.gdtInitialized = true;
        GlobalConfig.jdInitialized = true;
        // emulatorShowAd(false) clears gdt's flag but keeps jd's, so it touches only some
        // platforms.
        CJMobileAd.emulatorShowAd(false);
        assertFalse(GlobalConfig.gdtInitialized);
        assertTrue(GlobalConfig.jdInitialized);

        CJMobileAd.emulatorShowAd(true);
        assertEquals("success", init(KEY));
        assertTrue(GlobalConfig.gdtInitialized);

        // Hardware is reset so that only the fingerprint rule, startsWith generic, can match.
        ShadowBuild.setHardware("robolectric");
        ShadowBuild.setFingerprint("generic/sdk_gphone64_x86_64/emu64x:14");
        assertTrue(CacheUtil.isEmulator());
    }
}
