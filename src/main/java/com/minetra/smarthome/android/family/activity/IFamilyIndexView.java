/*
 * Lets a caller read a Context and a home id from the view, then give it a HomeBean list or switch
 * it to an empty state.
 */
package com.minetra.smarthome.android.family.activity;

import android.content.Context;

import com.tuya.smart.home.sdk.bean.HomeBean;

import java.util.List;

public interface IFamilyIndexView {
    Context getContext();
    void setFamilyList(List<HomeBean> familyList);
    long getHomeId();
    void showFamilyEmptyView();
}
