/*
 * Model contract extending IModel: getters for nick name, mobile, time zone and head icon, plus
 * avatar file upload, nick name change and logout.
 */
package com.minetra.smarthome.android.personal;

import com.tuya.smart.android.mvp.model.IModel;

import java.io.File;

public interface IPersonalInfoModel extends IModel {

    String getNickName();

    String getMobile();

    String getTimeZone();

    String getHeadIcon();

    void uploadUserAvatar(File file);

    void reNickName(String nickname);

    void logout();
}
