/*
 * Lists who a device is shared with and offers a delete mode for removing shares.
 * DeviceSharePresenter loads the data and calls isShowShareData or isShowGroupShareData, which
 * switch between the list and an empty placeholder and hand the rows to its adapter. The click
 * handlers flip the delete flag and ask the presenter to redraw, select all or confirm removal;
 * because the presenter reads the flag through getDeleteState, each flip happens before the
 * presenter call.
 */
package com.minetra.smarthome.android.device;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.tuya.smart.home.sdk.bean.SharedUserInfoBean;
import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.activity.BaseActivity;
import com.minetra.smarthome.android.base.presenter.DeviceSharePresenter;
import com.minetra.smarthome.android.device.bean.GroupShareUserInfoBean;
import com.minetra.smarthome.android.family.FamilyManager;

import java.util.List;

public class DeviceShareActivity extends BaseActivity implements IDeviceShareView {
  @BindView(R.id.ll_share_data)
  public LinearLayout mShareData;
  @BindView(R.id.ll_no_share)
  public LinearLayout mNoShare;
  @BindView(R.id.rv_share_list)
  public RecyclerView mShareList;
  @BindView(R.id.tv_more)
  public TextView mDelete;
  @BindView(R.id.ll_share_delete_space)
  public LinearLayout mShareDeleteSpace;
  /**
   * Read once from FamilyManager when the activity object is constructed, before onCreate, and
   * then passed to both add-member actions.
   */
  public long homeid = FamilyManager.getInstance().getCurrentHomeId();
  
  private DeviceSharePresenter mPresenter;
  public boolean isDeleteState = false;
  private Unbinder mBind;
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_device_share);
    this.mBind = ButterKnife.bind(this);
    this.mPresenter = new DeviceSharePresenter(this, this);
  }
  
  @OnClick({2131231063})
  public void goBack() {
    onBackPressed();
  }
  
  @OnClick({2131231793})
  public void toChooseDelete() {
    // XOR with true flips the flag: false becomes true on the first tap and false again on the
    // next, matching the cancel/delete label set when the list is redrawn.
    this.isDeleteState ^= true;
    this.mPresenter.showDeleteState();
  }
  
  @OnClick({2131231648})
  public void toSelectAll() {
    this.mPresenter.selectAll();
  }
  
  @OnClick({2131231876})
  public void sureToDelete() {
    // Flipped before the dialog is requested, so a confirm made in delete mode (true) leaves the
    // flag false while the presenter builds the removal dialog.
    this.isDeleteState ^= true;
    this.mPresenter.showDialogToRemove();
  }
  
  @OnClick({2131230803})
  public void goAddFamilyMember() {
    this.mPresenter.startAddHomeMemberActivity(this.homeid);
  }
  
  @OnClick({2131230804})
  public void goAddNewShare() {
    this.mPresenter.startAddShareMemberActivity(this.homeid);
  }
  
  @Override
  public boolean getDeleteState() {
    return this.isDeleteState;
  }
  
  @Override
  public void isShowShareData(List<SharedUserInfoBean> dataList, boolean isShowCheckbox) {
    // Checkbox mode turns the delete button into a cancel button and shows the delete bar;
    // otherwise the label reads delete and the bar is hidden.
    if (isShowCheckbox) {
      this.mDelete.setText(getString(R.string.cancel));
      this.mShareDeleteSpace.setVisibility(View.VISIBLE);
    } else {
      this.mDelete.setText(getString(R.string.delete));
      this.mShareDeleteSpace.setVisibility(View.GONE);
    } 
    // An empty list hides the delete button and the list container, shows the placeholder and
    // never calls setAdapter.
    if (dataList.isEmpty()) {
      this.mDelete.setVisibility(View.GONE);
      this.mShareData.setVisibility(View.GONE);
      this.mNoShare.setVisibility(View.VISIBLE);
    } else {
      this.mDelete.setVisibility(View.VISIBLE);
      this.mShareData.setVisibility(View.VISIBLE);
      this.mNoShare.setVisibility(View.GONE);
      this.mPresenter.setAdapter(this.mShareList, dataList, isShowCheckbox);
    } 
  }
  
  @Override
  public void isShowGroupShareData(List<GroupShareUserInfoBean> dataList, boolean isShowCheckbox) {
    if (isShowCheckbox) {
      this.mDelete.setText(getString(R.string.cancel));
      this.mShareDeleteSpace.setVisibility(View.VISIBLE);
    } else {
      this.mDelete.setText(getString(R.string.delete));
      this.mShareDeleteSpace.setVisibility(View.GONE);
    } 
    if (dataList.isEmpty()) {
      this.mDelete.setVisibility(View.GONE);
      this.mShareData.setVisibility(View.GONE);
      this.mNoShare.setVisibility(View.VISIBLE);
    } else {
      this.mDelete.setVisibility(View.VISIBLE);
      this.mShareData.setVisibility(View.VISIBLE);
      this.mNoShare.setVisibility(View.GONE);
      this.mPresenter.setGroupAdapter(this.mShareList, dataList, isShowCheckbox);
    } 
  }
  
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Request code 1 reloads the share list whatever the result code, so a cancelled add still
    // triggers a refresh.
    if (requestCode == 1) {
      this.mPresenter.getShareList();
    }
  }
  
  @Override
  public void onDestroy() {
    // Views are unbound before the presenter is torn down; mBind is null only if onCreate never
    // reached the bind call.
    super.onDestroy();
    if (this.mBind != null) {
      this.mBind.unbind();
    }
    this.mPresenter.onDestroy();
  }
}
