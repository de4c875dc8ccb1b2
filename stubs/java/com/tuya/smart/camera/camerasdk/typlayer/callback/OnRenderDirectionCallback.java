// Stand-in for the Tuya camera SDK's OnRenderDirectionCallback: swipes on the Monitor view (a
// direction when the finger has moved far enough, onCancel when it is lifted).
package com.tuya.smart.camera.camerasdk.typlayer.callback;

public interface OnRenderDirectionCallback {

    void onLeft();

    void onRight();

    void onUp();

    void onDown();

    void onCancel();
}
