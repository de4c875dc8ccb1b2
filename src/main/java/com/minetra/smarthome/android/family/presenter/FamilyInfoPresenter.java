/*
 * Drives the home-details screen. On construction it loads the home from the model and hands it to
 * the view, then loads the member list and reports the current account's role. Name and location
 * edits are sent through updateHome with the other fields copied from mHomeBean, and mHomeBean
 * changes only after the server accepts them. Callback errors are posted to mHandler as message 0
 * carrying the text, which handleMessage turns into a toast. Leaving or deleting the home goes
 * through a confirm dialog and then checks whether any homes remain, so the view can move to an
 * empty-home screen.
 */
package com.minetra.smarthome.android.family.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Message;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.MemberBean;
import com.tuya.smart.home.sdk.callback.ITuyaGetHomeListCallback;
import com.tuya.smart.home.sdk.callback.ITuyaGetMemberListCallback;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;
import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.app.Constant;
import com.minetra.smarthome.android.base.utils.ActivityUtils;
import com.minetra.smarthome.android.base.utils.CollectionUtils;
import com.minetra.smarthome.android.base.utils.DialogUtil;
import com.minetra.smarthome.android.base.utils.MessageUtil;
import com.minetra.smarthome.android.base.utils.ProgressUtil;
import com.minetra.smarthome.android.base.utils.ToastUtil;
import com.minetra.smarthome.android.family.activity.FamilyLocationActivity;
import com.minetra.smarthome.android.family.activity.IFamilyInfoView;
import com.minetra.smarthome.android.family.model.FamilyInfoModel;
import com.minetra.smarthome.android.family.model.IFamilyInfoModel;

import java.util.List;

public class FamilyInfoPresenter extends BasePresenter {

    private IFamilyInfoView mIFamilyInfoView;
    private IFamilyInfoModel mFamilyInfoModel;
    /**
     * Home loaded by getHomeInfo; it is null until that succeeds, and the rename, location and
     * navigation methods return early while it is null.
     */
    private HomeBean mHomeBean;
    /**
     * Members from the last successful getMemberInfo; it is null until then, so getAccountRole and
     * getMemberId must not run before the list has loaded.
     */
    private List<MemberBean> memberBeans;
    /**
     * Holds the most recent confirm dialog so that its own click listener can dismiss it.
     */
    private Dialog dialog;

    /**
     * Loading starts here, so the view must already return a usable context and home id when it is
     * passed in.
     */
    public FamilyInfoPresenter(IFamilyInfoView iFamilyInfoView) {
        super(iFamilyInfoView.getContext());
        this.mIFamilyInfoView = iFamilyInfoView;
        mFamilyInfoModel = new FamilyInfoModel(iFamilyInfoView.getContext());
        getHomeInfo();

    }

    @Override
    public boolean handleMessage(Message msg) {
        // Every error post in this class uses code 0, and the toast shows msg.obj as text after
        // hiding the loading indicator.
        if (msg.what == 0) {
            ProgressUtil.hideLoading();
            ToastUtil.showToast(mIFamilyInfoView.getContext(), msg.obj.toString());
        }
        return super.handleMessage(msg);
    }

    public void getHomeInfo() {
        // Member loading follows the home request on both success and error, so the member list
        // and role check still reach the view when the home fetch fails.
        mFamilyInfoModel.getHomeBean(mIFamilyInfoView.getHomeId(), new ITuyaHomeResultCallback() {
            @Override
            public void onSuccess(HomeBean bean) {
                // Returns without touching the view if mIFamilyInfoView is null when the callback
                // runs.
                if (mIFamilyInfoView == null) {
                    return;
                }
                L.d("执行到这", "家庭数据" + JSON.toJSONString(bean));
                mHomeBean = bean;
                mIFamilyInfoView.setHomeData(mHomeBean);
                getMemberInfo();
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                if (mIFamilyInfoView == null) {
                    return;
                }
                // The error goes through the handler rather than straight to a toast, so it is
                // shown by handleMessage.
                mHandler.sendMessage(MessageUtil.getMessage(0, errorMsg));
                getMemberInfo();
            }
        });
    }

