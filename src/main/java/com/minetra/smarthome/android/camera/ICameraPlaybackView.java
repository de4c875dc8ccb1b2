/*
 * View contract for playback: refresh device info and go back.
 */
package com.minetra.smarthome.android.camera;

public interface ICameraPlaybackView {
    // 展示设备以及网络相关信息
    void devInfoUpdateView();

    // 返回事件
    void goBack();
}
