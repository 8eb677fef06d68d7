/*
 * initSuccess passes nothing; initFailed passes the failure message as text.
 */
package cj.mobile.listener;

/**
 * 初始化结果回调，在主线程回调
 */
public interface CJInitListener {
    void initSuccess();

    void initFailed(String message);
}
