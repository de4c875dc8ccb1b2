// Stand-in for the Tuya camera SDK's OperationDelegateCallBack: the outcome of one camera operation
// (posted on the main looper); data is the operation's answer as text.
package com.tuya.smart.camera.camerasdk.typlayer.callback;

public interface OperationDelegateCallBack {

    void onSuccess(int sessionId, int requestId, String data);

    void onFailure(int sessionId, int requestId, int errCode);
}
