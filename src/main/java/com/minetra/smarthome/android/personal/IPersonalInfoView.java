/*
 * View contract extending IView that is told of a nick name change, a head icon upload, logout and
 * a chosen temperature unit.
 */
package com.minetra.smarthome.android.personal;

import com.tuya.smart.android.mvp.view.IView;

public interface IPersonalInfoView extends IView {
    void reNickName(String nickName);

    void upLoadHeadIcon();

    void onLogout();

    void chooseTempUnit(String tempUnit);
}
