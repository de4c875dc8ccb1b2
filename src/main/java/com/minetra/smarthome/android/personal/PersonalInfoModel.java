/*
 * Reads the signed-in user's profile from TuyaHomeSdk's user instance, and runs the account
 * actions against that instance. The four getters ask the SDK for the user on every call, so they
 * follow the current sign-in, and none of them returns null. Rename, avatar upload and logout are
 * asynchronous and return at once. Each SDK callback becomes one of six WHAT_ codes, passed to
 * BaseModel's resultSuccess or resultError, which reach the handler given to the constructor.
 */
package com.minetra.smarthome.android.personal;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.user.api.IBooleanCallback;
import com.tuya.smart.android.user.api.ILogoutCallback;
import com.tuya.smart.android.user.api.IReNickNameCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

import java.io.File;

/**
 * The signed-in user's profile for the personal-info screen: its fields (all "" without a user),
 * and rename, avatar upload and logout, whose outcomes go to the presenter's handler.
 */
public class PersonalInfoModel extends BaseModel implements IPersonalInfoModel {
    /**
     * Message codes, one for each outcome of the three actions. All six values differ, so the
     * receiver of the handler's messages can tell rename, logout and upload results apart.
     */
    public static final int WHAT_RENAME_ERROR = 1;
    public static final int WHAT_RENAME_SUCCESS = 2;
    public static final int WHAT_LOGOUT_ERROR = 3;
    public static final int WHAT_LOGOUT_SUCCESS = 4;
    public static final int WHAT_UPLOAD_SUCCESS = 5;
    public static final int WHAT_UPLOAD_ERROR = 6;

    public PersonalInfoModel(Context context, SafeHandler handler) {
        super(context, handler);
    }

    @Override
    public String getNickName() {
        User user = TuyaHomeSdk.getUserInstance().getUser();
        // With no signed-in user, or a user without a nickname, the result is "" rather than null.
        // The mobile, time zone and head picture getters follow the same rule.
        return user == null || user.getNickName() == null ? "" : user.getNickName();
    }

    @Override
    public String getMobile() {
        User user = TuyaHomeSdk.getUserInstance().getUser();
        return user == null || user.getMobile() == null ? "" : user.getMobile();
    }

    @Override
    public String getTimeZone() {
        User user = TuyaHomeSdk.getUserInstance().getUser();
        return user == null || user.getTimezoneId() == null ? "" : user.getTimezoneId();
    }

    @Override
    public String getHeadIcon() {
        User user = TuyaHomeSdk.getUserInstance().getUser();
        return user == null || user.getHeadPic() == null ? "" : user.getHeadPic();
    }

    @Override
    public void reNickName(final String nickname) {
        TuyaHomeSdk.getUserInstance().updateNickName(nickname, new IReNickNameCallback() {
            @Override
            public void onSuccess() {
                // The success result carries the nickname that was sent, not one read back from
                // the user afterwards.
                resultSuccess(WHAT_RENAME_SUCCESS, nickname);
            }

            @Override
            public void onError(String code, String error) {
                resultError(WHAT_RENAME_ERROR, code, error);
            }
        });
    }

    @Override
    public void uploadUserAvatar(File file) {
        TuyaHomeSdk.getUserInstance().uploadUserAvatar(file, new IBooleanCallback() {
            @Override
            public void onSuccess() {
                // Upload success carries only true, as logout success does, so the receiver must
                // get any new picture from getHeadIcon.
                resultSuccess(WHAT_UPLOAD_SUCCESS, true);
            }

            @Override
            public void onError(String code, String error) {
                resultError(WHAT_UPLOAD_ERROR, code, error);
            }
        });
    }

    @Override
    public void logout() {
        TuyaHomeSdk.getUserInstance().logout(new ILogoutCallback() {
            @Override
            public void onSuccess() {
                resultSuccess(WHAT_LOGOUT_SUCCESS, true);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                resultError(WHAT_LOGOUT_ERROR, errorCode, errorMessage);
            }
        });
    }

    @Override
    public void onDestroy() {

    }
}
