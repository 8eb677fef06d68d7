/*
 * Starts a set of optional ad SDKs from a server-supplied configuration and reports the outcome to
 * a single listener on the main thread. init records the context, key and listener in static
 * fields and logs which SDKs are packaged. It then takes the configuration from the in-memory
 * copy, the on-disk copy stored under "init"+key, or an HTTP request, and hands it to applyConfig.
 * applyConfig caches a config whose code is 1 and passes each entry of its data array to
 * initPlatform, which starts the matching SDK and sets its flag in GlobalConfig. Results reach the
 * listener through mainHandler: message 1 reports initErrorMessage as a failure, and message 2
 * reports success.
 */
package cj.mobile;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.widget.Toast;

import cj.mobile.platform.AnythinkPlatform;
import cj.mobile.platform.BaiduPlatform;
import cj.mobile.platform.BeiZiPlatform;
import cj.mobile.platform.CsjInitCallback;
import cj.mobile.platform.CsjPlatform;
import cj.mobile.platform.GdtInitCallback;
import cj.mobile.platform.GdtPlatform;
import cj.mobile.platform.JdPlatform;
import cj.mobile.platform.JjPlatform;
import cj.mobile.platform.KsPlatform;
import cj.mobile.platform.QmPlatform;
import cj.mobile.platform.SigPlatform;
import cj.mobile.platform.YmPlatform;
import cj.mobile.platform.YtPlatform;
import cj.mobile.platform.ZyInitCallback;
import cj.mobile.platform.ZyPlatform;
import cj.mobile.util.CacheUtil;
import cj.mobile.listener.CJInitListener;
import cj.mobile.core.GlobalConfig;
import cj.mobile.core.HttpCallback;
import cj.mobile.core.HttpClient;
import cj.mobile.core.Logger;

import com.alliance.ssp.ad.api.SAAllianceAdInitParams;
import com.alliance.ssp.ad.api.SAAllianceAdSdk;
import com.anythink.core.api.ATSDK;
import com.baidu.mobads.sdk.api.AdSettings;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.beizi.fusion.BeiZis;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.flashgame.xswsdk.XSWManager;
import com.flashgame.xswsdk.XswConfig;
import com.hailiang.advlib.api.AiClkAdManager;
import com.jajepay.views.JjSdk;
import com.kwad.sdk.api.KsAdSDK;
import com.octopus.ad.Octopus;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.qq.e.comm.managers.status.SDKStatus;
import com.sigmob.windad.WindAds;
import com.wxcjym.views.YmConfig;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 聚合广告SDK入口
 */
public class CJMobileAd {

    /**
     * Bound to the main looper, so listener callbacks run on the UI thread whichever thread posts
     * the message. Message 1 reads initErrorMessage, so that field must be written before message
     * 1 is sent.
     */
    public static Handler mainHandler;
    /**
     * Set by init together with appKey. Message 3 reuses both to call applyConfig, so they must be
     * set before such a message is handled.
     */
    public static Context appContext;
    public static String appKey;
    /**
     * Holds the raw JSON of the last config applied with code 1, or the disk copy loaded by init.
     * Once it is non-empty, later init calls reapply it without a request, and network responses
     * only refresh the disk copy.
     */
    public static String cachedConfig;
    public static String initErrorMessage;
    public static CJInitListener initListener;
    /**
     * Defaults to false, so init refuses to run on an emulator unless emulatorShowAd(true) was
     * called before it.
     */
    public static boolean emulatorAdAllowed;

    static {
        Looper looper = Looper.getMainLooper();
        mainHandler = new Handler(looper) {
            @Override
            public void handleMessage(Message message) {
                super.handleMessage(message);
                switch (message.what) {
                    case 1:
                        if (initListener != null) {
                            initListener.initFailed(initErrorMessage);
                        }
                        break;
                    case 2:
                        if (initListener != null) {
                            initListener.initSuccess();
                        }
                        break;
                    case 3:
                        // Applies the JSON carried in message.obj, using the context and key
                        // remembered by the last init call.
                        applyConfig(appContext, appKey, (String) message.obj);
                        break;
                }
            }
        };
    }

