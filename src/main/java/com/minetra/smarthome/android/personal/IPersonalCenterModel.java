/*
 * Model contract extending IModel that supplies the user name, head icon and nick name as strings.
 */
package com.minetra.smarthome.android.personal;

import com.tuya.smart.android.mvp.model.IModel;

public interface IPersonalCenterModel extends IModel {

    String getUserName();

    String getHeadIcon();

    String getNickName();
}
