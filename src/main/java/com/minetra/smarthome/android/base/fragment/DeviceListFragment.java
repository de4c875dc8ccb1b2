/*
 * The fragment holds only views and the room and page lists. The presenter loads the home, rooms,
 * devices, scenes and weather and answers through the IDeviceListFragmentView callbacks, most of
 * which return early through noView once onDestroyView has unbound. A room load rebuilds the room
 * strip and one pager page per room, keeps the selected index if it still fits, and fills only the
 * visible page. A page swipe selects the matching room and fills that page. The static
 * mDeviceListFragment is replaced by each new instance.
 */
package com.minetra.smarthome.android.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.squareup.picasso.Picasso;
import com.tuya.smart.android.common.utils.NetworkUtil;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.home.sdk.callback.ITuyaGetHomeListCallback;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.presenter.DeviceListFragmentPresenter;
import com.minetra.smarthome.android.base.utils.ToastUtil;
import com.minetra.smarthome.android.base.view.IDeviceListFragmentView;
import com.minetra.smarthome.android.base.widget.VpSwipeRefreshLayout;
import com.minetra.smarthome.android.family.FamilyManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The device list tab: the current home with its drop-down of homes, the weather, the sticky
 * scenes, a strip of rooms ("all devices" first) over a pager with one page of device rows per
 * room, the add-device button, the network tip and pull to refresh. The logic is in
 * DeviceListFragmentPresenter.
 */
public class DeviceListFragment extends BaseFragment implements IDeviceListFragmentView {
    /**
     * The live instance, set on creation. SmartSettingFragment and the room screens reach the list
     * through it.
     */
    public static DeviceListFragment mDeviceListFragment;
    /**
     * These fields are set by DeviceListFragment_ViewBinding and reset to null on unbind, so they
     * can be used only between onCreateView and onDestroyView.
     */
    @BindView(R.id.tv_family_name)
    public TextView mFamilyName;
    @BindView(R.id.ll_family_list)
    public LinearLayout mFamilyList;
    @BindView(R.id.tv_net_tip)
    public TextView mNetTip;
    @BindView(R.id.iv_weather_icon)
    public ImageView mWeatherIcon;
    @BindView(R.id.tv_weather_main)
    public TextView mWeatherMain;
    @BindView(R.id.tv_weather_temp)
    public TextView mWeatherTemp;
    @BindView(R.id.tv_weather_hum)
    public TextView mWeatherHum;
    @BindView(R.id.tv_weather_wind)
    public TextView mWeatherWind;
    @BindView(R.id.rv_index_scene)
    public RecyclerView mSceneList;
    @BindView(R.id.rv_room_list)
    public RecyclerView mRoomList;
    @BindView(R.id.wrl_device_list)
    public VpSwipeRefreshLayout mRefresh;
    @BindView(R.id.vp_index_device)
    public ViewPager mViewPager;
    /**
     * A new presenter is built in every onCreateView; onDestroyView calls its onDestroy.
     */
    public DeviceListFragmentPresenter mDeviceListFragmentPresenter;
    /**
     * Sticky-on-top scenes, filled by SmartSettingFragment; updateSceneData redraws them.
     */
    public List<SceneBean> sceneList = new ArrayList<>();
    /**
     * The room strip: "all devices" at 0, then the home's rooms.
     */
    private final List<RoomBean> mRooms = new ArrayList<>();
    /**
     * One inflated page per entry of mRooms, at the same index; the pager adapter hands out these
     * views instead of inflating its own.
     */
    private final List<View> mPages = new ArrayList<>();
    /**
     * Non-null exactly while the view is bound, which noView tests.
     */
    private Unbinder mBind;