    /**
     * Only the name changes. Longitude, latitude and place name are resent from mHomeBean, which
     * takes the new name on success.
     */
    public void updateHomeName(String familyName) {
        if (mHomeBean == null) {
            return;
        }
        // updateHome takes longitude before latitude, the same order updateHomeLocation uses.
        mFamilyInfoModel.updateHome(mIFamilyInfoView.getHomeId(),
                familyName, mHomeBean.getLon(), mHomeBean.getLat(), mHomeBean.getGeoName(),
                new IResultCallback() {
                    @Override
                    public void onError(String errorCode, String errorMsg) {
                        mHandler.sendMessage(MessageUtil.getMessage(0, errorMsg));
                    }

                    @Override
                    public void onSuccess() {
                        // The cached name changes only on success, so after a failed rename
                        // mHomeBean and later location updates keep the old name.
                        mHomeBean.setName(familyName);
                        mIFamilyInfoView.setFamilyName(familyName);
                    }
                });
    }

    public void goFamilyLocationActivity() {
        if (mHomeBean == null) {
            return;
        }
        // The current coordinates are passed so the location screen can open on them.
        Intent intent = new Intent(mIFamilyInfoView.getContext(), FamilyLocationActivity.class);
        intent.putExtra("Latitude", mHomeBean.getLat());
        intent.putExtra("Longitude", mHomeBean.getLon());
        // The context is cast to Activity, so the view's context must be an Activity for this
        // start to work.
        ActivityUtils.startActivityForResult((Activity) mIFamilyInfoView.getContext(), intent, 4, 0, false);
    }

    /**
     * Saves a new address and coordinates while keeping the current name, again passing longitude
     * before latitude.
     */
    public void updateHomeLocation(String familyLocation, double latitude, double longitude) {
        if (mHomeBean == null) {
            return;
        }
        mFamilyInfoModel.updateHome(mIFamilyInfoView.getHomeId(),
                mHomeBean.getName(), longitude, latitude, familyLocation,
                new IResultCallback() {
                    @Override
                    public void onError(String errorCode, String errorMsg) {
                        mHandler.sendMessage(MessageUtil.getMessage(0, errorMsg));
                    }

                    @Override
                    public void onSuccess() {
                        // The cached home is updated only after the server accepts the change, so
                        // a failure leaves the old location in place.
                        mHomeBean.setGeoName(familyLocation);
                        mHomeBean.setLat(latitude);
                        mHomeBean.setLon(longitude);
                        // Long addresses are shortened only for display: a 14-character address
                        // shows its first 10 characters followed by "...", while one of 10 or
                        // fewer shows whole. The full text stays in mHomeBean.
                        if (familyLocation.length() > 10) {
                            mIFamilyInfoView.setFamilyPosition(familyLocation.substring(0, 10) + "...");
                        } else {
                            mIFamilyInfoView.setFamilyPosition(familyLocation);
                        }
                    }
                });
    }

