// Stand-in for the Tuya camera SDK's ICameraP2P: one P2P session with a camera (live preview, talk,
// snapshot, local recording, and playback of the camera's SD-card recordings). The stand-in's
// session is TuyaSmartCameraP2P, from TuyaSmartCameraP2PFactory.
package com.tuya.smart.camera.ipccamerasdk.p2p;

import android.content.Context;

import com.tuya.smart.camera.camerasdk.typlayer.callback.OnP2PCameraListener;
import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationDelegateCallBack;

public interface ICameraP2P {

    enum PLAYMODE {
        LIVE, PLAYBACK
    }

    void createDevice(OperationDelegateCallBack callBack, int p2pType, String devId, String p2pId, String initStr,
                      String localId);

    void connect(OperationDelegateCallBack callBack, String p2pId, String p2pPassword, String localKey, String token);

    void connectPlayback();

    boolean isConnecting();

    void disconnect(OperationDelegateCallBack callBack);

    void generateCameraView(Object view);

    void destroyCameraView();

    void registorOnP2PCameraListener(OnP2PCameraListener listener);

    void removeOnP2PCameraListener();

    void startPreview(OperationDelegateCallBack callBack);

    void stopPreview(OperationDelegateCallBack callBack);

    void setVideoClarity(int clarity, OperationDelegateCallBack callBack);

    void setMute(PLAYMODE mode, int mute, OperationDelegateCallBack callBack);

    void snapshot(String dir, Context context, PLAYMODE mode, OperationDelegateCallBack callBack);

    void startRecordLocalMp4(String dir, String fileName, Context context, OperationDelegateCallBack callBack);

    void stopRecordLocalMp4(OperationDelegateCallBack callBack);

    void startAudioTalk(OperationDelegateCallBack callBack);

    void stopAudioTalk(OperationDelegateCallBack callBack);

    void queryRecordTimeSliceByDay(int year, int month, int day, OperationDelegateCallBack callBack);

    String getDayKey();

    String getMonthKey();

    void startPlayBack(int startTime, int endTime, int playTime, OperationDelegateCallBack startCallBack,
                       OperationDelegateCallBack finishCallBack);

    void pausePlayBack(OperationDelegateCallBack callBack);

    void resumePlayBack(OperationDelegateCallBack callBack);

    void stopPlayBack(OperationDelegateCallBack callBack);
}
