/*
 * Shows the user's devices by room and turns a chosen device data point into a scene action or a
 * scene condition for the caller. The screen has a room list above a ViewPager with one
 * pre-inflated page per room. DeviceListPresenter drives the screen through the IDeviceListView
 * callbacks: it supplies rooms via setRoomData and initViewPager, the chosen device via
 * getDevBean, and the page via setCurrentView. When a child screen returns a data point,
 * onActivityResult combines its type, dpId and value with devBean. Request code 4 yields a
 * SceneTask with result code 1, and request code 7 yields a SceneCondition with result code 2,
 * after which the screen closes.
 */
package com.minetra.smarthome.android.smart;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.home.sdk.bean.scene.SceneCondition;
import com.tuya.smart.home.sdk.bean.scene.SceneTask;
import com.tuya.smart.home.sdk.bean.scene.condition.rule.BoolRule;
import com.tuya.smart.home.sdk.bean.scene.condition.rule.EnumRule;
import com.tuya.smart.home.sdk.bean.scene.condition.rule.ValueRule;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.activity.MyBaseActivity;
import com.minetra.smarthome.android.smart.presenter.DeviceListPresenter;
import com.minetra.smarthome.android.smart.presenter.IDeviceListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeviceListAcitivity extends MyBaseActivity implements IDeviceListView {
    @BindView(R.id.room_name_list)
    public RecyclerView mRoomList;
    @BindView(R.id.vp_device_list)
    public ViewPager mViewPager;
    public DeviceListPresenter mDeviceListPresenter;
    private List<View> viewList;
    /**
     * Holds just the index of the selected room. select() clears and refills this same instance,
     * so any holder of a returned list sees it change on the next page switch.
     */
    private List<Integer> lines = new ArrayList<>(); //记录哪些房间的item是被选中的
    private RecyclerView mListView;
    private LinearLayout mNoDevice;
    private TextView mToAdd;
    public SceneCondition devCondition;
    public String dpId;
    public String type;
    public int reqCode;
    public DeviceBean devBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_list);
        // Defaults to 0 when the launching intent has no "reqCode" extra. The value is passed
        // along every time a device adapter is set up.
        reqCode = getIntent().getIntExtra("reqCode",0); //重要
        mDeviceListPresenter = new DeviceListPresenter(this, this);
    }

    @OnClick(R.id.iv_back)
    public void goBack() {
        onBackPressed();
    }

    @Override
    public void getDevBean(DeviceBean bean) {
        devBean = bean;
    }

    @Override
    public void setRoomData(List<RoomBean> roomBeanList) { //房间rv+点击事件
        // Inserts a synthetic all-equipment room at index 0 of the caller's own list, which moves
        // every real room up by one position.
        RoomBean roomBean = new RoomBean();
        roomBean.setName(getString(R.string.all_equipment));
        roomBeanList.add(0, roomBean); //全部设备
        mDeviceListPresenter.setRecyclerRoomViewAdapter(mRoomList, roomBeanList);
    }

    @Override
    public void initViewPager(List<RoomBean> roomBeanList) {
        LayoutInflater inflater = getLayoutInflater();
        viewList = new ArrayList<>();

        View view;
        // Inflates one page per room entry with no parent. The pages are kept in viewList, which
        // is all the pager adapter ever shows.
        for (int i = 0; i < roomBeanList.size(); i++) {
            view = inflater.inflate(R.layout.view_index_device, null);
            viewList.add(i, view);
        }

        // The shared view fields start out on page 0. loadAllDevice reads these fields, so they
        // must be assigned before it runs.
        mNoDevice = viewList.get(0).findViewById(R.id.ll_index_nodevice);
        mToAdd = viewList.get(0).findViewById(R.id.tv_add_device);
        mListView = viewList.get(0).findViewById(R.id.rv_group_list);

        loadAllDevice();

        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Repoints the shared view fields at the newly selected page. The visibility
                // updates below then act on that page rather than on the previous one.
                mRoomList.scrollToPosition(position); //recyclerView 要滚动  可独立
                mListView = viewList.get(position).findViewById(R.id.rv_group_list);
                mNoDevice = viewList.get(position).findViewById(R.id.ll_index_nodevice);
                mToAdd = viewList.get(position).findViewById(R.id.tv_add_device);
                // Marks only the room matching this page as selected, then redraws the room list.
                mDeviceListPresenter.setLineIDs(select(position));
                mDeviceListPresenter.mRoomsAdapter.notifyDataSetChanged();
                if (position != 0) {
                    // A room with neither devices nor groups shows the empty state. Otherwise only
                    // the room's devices, not its groups, go to the adapter, so a room that has
                    // only groups shows an empty list.
                    if (roomBeanList.get(position).getDeviceList().isEmpty()
                            && roomBeanList.get(position).getGroupList().isEmpty()) {
                        mNoDevice.setVisibility(View.VISIBLE);
                        mListView.setVisibility(View.GONE);
                        mToAdd.setVisibility(View.GONE);
                    } else {
                        mNoDevice.setVisibility(View.GONE);
                        mListView.setVisibility(View.VISIBLE);
                        List<DeviceBean> savedDeviceBeans = new ArrayList<>();
                        if (!roomBeanList.get(position).getDeviceList().isEmpty()){
                            savedDeviceBeans.addAll(roomBeanList.get(position).getDeviceList());
                        }
                        mDeviceListPresenter.setRecyclerDeviceViewAdapter(mListView, savedDeviceBeans, reqCode);//对应DP
                    }
                }else {
                    // Page 0 is the all-equipment page, so it reloads every device.
                    loadAllDevice();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Fills whichever page the shared view fields point to at the moment. The empty state appears
     * only when the presenter has no devices and no groups. Otherwise only the device data is
     * bound, and tv_add_device is hidden in the empty case and left as it is otherwise.
     */
    public void loadAllDevice(){
        if (mDeviceListPresenter.getDeviceData().isEmpty() && mDeviceListPresenter.getGroupData().isEmpty()){
            mNoDevice.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
            mToAdd.setVisibility(View.GONE);
        }else {
            mNoDevice.setVisibility(View.GONE);
            mListView.setVisibility(View.VISIBLE);
            mDeviceListPresenter.setRecyclerDeviceViewAdapter(mListView,mDeviceListPresenter.getDeviceData(),reqCode);//全部设备
        }
    }

    @Override
    public void setCurrentView(int position) {
        mViewPager.setCurrentItem(position);
    }

    /**
     * The pages are inflated up front, so instantiateItem only attaches the stored view and
     * destroyItem only detaches it. getCount reads viewList, which initViewPager builds before it
     * installs this adapter.
     */
    PagerAdapter pagerAdapter = new PagerAdapter() {
        @Override
        public int getCount() { //获取view数量
            return viewList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // The inherited PagerAdapter behaviour reports every page as unchanged, so
            // notifyDataSetChanged on the pager would not rebuild existing pages.
            return super.getItemPosition(object);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(viewList.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(viewList.get(position));
            return viewList.get(position);
        }
    };

    public List<Integer> select(int position) {
        lines.clear();
        lines.add(position);
        return lines;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) { //接收DP
        super.onActivityResult(requestCode, resultCode, data);

        // A child screen that finishes without setting result data delivers null, and nothing
        // changes.
        if (data == null){
            return;
        }

        // These extras are read for every request code. For codes 4 and 7, "type" must be present,
        // because it is compared with equals below.
        type = data.getStringExtra("type");
        dpId = data.getStringExtra("dpId");

        switch (requestCode) {
            case 4: //执行，子dp
            {
                // Maps dpId to a value whose Java type follows "type": a boolean defaulting to
                // true, an enum string, or an int defaulting to 0. For any other type the map
                // stays empty. Building the task needs devBean, which the presenter must have
                // supplied through getDevBean.
                Map<String, Object> tasks = new HashMap<>();
                if (type.equals("bool")){ //布尔值
                    boolean isOn = data.getBooleanExtra("isOn", true);
                    tasks.put(dpId, isOn);
                }else if (type.equals("enum")){ //枚举值
                    String enumValue = data.getStringExtra("enumValue");
                    tasks.put(dpId,enumValue);
                }else if (type.equals("value")){ //数值
                    int value = data.getIntExtra("value",0);
                    tasks.put(dpId,value);
                }
                SceneTask task = SceneTask.createDpTask(devBean.getDevId(), tasks);

                // This intent is only handed to setResult and is never started. Its extras reach
                // whichever screen launched this one.
                Intent intents = new Intent(this, ChooseActionActivity.class);
                intents.putExtra("task", task);
                intents.putExtra("devType",devBean.getProductBean().getCategory());
                DeviceListAcitivity.this.setResult(1,intents);

                goBack();
                break;
            }

            case 7: //条件，子dp
            {
                // Builds a rule for dpId from the returned value. For "value", the "valueRule"
                // string is passed to ValueRule together with the int threshold. For any other
                // type, devCondition keeps whatever it held before.
                if (type.equals("bool")){ //布尔值
                    boolean isOn = data.getBooleanExtra("isOn", true);
                    BoolRule boolRule = BoolRule.newInstance(dpId, isOn);
                    devCondition = SceneCondition.createDevCondition(devBean, dpId, boolRule);
                }else if (type.equals("enum")){ //枚举值
                    String enumValue = data.getStringExtra("enumValue");
                    EnumRule enumRule = EnumRule.newInstance(dpId,enumValue);
                    devCondition = SceneCondition.createDevCondition(devBean,dpId,enumRule);
                }else if (type.equals("value")){ //数值
                    String valueRule = data.getStringExtra("valueRule");
                    int value = data.getIntExtra("value",0);
                    ValueRule valueRule1 = ValueRule.newInstance(dpId,valueRule,value);
                    devCondition = SceneCondition.createDevCondition(devBean,dpId,valueRule1);
                }

                Intent intent = new Intent(this, ChooseTermActivity.class);
                intent.putExtra("devType", devBean.getProductBean().getCategory());
                intent.putExtra("mCondition", devCondition);
                // Result code 2 marks a condition, while code 1 in the branch above marks an
                // action.
                DeviceListAcitivity.this.setResult(2, intent);

                goBack();
                break;
            }
        }
    }
}