    /**
     * Turns coordinates into an address with the Baidu reverse geocoder, then saves both through
     * updateHomeLocation. A null address posts the location-failure string as an error instead of
     * saving.
     */
    public void getAddressByLatLng(double latitude, double longitude) {
        // Each call makes its own GeoCoder, and the listener destroys it once the reverse result
        // arrives.
        final GeoCoder geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            // Only reverse lookups are requested here, so the forward-result callback does
            // nothing.
            public void onGetGeoCodeResult(GeoCodeResult result) {
            }

            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                geoCoder.destroy();
                L.d("执行到这", "转换后的地址:" + result.getAddress());

                if (result.getAddress() != null) {
                    updateHomeLocation(result.getAddress(), latitude, longitude);
                } else {
                    mHandler.sendMessage(MessageUtil.getMessage(0, mIFamilyInfoView.getContext().getString(R.string.get_location_failure)));
                }
            }
        });
        // The lookup answers later through the listener set above, so this method returns before
        // any update is made.
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(new LatLng(latitude, longitude)));
    }

    /**
     * 获取成员列表
     */
    private void getMemberInfo() {
        // The role check runs on the list that has just arrived, so checkRole sees the current
        // members.
        mFamilyInfoModel.getMemberList(mIFamilyInfoView.getHomeId(), new ITuyaGetMemberListCallback() {
            @Override
            public void onSuccess(List<MemberBean> list) {
                if (mIFamilyInfoView == null) {
                    return;
                }
                memberBeans = list;
                mIFamilyInfoView.setMemberData(memberBeans);
                mIFamilyInfoView.checkRole(getAccountRole());
            }

            @Override
            public void onError(String errorCode, String error) {
                // Unlike the other callbacks, the error path does not check the view for null.
                mHandler.sendMessage(MessageUtil.getMessage(0, error));
            }
        });
    }

    /**
     * 获取当前账号的权限
     */
    public int getAccountRole() {
        // Linear search for the member whose uid equals the signed-in user's uid. It returns that
        // member's role, or 0 when the list is empty or no member matches.
        for (int i = 0; i < memberBeans.size(); i++) {
            if (memberBeans.get(i).getUid().equals(TuyaHomeSdk.getUserInstance().getUser().getUid())) {
                return memberBeans.get(i).getRole();
            }
        }
        return 0;
    }

    /**
     * 获取当前账号成员id
     */
    public long getMemberId() {
        // Uses the same uid match as getAccountRole but returns the member id, or 0 when the
        // signed-in user is not in the list.
        for (int i = 0; i < memberBeans.size(); i++) {
            if (memberBeans.get(i).getUid().equals(TuyaHomeSdk.getUserInstance().getUser().getUid())) {
                return memberBeans.get(i).getMemberId();
            }
        }
        return 0;
    }

    /**
     * Queries all homes. When none remain, Constant.finishActivity() runs before the view is sent
     * to the empty-home screen; a non-empty list or an error leaves the screen as it is.
     */
    public void checkFamilyCount() {
        mFamilyInfoModel.queryHomeList(new ITuyaGetHomeListCallback() {
            @Override
            public void onSuccess(List<HomeBean> list) {
                if (mIFamilyInfoView == null) {
                    return;
                }
                if (CollectionUtils.isEmpty(list)) {
                    Constant.finishActivity();
                    mIFamilyInfoView.goToFamilyEmptyActivity();
                }
            }

            @Override
            public void onError(String errorCode, String error) {

            }
        });
    }


    /**
     * 退出家庭
     *
     * @param memberId 删除成员ID
     */
    public void exitFamilyDialog(final long memberId) {
        // The left button only closes the dialog. The right button starts removeMember and closes
        // the dialog without waiting for its result.
        dialog = DialogUtil.customLayoutDialog(mIFamilyInfoView.getContext(), "",
                mIFamilyInfoView.getContext().getString(R.string.sure_exit_family),
                mIFamilyInfoView.getContext().getString(R.string.cancel),
                mIFamilyInfoView.getContext().getString(R.string.confirm),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        switch (view.getId()) {
                            case R.id.dialog_left_button:
                                dialog.dismiss();
                                break;
                            case R.id.dialog_right_button:
                                removeMember(memberId);
                                dialog.dismiss();
                                break;
                            default:
                                break;
                        }
                    }
                });
    }

    /**
     * 移除家庭成员(移除家庭)
     *
     * @param id 成员id
     */
    public void removeMember(long id) {
        // Success checks the remaining homes and tells the view doRemoveView(true). Failure only
        // shows a toast and does not call doRemoveView(false).
        TuyaHomeSdk.getMemberInstance().removeMember(id, new IResultCallback() {
            @Override
            public void onError(String errorCode, String errorMsg) {
                ToastUtil.showToast(mIFamilyInfoView.getContext(), mIFamilyInfoView.getContext().getString(R.string.family_remove_member_failure) + ": " + errorMsg);
            }

            @Override
            public void onSuccess() {
                // checkFamilyCount is asynchronous, so doRemoveView(true) runs before the
                // remaining homes are known.
                checkFamilyCount();
                mIFamilyInfoView.doRemoveView(true);
            }
        });
    }

    /**
     * 删除家庭提示框
     */
    public void removeHomeDialog() {
        // Same button pattern as exitFamilyDialog, but the confirm button deletes the whole home
        // through removeHome.
        dialog = DialogUtil.customLayoutDialog(mIFamilyInfoView.getContext(), "",
                mIFamilyInfoView.getContext().getString(R.string.sure_remove_family),
                mIFamilyInfoView.getContext().getString(R.string.cancel),
                mIFamilyInfoView.getContext().getString(R.string.confirm),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        switch (view.getId()) {
                            case R.id.dialog_left_button:
                                dialog.dismiss();
                                break;
                            case R.id.dialog_right_button:
                                removeHome();
                                dialog.dismiss();
                                break;
                            default:
                                break;
                        }
                    }
                });
    }

    /**
     * 删除家庭
     */
    public void removeHome() {
        // Unlike removeMember, a failure here is reported through doRemoveView(false) rather than
        // a toast, and the error text is not shown.
        mFamilyInfoModel.removeHome(mIFamilyInfoView.getHomeId(), new IResultCallback() {
            @Override
            public void onError(String errorCode, String errorMsg) {
                if (mIFamilyInfoView == null) {
                    return;
                }
                mIFamilyInfoView.doRemoveView(false);

            }

            @Override
            public void onSuccess() {
                if (mIFamilyInfoView == null) {
                    return;
                }
                // Runs the home-count check before telling the view, though the check finishes
                // later.
                checkFamilyCount();
                mIFamilyInfoView.doRemoveView(true);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
