// Stand-in for the QM ad SDK's manager (an ad service, not rebuilt): keeps what it was given.
package com.hailiang.advlib.api;

import com.hailiang.advlib.core.QMConfig;

public class AiClkAdManager {
    private static final AiClkAdManager INSTANCE = new AiClkAdManager();
    public QMConfig config;
    public Boolean personalRecommend;

    public static AiClkAdManager getInstance() {
        return INSTANCE;
    }

    public static String getSdkVersion() {
        return "qm-stub-1.0";
    }

    public void init(QMConfig qmConfig) {
        System.out.println("AiClkAdManager.init()");
        config = qmConfig;
    }

    public void setPersonalRecommend(boolean enable) {
        System.out.println("AiClkAdManager.setPersonalRecommend(" + enable + ")");
        personalRecommend = enable;
    }
}
