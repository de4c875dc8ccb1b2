package com.minetra.smarthome.android.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaGetHomeListCallback;
import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.fragment.DeviceListFragment;
import com.minetra.smarthome.android.base.fragment.PersonalCenterFragment;
import com.minetra.smarthome.android.base.fragment.SmartSettingFragment;
import com.minetra.smarthome.android.base.utils.ActivityUtils;
import com.minetra.smarthome.android.base.utils.CollectionUtils;
import com.minetra.smarthome.android.base.view.IHomeView;
import com.minetra.smarthome.android.family.FamilyManager;
import com.minetra.smarthome.android.family.activity.FamilyEmptyActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The home screen after sign-in: the device list, smart and "me" tabs. All three fragments are
 * added up front and shown or hidden by the bottom tabs. An account without any home goes to the
 * no-home screen instead.
 */
public class HomeActivity extends BaseActivity implements IHomeView {
    /**
     * Tab styles for onItem/offItem, in the order of the bottom bar.
     */
    public static final int TAB_DEVICE = 0;
    public static final int TAB_SMART = 1;
    public static final int TAB_PERSONAL = 2;

    @BindView(R.id.tv_tab_device)
    public TextView mTabDevice;
    @BindView(R.id.tv_tab_smart)
    public TextView mTabSmart;
    @BindView(R.id.tv_tab_personal)
    public TextView mTabPersonal;
    private final List<Fragment> mFragments = new ArrayList<>();
    private int mCurrentTab = -1;
    private Unbinder mBind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The tab fragments are not restored from a saved state: two of them are process-wide
        // singletons that the fragment manager could not re-create, so they are always added anew.
        super.onCreate(null);
        setContentView(R.layout.activity_home);
        mBind = ButterKnife.bind(this);
        initFragments();
        checkFamily();
    }

    private void initFragments() {
        // DeviceListFragment comes first: SmartSettingFragment writes into its sceneList as soon as
        // its first scene list arrives.
        mFragments.add(new DeviceListFragment());
        mFragments.add(SmartSettingFragment.newInstance());
        mFragments.add(PersonalCenterFragment.newInstance());
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : mFragments) {
            // The singleton tabs may still sit in an earlier home screen that is closing; they move
            // here.
            if (fragment.isAdded() && fragment.getFragmentManager() != getSupportFragmentManager()) {
                fragment.getFragmentManager().beginTransaction().remove(fragment).commitNowAllowingStateLoss();
            }
            transaction.add(R.id.fl_home_content, fragment);
        }
        transaction.commitNow();
        showTab(TAB_DEVICE);
    }

    /**
     * With no home at all the account can only create one or log out, which the no-home screen
     * offers. Also run after an invitation is declined.
     */
    public void checkFamily() {
        FamilyManager.getInstance().getHomeList(new ITuyaGetHomeListCallback() {
            @Override
            public void onSuccess(List<HomeBean> homeBeans) {
                if (CollectionUtils.isEmpty(homeBeans) && !isFinishing()) {
                    goToFamilyEmptyActivity();
                }
            }

            @Override
            public void onError(String errorCode, String error) {
                // Offline: the device list shows the cached home.
            }
        });
    }

    @OnClick(R.id.tv_tab_device)
    public void onDeviceTab() {
        showTab(TAB_DEVICE);
    }

    @OnClick(R.id.tv_tab_smart)
    public void onSmartTab() {
        showTab(TAB_SMART);
    }

    @OnClick(R.id.tv_tab_personal)
    public void onPersonalTab() {
        showTab(TAB_PERSONAL);
    }

    public void showTab(int tab) {
        if (tab == mCurrentTab) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mFragments.size(); i++) {
            if (i == tab) {
                transaction.show(mFragments.get(i));
            } else {
                transaction.hide(mFragments.get(i));
            }
        }
        transaction.commitNow();
        if (tab == TAB_SMART) {
            // The scenes follow the current home, which may have changed since the tab was built.
            SmartSettingFragment smart = (SmartSettingFragment) mFragments.get(TAB_SMART);
            smart.mSmartSettingFragmentPresenter.getSceneList(FamilyManager.getInstance().getCurrentHomeId());
        }
        if (mCurrentTab != -1) {
            offItem(mCurrentTab);
        }
        onItem(tab);
        mCurrentTab = tab;
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    private TextView tabView(int style) {
        switch (style) {
            case TAB_DEVICE:
                return mTabDevice;
            case TAB_SMART:
                return mTabSmart;
            case TAB_PERSONAL:
                return mTabPersonal;
            default:
                return null;
        }
    }

    @Override
    public void onItem(int style) {
        TextView tab = tabView(style);
        if (tab != null) {
            tab.setSelected(true);
            tab.setTextColor(getResources().getColor(R.color.theme_color));
        }
    }

    @Override
    public void offItem(int style) {
        TextView tab = tabView(style);
        if (tab != null) {
            tab.setSelected(false);
            tab.setTextColor(getResources().getColor(R.color.text_color_enable));
        }
    }

    @Override
    public void goToFamilyEmptyActivity() {
        ActivityUtils.startActivity(this, new Intent(this, FamilyEmptyActivity.class), 0, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mBind != null) {
            mBind.unbind();
            mBind = null;
        }
    }
}
