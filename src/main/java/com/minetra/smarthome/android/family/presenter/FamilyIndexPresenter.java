/*
 * Loads the user's homes through FamilyIndexModel and pushes the outcome to the home-list view. An
 * empty result selects the empty-state view, any other list is handed over as it is, and a failure
 * shows the error text as a toast. Results that arrive after onDestroy are dropped, because the
 * view reference has been cleared.
 */
package com.minetra.smarthome.android.family.presenter;

import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaGetHomeListCallback;
import com.minetra.smarthome.android.base.utils.CollectionUtils;
import com.minetra.smarthome.android.base.utils.ToastUtil;
import com.minetra.smarthome.android.family.activity.IFamilyIndexView;
import com.minetra.smarthome.android.family.model.FamilyIndexModel;
import com.minetra.smarthome.android.family.model.IFamilyIndexModel;

import java.util.List;

/**
 * Presenter of the home list: loads the homes and hands them to the view, or tells it there are
 * none.
 */
public class FamilyIndexPresenter extends BasePresenter {

    private IFamilyIndexView mView;
    private IFamilyIndexModel mFamilyIndexModel;

    public FamilyIndexPresenter(IFamilyIndexView view) {
        super(view.getContext());
        mView = view;
        mFamilyIndexModel = new FamilyIndexModel(view.getContext());
    }

    public void getFamilyList() {
        mFamilyIndexModel.queryHomeList(new ITuyaGetHomeListCallback() {
            @Override
            public void onSuccess(List<HomeBean> homeBeans) {
                if (mView == null) {
                    return;
                }
                // An empty result switches the view to its empty state; no empty list is set on
                // it.
                if (CollectionUtils.isEmpty(homeBeans)) {
                    mView.showFamilyEmptyView();
                } else {
                    mView.setFamilyList(homeBeans);
                }
            }

            @Override
            public void onError(String errorCode, String error) {
                if (mView == null) {
                    return;
                }
                // Only the message is shown; the error code is not used.
                ToastUtil.showToast(mView.getContext(), error);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mView = null;
    }
}
