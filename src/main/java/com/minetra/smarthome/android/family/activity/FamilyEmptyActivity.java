/*
 * Screen with two actions: logging out, or opening FamilyAddActivity marked with the
 * "empty_family_key" flag. ButterKnife binds the click handlers in onCreate and releases them in
 * onDestroy. Back presses are swallowed, so the screen is left only through those actions.
 */
package com.minetra.smarthome.android.family.activity;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.tuya.smart.android.user.api.ILogoutCallback;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.activity.BaseActivity;
import com.minetra.smarthome.android.base.utils.ActivityUtils;
import com.minetra.smarthome.android.base.utils.LoginHelper;

public class FamilyEmptyActivity extends BaseActivity {

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family_empty);
        // The Unbinder is kept so that onDestroy can release the bindings.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @OnClick(R.id.activity_family_logout_btn)
    public void onLogoutClick() {
        // Both callbacks are empty, so a failed logout changes nothing that follows.
        TuyaHomeSdk.getUserInstance().logout(new ILogoutCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(String code, String error) {

            }
        });
        // Runs right after the logout request is made, without waiting for its callback.
        LoginHelper.reLogin(FamilyEmptyActivity.this, false);
    }

    @OnClick(R.id.activity_family_empty_btn)
    public void onFamilyEmptyClick() {
        Intent intent = new Intent(FamilyEmptyActivity.this, FamilyAddActivity.class);
        // Sets a boolean extra that the started activity can read under "empty_family_key".
        intent.putExtra("empty_family_key", true);
        ActivityUtils.startActivity(this, intent, 3, false);
    }

    /**
     * The empty body stops the default back handling, so back does not finish this activity.
     */
    @Override
    public void onBackPressed() {
    }
}
