/*
 * Screen where the user types another account and picks a country calling code, then shares either
 * one device or a group's devices with that account. Clicks on the back arrow, country label and
 * more label reach this class through the ButterKnife binding. The presenter is built with this
 * activity as its view, reads the typed account through getUserAccount and is handed the current
 * calling code. The country picker returns its choice as an activity result, which replaces the
 * default code before a share is sent.
 */
package com.minetra.smarthome.android.device;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.android.common.utils.L;
import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.activity.BaseActivity;
import com.minetra.smarthome.android.base.presenter.AddShareMemberPresenter;
import com.minetra.smarthome.android.login.activity.CountryListActivity;

public class AddShareMemberActivity extends BaseActivity implements AddShareMemberView {
    private Unbinder mBind;
    private AddShareMemberPresenter mPresenter;
    @BindView(R.id.tv_country_id)
    public TextView mCountryId;
    @BindView(R.id.et_member_id)
    public EditText mMemberId;
    /**
     * Calling code used when the user never opens the country picker; a successful pick overwrites
     * it.
     */
    public String phone_code = "86";
    public String country_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_add_share_member);
        mBind = ButterKnife.bind(this);
        // The activity is passed as both context and view, so the presenter can call back into
        // getUserAccount and goBack.
        mPresenter = new AddShareMemberPresenter(this, this);

    }

    @OnClick(R.id.iv_back)
    @Override
    public void goBack() {
        onBackPressed();
    }

    @OnClick(R.id.tv_country_id)
    public void gotoChooseCountry() {
        Intent intent = new Intent(this, CountryListActivity.class);
        // Request code 1 is the code onActivityResult checks; picks returned under any other code
        // would be ignored.
        startActivityForResult(intent, 1);
    }

    @OnClick(R.id.tv_more)
    public void goMore() {
        // A device id on the presenter selects single-device sharing; without one, the group path
        // shares every id in the presenter's share list.
        if (mPresenter.mDevId != null) {
            L.d("执行到这", "添加设备共享---设备ID" + mPresenter.mDevId);
            mPresenter.addSomeDeviceShare(phone_code);
        } else {
            L.d("执行到这", "添加群组共享---群组所以设备的ID" + JSON.toJSONString(mPresenter.listShareIdBean));
            mPresenter.addGroupDeviceShare(phone_code);
        }
    }

    @Override
    public String getUserAccount() {
        return mMemberId.getText().toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks must pass, so a cancelled picker keeps the previous code and label; picking
        // a country with code 44 shows "<name> +44" and later shares send "44".
        if (resultCode == RESULT_OK && requestCode == 1) {
            phone_code = data.getStringExtra("PHONE_CODE");
            country_name = data.getStringExtra("COUNTRY_NAME");
            mCountryId.setText(country_name + " +" + phone_code);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mBind is null only if onCreate never reached bind; unbinding clears the bound fields and
        // click listeners.
        if (mBind != null) {
            mBind.unbind();
        }
    }
}
