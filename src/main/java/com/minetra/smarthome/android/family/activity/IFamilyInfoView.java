/*
 * Contract through which a caller drives a family info view and reads from it. The caller sends
 * role, name, position, home and member data, an int toast text, a jump to an empty screen and a
 * removal result, and reads back the Context and home id.
 */
package com.minetra.smarthome.android.family.activity;

import android.content.Context;

import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.MemberBean;

import java.util.List;

public interface IFamilyInfoView {
    void checkRole(int role);
    void setFamilyName(String name);
    void setFamilyPosition(String position);
    void setHomeData(HomeBean homeBean);
    void setMemberData(List<MemberBean> memberBeans);
    Context getContext();
    void showToast(int text);
    long getHomeId();
    void goToFamilyEmptyActivity();
    void doRemoveView(boolean success);
}
