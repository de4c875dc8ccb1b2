/*
 * View contract that is handed a user name, a head icon URL and a nick name.
 */
package com.minetra.smarthome.android.personal;

public interface IPersonalCenterView {

    void setUserName(String userName);

    void setHeadIcon(String url);

    void setNickName(String nickName);
}