    public DeviceListFragment() {
        // Set as soon as the object exists, before any view does, so users of the static field can
        // reach an instance whose views are still null.
        mDeviceListFragment = this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_device_list, container, false);
        mBind = ButterKnife.bind(this, view);
        // The presenter reads getActivity() in its constructor, so it is built once attached.
        mDeviceListFragmentPresenter = new DeviceListFragmentPresenter(this, this);
        // Draws any scenes already stored in sceneList before this view existed.
        updateSceneData();
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Selecting a page selects the room at the same index: lineIDs holds that single
                // index, the room strip is redrawn and scrolled to it, and the page is filled. For
                // example, swiping to page 2 sets lineIDs to [2] and then fills page 2.
                List<Integer> lines = new ArrayList<>();
                lines.add(position);
                mDeviceListFragmentPresenter.setLineIDs(lines);
                // Can be null before the presenter has built the room adapter.
                if (mDeviceListFragmentPresenter.mRoomsAdapter != null) {
                    mDeviceListFragmentPresenter.mRoomsAdapter.notifyDataSetChanged();
                }
                mRoomList.scrollToPosition(position);
                upDateDeviceList();
            }
        });
        mRefresh.setOnRefreshListener(() -> {
            // With no network the spinner stops at once and nothing is requested.
            if (NetworkUtil.isNetworkAvailable(getContext())) {
                mDeviceListFragmentPresenter.getHomeDataFromServer();
            } else {
                loadFinish();
            }
        });
        // Loads as soon as the view exists; a pull repeats the same request.
        mDeviceListFragmentPresenter.getHomeDataFromServer();
        return view;
    }

    /**
     * True once the view is gone; the presenter's late callbacks then change nothing.
     */
    private boolean noView() {
        return mBind == null;
    }

    public void updateSceneData() {
        if (noView()) {
            return;
        }
        // With no scenes the strip is hidden instead of showing an empty row, but the adapter is
        // still set so that old scenes are dropped.
        mSceneList.setVisibility(sceneList.isEmpty() ? View.GONE : View.VISIBLE);
        mDeviceListFragmentPresenter.setScenceAdapter(mSceneList, sceneList);
    }

    @OnClick(R.id.tv_family_name)
    public void onFamilyNameClick() {
        // A second tap closes the open drop-down without asking the server.
        if (mFamilyList.getVisibility() == View.VISIBLE) {
            mFamilyList.setVisibility(View.GONE);
            return;
        }
        // The list is asked for each time, so homes joined or created meanwhile show up.
        FamilyManager.getInstance().getHomeList(new ITuyaGetHomeListCallback() {
            @Override
            public void onSuccess(List<HomeBean> homeBeans) {
                // The reply can arrive after onDestroyView, when mFamilyList is already null.
                if (noView()) {
                    return;
                }
                showFamilyList(homeBeans);
            }

            @Override
            public void onError(String errorCode, String error) {
                ToastUtil.showToast(getActivity(), error);
            }
        });
    }

    private void showFamilyList(List<HomeBean> homeBeans) {
        // The rows are rebuilt from scratch, so homes removed since the last opening disappear.
        mFamilyList.removeAllViews();
        long currentId = FamilyManager.getInstance().getCurrentHomeId();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (final HomeBean home : homeBeans) {
            View row = inflater.inflate(R.layout.item_home_family, mFamilyList, false);
            ((TextView) row.findViewById(R.id.tv_home_family_name)).setText(home.getName());
            // INVISIBLE, not GONE, keeps the check mark's space in every row.
            row.findViewById(R.id.tv_home_family_check).setVisibility(home.getHomeId() == currentId ? View.VISIBLE : View.INVISIBLE);
            row.setOnClickListener(v -> {
                mFamilyList.setVisibility(View.GONE);
                // The current id is read again at click time, because the home may have changed
                // while the list was open. Picking the current home only closes the list.
                if (home.getHomeId() != FamilyManager.getInstance().getCurrentHomeId()) {
                    mDeviceListFragmentPresenter.changeHome(home);
                }
            });
            mFamilyList.addView(row);
        }
        mFamilyList.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.ll_weather)
    public void onWeatherClick() {
        mDeviceListFragmentPresenter.gotoWeatherDetailActivity();
    }

    @OnClick(R.id.tv_index_add)
    public void onAddClick() {
        mDeviceListFragmentPresenter.addDevice();
    }

    @Override
    public void hideNetWorkTipView() {
        if (noView()) {
            return;
        }
        mNetTip.setVisibility(View.GONE);
    }

    /**
     * @param type the string resource of the tip
     */
    @Override
    public void showNetWorkTipView(int type) {
        if (noView()) {
            return;
        }
        // type is a string resource id, so setText(int) looks up the text.
        mNetTip.setText(type);
        mNetTip.setVisibility(View.VISIBLE);
        // Showing a tip always stops the refresh spinner.
        loadFinish();
    }

    @Override
    public void initDropFamily() {
        if (noView()) {
            return;
        }
        mFamilyList.setVisibility(View.GONE);
        HomeBean home = FamilyManager.getInstance().getCurrentHome();
        // Before any home is known, the name is blank instead of null.
        mFamilyName.setText(home == null ? "" : home.getName());
    }

    @Override
    public void updateRoomsData(List<RoomBean> roomBeanList) {
        if (noView()) {
            return;
        }
        mRooms.clear();
        // Index 0 is a new RoomBean that holds only the "all devices" label. upDateDeviceList
        // never reads its lists, because page 0 takes the presenter's full list.
        RoomBean all = new RoomBean();
        all.setName(getString(R.string.all_equipment));
        mRooms.add(all);
        if (roomBeanList != null) {
            mRooms.addAll(roomBeanList);
        }
        // The selected room stays selected across reloads while it still exists.
        List<Integer> lines = mDeviceListFragmentPresenter.lineIDs;
        // Example: with room 3 selected and a reload that returns two rooms, mRooms has 3 entries
        // and 3 >= 3, so the selection falls back to 0. With four rooms returned, room 3 stays
        // selected.
        int selected = lines.isEmpty() || lines.get(0) >= mRooms.size() ? 0 : lines.get(0);
        lines = new ArrayList<>();
        lines.add(selected);
        mDeviceListFragmentPresenter.setLineIDs(lines);
        mDeviceListFragmentPresenter.setRoomAdapter(mRoomList, mRooms);
        // The pages must exist before setCurrentItem; false jumps to the page without animation.
        initViewPager(mRooms);
        mViewPager.setCurrentItem(selected, false);
        // The page is filled here because onPageSelected does not fire when the index stays the
        // same.
        upDateDeviceList();
        loadFinish();
    }

    @Override
    public void initViewPager(List<RoomBean> roomBeanList) {
        // Replaces every page, so rows drawn on the old pages are dropped until upDateDeviceList
        // fills the new ones.
        mPages.clear();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < roomBeanList.size(); i++) {
            View page = inflater.inflate(R.layout.view_index_device, mViewPager, false);
            // The add button of an empty page starts the same add-device flow as the header
            // button.
            page.findViewById(R.id.tv_add_device).setOnClickListener(v -> mDeviceListFragmentPresenter.addDevice());
            mPages.add(page);
        }
        // The views live in mPages, so a page that destroyItem removes and instantiateItem adds
        // back still has the rows it was given.
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mPages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page is keyed by its own view, which instantiateItem returns.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                container.addView(mPages.get(position));
                return mPages.get(position);
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
    }

    @Override
    public void setCurrentView(int i) {
        if (noView()) {
            return;
        }
        mViewPager.setCurrentItem(i);
    }

    @Override
    public void loadStart() {
        if (noView()) {
            return;
        }
        mRefresh.setRefreshing(true);
    }

    @Override
    public void loadFinish() {
        if (noView()) {
            return;
        }
        if (mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(false);
        }
    }

    /**
     * Fills the selected page: page 0 lists every row of the home, a room page the rows of that
     * room's devices and groups.
     */
    @Override
    public void upDateDeviceList() {
        // There is nothing to fill before the first room load has built the pages.
        if (noView() || mPages.isEmpty()) {
            return;
        }
        int position = mViewPager.getCurrentItem();
        // Example: page 0 shows every row, and page 2 shows only the rows whose id appears in the
        // device or group lists of mRooms.get(2).
        List<DeviceBean> rows = position == 0 ? mDeviceListFragmentPresenter.getDeviceData() : roomRows(mRooms.get(position));
        View page = mPages.get(position);
        RecyclerView list = page.findViewById(R.id.rv_group_list);
        View noDevice = page.findViewById(R.id.ll_index_nodevice);
        if (rows.isEmpty()) {
            list.setVisibility(View.GONE);
            noDevice.setVisibility(View.VISIBLE);
        } else {
            noDevice.setVisibility(View.GONE);
            list.setVisibility(View.VISIBLE);
            mDeviceListFragmentPresenter.setGroupAdapter(list, rows);
        }
    }

    /**
     * The home's rows (devices and groups as the presenter built them) that belong to the room, in
     * the home's order.
     */
    private List<DeviceBean> roomRows(RoomBean room) {
        Set<String> ids = new HashSet<>();
        if (room.getDeviceList() != null) {
            for (DeviceBean device : room.getDeviceList()) {
                ids.add(device.getDevId());
            }
        }
        if (room.getGroupList() != null) {
            for (GroupBean group : room.getGroupList()) {
                // Groups are matched by their numeric id as text, so the presenter's group rows
                // must carry that text as devId.
                ids.add(String.valueOf(group.getId()));
            }
        }
        List<DeviceBean> rows = new ArrayList<>();
        // Walking the home's list instead of the room's keeps the home's order and skips ids that
        // have no row.
        for (DeviceBean row : mDeviceListFragmentPresenter.getDeviceData()) {
            if (ids.contains(row.getDevId())) {
                rows.add(row);
            }
        }
        return rows;
    }

    @Override
    public boolean getSwipeRefreshState() {
        // Returns false once the view is gone, instead of reading a cleared mRefresh.
        return !noView() && mRefresh.isRefreshing();
    }

    /**
     * Called by the presenter in the order icon URL, weather text, temperature, humidity, wind.
     */
    @Override
    public void setmWeatherData(String iconUrl, String weather, String temp, String humidity, String wind) {
        if (noView()) {
            return;
        }
        Picasso.with(TuyaSdk.getApplication()).load(iconUrl).into(mWeatherIcon);
        mWeatherMain.setText(weather);
        mWeatherTemp.setText(temp);
        mWeatherHum.setText(humidity);
        mWeatherWind.setText(wind);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is stopped before unbinding; any later callback also finds mBind null and
        // does nothing.
        mDeviceListFragmentPresenter.onDestroy();
        if (mBind != null) {
            mBind.unbind();
            mBind = null;
        }
    }
}