    /**
     * 初始化某个广告平台
     */
    public static void initPlatform(Context context, JSONObject jsonObject) {
        String plat = jsonObject.optString("plat");
        final String id = jsonObject.optString("id");
        String appToken = jsonObject.optString("value");
        // An entry without an id is skipped entirely, so neither the SDK nor its GlobalConfig flag
        // is touched.
        if (id == null || id.equals("")) {
            return;
        }
        // Cuts everything from the first dash, so variants share one case; for example "gdt-2"
        // becomes "gdt". A leading dash (index 0) is kept, so "-gdt" matches no case.
        if (plat.indexOf("-") > 0) {
            plat = plat.substring(0, plat.indexOf("-"));
        }
        // Each case first calls Class.forName on a class from that SDK. When the SDK is not
        // packaged, the ClassNotFoundException is caught and the method ends, so a flag is set
        // only after every earlier call in its case returned normally. Unknown plat values match
        // nothing and do nothing. Return and break end the method the same way, because nothing
        // follows the switch.
        switch (plat) {
            case "gdt":
                try {
                    Class.forName("com.qq.e.comm.managers.GDTAdSdk");
                    final GdtPlatform gdtPlatform = new GdtPlatform();
                    GDTAdSdk.initWithoutStart(context, id);
                    GDTAdSdk.start(new GdtInitCallback(gdtPlatform));
                    Logger.info("init-gdt", "version-" + SDKStatus.getIntegrationSDKVersion());
                    GlobalConfig.gdtInitialized = true;
                } catch (Exception e) {

                }
                break;
            case "csj":
                try {
                    Class.forName("com.bytedance.sdk.openadsdk.TTAdSdk");
                    CsjPlatform csjPlatform = new CsjPlatform();
                    GlobalConfig.csjAppId = id;
                    TTAdSdk.init(context, csjPlatform.buildConfig(id));
                    TTAdSdk.start(new CsjInitCallback(csjPlatform));
                    Logger.info("init-csj", "version-" + TTAdSdk.getAdManager().getSDKVersion());
                    GlobalConfig.csjInitialized = true;
                } catch (Exception e) {
                    return;
                }
                break;
            case "ks":
                try {
                    Class.forName("com.kwad.sdk.api.KsAdSDK");
                    new KsPlatform().init(context, id);
                    GlobalConfig.ksInitialized = true;
                } catch (Exception e) {
                    return;
                }
                break;
            case "bd":
                try {
                    Class.forName("com.baidu.mobads.sdk.api.BDAdConfig");
                    new BaiduPlatform().init(context, id);
                    GlobalConfig.baiduInitialized = true;
                } catch (Exception e) {
                    return;
                }
                break;
            case "sig":
                try {
                    Class.forName("com.sigmob.windad.WindAds");
                    // The id and token are saved under keys built from GlobalConfig.appKey. init
                    // assigns that value before any config is applied, so each app key keeps its
                    // own saved copy.
                    CacheUtil.putString(context, "init-sig"+"-"+GlobalConfig.appKey,id);
                    CacheUtil.putString(context, "init-sig-token"+"-"+GlobalConfig.appKey,appToken);
                    new SigPlatform().init(context, id, appToken);
                    GlobalConfig.sigAppId = id;
                    GlobalConfig.sigAppToken = appToken;
                } catch (Exception e) {
                    return;
                }
                break;
            case "jd":
                try {
                    Class.forName("com.jd.ad.sdk.bl.initsdk.JADYunSdk");
                    new JdPlatform().init(context, id);
                    GlobalConfig.jdInitialized = true;
                } catch (Exception e) {
                    return;
                }
                break;
            case "yt":
                try {
                    Class.forName("com.alliance.ssp.ad.api.SAAllianceAdSdk");
                    new YtPlatform();
                    SAAllianceAdSdk.init(id, context,
                            new SAAllianceAdInitParams.Builder()
                                    .setDebug(true)
                                    .build());
                    Logger.info("init-yt", "version-" + SAAllianceAdSdk.getYouTuiADNSDKVersion());
                    GlobalConfig.ytInitialized = true;
                } catch (Exception e) {
                    return;
                }
                break;
            case "qm":
                try {
                    Class.forName("com.hailiang.advlib.core.QMConfig");
                    new QmPlatform().init(context);
                    GlobalConfig.qmInitialized = true;
                } catch (Exception e) {
                    return;
                }
                break;
            case "tk":
                try {
                    Class.forName("com.anythink.core.api.ATSDK");
                    new AnythinkPlatform();
                    ATSDK.init(context, id, appToken);
                    Logger.info("init-tk", "version-" + ATSDK.getSDKVersionName());
                    GlobalConfig.tkInitialized = true;
                } catch (Exception e) {
                    return;
                }
                break;
            case "zy":
                try {
                    Class.forName("com.octopus.ad.Octopus");
                    ZyPlatform zyPlatform = new ZyPlatform();
                    Octopus.init(context, id, new ZyInitCallback(zyPlatform, context));
                    Logger.info("init-zy", "version-" + Octopus.getSdkVersion());
                    GlobalConfig.zyInitialized = true;
                } catch (Exception e) {
                    return;
                }
                break;
            case "flash":
                try {
                    Class.forName("com.flashgame.xswsdk.XSWManager");
                    Class.forName("com.flashgame.xswsdk.XswConfig");
                    XSWManager.setConfig(new XswConfig(id, appToken));
                    Logger.info("init-flash", "task");
                    GlobalConfig.flashInitialized = true;
                } catch (Exception e) {
                    return;
                }
                break;
            case "as":
                try {
                    Class.forName("com.beizi.fusion.BeiZis");
                    new BeiZiPlatform();
                    GlobalConfig.beiziAppId = id;
                    BeiZis.init(context, id);
                    GlobalConfig.beiziInitialized = true;
                    CacheUtil.putString(context, "init-beizi"+"-"+GlobalConfig.appKey,id);
                } catch (Exception e) {
                    return;
                }
                break;
            case "jj":
                try {
                    Class.forName("com.jajepay.views.JjSdk");
                    new JjPlatform();
                    JjSdk.init(context, id);
                    Logger.info("init-jj", "version-" + JjSdk.getJjSdkVer());
                    // The value is parsed only when it is made of digits. A digit string beyond
                    // int range, such as "3000000000", makes parseInt throw; the catch then
                    // returns and jjInitialized stays false, although JjSdk.init has already run.
                    if (appToken != null && !appToken.equals("") && isNumeric(appToken)) {
                        GlobalConfig.jjValue = Integer.parseInt(appToken);
                    }
                    GlobalConfig.jjInitialized = true;
                } catch (Exception e) {
                    return;
                }
                break;
            case "ym":
                try {
                    Class.forName("com.wxcjym.views.YmConfig");
                    new YmPlatform();
                    YmConfig.initNovel(context, id);
                    Logger.info("init-ym", "version-" + YmConfig.getSDKVersion());
                    // The same numeric rule applies here: an out-of-range value leaves
                    // ymInitialized false after initNovel has already run.
                    if (appToken != null && !appToken.equals("") && isNumeric(appToken)) {
                        GlobalConfig.ymValue = Integer.parseInt(appToken);
                    }
                    GlobalConfig.ymInitialized = true;
                } catch (Exception e) {
                    return;
                }
                break;
        }
    }

