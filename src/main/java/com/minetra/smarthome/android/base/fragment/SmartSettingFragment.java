/*
 * Shows the current home's scenes and automations on two swipeable pages with tab titles, and
 * copies the ones marked sticky-on-top into the device list fragment. onCreateView binds the
 * views, builds both pages, creates the presenter and asks it for the current home's scene list.
 * The presenter answers through getSceneBeans, emptyAction and finishRefresh. A bean whose
 * conditions are null counts as a scene; any other bean counts as an automation. Editors are
 * started for a result, and returning from one triggers a reload; indexChange, set from the
 * request code, decides whether that reload also rewrites DeviceListFragment's sticky list.
 */
package com.minetra.smarthome.android.base.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.NetworkUtil;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.presenter.SmartSettingFragmentPresenter;
import com.minetra.smarthome.android.base.widget.VpSwipeRefreshLayout;
import com.minetra.smarthome.android.family.FamilyManager;
import com.minetra.smarthome.android.smart.AutomationEditActivity;
import com.minetra.smarthome.android.smart.ISmartSettingView;
import com.minetra.smarthome.android.smart.SceneEditActivity;

import java.util.ArrayList;
import java.util.List;

public class SmartSettingFragment extends BaseFragment implements ISmartSettingView{
    /**
     * The single instance, created by newInstance and used by startForResult to launch editors.
     */
    public static SmartSettingFragment mSmartSettingFragment;
    @BindView(R.id.tv_scenes)
    public TextView mScenes;
    @BindView(R.id.tv_automation)
    public TextView mAutomation;
    @BindView(R.id.line_scenes)
    public ImageView mLineScenes;
    @BindView(R.id.line_automation)
    public ImageView mLineAutomation;
    /**
     * The two refresh layouts are looked up by hand in initViewPager, not bound, because they live
     * in separately inflated page views and not in mContentView.
     */
    public VpSwipeRefreshLayout mScenesRefresh;
    public VpSwipeRefreshLayout mAutomationRefresh;
    @BindView(R.id.intelligence_viewpager)
    public ViewPager mViewPager;
    private RecyclerView mRvScenes, mRvAutomation;
    private LinearLayout mNoDataAutomation, mNoDataScenes;
    private TextView mNoDataAddScenes, mNoDataAddAutomation;
    /**
     * Both lists are cleared and refilled on every getSceneBeans call.
     */
    private List<SceneBean> automationBeanList = new ArrayList<>();
    public List<SceneBean> sceneBeanList = new ArrayList<>();
    private List<View> viewList;
    private View viewScenes, viewAutomation, mContentView;
    private Unbinder mBind;
    public SmartSettingFragmentPresenter mSmartSettingFragmentPresenter;
    /**
     * When true, the next scene-list result also rewrites DeviceListFragment's sticky list;
     * request codes 2 and 3 set it to false, while 1 and 4 set it back to true.
     */
    public boolean indexChange = true;
    /**
     * 0 means the scenes page and 1 the automation page. Tab clicks and page swipes both keep it
     * current, and addIntelligence reads it to pick an editor.
     */
    public int onSelctTitle = 0;

    public static synchronized Fragment newInstance() {
        if (mSmartSettingFragment == null) {
            mSmartSettingFragment = new SmartSettingFragment();
        }
        return mSmartSettingFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContentView = inflater.inflate(R.layout.fragment_smart_setting, container, false);
        mBind = ButterKnife.bind(this, mContentView);
        //初始化viewPager
        initViewPager();
        mSmartSettingFragmentPresenter = new SmartSettingFragmentPresenter(this, this);
        //请求数据场景列表
        mSmartSettingFragmentPresenter.getSceneList(FamilyManager.getInstance().getCurrentHomeId());
        return mContentView;
    }

