/*
 * Lets the user pick a device category and a device type to add, then opens AddDeviceTipActivity
 * with a numeric add type. onCreate builds one pager page that holds four category tabs and a
 * three-column grid, fills four in-memory lists, and shows the first list. Each tab click rebuilds
 * the grid adapter for its list, re-attaches an item click handler and restyles the tabs so that
 * the chosen one is highlighted. Item clicks go to startWifiDevConfig, which passes type 1 for the
 * camera and doorbell entries and 0 for the rest. A static instance and a static adapter are set
 * while the activity lives and are cleared in onDestroy.
 */
package com.minetra.smarthome.android.config;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.activity.MyBaseActivity;
import com.minetra.smarthome.android.base.adapter.BaseRecyclerAdapter;
import com.minetra.smarthome.android.base.adapter.RecyclerViewHolder;
import com.minetra.smarthome.android.base.bean.DeviceClassBean;
import com.minetra.smarthome.android.base.utils.ActivityUtils;
import com.minetra.smarthome.android.utils.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class AddDeviceTypeActivity extends MyBaseActivity implements IAddDeviceTypeView {

    private AddDeviceTypePresenter mAddDeviceTypePresenter;
    public BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

    /**
     * Item lists for the dg, zm, af and qt tabs, in that order; they are instance fields that
     * start empty and are filled once in onCreate.
     */
    public List<DeviceClassBean> dgDeviceClassBeanList = new ArrayList<>();
    public List<DeviceClassBean> zmDeviceClassBeanList = new ArrayList<>();
    public List<DeviceClassBean> afDeviceClassBeanList = new ArrayList<>();
    public List<DeviceClassBean> qtDeviceClassBeanList = new ArrayList<>();

    private View viewHandAdd;
    private List<View> viewList;
    public TextView mDGdevice;
    public TextView mZMdevice;
    public TextView mAFdevice;
    public TextView mQTdevice;
    /**
     * Static and replaced on every setRecyclerViewAdapter call, so it refers to the adapter of the
     * last shown category; it is null until the first call and again after onDestroy.
     */
    public static BaseRecyclerAdapter<DeviceClassBean> mAdapter;
    public RecyclerView mDeviceListView;
    public TextView mEnableBT;
    public TextView mStartScan;

    @BindView(R.id.vp_device_add)
    public ViewPager mViewPager;
    @BindView(R.id.tv_hand_device)
    public TextView mHandDevice;


    /**
     * Set in onCreate and cleared in onDestroy, so getInstance returns null outside that span.
     */
    private static AddDeviceTypeActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_device_type);

        instance = this;
        // Must run before the list setup and the pager adapter: it creates mDeviceListView, which
        // setRecyclerViewAdapter uses, and viewList, which pagerAdapter.getCount reads.
        initViewPager();
        mAddDeviceTypePresenter = new AddDeviceTypePresenter(this, this);

        // Fills the lists with a socket, a light, a camera and a doorbell, and a universal remote;
        // the names come from string resources, and the af click handler later compares against
        // those same strings.
        DeviceClassBean device_socket = new DeviceClassBean();
        device_socket.setDeviceClassImg(R.mipmap.device_socket);
        device_socket.setDeviceClassName(getString(R.string.socket));
        dgDeviceClassBeanList.add(device_socket);

        DeviceClassBean device_electriclight = new DeviceClassBean();
        device_electriclight.setDeviceClassImg(R.mipmap.device_electriclight);
        device_electriclight.setDeviceClassName(getString(R.string.light));
        zmDeviceClassBeanList.add(device_electriclight);

        DeviceClassBean device_smartcamera = new DeviceClassBean();
        device_smartcamera.setDeviceClassImg(R.mipmap.device_smartcamera);
        device_smartcamera.setDeviceClassName(getString(R.string.smart_camera));
        afDeviceClassBeanList.add(device_smartcamera);

        DeviceClassBean device_smart_doorbell = new DeviceClassBean();
        device_smart_doorbell.setDeviceClassImg(R.mipmap.device_smart_doorbell);
        device_smart_doorbell.setDeviceClassName(getString(R.string.men_ling));
        afDeviceClassBeanList.add(device_smart_doorbell);

        DeviceClassBean device_infrared = new DeviceClassBean();
        device_infrared.setDeviceClassImg(R.mipmap.device_infrared);
        device_infrared.setDeviceClassName(getString(R.string.universal_remote_control));
        qtDeviceClassBeanList.add(device_infrared);


        // Shows the dg list first and must come before setOnItemClickListener, because each call
        // creates a new adapter that has no listener yet.
        setRecyclerViewAdapter(dgDeviceClassBeanList);

        // The dg list only holds the socket, so every position leads to type 0.
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                startWifiDevConfig(0);
            }
        });

        // mViewPager is a @BindView field, so it must already be bound when this line runs; the
        // adapter serves the single page in viewList.
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // viewList holds one page, so 0 is the only position this listener can receive.
                if (position == 0) {
                    select(0);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public static AddDeviceTypeActivity getInstance(){
        return instance;
    }

    /**
     * Created along with the activity object, before viewList exists; getCount works only after
     * initViewPager has filled viewList.
     */
    PagerAdapter pagerAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return viewList.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view object that instantiateItem added, so the page can be added
            // again later.
            container.removeView(viewList.get(position));
        }

        @Override
        public int getItemPosition(Object object) {
            // Keeps the default result, so a data change does not make the pager rebuild its page.
            return super.getItemPosition(object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Returns the view itself as the page key, which is why isViewFromObject compares by
            // identity.
            container.addView(viewList.get(position));
            return viewList.get(position);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }
    };

    @OnClick(R.id.iv_back)
    public void goBack() {
        onBackPressed();
    }

    public void initViewPager() {
        // Inflates the page without a parent; the pager attaches it later in instantiateItem.
        viewHandAdd =  getLayoutInflater().inflate(R.layout.view_hand_add_device,null);
        mDGdevice = viewHandAdd.findViewById(R.id.tv_dg_device);
        mZMdevice =  viewHandAdd.findViewById(R.id.tv_zm_device);
        mAFdevice =  viewHandAdd.findViewById(R.id.tv_af_device);
        mQTdevice =  viewHandAdd.findViewById(R.id.tv_qt_device);
        mDeviceListView = viewHandAdd.findViewById(R.id.device_info_list);

        // Each tab handler follows the same steps: it builds a new adapter for its list, registers
        // a listener on that adapter because a new adapter has none, then paints its own label
        // #333333 on #ffffff and the three others #999999 on #f5f5f5.
        mDGdevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setRecyclerViewAdapter(dgDeviceClassBeanList);
                mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.ItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        startWifiDevConfig(0);
                    }
                });


                mDGdevice.setTextColor(Color.parseColor("#333333"));
                mDGdevice.setBackgroundColor(Color.parseColor("#ffffff"));
                mZMdevice.setTextColor(Color.parseColor("#999999"));
                mZMdevice.setBackgroundColor(Color.parseColor("#f5f5f5"));
                mAFdevice.setTextColor(Color.parseColor("#999999"));
                mAFdevice.setBackgroundColor(Color.parseColor("#f5f5f5"));
                mQTdevice.setTextColor(Color.parseColor("#999999"));
                mQTdevice.setBackgroundColor(Color.parseColor("#f5f5f5"));
            }
        });

        mZMdevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setRecyclerViewAdapter(zmDeviceClassBeanList);
                mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.ItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        startWifiDevConfig(0);
                    }
                });

                mDGdevice.setTextColor(Color.parseColor("#999999"));
                mDGdevice.setBackgroundColor(Color.parseColor("#f5f5f5"));
                mZMdevice.setTextColor(Color.parseColor("#333333"));
                mZMdevice.setBackgroundColor(Color.parseColor("#ffffff"));
                mAFdevice.setTextColor(Color.parseColor("#999999"));
                mAFdevice.setBackgroundColor(Color.parseColor("#f5f5f5"));
                mQTdevice.setTextColor(Color.parseColor("#999999"));
                mQTdevice.setBackgroundColor(Color.parseColor("#f5f5f5"));

            }
        });

        mAFdevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setRecyclerViewAdapter(afDeviceClassBeanList);
                mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.ItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Looks up the tapped entry by position in the af list and matches its
                        // name against the strings used to fill it. Position 0 is the camera and
                        // position 1 the doorbell, so both give type 1; only an entry with another
                        // name falls through to type 0.
                        if(afDeviceClassBeanList.get(position).getDeviceClassName().equals(getString(R.string.smart_camera))
                                ||afDeviceClassBeanList.get(position).getDeviceClassName().equals(getString(R.string.men_ling))){
                            startWifiDevConfig(1);
                        }else{
                            startWifiDevConfig(0);
                        }
                    }
                });

                mDGdevice.setTextColor(Color.parseColor("#999999"));
                mDGdevice.setBackgroundColor(Color.parseColor("#f5f5f5"));
                mZMdevice.setTextColor(Color.parseColor("#999999"));
                mZMdevice.setBackgroundColor(Color.parseColor("#f5f5f5"));
                mAFdevice.setTextColor(Color.parseColor("#333333"));
                mAFdevice.setBackgroundColor(Color.parseColor("#ffffff"));
                mQTdevice.setTextColor(Color.parseColor("#999999"));
                mQTdevice.setBackgroundColor(Color.parseColor("#f5f5f5"));

            }
        });

        mQTdevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setRecyclerViewAdapter(qtDeviceClassBeanList);
                mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.ItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        startWifiDevConfig(0);
                    }
                });

                mDGdevice.setTextColor(Color.parseColor("#999999"));
                mDGdevice.setBackgroundColor(Color.parseColor("#f5f5f5"));
                mZMdevice.setTextColor(Color.parseColor("#999999"));
                mZMdevice.setBackgroundColor(Color.parseColor("#f5f5f5"));
                mAFdevice.setTextColor(Color.parseColor("#999999"));
                mAFdevice.setBackgroundColor(Color.parseColor("#f5f5f5"));
                mQTdevice.setTextColor(Color.parseColor("#333333"));
                mQTdevice.setBackgroundColor(Color.parseColor("#ffffff"));
            }
        });
        // The pager's only page; nothing reads this list until onCreate sets the pager adapter.
        viewList = new ArrayList<>();
        viewList.add(viewHandAdd);

    }

    public void setRecyclerViewAdapter(List<DeviceClassBean> mDeviceClassBeanList) {

        // A new adapter on each call, bound to mDeviceListView; it has no click listener until the
        // caller sets one.
        mAdapter = new BaseRecyclerAdapter<DeviceClassBean>(mDeviceListView,
                mDeviceClassBeanList, R.layout.device_class_list_item) {

            @Override
            public void bindConvert(RecyclerViewHolder holder, int i, DeviceClassBean selfDeviceBean, boolean b) {
                // Each grid cell shows the entry's image resource and its display name.
                holder.setBitmapImage(R.id.device_class_img, selfDeviceBean.getDeviceClassImg());
                holder.setText(R.id.device_class_name, selfDeviceBean.getDeviceClassName());

            }
        };
        // Three columns per row; a new layout manager replaces the previous one on every tab
        // switch.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);

        mDeviceListView.setLayoutManager(layoutManager);
        mDeviceListView.setAdapter(mAdapter);
        // The list view is reused for every category, so the spacing is added only once
        if (mDeviceListView.getItemDecorationCount() == 0) {
            mDeviceListView.addItemDecoration(new GridSpacingItemDecoration(3, 5, false));
        }
    }

    @OnClick(R.id.tv_hand_device)
    public void selectHandDevice() {
        // select(0) runs directly because setCurrentItem(0) does not call onPageSelected when page
        // 0, the only page, is already current.
        select(0);
        mViewPager.setCurrentItem(0);
    }

    public void select(int i) {
        // Only index 0 has a style, and other values change nothing; setTextSize(18) is in sp.
        if (i == 0) {
            mHandDevice.setTextSize(18);
            mHandDevice.setTextColor(Color.parseColor("#333333"));
        }
    }

    private void startWifiDevConfig(int type) {
        // The type travels as the int extra addType: 1 for the camera and doorbell, 0 for every
        // other entry.
        Intent intent = new Intent(AddDeviceTypeActivity.this, AddDeviceTipActivity.class);
        intent.putExtra("addType",type);
        ActivityUtils.startActivityForResult(AddDeviceTypeActivity.this, intent, 1, 0, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static references that onCreate set.
        instance = null;
        mAdapter = null;
    }
}