    /**
     * 初始化SDK：检测已集成的广告平台Sdk并拉取配置
     */
    public static void init(Context context, String key, final CJInitListener initListener) {
        // These are stored before any early exit, so the handler callbacks and message 3 use this
        // call's context, key and listener.
        appContext = context;
        appKey = key;
        CJMobileAd.initListener = initListener;
        // On a blocked emulator, only a failure saying ads are disabled on emulators is posted.
        // GlobalConfig.appKey and the rest of the setup are left untouched.
        if (!emulatorAdAllowed && CacheUtil.isEmulator()) {
            initErrorMessage = "模拟器禁止加载广告";
            mainHandler.sendEmptyMessage(1);
            return;
        }
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // simState is only lowered to 0 here; a ready SIM leaves whatever value GlobalConfig
            // already holds. Exceptions from the service lookup are swallowed, so a missing
            // telephony service does not stop init.
            if (telephonyManager != null && telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY) {
                //有sim卡
                Logger.info("hasSim", "true");
            } else {
                Logger.info("hasSim", "false");
                GlobalConfig.simState = 0;
            }
        } catch (Exception e) {

        }
        // Each of these blocks only logs the version of an SDK whose class is present. None of
        // them starts an SDK; that happens later, in initPlatform, for entries listed in the
        // config.
        try {
            Class.forName("com.wxcjym.views.YmConfig");
            new YmPlatform();
            Logger.info("code-ym", "version-" + YmConfig.getSDKVersion());
        } catch (Exception e) {

        }
        try {
            Class.forName("com.jajepay.views.JjSdk");
            new JjPlatform();
            Logger.info("code-jj", "version-" + JjSdk.getJjSdkVer());
        } catch (Exception e) {

        }
        try {
            Class.forName("com.bytedance.sdk.openadsdk.TTAdSdk");
            new CsjPlatform();
            Logger.info("code-csj", "version-" + TTAdSdk.getAdManager().getSDKVersion());
        } catch (Exception e) {

        }
        try {
            Class.forName("com.qq.e.comm.managers.GDTAdSdk");
            new GdtPlatform();
            Logger.info("code-gdt", "version-" + SDKStatus.getIntegrationSDKVersion());
        } catch (Exception e) {

        }
        try {
            Class.forName("com.kwad.sdk.api.KsAdSDK");
            new KsPlatform();
            Logger.info("code-ks", "version-" + KsAdSDK.getSDKVersion());
        } catch (Exception e) {

        }
        try {
            Class.forName("com.sigmob.windad.WindAds");
            new SigPlatform();
            Logger.info("code-sig", "version-" + WindAds.getVersion());
        } catch (Exception e) {

        }
        try {
            Class.forName("com.baidu.mobads.sdk.api.BDAdConfig");
            new BaiduPlatform();
            Logger.info("code-bd", "version-" + AdSettings.getSDKVersion());
        } catch (Exception e) {

        }
        try {
            Class.forName("com.hailiang.advlib.core.QMConfig");
            new QmPlatform();
            Logger.info("code-qm", "version-" + AiClkAdManager.getSdkVersion());
        } catch (Exception e) {

        }
        try {
            Class.forName("com.alliance.ssp.ad.api.SAAllianceAdSdk");
            YtPlatform ytPlatform = new YtPlatform();
            Logger.info("code-yt", "version-" + ytPlatform.getVersion());
        } catch (Exception e) {

        }
        try {
            Class.forName("com.jd.ad.sdk.bl.initsdk.JADYunSdk");
            JdPlatform jdPlatform = new JdPlatform();
            Logger.info("code-jd", "version-" + jdPlatform.getVersion());
        } catch (Exception e) {

        }
        try {
            Class.forName("com.anythink.core.api.ATSDK");
            AnythinkPlatform anythinkPlatform = new AnythinkPlatform();
            Logger.info("code-tk", "version-" + anythinkPlatform.getVersion());
        } catch (Exception e) {

        }
        try {
            Class.forName("com.octopus.ad.Octopus");
            ZyPlatform zyPlatform = new ZyPlatform();
            Logger.info("code-zy", "version-" + zyPlatform.getVersion());
        } catch (Exception e) {

        }
        GlobalConfig.prepare();
        if (key != null && !key.equals("")) {
            // Assigned before any applyConfig call below, because initPlatform builds the sig and
            // beizi cache keys from GlobalConfig.appKey.
            GlobalConfig.appKey = key;
        }
        GlobalConfig.initCalled = true;
        GlobalConfig.getDeviceId(context);

