/*
 * Reads the signed-in user's head icon, user name and nick name from a PersonalCenterModel and
 * pushes them to the view. Each goto method opens its row's screen through
 * ActivityUtils.gotoActivity and keeps this screen open beneath it. The model is created once in
 * the constructor with the handler inherited from BasePresenter, and onDestroy releases it after
 * the base teardown.
 */
package com.minetra.smarthome.android.base.presenter;

import android.app.Activity;

import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.minetra.smarthome.android.base.activity.PersonalInfoActivity;
import com.minetra.smarthome.android.base.utils.ActivityUtils;
import com.minetra.smarthome.android.family.activity.FamilyIndexActivity;
import com.minetra.smarthome.android.personal.HelpCenterActivity;
import com.minetra.smarthome.android.personal.IPersonalCenterView;
import com.minetra.smarthome.android.personal.MessageCenterActivity;
import com.minetra.smarthome.android.personal.MoreServiceActivity;
import com.minetra.smarthome.android.personal.PersonalCenterModel;
import com.minetra.smarthome.android.personal.SettingActivity;

/**
 * Presenter for the "me" tab: fills the header from the signed-in user and opens the screens its
 * rows lead to. None of them takes extras.
 */
public class PersonalCenterFragmentPresenter extends BasePresenter {
    protected Activity mActivity;
    protected IPersonalCenterView mView;
    private PersonalCenterModel mPersonalCenterModel;

    public PersonalCenterFragmentPresenter(Activity activity, IPersonalCenterView view) {
        super(activity);
        mActivity = activity;
        mView = view;
        // The model shares the presenter's inherited mHandler and is released only in onDestroy,
        // so it lives as long as this presenter.
        mPersonalCenterModel = new PersonalCenterModel(activity, mHandler);
    }

    public void setPersonalInfo() {
        // Reads the model anew on every call, with no caching here, so calling again after a
        // profile edit refreshes the header with whatever the model then returns.
        mView.setHeadIcon(mPersonalCenterModel.getHeadIcon());
        mView.setUserName(mPersonalCenterModel.getUserName());
        mView.setNickName(mPersonalCenterModel.getNickName());
    }

    public void gotoPersonalInfoActivity() {
        // anim 0 gives the platform transition and finish false keeps this screen in the back
        // stack, so Back returns here; every goto method below does the same.
        ActivityUtils.gotoActivity(mActivity, PersonalInfoActivity.class, 0, false);
    }

    public void gotoFamilyIndexActivity() {
        ActivityUtils.gotoActivity(mActivity, FamilyIndexActivity.class, 0, false);
    }

    public void gotoMessageCenterActivity() {
        ActivityUtils.gotoActivity(mActivity, MessageCenterActivity.class, 0, false);
    }

    public void gotoHelpCenterActivity() {
        ActivityUtils.gotoActivity(mActivity, HelpCenterActivity.class, 0, false);
    }

    public void gotoMoreServiceActivity() {
        ActivityUtils.gotoActivity(mActivity, MoreServiceActivity.class, 0, false);
    }

    public void gotoSettingActivity() {
        ActivityUtils.gotoActivity(mActivity, SettingActivity.class, 0, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPersonalCenterModel.onDestroy();
    }
}
