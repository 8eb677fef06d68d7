package cj.mobile.core;

import android.content.Context;

import cj.mobile.util.CacheUtil;

import java.util.UUID;

/**
 * 全局配置：初始化状态、各平台的id与设备信息
 */
public class GlobalConfig {
    public static String appKey;
    public static boolean initCalled;
    public static boolean privacyCompliant;
    // 1 until init finds no ready SIM card.
    public static int simState = 1;
    public static int screenWidth;
    public static int screenHeight;
    public static String imei;
    public static String oaid;

    public static boolean gdtInitialized;
    public static String csjAppId;
    public static boolean csjInitialized;
    public static boolean ksInitialized;
    public static boolean baiduInitialized;
    public static String sigAppId;
    public static String sigAppToken;
    public static boolean jdInitialized;
    public static boolean ytInitialized;
    public static boolean qmInitialized;
    public static boolean tkInitialized;
    public static boolean zyInitialized;
    public static boolean flashInitialized;
    public static String beiziAppId;
    public static boolean beiziInitialized;
    public static int jjValue;
    public static boolean jjInitialized;
    public static int ymValue;
    public static boolean ymInitialized;
    public static boolean otherPlatformInitialized;
    public static boolean secondOtherPlatformInitialized;

    /**
     * Clears what initPlatform fills, so only the config about to be applied counts.
     */
    public static void prepare() {
        gdtInitialized = false;
        csjAppId = null;
        csjInitialized = false;
        ksInitialized = false;
        baiduInitialized = false;
        sigAppId = null;
        sigAppToken = null;
        jdInitialized = false;
        ytInitialized = false;
        qmInitialized = false;
        tkInitialized = false;
        zyInitialized = false;
        flashInitialized = false;
        beiziAppId = null;
        beiziInitialized = false;
        jjValue = 0;
        jjInitialized = false;
        ymValue = 0;
        ymInitialized = false;
    }

    /**
     * The id setImei/setOaid last set, else the one kept under "random"; where there is none, a new
     * random id is kept there, so later calls and launches get the same one.
     */
    public static String getDeviceId(Context context) {
        String id = CacheUtil.getRandomId();
        if (id == null || id.equals("")) {
            id = CacheUtil.getString(context, "random");
        }
        if (id.equals("")) {
            id = UUID.randomUUID().toString();
            CacheUtil.putString(context, "random", id);
        }
        CacheUtil.setRandomId(id);
        return id;
    }
}