        // The key is trimmed and compared against one fixed key. A match only shows a short toast
        // warning that a test id is in use and must be replaced before release.
        if (key.trim().equals("345a20d3863f8911")) {
            Toast.makeText(context, "请注意正在使用测试的id进行广告调用，请在发版时换成正式id", Toast.LENGTH_SHORT).show();
        }
        // A config kept in memory from an earlier successful call is reapplied, and no request is
        // made. On this path the screen size and the version logs below are skipped.
        if (cachedConfig != null && !cachedConfig.equals("")) {
            applyConfig(appContext, key, cachedConfig);
            return;
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        GlobalConfig.screenWidth = metrics.widthPixels;
        GlobalConfig.screenHeight = metrics.heightPixels;
        Logger.info("sdk", CJMobileAd.getSdkVersion());
        Logger.info("init", key);
        // A disk copy is applied at once, so platforms start without waiting for the network. The
        // request below is still sent to refresh that copy.
        if (!CacheUtil.getString(context, "init" + key).equals("")) {
            // cachedConfig is filled before applyConfig parses the text. As a result, even a disk
            // copy whose code is not 1 makes both callbacks treat the config as present.
            cachedConfig = CacheUtil.getString(context, "init" + key);
            applyConfig(appContext, key, cachedConfig);
        }
        Map<String, Object> map = new HashMap<>();
        map.put("appKey", key);
        HttpClient.init(context);
        HttpClient.request(context, "https://api.adsdk.example/app/map", map, new HttpCallback() {
            @Override
            public void onFailure(IOException e) {
                Logger.error("init-error", "code:" + e.hashCode() + "-msg:" + e.getMessage());
                // When a config from memory or disk is already in use, a network error stays
                // silent, because applyConfig has already given the listener its result.
                if (cachedConfig != null && !cachedConfig.equals("")) {
                    return;
                }
                // Reached only while cachedConfig is empty. A non-empty disk copy would already
                // have filled it before the request, so this branch usually reports the failure
                // with the exception's hash code and message.
                if (!CacheUtil.getString(context, "init" + key).equals("")) {
                    //有缓存
                    cachedConfig = CacheUtil.getString(context, "init" + key);
                    applyConfig(appContext, key, cachedConfig);
                } else {
                    initErrorMessage = "初始化失败：code：" + e.hashCode() + "--message:" + e.getMessage();
                    mainHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void onSuccess(String response) {
                Logger.info("init", response);
                // When a config is already in use, the fresh response is only written to disk for
                // the next init and is not applied, so platforms are not started twice.
                if (cachedConfig != null && !cachedConfig.equals("")) {
                    CacheUtil.putString(context, "init" + key, response);
                    return;
                }
                // This is the first-run path: with nothing cached, the response drives both
                // platform setup and the listener result.
                applyConfig(appContext, key, response);
            }
        });
    }

    /**
     * personalOff true turns personalized ads off. GDT takes 1 for off and 0 for on. KsAdSDK,
     * WindAds and AiClkAdManager take !personalOff as an enable flag, while Baidu takes personalOff
     * because its setting limits personalized ads.
     */
    public static void offPersonal(boolean personalOff) {
        // Each block acts only when its SDK class is present. A missing SDK is skipped silently
        // and the remaining blocks still run.
        try {
            Class.forName("com.qq.e.comm.managers.GDTAdSdk");
            new GdtPlatform();
            if (personalOff) {
                GlobalSetting.setPersonalizedState(1);
            } else {
                GlobalSetting.setPersonalizedState(0);
            }
        } catch (Exception e) {

        }
        try {
            Class.forName("com.kwad.sdk.api.KsAdSDK");
            new KsPlatform();
            KsAdSDK.setPersonalRecommend(!personalOff);
        } catch (Exception e) {

        }
        try {
            Class.forName("com.sigmob.windad.WindAds");
            new SigPlatform();
            WindAds.sharedAds().setPersonalizedAdvertisingOn(!personalOff);
        } catch (Exception e) {

        }
        try {
            Class.forName("com.baidu.mobads.sdk.api.BDAdConfig");
            new BaiduPlatform();
            MobadsPermissionSettings.setLimitPersonalAds(personalOff);
        } catch (Exception e) {

        }
        try {
            Class.forName("com.hailiang.advlib.core.QMConfig");
            new QmPlatform();
            AiClkAdManager.getInstance().setPersonalRecommend(!personalOff);
        } catch (Exception e) {

        }
    }

    public static String getSdkVersion() {
        // init logs this string under the "sdk" tag before requesting the config.
        return "a.2.7.5";
    }

    public static int getSdkCode() {
        return 20705;
    }

    /**
     * Code 1 is the only success value. The text becomes cachedConfig and is written to disk under
     * "init"+key before any platform starts. For example,
     * {"code":1,"data":[{"plat":"gdt-2","id":"1"}]} runs only the gdt case of initPlatform.
     */
    public static void applyConfig(Context context, String key, String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.optInt("code") == 1) {
                cachedConfig = result;
                CacheUtil.putString(context, "init" + key, result);
                JSONArray data = jsonObject.optJSONArray("data");
                for (int i = 0; i < data.length(); i++) {
                    initPlatform(context, data.optJSONObject(i));
                }
                // Success is posted 300 ms after every entry has been handed to initPlatform. This
                // is a fixed wait, not a wait for the SDK start callbacks. Because initPlatform
                // swallows its own exceptions, one failing SDK does not stop the success message.
                mainHandler.sendEmptyMessageDelayed(2, 300);
            } else {
                // Any other code, including a missing one (optInt gives 0), reports the server's
                // message field as the failure text.
                initErrorMessage = jsonObject.optString("message");
                mainHandler.sendEmptyMessage(1);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Text that cannot be parsed is reported with the whole raw response appended to the
            // message.
            initErrorMessage = "数据解析失败：" + result;
            mainHandler.sendEmptyMessage(1);
        }
    }

    public static boolean isNumeric(String str) {
        // Scans from the last character backwards and returns false at the first non-digit. An
        // empty string yields true, so callers check for emptiness first. Character.isDigit also
        // accepts non-ASCII Unicode digits.
        for (int i = str.length(); --i >= 0; ) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static void privacyCompliance(Application application, boolean compliant) {
        // The flag is stored even when neither SDK is present. When compliant is true, gdt stops
        // collecting app install status and bd loses its app-list permission; false turns both
        // back on.
        GlobalConfig.privacyCompliant = compliant;
        try {
            Class.forName("com.qq.e.comm.managers.GDTAdSdk");
            new GdtPlatform();
            if (compliant) {
                GlobalSetting.setEnableCollectAppInstallStatus(false);
            } else {
                GlobalSetting.setEnableCollectAppInstallStatus(true);
            }
        } catch (Exception e) {

        }
        try {
            Class.forName("com.baidu.mobads.sdk.api.BDAdConfig");
            new BaiduPlatform();
            if (compliant) {
                MobadsPermissionSettings.setPermissionAppList(false);
            } else {
                MobadsPermissionSettings.setPermissionAppList(true);
            }
        } catch (Exception e) {

        }

    }

    /**
     * 设置imei号
     */
    public static void setImei(Context context, String imei) {
        // Null or empty values are ignored, so an earlier stored id is kept.
        if (imei == null || imei.equals("")) {
            return;
        }
        GlobalConfig.imei = imei;
        // setOaid writes to the same "random" key, so whichever of the two is called last decides
        // the stored id.
        CacheUtil.putString(context, "random", imei);
        CacheUtil.setRandomId(imei);
    }

    /**
     * 设置oaid
     */
    public static void setOaid(Context context, String oaid) {
        if (oaid == null || oaid.equals("")) {
            return;
        }
        GlobalConfig.oaid = oaid;
        // This shares the "random" key with setImei; a later setImei call replaces this value.
        CacheUtil.putString(context, "random", oaid);
        CacheUtil.setRandomId(oaid);

    }

    /**
     * init reads the flag, so calling this before init decides whether init may run on an
     * emulator. Passing false on an emulator also clears the gdt, csj, ks, baidu and ym flags and
     * the two "other platform" flags. Flags such as jd, zy and jj are left as they are, and
     * passing true only sets the field.
     */
    public static void emulatorShowAd(boolean emulatorShowAd) {
        emulatorAdAllowed = emulatorShowAd;
        if (!emulatorShowAd) {
            if (isEmulator()) {
                GlobalConfig.gdtInitialized = false;
                GlobalConfig.csjInitialized = false;
                GlobalConfig.otherPlatformInitialized = false;
                GlobalConfig.ksInitialized = false;
                GlobalConfig.baiduInitialized = false;
                GlobalConfig.ymInitialized = false;
                GlobalConfig.secondOtherPlatformInitialized = false;
            }
        }
    }
    public static boolean isEmulator(){
        return CacheUtil.isEmulator();
    }

    public static String getCJDeviceId(Context context) {
        // Delegates to GlobalConfig.getDeviceId, which init also calls with its own context before
        // the config is loaded.
        return GlobalConfig.getDeviceId(context);
    }
}