    /**
     * Pages come from viewList, which always holds two prebuilt views. instantiateItem adds the
     * view to the container and returns that view as the page key, isViewFromObject compares keys
     * by identity, and destroyItem removes the view again. The same two views are reused rather
     * than recreated.
     */
    PagerAdapter pagerAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return viewList.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(viewList.get(position));
        }

        @Override
        public int getItemPosition(Object object) {
            // The base implementation reports every page as unchanged, so a data-set change never
            // rebuilds the two pages.
            return super.getItemPosition(object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(viewList.get(position));
            return viewList.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code other than 1 to 4 is ignored, including 0 for a cancelled editor. For
        // example, if the automation editor (request 2) returns code 1, indexChange becomes false
        // and the list reloads without touching the device list.
        if (resultCode == 1 || resultCode == 2 || resultCode == 3 || (resultCode == 4)) {
            switch (requestCode) {
                case 1:
                case 4:
                    indexChange = true;
                    mSmartSettingFragmentPresenter.getSceneList(FamilyManager.getInstance().getCurrentHomeId());
                    break;
                case 2:
                case 3:
                    L.d("执行到这里", "=1==2=3====4");
                    indexChange = false;
                    mSmartSettingFragmentPresenter.getSceneList(FamilyManager.getInstance().getCurrentHomeId());
                    break;
            }
        }
    }

    @OnClick(R.id.tv_scenes)
    public void chooseScenes() {
        // The title state is set here as well as in onPageSelected, so the add button uses the
        // right editor even before the swipe callback fires.
        onSelctTitle = 0;
        select(0);
        mViewPager.setCurrentItem(0);
    }

    @OnClick(R.id.tv_automation)
    public void chooseAutomation() {
        onSelctTitle = 1;
        select(1);
        mViewPager.setCurrentItem(1);
    }

    @Override
    public void emptyAction() {
        // Both pages switch to their no-data panels. The device list is cleared and refreshed only
        // when indexChange is set and it still has entries.
        hideView(3);
        if (indexChange && !DeviceListFragment.mDeviceListFragment.sceneList.isEmpty()) {
            DeviceListFragment.mDeviceListFragment.sceneList.clear();
            DeviceListFragment.mDeviceListFragment.updateSceneData();
        }
    }

    @Override
    public void finishRefresh() {
        // Both pages' spinners are stopped.
        loadFinish(mScenesRefresh);
        loadFinish(mAutomationRefresh);
    }

    @Override
    public void getSceneBeans(List<SceneBean> sceneBeans) {
        // The beans are split on conditions: a bean with null conditions goes to scenes, any other
        // to automations. A non-null but empty conditions list still counts as an automation.
        sceneBeanList.clear();
        automationBeanList.clear();
        for (int i = 0; i < sceneBeans.size(); i++) {
            if (sceneBeans.get(i).getConditions() == null) {
                sceneBeanList.add(sceneBeans.get(i));
            } else {
                automationBeanList.add(sceneBeans.get(i));
            }
        }

        // The branch depends on which list is empty. If both are empty, the first branch runs: the
        // automation page gets an empty adapter and the scenes page shows its no-data panel.
        if (sceneBeanList.isEmpty() || automationBeanList.isEmpty()) {
            if (sceneBeanList.isEmpty()) {
                L.d("执行到这里", "sceneBeanList.isEmpty()");
                mSmartSettingFragmentPresenter.setAdapter(mRvAutomation, automationBeanList, true);
                if (indexChange) {
                    // Sticky automations are copied to the device list, as in the other branches.
                    DeviceListFragment.mDeviceListFragment.sceneList.clear();
                    // The loop scans the full sceneBeans, so sticky scenes and sticky automations
                    // are both copied, in their original order.
                    for (int i = 0; i < sceneBeans.size(); i++) {
                        if (sceneBeans.get(i).isStickyOnTop())
                            DeviceListFragment.mDeviceListFragment.sceneList.add(sceneBeans.get(i));
                    }
                    DeviceListFragment.mDeviceListFragment.updateSceneData();
                }
                hideView(2);
            } else if (automationBeanList.isEmpty()) {
                L.d("执行到这里", "automationBeanList.isEmpty()");
                if (indexChange) {
                    DeviceListFragment.mDeviceListFragment.sceneList.clear();
                    for (int i = 0; i < sceneBeans.size(); i++) {
                        if (sceneBeans.get(i).isStickyOnTop())
                            DeviceListFragment.mDeviceListFragment.sceneList.add(sceneBeans.get(i));
                    }
                    DeviceListFragment.mDeviceListFragment.updateSceneData();
                }
                mSmartSettingFragmentPresenter.setAdapter(mRvScenes, sceneBeanList, false);
                hideView(1);
            }
        } else {
            hideView(0);
            // Only this branch checks that the device list fragment and its list exist before
            // using them.
            if (indexChange && (DeviceListFragment.mDeviceListFragment != null && DeviceListFragment.mDeviceListFragment.sceneList != null)) {
                DeviceListFragment.mDeviceListFragment.sceneList.clear();
                for (int i = 0; i < sceneBeans.size(); i++) {
                    if (sceneBeans.get(i).isStickyOnTop())
                        DeviceListFragment.mDeviceListFragment.sceneList.add(sceneBeans.get(i));
                }
                DeviceListFragment.mDeviceListFragment.updateSceneData();
            }
            mSmartSettingFragmentPresenter.setAdapter(mRvScenes, sceneBeanList, false);
            mSmartSettingFragmentPresenter.setAdapter(mRvAutomation, automationBeanList, true);
            mSmartSettingFragmentPresenter.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Case 0 enlarges and darkens the scenes title and shows its underline; case 1 does the
     * reverse. Any other value changes nothing.
     */
    public void select(int i) {
        switch (i) {
            case 0:
                mScenes.setTextSize(18);
                mScenes.setTextColor(Color.parseColor("#333333"));
                mAutomation.setTextSize(16);
                mAutomation.setTextColor(Color.parseColor("#999999"));

                mLineScenes.setVisibility(View.VISIBLE);
                mLineAutomation.setVisibility(View.GONE);
                break;
            case 1:
                mAutomation.setTextSize(18);
                mAutomation.setTextColor(Color.parseColor("#333333"));
                mScenes.setTextSize(16);
                mScenes.setTextColor(Color.parseColor("#999999"));

                mLineScenes.setVisibility(View.GONE);
                mLineAutomation.setVisibility(View.VISIBLE);
                break;
        }
    }

    /*
     * Action 点击事件
     * */
    @OnClick(R.id.iv_add_intelligence)
    public void addIntelligence() {
        // Title 0 opens the scene editor with request 1, and title 1 opens the automation editor
        // with request 2. onActivityResult uses these request codes to decide whether the reload
        // syncs the device list.
        switch (onSelctTitle) {
            case 0:
                startForResult(new Intent(getContext(), SceneEditActivity.class), 1);
                break;
            case 1:
                startForResult(new Intent(getContext(), AutomationEditActivity.class), 2);
                break;
        }
    }

    @Override
    public void startForResult(Intent intent, int requestCode) {
        // The editor is started through the singleton, so its result is delivered to that
        // instance's onActivityResult.
        newInstance().startActivityForResult(intent, requestCode);
    }

    public void setRefreshListener(final VpSwipeRefreshLayout refreshView) {
        refreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                L.d("执行到这", "下拉刷新场景");
                // When offline, the spinner is stopped at once. When online, it is shown and keeps
                // spinning until the presenter calls finishRefresh.
                if (NetworkUtil.isNetworkAvailable(getContext())) {
                    loadStart(refreshView);
                    mSmartSettingFragmentPresenter.getSceneList(FamilyManager.getInstance().getCurrentHomeId());
                } else {
                    loadFinish(refreshView);
                }
            }
        });
    }

    public void loadStart(VpSwipeRefreshLayout refreshView) {
        refreshView.setRefreshing(true);
    }

    public void loadFinish(VpSwipeRefreshLayout refreshView) {
        // The spinner is stopped only if it is currently running, so calling this when idle does
        // nothing.
        if (refreshView.isRefreshing()) {
            refreshView.setRefreshing(false);
        }
    }

    private void initViewPager() {
        LayoutInflater inflater = getLayoutInflater();
        // The pages are inflated without a parent because the pager adapter attaches them to the
        // container later.
        viewScenes = inflater.inflate(R.layout.view_scenes, null);
        viewAutomation = inflater.inflate(R.layout.view_automation, null);
        mRvScenes = viewScenes.findViewById(R.id.rv_scenes);
        mRvAutomation = viewAutomation.findViewById(R.id.rv_automation);
        mNoDataScenes = viewScenes.findViewById(R.id.ll_no_scenes);
        mNoDataAutomation = viewAutomation.findViewById(R.id.ll_no_automation);
        mNoDataAddScenes = viewScenes.findViewById(R.id.tv_add_scenes);
        mScenesRefresh = viewScenes.findViewById(R.id.wrl_scenes);
        mAutomationRefresh = viewAutomation.findViewById(R.id.wrl_automation);

        // 设置refresh
        setRefreshListener(mScenesRefresh);
        setRefreshListener(mAutomationRefresh);

        mNoDataAddAutomation = viewAutomation.findViewById(R.id.tv_add_automation);
        mNoDataAddScenes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startForResult(new Intent(getContext(), SceneEditActivity.class), 1);
            }
        });
        // The add links on the no-data panels use the same request codes as addIntelligence, so
        // their results reload the list the same way.
        mNoDataAddAutomation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startForResult(new Intent(getContext(), AutomationEditActivity.class), 2);
            }
        });

        // The order of viewList fixes the page indices: scenes at 0 and automation at 1, matching
        // select and onSelctTitle.
        viewList = new ArrayList<>();
        viewList.add(viewScenes);
        viewList.add(viewAutomation);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Swiping keeps the tab styling and onSelctTitle in step with the visible page.
                switch (position) {
                    case 0:
                        onSelctTitle = 0;
                        select(0);
                        break;
                    case 1:
                        onSelctTitle = 1;
                        select(1);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    public void hideView(int i) {
        // Mode 0 shows both lists; mode 1 shows the scenes list and the automation no-data panel;
        // mode 2 shows the scenes no-data panel and the automation list; mode 3 shows both no-data
        // panels.
        switch (i) {
            case 0:
                mNoDataScenes.setVisibility(View.GONE);
                mNoDataAutomation.setVisibility(View.GONE);
                mRvScenes.setVisibility(View.VISIBLE);
                mRvAutomation.setVisibility(View.VISIBLE);
                break;
            case 1:
                mNoDataScenes.setVisibility(View.GONE);
                mNoDataAutomation.setVisibility(View.VISIBLE);
                mRvScenes.setVisibility(View.VISIBLE);
                mRvAutomation.setVisibility(View.GONE);
                break;
            case 2:
                mNoDataScenes.setVisibility(View.VISIBLE);
                mNoDataAutomation.setVisibility(View.GONE);
                mRvScenes.setVisibility(View.GONE);
                mRvAutomation.setVisibility(View.VISIBLE);
                break;
            case 3:
                mNoDataScenes.setVisibility(View.VISIBLE);
                mNoDataAutomation.setVisibility(View.VISIBLE);
                mRvScenes.setVisibility(View.GONE);
                mRvAutomation.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Bindings are released in onDestroy, so the bound views stay referenced for as long as
        // the fragment instance lives.
        if (mBind != null) mBind.unbind();
    }
}
