/*
 * View contract the camera panel logic drives for the live view: wake-up prompt, reconnect
 * progress and retry, quality, battery, signal, device name, and the state of the mute, talk and
 * record controls.
 */
package com.minetra.smarthome.android.camera;

public interface ICameraPanelView {
    // 设置恢复默认页面是否显示
    void showWakeUp(boolean isShow);

    // 点击了唤醒
    boolean isClickAwake();

    // 返回事件
    void goBack();

    // 设置是否显示清晰度
    void setQuality();

    // 展示设备以及网络相关信息
    void devInfoUpdateView();

    // 内部触发显示全屏控件
    void showOrHideFuction();

    // 设置电池的状态和电量
    void setElecData(int iconId, int elecValue);

    // 设置awake的状态
    void setAwake(boolean isAwake);

    // 设置重连时是否可以进行操作
    void setEnable(boolean enable);

    // 设置控件是否可用
    void setFullSpeakStatue(boolean isEnable);

    // 设置是否显示progressbar
    void showProgress(boolean isShow);

    // 设置是否显示重试标志
    void showRetry(boolean isShow);

    // 设置dev的名称
    void setDevName(String name);

    // 设置底部的静音状态
    void setMuteSelected();

    // 设置底部对讲的状态
    void speakStatue(boolean isSpeak);

    // 设置录像的状态
    void recordStatue(boolean isRecord);

    // 设置信号强度
    void setSignal(String rssi);
}
