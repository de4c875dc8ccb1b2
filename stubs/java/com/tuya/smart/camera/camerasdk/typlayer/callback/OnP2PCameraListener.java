// Stand-in for the Tuya camera SDK's OnP2PCameraListener: receives the P2P session's decoded video
// frames (I420 planes) and session status changes, on the main looper.
package com.tuya.smart.camera.camerasdk.typlayer.callback;

import java.nio.ByteBuffer;

public interface OnP2PCameraListener {

    void receiveFrameDataForMediaCodec(int sessionId, byte[] data, int width, int height, byte[] extra,
                                       boolean isKeyFrame, int codec);

    void onReceiveFrameYUVData(int sessionId, ByteBuffer y, ByteBuffer u, ByteBuffer v, int width, int height,
                               int frameRate, int isKeyFrame, long timestamp, long progress, long duration,
                               Object camera);

    void onSessionStatusChanged(Object camera, int sessionId, int status);
}
