/*
 * Wraps two member-level SDK calls for the member detail screen: removing a member, and updating a
 * member's nickname and login permission. Results reach the user only as toasts through mContext,
 * and mView is stored but not used by these methods.
 */
package com.minetra.smarthome.android.family.presenter;

import android.content.Context;

import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IResultCallback;
import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.utils.ToastUtil;
import com.minetra.smarthome.android.family.activity.IMemberInfoView;

public class MemberInfoPresenter extends BasePresenter {

    public IMemberInfoView mView;
    public Context mContext;
    
    /**
     * BasePresenter is built with its no-argument constructor here, and the context is kept in
     * mContext.
     */
    public MemberInfoPresenter(Context context, IMemberInfoView view) {
        this.mContext = context;
        mView = view;
    }
    
    /**
     * 移除家庭成员
     *
     * @param id 用户家庭成员ID
     */
    public void removeMember(long id) {
        // Success shows the delete toast only; the view is not told to refresh or close.
        TuyaHomeSdk.getMemberInstance().removeMember(id, new IResultCallback() {
            @Override
            public void onError(String errorCode, String errorMsg) {
                ToastUtil.showToast(mContext, mContext.getString(R.string.family_remove_member_failure) + ": " + errorMsg);
            }

            @Override
            public void onSuccess() {
                ToastUtil.showToast(mContext, R.string.delete_success);
            }
        });
    }

    /**
     * 修改家庭成员信息
     *
     * @param id        成员的ID
     * @param mName     成员的昵称
     * @param mCanLogin 成员是否有权限登录
     */
    public void updateMember(long id, String mName, boolean mCanLogin) {
        // The success callback is empty; a failure is only reported to the user with a toast.
        TuyaHomeSdk.getMemberInstance().updateMember(id, mName, mCanLogin, new IResultCallback() {
            @Override
            public void onError(String errorCode, String errorMsg) {
                ToastUtil.showToast(mContext, errorMsg);
            }

            @Override
            public void onSuccess() {
                
            }
        });
    }
}
