/*
 * Screen for adding a member to a home. It reads the home id and the caller's role from the
 * launching intent, collects a country code, name and account from the form, and passes them to
 * AddMemberPresenter with the admin switch state. AddMemberActivity_ViewBinding assigns the bound
 * fields and routes the back and done clicks to goBack and goComplete.
 */
package com.minetra.smarthome.android.family.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tuya.smart.android.common.utils.L;
import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.activity.MyBaseActivity;
import com.minetra.smarthome.android.base.utils.ProgressUtil;
import com.minetra.smarthome.android.base.utils.ToastUtil;
import com.minetra.smarthome.android.family.presenter.AddMemberPresenter;

public class AddMemberActivity extends MyBaseActivity implements IAddMemberView {

    @BindView(R.id.tv_country_choose)
    public TextView mCountryId;

    @BindView(R.id.et_member_name)
    public EditText mMemberName;

    @BindView(R.id.et_account)
    public EditText mAccount;

    @BindView(R.id.tv_set_admin)
    public TextView mSetAdminTile;

    @BindView(R.id.sw_set_admin)
    public Switch mSetAdmin;

    public AddMemberPresenter mAddMemberPresenter;
    public String countryId;
    public String memberName;
    public String account;
    private long mHomeId;
    private int accoutRole;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_member_add);
        // Falls back to -1 when the intent carries no "homeId" extra.
        mHomeId = getIntent().getLongExtra("homeId", -1);
        accoutRole = getIntent().getIntExtra("accountRole", -1);
        // With role 1 the admin label and switch are hidden. The switch is still read in
        // goComplete, so it sends its unchanged state.
        if (accoutRole == 1) {
            setViewGone(mSetAdminTile);
            setViewGone(mSetAdmin);
        }
        mAddMemberPresenter = new AddMemberPresenter(this, this);
    }

    /**
     * Returns the id read in onCreate, or -1 when the intent had none.
     */
    public long getHomeId() {
        return this.mHomeId;
    }


    @OnClick(R.id.iv_back)
    @Override
    public void goBack() {
        onBackPressed();
    }

    @OnClick(R.id.tv_more)
    public void goComplete() {
        ProgressUtil.isShowLoading();
        countryId = mCountryId.getText().toString();
        memberName = mMemberName.getText().toString();
        account = mAccount.getText().toString();
        // Keeps the text after the first "+". For "Name +49" this gives "49". With no "+", indexOf
        // returns -1, so the whole string is kept.
        String countryId_contrlled = countryId.substring(countryId.indexOf("+") + 1, countryId.length());
        L.d("国家ID", countryId_contrlled);
        // Fields are checked in order: country, then name, then account. The first empty one shows
        // its toast and nothing is sent. The country check looks at the raw text, not the trimmed
        // code.
        if (TextUtils.isEmpty(countryId)) {
            ToastUtil.showToast(this, getString(R.string.choose_country));
        } else if (TextUtils.isEmpty(memberName)) {
            ToastUtil.showToast(this, getString(R.string.input_family_member_name));
        } else if (TextUtils.isEmpty(account)) {
            ToastUtil.showToast(this, getString(R.string.input_member_account));
        } else {
            // The country code goes out without the "+" prefix.
            mAddMemberPresenter.addMember(mHomeId, countryId_contrlled, account, memberName, mSetAdmin.isChecked());
        }


    }

}
