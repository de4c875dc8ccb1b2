/*
 * Manages the list of users a device or a device group is shared with, and removing them. The mode
 * is fixed by initData: a deviceId extra selects device mode, and otherwise the group id extra
 * selects group mode, so mDevId == null is the branch test used everywhere. getShareList fills
 * sharedUserList or groupShareUserList in place and hands it to the view. The RecyclerView
 * adapters mark rows by their positions in selectList, and showDialogToRemove turns those
 * positions into one removal request each. Each removal then reloads the list. It also launches
 * the add-member and family-info screens for results.
 */
package com.minetra.smarthome.android.base.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.squareup.picasso.Picasso;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.api.ITuyaHomeDeviceShare;
import com.tuya.smart.home.sdk.bean.SharedUserInfoBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.api.IRequestCallback;
import com.tuya.smart.sdk.api.IResultCallback;
import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.adapter.BaseRecyclerAdapter;
import com.minetra.smarthome.android.base.adapter.RecyclerViewHolder;
import com.minetra.smarthome.android.base.utils.ActivityUtils;
import com.minetra.smarthome.android.base.utils.DialogUtil;
import com.minetra.smarthome.android.base.utils.FastJsonUtils;
import com.minetra.smarthome.android.base.utils.ToastUtil;
import com.minetra.smarthome.android.base.widget.RoundRectImageView;
import com.minetra.smarthome.android.device.AddShareMemberActivity;
import com.minetra.smarthome.android.device.IDeviceShareView;
import com.minetra.smarthome.android.device.bean.GroupShareUserInfoBean;
import com.minetra.smarthome.android.family.activity.FamilyInfoActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeviceSharePresenter extends BasePresenter implements IDevListener {

    private String mDevId;
    /**
     * Set only in group mode. The long extra is turned into text, so a missing extra becomes "-1".
     */
    private String mGroupId;
    private ITuyaHomeDeviceShare mTuyaDeviceShare;
    /**
     * Both lists are cleared and refilled in place rather than replaced, so the object already
     * passed to the view reflects the latest load.
     */
    List<SharedUserInfoBean> sharedUserList = new ArrayList<>();
    List<GroupShareUserInfoBean> groupShareUserList = new ArrayList<>();
    /**
     * Holds row positions, not user ids, and is shared by both adapters. A position only points to
     * the right user while the list has not been reloaded since the selection was made.
     */
    private List<Integer> selectList = new ArrayList<>();
    private BaseRecyclerAdapter<SharedUserInfoBean> adapter;
    private BaseRecyclerAdapter<GroupShareUserInfoBean> groupAdapter;
    private final IDeviceShareView mView;
    private final Context mContext;
    /**
     * Kept in a field so the dialog's own click handler can dismiss it.
     */
    private Dialog dialog;


    /**
     * initData must run before getShareList, because getShareList branches on the mDevId that
     * initData sets.
     */
    public DeviceSharePresenter(Context mContext, IDeviceShareView view) {
        this.mView = view;
        this.mContext = mContext;
        initData();
        getShareList();
    }


    private void initData() {
        mDevId = ((Activity) mContext).getIntent().getStringExtra("deviceId");
        if (mDevId == null) {
            // Example: a groupId extra of 42 gives mGroupId "42".
            mGroupId = String.valueOf(((Activity) mContext).getIntent().getLongExtra("groupId", -1));
        }
        L.d("执行到这", "mGroupId==" + mGroupId + "----mDevId==" + mDevId);
        mTuyaDeviceShare = TuyaHomeSdk.getDeviceShareInstance();
    }


    /**
     * Group mode posts devGroupId to the member-list API. Device mode asks the SDK for the
     * device's share users. Either way the result replaces the list contents and is shown with the
     * view's current delete state.
     */
    public void getShareList() {
        if (mDevId == null) {
            Map<String, Object> postData = new HashMap<>();
            postData.put("devGroupId", mGroupId);
            TuyaHomeSdk.getRequestInstance().requestWithApiName("tuya.m.sharing.device.group.member.list", "1.0", postData, new IRequestCallback() {
                public void onSuccess(Object result) {
                    try {
                        // The raw result is turned into text and parsed as a JSON array. If
                        // parsing throws, the exception is only printed, and the list and view
                        // keep their previous contents.
                        List<GroupShareUserInfoBean> beanList = FastJsonUtils.getBeanList(String.valueOf(result), GroupShareUserInfoBean.class);
                        if (!groupShareUserList.isEmpty()) {
                            groupShareUserList.clear();
                        }
                        if (!beanList.isEmpty()) {
                            groupShareUserList.addAll(beanList);
                        }
                        mView.isShowGroupShareData(groupShareUserList, mView.getDeleteState());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                public void onFailure(String errorCode, String errorMsg) {
                    L.d("执行到这", "errorMsg===" + errorMsg);
                    ToastUtil.showToast(mContext, errorMsg);

                }
            });


        } else {
            mTuyaDeviceShare.queryDevShareUserList(mDevId, new ITuyaResultCallback<List<SharedUserInfoBean>>() {
                @Override
                public void onError(String code, String error) {
                    L.d("执行到这", "getShareList---errorMsg" + code);
                    // In device mode the toast shows the error code, not the error text.
                    ToastUtil.showToast(mContext, code);
                }

                @Override
                public void onSuccess(List<SharedUserInfoBean> result) {
                    L.d("执行到这", "设备共享用户列表" + JSON.toJSONString(result));
                    if (!sharedUserList.isEmpty()) {
                        sharedUserList.clear();
                    }
                    if (!result.isEmpty()) {
                        sharedUserList.addAll(result);
                    }
                    mView.isShowShareData(sharedUserList, mView.getDeleteState());
                }
            });
        }
    }

    /**
     * Leaving or entering delete mode drops any earlier selection before redrawing, so no stale
     * marks remain.
     */
    public void showDeleteState() {
        if (!selectList.isEmpty()) {
            selectList.clear();
        }
        if (mDevId == null) {
            mView.isShowGroupShareData(groupShareUserList, mView.getDeleteState());
        } else {
            mView.isShowShareData(sharedUserList, mView.getDeleteState());
        }
    }

    public void selectAll() {
        if (!selectList.isEmpty()) {
            selectList.clear();
        }
        // Selects every row by position. With 3 users, selectList becomes [0, 1, 2].
        int count = mDevId == null ? groupShareUserList.size() : sharedUserList.size();
        for (int i = 0; i < count; i++) {
            selectList.add(i);
        }
        if (mDevId == null) {
            mView.isShowGroupShareData(groupShareUserList, mView.getDeleteState());
        } else {
            mView.isShowShareData(sharedUserList, mView.getDeleteState());
        }
    }

    /**
     * A failure shows the error and reloads at once. A success shows the confirmation and reloads
     * only when selectList is empty. That is the case once showDialogToRemove has cleared it after
     * sending its batch of requests.
     */
    public void removeUserShare(String devId, long memberId) {
        TuyaHomeSdk.getDeviceShareInstance().disableDevShare(devId, memberId, new IResultCallback() {
            public void onError(String code, String error) {
                L.d("执行到这", "removeUserShare--error=" + error);
                ToastUtil.showToast(mContext, error);
                getShareList();
            }

            @Override
            public void onSuccess() {
                L.d("执行到这", "removeUserShare--onSuccess=");
                if (selectList.isEmpty()) {
                    ToastUtil.showToast(mContext, R.string.delete_success);
                    getShareList();
                }
            }
        });
    }

    /**
     * The group counterpart of removeUserShare, with the same rule for toasting and reloading. The
     * relation id is sent as text.
     */
    public void removeUserGroupShare(String devGroupId, long relationId) {
        Map<String, Object> postData = new HashMap<>();
        postData.put("relationId", String.valueOf(relationId));
        postData.put("devGroupId", devGroupId);

        TuyaHomeSdk.getRequestInstance().requestWithApiName("tuya.m.sharing.device.group.remove", "1.0", postData, new IRequestCallback() {
            public void onSuccess(Object result) {
                L.d("执行到这", "removeUserShare--onSuccess=");
                if (selectList.isEmpty()) {
                    ToastUtil.showToast(mContext, R.string.delete_success);
                    getShareList();
                }
            }

            public void onFailure(String errorCode, String errorMsg) {
                L.d("执行到这", "removeUserShare--error=" + errorMsg);
                ToastUtil.showToast(mContext, errorMsg);
                getShareList();
            }
        });
    }


    /**
     * Builds a new adapter each time it is called. isDeleteState is captured as it was at the
     * call, so a change of mode needs another call to take effect in the rows.
     */
    public void setAdapter(RecyclerView view, List<SharedUserInfoBean> data, boolean isDeleteState) {

        adapter = new BaseRecyclerAdapter<SharedUserInfoBean>(view, data,
                R.layout.recycler_share_member) {
            @Override
            public void bindConvert(RecyclerViewHolder holder, int position,
                                    SharedUserInfoBean item, boolean isScrolling) {

                if (isDeleteState) {
                    holder.setVisibility(R.id.iv_item_select, View.VISIBLE);
                    // The check icon reflects whether this row's position is in selectList;
                    // outside delete mode the icon is hidden.
                    if (selectList.contains(position)) {
                        holder.setBitmapImage(R.id.iv_item_select, R.mipmap.item_select_icon);
                    } else {
                        holder.setBitmapImage(R.id.iv_item_select, R.mipmap.item_noselect_icon);
                    }
                } else {
                    holder.setVisibility(R.id.iv_item_select, View.GONE);
                }
                RoundRectImageView headView = holder.getView(R.id.share_member_head);
                headView.setImageRound(200);
                // An empty icon URL skips the Picasso load and leaves the head view's current
                // image.
                if (!item.getIconUrl().equals("")) {
                    Picasso.with(TuyaSdk.getApplication()).load(item.getIconUrl()).into(headView);
                }
                String userName = item.getUserName();
                int length = userName.length();
                L.d("执行到这", "用户名截取后三位=" + userName.substring(length - 3, length));
                if (userName.substring(length - 3, length).equals("com")) {
                    holder.setText(R.id.share_member_account_type, mContext.getString(R.string.email_user));
                } else {
                    holder.setText(R.id.share_member_account_type, mContext.getString(R.string.mobile_user));
                }
                holder.setText(R.id.share_member_account, userName);

            }
        };
        view.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        view.setLayoutManager(layoutManager);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (selectList.contains(position)) {
                    // The position is boxed so that List.remove(Object) removes that value.
                    // remove(int) would instead remove by index, so for selectList [5] it would
                    // fail rather than remove 5.
                    selectList.remove(Integer.valueOf(position));
                } else {
                    selectList.add(position);
                }
                // All rows are redrawn so each check icon matches the updated selection.
                adapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * Mirrors setAdapter for group members. It reads getHeadPic for the avatar and redraws
     * groupAdapter on clicks, using the same shared selectList.
     */
    public void setGroupAdapter(RecyclerView view, List<GroupShareUserInfoBean> data, boolean isDeleteState) {
        L.d("执行到这", "GroupShareUserInfoBean list===" + JSON.toJSONString(data));
        groupAdapter = new BaseRecyclerAdapter<GroupShareUserInfoBean>(view, data,
                R.layout.recycler_share_member) {
            @Override
            public void bindConvert(RecyclerViewHolder holder, int position,
                                    GroupShareUserInfoBean item, boolean isScrolling) {

                if (isDeleteState) {
                    holder.setVisibility(R.id.iv_item_select, View.VISIBLE);
                    if (selectList.contains(position)) {
                        holder.setBitmapImage(R.id.iv_item_select, R.mipmap.item_select_icon);
                    } else {
                        holder.setBitmapImage(R.id.iv_item_select, R.mipmap.item_noselect_icon);
                    }
                } else {
                    holder.setVisibility(R.id.iv_item_select, View.GONE);
                }
                RoundRectImageView headView = holder.getView(R.id.share_member_head);
                headView.setImageRound(200);
                if (!item.getHeadPic().equals("")) {
                    Picasso.with(TuyaSdk.getApplication()).load(item.getHeadPic()).into(headView);
                }
                String userName = item.getUserName();
                int length = userName.length();
                L.d("执行到这", "用户名截取后三位=" + userName.substring(length - 3, length));
                if (userName.substring(length - 3, length).equals("com")) {
                    holder.setText(R.id.share_member_account_type, mContext.getString(R.string.email_user));
                } else {
                    holder.setText(R.id.share_member_account_type, mContext.getString(R.string.mobile_user));
                }
                holder.setText(R.id.share_member_account, userName);

            }
        };
        view.setAdapter(groupAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        view.setLayoutManager(layoutManager);
        groupAdapter.setOnItemClickListener(new BaseRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (selectList.contains(position)) {
                    selectList.remove(Integer.valueOf(position));
                } else {
                    selectList.add(position);
                }
                groupAdapter.notifyDataSetChanged();
            }
        });

    }

    public void showDialogToRemove() {
        dialog = DialogUtil.customLayoutDialog(mContext,
                mContext.getString(R.string.ty_simple_confirm_title),
                mContext.getString(R.string.sure_delete_share),
                mContext.getString(R.string.cancel),
                mContext.getString(R.string.confirm),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        switch (view.getId()) {
                            // Cancel closes the dialog and resets the selection through
                            // showDeleteState.
                            case R.id.dialog_left_button:
                                dialog.dismiss();
                                showDeleteState();
                                break;
                            // Confirm sends one removal request per selected position. Each
                            // position is mapped to its user's id from the list that is currently
                            // loaded.
                            case R.id.dialog_right_button:
                                dialog.dismiss();
                                if (mDevId == null) {
                                    for (int i = 0; i < selectList.size(); i++) {
                                        // In group mode, the group member's getId value is sent as
                                        // the relationId.
                                        removeUserGroupShare(mGroupId, groupShareUserList.get(selectList.get(i)).getId());
                                    }
                                } else {
                                    for (int i = 0; i < selectList.size(); i++) {
                                        L.d("执行到这", "MemeberId=" + sharedUserList.get(selectList.get(i)).getMemeberId());
                                        removeUserShare(mDevId, sharedUserList.get(selectList.get(i)).getMemeberId());
                                    }
                                }
                                // The selection is cleared right after the requests are sent. The
                                // success callbacks look at this emptiness to decide whether to
                                // toast and reload.
                                selectList.clear();
                                break;
                            default:
                                break;
                        }
                    }
                });
    }

    /**
     * Passes whichever id this screen is using, plus the home id, to the add-member screen using
     * request code 1. A successful share there sets result 1.
     */
    public void startAddShareMemberActivity(long homeId) {
        Intent intent = new Intent(mContext, AddShareMemberActivity.class);
        if (mDevId != null) {
            intent.putExtra("deviceId", mDevId);
        } else {
            intent.putExtra("groupId", mGroupId);
        }
        intent.putExtra("homeId", homeId);
        ActivityUtils.startActivityForResult((Activity) mContext, intent, 1, 0, false);
    }

    /**
     * Opens the family info screen for the home under the "home_id" key, with request code 2.
     */
    public void startAddHomeMemberActivity(long homeId) {
        Intent intent = new Intent(mContext, FamilyInfoActivity.class);
        intent.putExtra("home_id", (homeId));
        ((Activity) mContext).startActivityForResult(intent, 2);
    }

    /**
     * The device listener callbacks are all empty, so device events do not change this presenter.
     */
    @Override
    public void onDevInfoUpdate(String s) {
    }

    @Override
    public void onDpUpdate(String s, String s1) {
    }

    @Override
    public void onRemoved(String s) {
    }

    @Override
    public void onStatusChanged(String s, boolean b) {
    }

    @Override
    public void onNetworkStatusChanged(String s, boolean b) {
    }

}
