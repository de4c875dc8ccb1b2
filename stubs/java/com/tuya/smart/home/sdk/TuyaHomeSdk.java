// Stands in for the Tuya SDK class com.tuya.smart.home.sdk.TuyaHomeSdk: the entry point to every service. All
// services answer from the in-memory cloud (TuyaCloud).
package com.tuya.smart.home.sdk;

import android.app.Application;

import com.tuya.smart.home.sdk.api.ITuyaHomeDeviceShare;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.api.ITuyaGroup;
import com.tuya.smart.sdk.api.ITuyaOta;

public class TuyaHomeSdk {
    private static final TuyaUserManager USER = new TuyaUserManager();
    private static final TuyaDataManager DATA = new TuyaDataManager();
    private static final TuyaHomeManager HOME_MANAGER = new TuyaHomeManager();
    private static final TuyaMemberManager MEMBER = new TuyaMemberManager();
    private static final TuyaRequestManager REQUEST = new TuyaRequestManager();
    private static final TuyaDeviceShare DEVICE_SHARE = new TuyaDeviceShare();
    private static final TuyaTimerManager TIMER = new TuyaTimerManager();
    private static final TuyaMessageManager MESSAGE = new TuyaMessageManager();
    private static final TuyaFeedback FEEDBACK = new TuyaFeedback();
    private static final TuyaActivator ACTIVATOR = new TuyaActivator();
    private static final TuyaPushManager PUSH = new TuyaPushManager();

    /** Called by the Application: keeps it and restores the signed-in session. */
    public static void init(Application application) {
        // Only stores the application and restores the saved session from the in-memory cloud;
        // unlike the real SDK's init, it reads no app key or secret and sets up no network access.
        TuyaSdk.setApplication(application);
        TuyaCloud.get().restoreSession();
    }

    public static TuyaUserManager getUserInstance() {
        return USER;
    }

    public static TuyaDataManager getDataInstance() {
        return DATA;
    }

    public static TuyaHomeManager getHomeManagerInstance() {
        return HOME_MANAGER;
    }

    public static TuyaHome newHomeInstance(long homeId) {
        return new TuyaHome(homeId);
    }

    public static TuyaRoom newRoomInstance(long roomId) {
        return new TuyaRoom(roomId);
    }

    public static ITuyaDevice newDeviceInstance(String devId) {
        return new TuyaDevice(devId);
    }

    public static ITuyaGroup newGroupInstance(long groupId) {
        return new TuyaGroup(groupId);
    }

    public static ITuyaOta newOTAInstance(String devId) {
        return new TuyaOta(devId);
    }

    public static TuyaSceneManager getSceneManagerInstance() {
        return new TuyaSceneManager();
    }

    public static TuyaScene newSceneInstance(String sceneId) {
        return new TuyaScene(sceneId);
    }

    public static TuyaMemberManager getMemberInstance() {
        return MEMBER;
    }

    public static TuyaRequestManager getRequestInstance() {
        return REQUEST;
    }

    public static ITuyaHomeDeviceShare getDeviceShareInstance() {
        return DEVICE_SHARE;
    }

    public static TuyaTimerManager getTimerManagerInstance() {
        return TIMER;
    }

    public static TuyaMessageManager getMessageInstance() {
        return MESSAGE;
    }

    public static TuyaFeedback getTuyaFeekback() {
        return FEEDBACK;
    }

    public static TuyaActivator getActivatorInstance() {
        return ACTIVATOR;
    }

    public static TuyaPushManager getPushInstance() {
        return PUSH;
    }
}
