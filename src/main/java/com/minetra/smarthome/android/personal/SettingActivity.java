/*
 * Settings screen that shows the cache size, sets push notifications through SettingPresenter, and
 * offers cache clearing, an about page, account cancellation and logout. onCreate creates the
 * presenter with this activity as its view. setNoticeSwitch is the view method that applies a push
 * status to the switch. Account cancellation and logout each go through a confirm dialog, whose
 * right button calls the presenter before closing.
 */
package com.minetra.smarthome.android.personal;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tuya.smart.sdk.bean.push.PushStatusBean;
import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.activity.MyBaseActivity;
import com.minetra.smarthome.android.base.utils.ActivityUtils;
import com.minetra.smarthome.android.base.utils.CleanDataUtils;
import com.minetra.smarthome.android.base.utils.DialogUtil;

public class SettingActivity extends MyBaseActivity implements ISettingView {

    @BindView(R.id.tv_setting_clear)
    public TextView mClearCash;

    @BindView(R.id.sw_notice_control)
    public Switch mNoticeSwitch;

    private SettingPresenter mSettingPresenter;

    /**
     * Holds whichever confirm dialog was shown last; both dialog listeners dismiss through this
     * field.
     */
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        mSettingPresenter = new SettingPresenter(this, this);
        // "B" is appended to the reading: the "0.00K" case becomes "0 K" and then "0 KB", and if
        // reading fails the label is just "B".
        mClearCash.setText(getCacheSize() + "B");
        // The listener also fires whenever setNoticeSwitch changes the checked state, so an
        // applied status also goes through setPushStatus.
        mNoticeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mSettingPresenter.setPushStatus(isChecked);
            }
        });


    }

    public String getCacheSize() {
        String size = "";
        try {
            size = CleanDataUtils.getTotalCacheSize(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Replaces the zero reading so the label shows "0 KB" instead of "0.00KB".
        if (size.equals("0.00K")) {
            size = "0 K";
        }

        return size;
    }

    @Override
    public void setNoticeSwitch(PushStatusBean pushStatusBean) {
        // Only the exact value "1" turns the switch on; any other value turns it off.
        mNoticeSwitch.setChecked(pushStatusBean.getIsPushEnable().equals("1"));
    }

    @OnClick(R.id.iv_back)
    public void goBack() {
        onBackPressed();
    }

    @OnClick(R.id.ll_setting_clear_cash)
    public void goClearCache() {
        CleanDataUtils.clearAllCache(this);
        // Writes the zero label directly instead of measuring the cache again.
        mClearCash.setText("0KB");
    }

    @OnClick(R.id.ll_setting_about)
    public void goAboutActivity() {
        Intent intent = new Intent(SettingActivity.this, AboutActivity.class);
        ActivityUtils.startActivity(SettingActivity.this, intent, 0, false);
    }

    @OnClick(R.id.ll_cancel_account)
    public void goCancelAccount() {
        dialog = DialogUtil.customLayoutDialog(this, "", getString(R.string.cancel_account_tip),
                getString(R.string.cancel), getString(R.string.confirm), cancelAccountListener);
    }

    @OnClick(R.id.ll_login_out)
    public void goLoginOut() {
        dialog = DialogUtil.customLayoutDialog(this, "", getString(R.string.sure_logout_tip),
                getString(R.string.cancel), getString(R.string.confirm), logoutListener);
    }

    View.OnClickListener cancelAccountListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The left button only closes the dialog. The right button runs the presenter action
            // and then closes it. Any other id is ignored.
            switch (v.getId()) {
                case R.id.dialog_left_button:
                    dialog.dismiss();
                    break;

                case R.id.dialog_right_button:
                    mSettingPresenter.cancelAccount();
                    dialog.dismiss();
                    break;
            }
        }
    };

    View.OnClickListener logoutListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Same button handling as above, with logout as the confirmed action.
            switch (v.getId()) {
                case R.id.dialog_left_button:
                    dialog.dismiss();
                    break;

                case R.id.dialog_right_button:
                    mSettingPresenter.logout();
                    dialog.dismiss();
                    break;
            }
        }
    };
}
