/*
 * Drives the home screen's device list. It loads the current home through the Tuya home SDK,
 * builds one flat row list from devices, shared devices and groups, and binds it along with room
 * and scene rows to three RecyclerViews. Each row's on/off state is cached in PreferencesUtil
 * under its id plus "statu", and that cache is read when rows are drawn and when switch commands
 * are built. Weather comes from an HTTP call and the address from the SDK's city lookup; command
 * results and weather bodies come back through mHandler into handleMessage. The app-wide
 * home-change listener lives for the whole presenter, while per-home listeners are registered
 * after each successful load and removed on home switches and in onDestroy.
 */
package com.minetra.smarthome.android.base.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.squareup.picasso.Picasso;
import com.tuya.smart.android.base.event.NetWorkStatusEvent;
import com.tuya.smart.android.base.event.NetWorkStatusEventModel;
import com.tuya.smart.android.base.utils.PreferencesUtil;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.api.ITuyaHomeChangeListener;
import com.tuya.smart.home.sdk.api.ITuyaHomeDeviceStatusListener;
import com.tuya.smart.home.sdk.api.ITuyaHomeStatusListener;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.home.sdk.bean.scene.PlaceFacadeBean;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.home.sdk.bean.scene.SceneTask;
import com.tuya.smart.home.sdk.callback.ITuyaGetHomeListCallback;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.api.ITuyaGroup;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.activity.HomeActivity;
import com.minetra.smarthome.android.base.activity.WeatherDetailActivity;
import com.minetra.smarthome.android.base.adapter.BaseRecyclerAdapter;
import com.minetra.smarthome.android.base.adapter.HomeBaseRecyclerAdapter;
import com.minetra.smarthome.android.base.adapter.HomeRecyclerViewHolder;
import com.minetra.smarthome.android.base.adapter.RecyclerViewHolder;
import com.minetra.smarthome.android.base.bean.WeatherBean;
import com.minetra.smarthome.android.base.bean.WeatherDataBean;
import com.minetra.smarthome.android.base.fragment.DeviceListFragment;
import com.minetra.smarthome.android.base.utils.ActivityUtils;
import com.minetra.smarthome.android.base.utils.CommonUtil;
import com.minetra.smarthome.android.base.utils.DialogUtil;
import com.minetra.smarthome.android.base.utils.FastJsonUtils;
import com.minetra.smarthome.android.base.utils.MessageUtil;
import com.minetra.smarthome.android.base.utils.ProgressUtil;
import com.minetra.smarthome.android.base.utils.ToastUtil;
import com.minetra.smarthome.android.base.view.IDeviceListFragmentView;
import com.minetra.smarthome.android.base.widget.RoundRectImageView;
import com.minetra.smarthome.android.camera.CameraPanelActivity;
import com.minetra.smarthome.android.camera.DetectAlarmSetActivity;
import com.minetra.smarthome.android.config.AddDeviceTypeActivity;
import com.minetra.smarthome.android.device.CreateGroupActivity;
import com.minetra.smarthome.android.device.LightActivity;
import com.minetra.smarthome.android.device.LightGroupActivity;
import com.minetra.smarthome.android.device.SwitchActivity;
import com.minetra.smarthome.android.device.SwitchGroupActivity;
import com.minetra.smarthome.android.family.FamilyManager;
import com.minetra.smarthome.android.infrared.InfraredDeviceActivity;
import com.minetra.smarthome.android.personal.WebViewActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Implements NetWorkStatusEvent so the SDK event bus it joins in the constructor can deliver
 * network changes to onEvent. It overrides the BasePresenter message handler that receives the
 * weather body and command results.
 */
public class DeviceListFragmentPresenter extends BasePresenter implements NetWorkStatusEvent {

    private static final String TAG = "DeviceListFragmentPresenter";
    /**
     * Holds the latest dialog built by showGroupNullTip, showCommonTip, showInvitation or
     * addDevice, and each of their click handlers dismisses through this field.
     */
    private Dialog dialog;
    protected Activity mActivity;
    protected IDeviceListFragmentView mView;
    /**
     * Latitude and longitude both 0 are read as "no location set" by getLatLng, which then shows a
     * toast instead of requesting weather.
     */
    public double latitude = 0;
    public double longitude = 0;
    /**
     * Raw weather response body, kept so gotoWeatherDetailActivity can pass it on. It stays ""
     * until the first response arrives.
     */
    public String weatherData = "";
    /**
     * Adapter positions of the highlighted room; the room click handler keeps exactly one entry in
     * it.
     */
    public List<Integer> lineIDs = new ArrayList<>();
    /**
     * Own plus shared groups of the current home, rebuilt by setData. onGroupClick and
     * sendGroupCommand look groups up by id here.
     */
    public List<GroupBean> groupBeans = new ArrayList<>();
    /**
     * Devices, shared devices and groups converted to DeviceBean rows, rebuilt by setData and
     * trimmed by the home status listener.
     */
    public List<DeviceBean> deviceBeans = new ArrayList<>();
    /**
     * Copy of the list last handed to setGroupAdapter. changeDeviceSwitch uses its indices as
     * adapter positions, so its order must match the adapter's.
     */
    public List<DeviceBean> viewDevList = new ArrayList<>();
    public BaseRecyclerAdapter<RoomBean> mRoomsAdapter;
    public BaseRecyclerAdapter<SceneBean> mScenesAdapter;
    public HomeBaseRecyclerAdapter<DeviceBean> mGroupAdapter;
    /**
     * Ids of the rows that stand for groups. Row clicks and switch clicks use membership here to
     * choose the group path over the device path.
     */
    public List<String> groupIDs = new ArrayList<>();
    /**
     * Set only when a location is known; initWeatherData picks its text fields by it, and the
     * weather detail screen receives it.
     */
    private String lang;
    public boolean isFirst = true;
    private OkHttpClient client = new OkHttpClient();
    /**
     * One-shot gate: device status and info callbacks reload the home only while this is true, and
     * they clear it first.
     */
    public boolean isChange = false;
    /**
     * Goes false on the offline paths and back to true on a successful home load. It is passed to
     * each device panel and decides whether setData writes fresh switch states into the cache.
     */
    public boolean isNetwork = true;

    /**
     * The event bus registration here is undone in onDestroy, and so is the home-change listener,
     * which is registered once per presenter, not per home.
     */
    public DeviceListFragmentPresenter(DeviceListFragment deviceListFragment, IDeviceListFragmentView view) {
        mActivity = deviceListFragment.getActivity();
        mView = view;
        // Starts with position 0 selected, so the first room is highlighted before any click.
        lineIDs.add(0);
        TuyaSdk.getEventBus().register(this);

        addHomeChangeListener();
    }

    public void setLineIDs(List<Integer> lineIDs) {
        this.lineIDs = lineIDs;
    }

    /**
     * 通过定位的经纬度获取天气和地址
     *
     * @param bean
     */
    public void getLatLng(HomeBean bean) {
        // Example: a home with lat 0 and lon 0 only gets the toast. A device language of "en"
        // requests weather in "en" and "zh" in "zh_cn". Any other language skips the weather
        // request but still runs the city lookup.
        longitude = bean.getLon();
        latitude = bean.getLat();

        if (latitude == 0 && longitude == 0) {
            ToastUtil.showToast(mActivity, mActivity.getString(R.string.set_family_location));
        } else {
            lang = Locale.getDefault().getLanguage();
            if (lang.equals("en")) {
                getWeatherData(latitude, longitude, "en");
            } else if (lang.equals("zh")) {
                getWeatherData(latitude, longitude, "zh_cn");
            }
            getCityByLatLng();

        }
        L.d("执行到这", "通过经纬度获取地址-----语言：" + lang + "-----经度：" + latitude + "-----纬度：" + longitude);

    }

    /**
     * 通过经纬度获取地址
     */
    public void getCityByLatLng() {
        // The SDK call takes longitude first, then latitude, both as strings. On success the place
        // parts are stored in preferences; on error nothing is written, so earlier stored values
        // remain.
        TuyaHomeSdk.getSceneManagerInstance().getCityByLatLng(String.valueOf(longitude), String.valueOf(latitude), new ITuyaResultCallback<PlaceFacadeBean>() {
            @Override
            public void onSuccess(PlaceFacadeBean result) {
                L.d("执行到这", "地址信息" + JSON.toJSONString(result));
                // Province, city and area are joined with no separator into a single address
                // string.
                PreferencesUtil.set("CurrentAddress", result.getProvince() + result.getCity() + result.getArea());
                PreferencesUtil.set("CurrentProvince", result.getProvince());
                PreferencesUtil.set("CurrentCity", result.getCity());
                PreferencesUtil.set("CityId", result.getCityId());
                PreferencesUtil.set("CurrentArea", result.getArea());
            }

            @Override
            public void onError(String errorCode, String errorMessage) {

            }
        });
    }

    /**
     * The weather server's address: the "weather.server" system property, else R.string.weather_server.
     */
    public String getWeatherServer() {
        return System.getProperty("weather.server", mActivity.getString(R.string.weather_server));
    }

    /**
     * Example: lat 31.2, lon 121.5 and "zh_cn" give the server address followed by
     * "/data/2.5/weather?lat=31.2&lon=121.5&lang=zh_cn" and the application id parameter. Doubles
     * print in Java's default decimal form.
     */
    public String getWeatherDataUrl(double latitude, double longitude, String lang) {
        return getWeatherServer() + "/data/2.5/weather?lat=" + latitude + "&lon=" + longitude + "&lang=" + lang + "&APPID=YOUR_OPENWEATHERMAP_APPID";
    }

    /*
     **获取天气数据
     */
    public void getWeatherData(double latitude, double longitude, String lang) {
        // The OkHttp enqueue is already asynchronous, so this thread only builds and queues the
        // request. The response callback runs on an OkHttp thread and hands the body on through
        // mHandler as message 1.
        new Thread() {
            @Override
            public void run() {
                Request request = new Request.Builder().url(getWeatherDataUrl(latitude, longitude, lang)).build();
                client.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // The weather block stays empty.
                        L.d("执行到这", "天气数据" + call + e);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The whole body is read into a string and sent as the message object;
                        // handleMessage case 1 stores and parses it.
                        mHandler.sendMessage(MessageUtil.getMessage(1, response.body().string()));
                    }
                });
            }
        }.start();
    }


    /**
     * Parses the response body: the first entry of the "weather" array gives the icon and text,
     * the "wind" map gives speed and the "main" map gives temperature and humidity. Any exception,
     * such as a missing field or an empty array, is caught and printed, so the view keeps its
     * previous weather.
     */
    public void initWeatherData(String data) {
        L.d("执行到这", "天气数据" + data);
        String mWeatherMain = "";
        String mWeatherTemp = "";
        String mWeatherHumi = "";
        String mWeatherSpeed = "";

        try {
            WeatherDataBean weatherDataBean = FastJsonUtils.getSingleBean(data, WeatherDataBean.class);

            List<WeatherBean> weatherBeans = FastJsonUtils.getBeanList(weatherDataBean.getWeather(), WeatherBean.class);

            // The icon address is the weather server plus a fixed widget image path, the icon code
            // from the response and ".png".
            String mIconUrl = getWeatherServer() + "/themes/openweathermap/assets/vendor/owm/img/widgets/" + weatherBeans.get(0).getIcon() + ".png";

            // English shows the short "main" text and puts the level label before the speed.
            // Chinese shows the description with each full-width comma replaced by two spaces, and
            // puts the label after the speed.
            if (lang.equals("en")) {
                mWeatherMain = weatherBeans.get(0).getMain();
                mWeatherSpeed = mActivity.getString(R.string.level) + String.valueOf(weatherDataBean.getWind().get("speed"));
            } else if (lang.equals("zh")) {
                mWeatherMain = weatherBeans.get(0).getDescription();
                if (mWeatherMain.contains("，")) {
                    mWeatherMain = weatherBeans.get(0).getDescription().replace("，", "  ");
                }
                mWeatherSpeed = String.valueOf(weatherDataBean.getWind().get("speed")) + mActivity.getString(R.string.level);
            }

            // The value is in kelvin, as changeTemp subtracts 273.15 before formatting.
            double mTemp = weatherDataBean.getMain().get("temp");

            mWeatherTemp = changeTemp(mTemp);
            mWeatherHumi = String.valueOf(weatherDataBean.getMain().get("humidity")) + "%";

            mView.setmWeatherData(mIconUrl, mWeatherMain, mWeatherTemp, mWeatherHumi, mWeatherSpeed);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 温度单位转换
     *
     * @param mTemp
     * @return
     */
    public String changeTemp(double mTemp) {
        // Converts kelvin to Celsius, then to Fahrenheit when that unit is chosen. For example, a
        // Celsius value of 20 becomes 20 * 9 / 5 + 32 = 68. The result is cut to one decimal by
        // subStringTemp.
        String temp = "";
        double mTemp1 = mTemp - 273.15;
        // Only the exact stored unit "℉" selects Fahrenheit; any other stored value gives Celsius.
        if (PreferencesUtil.getString("TempUnit").equals("℉")) {
            temp = subStringTemp(mTemp1 * 9 / 5 + 32) + "℉";
        } else {
            temp = subStringTemp(mTemp1) + "℃";
        }
        return temp;
    }

    /*
     **保留一位小数
     */
    public String subStringTemp(double temp) {
        // Truncates rather than rounds, keeping the text up to one digit after the point: 21.37
        // becomes "21.3" and -5.68 becomes "-5.6".
        String tempStr = String.valueOf(temp);
        L.d("执行到这", "温度值1" + tempStr);
        tempStr = tempStr.substring(0, tempStr.indexOf(".") + 2);
        L.d("执行到这", "温度值2" + tempStr);
        return tempStr;
    }

    /**
     * Runs on whatever thread mHandler belongs to. Background callbacks route their results here
     * so that toasts and row redraws happen through the handler.
     */
    @Override
    public boolean handleMessage(Message msg) {
        // Message codes: 1 is the weather body, 2 the group_no_dev toast (sent by sendGroupCommand),
        // 3 a control error text, and 4 a successful
        // single-device command carrying its devId.
        switch (msg.what) {
            case 1:
                // The body is kept before parsing, so the detail screen still gets it when
                // initWeatherData fails.
                weatherData = msg.obj.toString();
                initWeatherData(weatherData);
                break;
            case 2:
                ToastUtil.showToast(mActivity, mActivity.getString(R.string.group_no_dev));
                break;
            case 3:
                // 控制异常
                ToastUtil.showToast(mActivity, msg.obj.toString());
                break;
            case 4:
                // The cached on/off state was already flipped by sendDeviceCommand on success, so
                // this redraws only that device's row.
                changeDeviceSwitch(msg.obj.toString());
                break;
        }
        // After its own cases it still delegates to BasePresenter and returns that result.
        return super.handleMessage(msg);

    }


    /**
     * 初始化房间列表
     *
     * @param rv
     * @param list
     */
    public void setRoomAdapter(RecyclerView rv, List<RoomBean> list) {
        // Each room row shows its name; a row whose position is in lineIDs gets the visible
        // underline and the main text color, and every other row gets the hidden underline and the
        // disabled color.
        mRoomsAdapter = new BaseRecyclerAdapter<RoomBean>(rv, list, R.layout.list_common_rooms_item) {
            @Override
            public void bindConvert(RecyclerViewHolder holder, int position, RoomBean bean, boolean isScrolling) {

                ImageView rtvLine = holder.getView(R.id.rtv_room_line);
                TextView tvRoomName = holder.getView(R.id.tv_room_name);

                //设置选择房间的样式
                if (lineIDs.contains(position)) {
                    rtvLine.setVisibility(View.VISIBLE);
                    tvRoomName.setTextColor(mActivity.getResources().getColor(R.color.textColor));
                } else {
                    rtvLine.setVisibility(View.GONE);
                    tvRoomName.setTextColor(mActivity.getResources().getColor(R.color.text_color_enable));
                }
                holder.setText(R.id.tv_room_name, bean.getName());

            }
        };

        rv.setAdapter(mRoomsAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        /*设置RecycleView 水平显示*/
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        /*设置RecycleView显示的layoutManager*/
        rv.setLayoutManager(layoutManager);

        mRoomsAdapter.setOnItemClickListener(new BaseRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Clearing before adding keeps a single selected room. The view switches its page
                // through setCurrentView.
                lineIDs.clear();
                lineIDs.add(position);
                mView.setCurrentView(position);
                // A full refresh is used because both the old and the new highlighted rows must be
                // redrawn.
                mRoomsAdapter.notifyDataSetChanged();

            }
        });


    }

    /**
     * 初始化场景
     *
     * @param rv
     * @param sceneBeanList
     */
    public void setScenceAdapter(RecyclerView rv, final List<SceneBean> sceneBeanList) {
        // Scene rows show the scene name and background image with rounded corners of 20. A click
        // runs the scene only if at least one of its actions has the executor "dpIssue". A scene
        // with null or no matching actions shows the invalid-scene toast.
        mScenesAdapter = new BaseRecyclerAdapter<SceneBean>(rv, sceneBeanList, R.layout.recycler_index_scence) {
            @Override
            public void bindConvert(RecyclerViewHolder holder, int position, SceneBean bean, boolean isScrolling) {
                RoundRectImageView rtvScene = holder.getView(R.id.riv_scene_bg);

                rtvScene.setImageRound(20);
                holder.setText(R.id.tv_scene_name, bean.getName());
                // Picasso is given the application context, so image loading is not bound to the
                // activity.
                Picasso.with(TuyaSdk.getApplication()).load(bean.getBackground()).into(rtvScene);
            }
        };

        rv.setAdapter(mScenesAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        /*设置RecycleView 水平显示*/
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        /*设置RecycleView显示的layoutManager*/
        rv.setLayoutManager(layoutManager);

        mScenesAdapter.setOnItemClickListener(new BaseRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                List<String> actionStr = new ArrayList<>();
                if (sceneBeanList.get(position).getActions() != null) {
                    int actions = sceneBeanList.get(position).getActions().size();
                    for (int x = 0; x < actions; x++) {
                        actionStr.add(sceneBeanList.get(position).getActions().get(x).getActionExecutor());
                    }
                }

                if (actionStr.contains("dpIssue")) {
                    executeScene(sceneBeanList.get(position).getId());
                } else {
                    ToastUtil.showToast(mActivity, R.string.invalid_scene);
                }

            }
        });


    }

    /**
     * 执行场景
     *
     * @param id
     */
    public void executeScene(String id) {
        // Success shows a toast. Errors are ignored, so a failed scene gives no feedback.
        TuyaHomeSdk.newSceneInstance(id).executeScene(new IResultCallback() {
            @Override
            public void onSuccess() {
                ToastUtil.showToast(mActivity, R.string.execute_success);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {

            }
        });
    }


    /**
     * 初始化设备和设备分组
     *
     * @param rv
     * @param groupBeanList
     */
    public void setGroupAdapter(RecyclerView rv, final List<DeviceBean> groupBeanList) {
        // The adapter is built over groupBeanList itself while viewDevList gets a copy of its
        // entries. Both row clicks and switch-icon clicks are dispatched by checking the row id
        // against groupIDs.
        L.d("执行到这", "groupBeanList==" + JSON.toJSONString(groupBeanList));
        // Clearing before addAll keeps viewDevList index-for-index equal to the adapter list,
        // which changeDeviceSwitch relies on.
        if (!viewDevList.isEmpty()) {
            viewDevList.clear();
        }
        viewDevList.addAll(groupBeanList);

        mGroupAdapter = new HomeBaseRecyclerAdapter<DeviceBean>(rv, groupBeanList, R.layout.recycler_index_device) {

            @Override
            public void bindConvert(HomeRecyclerViewHolder holder, int position, DeviceBean groupBean, boolean isScrolling) {

                // The icon address is stored only the first time a row id is bound with no stored
                // value; later binds leave it as is even if the icon changes.
                if (PreferencesUtil.getString(groupBean.getDevId()+"devUrl").equals("")){
                    PreferencesUtil.set(groupBean.getDevId()+"devUrl",groupBean.getIconUrl());

                    L.d("执行到这","设备Url"+PreferencesUtil.getString(groupBean.getDevId()+"devUrl"));
                }

                // Group rows are never drawn as offline. Offline device rows show the offline
                // label and mark and hide the status text. Online rows reset these views only if
                // the offline label is showing, because a recycled holder may still carry an
                // offline row's state.
                if (!groupIDs.contains(groupBean.getDevId())) {
                    if (!groupBean.getIsOnline()) {
                        holder.setVisibility(R.id.tv_isonline, View.VISIBLE);
                        holder.setVisibility(R.id.tv_room, View.GONE);
                        holder.setVisibility(R.id.iv_device_online, View.VISIBLE);
                    } else {
                        if (holder.getView(R.id.tv_isonline).getVisibility() == View.VISIBLE) {
                            holder.setVisibility(R.id.tv_isonline, View.GONE);
                            holder.setVisibility(R.id.tv_room, View.VISIBLE);
                            holder.setVisibility(R.id.iv_device_online, View.GONE);
                        }
                    }
                } else {
                    if (holder.getView(R.id.tv_isonline).getVisibility() == View.VISIBLE) {
                        holder.setVisibility(R.id.tv_isonline, View.GONE);
                        holder.setVisibility(R.id.tv_room, View.VISIBLE);
                        holder.setVisibility(R.id.iv_device_online, View.GONE);
                    }
                }

                // Camera ("sp") and infrared ("qt") rows get no status text or switch icon. Every
                // other category shows an on/off switch.
                if (groupBean.getProductBean() != null && groupBean.getProductBean().getCategory().equals("sp")) {
                    holder.setVisibility(R.id.tv_room, View.GONE);
                    holder.setVisibility(R.id.iv_device_switch, View.GONE);
                } else if (groupBean.getProductBean() != null && groupBean.getProductBean().getCategory().equals("qt")) {
                    holder.setVisibility(R.id.tv_room, View.GONE);
                    holder.setVisibility(R.id.iv_device_switch, View.GONE);
                } else {

                    // The cached state picks the text and icon, and a missing entry draws as off.
                    // The visibility checks restore views that a recycled holder may have hidden
                    // for a camera or infrared row. Because this runs after the online check, the
                    // status text ends up visible on switchable rows whether or not they are
                    // online.
                    if (PreferencesUtil.getBoolean(groupBean.getDevId() + "statu")) {
                        holder.setText(R.id.tv_room, mActivity.getString(R.string.open));
                        holder.setBitmapImage(R.id.iv_device_switch, R.mipmap.img_index_open);
                        if (holder.getView(R.id.tv_room).getVisibility() != View.VISIBLE) {
                            holder.setVisibility(R.id.tv_room, View.VISIBLE);
                        }
                        if (holder.getView(R.id.iv_device_switch).getVisibility() != View.VISIBLE) {
                            holder.setVisibility(R.id.iv_device_switch, View.VISIBLE);
                        }

                    } else {
                        holder.setText(R.id.tv_room, mActivity.getString(R.string.off));
                        holder.setBitmapImage(R.id.iv_device_switch, R.mipmap.img_index_close);
                        if (holder.getView(R.id.tv_room).getVisibility() != View.VISIBLE) {
                            holder.setVisibility(R.id.tv_room, View.VISIBLE);
                        }
                        if (holder.getView(R.id.iv_device_switch).getVisibility() != View.VISIBLE) {
                            holder.setVisibility(R.id.iv_device_switch, View.VISIBLE);
                        }
                    }
                }

                // The icon is loaded from the bean's current address, not from the value stored
                // under "devUrl".
                Picasso.with(TuyaSdk.getApplication()).load(groupBean.getIconUrl()).into((ImageView) holder.getView(R.id.iv_device_icon));

                holder.setText(R.id.tv_device, groupBean.getName());


            }

        };

        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        /*设置RecycleView显示的layoutManager*/
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(mGroupAdapter);
        mGroupAdapter.setonItemViewClickListener(new HomeBaseRecyclerAdapter.OnItemViewClickListener() {
            @Override
            public void onItemViewClick(HomeRecyclerViewHolder item, int position) {

                // The switch listener is attached once per holder. Inside it, item.getPosition()
                // is read at click time rather than using the captured position, because the
                // holder may be reused for another row after the listener was set.
                if (!item.getView(R.id.iv_device_switch).hasOnClickListeners()) {
                        item.getView(R.id.iv_device_switch).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                L.d("执行到这", "item.getRootView==" + item.getPosition() + "----item.position==" + position);
                                // Group ids go to the group command and all other ids to the
                                // device command; each command runs on its own thread.
                                if (groupIDs.contains(groupBeanList.get(item.getPosition()).getDevId())) {
                                    onGroupSwitchClick(groupBeanList.get(item.getPosition()).getDevId());
                                } else {
                                    onDeviceSwitchClick(groupBeanList.get(item.getPosition()).getDevId());
                                }
                            }
                        });
                }
            }
        });

        mGroupAdapter.setOnItemClickListener(new HomeBaseRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A click on the body of the row opens a panel: group rows go to onGroupClick and
                // device rows to onDeviceClick.
                if (groupIDs.contains(groupBeanList.get(position).getDevId())) {
                    onGroupClick(groupBeanList.get(position));
                } else {
                    onDeviceClick(groupBeanList.get(position));
                }

            }
        });
    }

    /**
     * 设备组点击执行的回调
     *
     * @param groupBean
     */
    public void onGroupClick(DeviceBean groupBean) {
        // Finds the GroupBean with this id in groupBeans. A group with zero devices gets the
        // dismiss-or-manage dialog. Otherwise the category of the first member device picks the
        // light group or switch group screen, and the group is passed as JSON. Other categories,
        // or a non-zero count with no member list, open nothing.
        GroupBean groupBean1 = CommonUtil.getGroupBeanFromId(groupBeans, groupBean.getDevId());
        L.d("执行到这", "群组信息---->" + JSON.toJSONString(groupBean1));
        if (groupBean1.getDeviceNum() == 0) {
            L.d("执行到这", "群组设备为空");
            showGroupNullTip(groupBean1);
        } else if (groupBean1.getDeviceBeans() != null && !groupBean1.getDeviceBeans().isEmpty()) {
            L.d("执行到这", "群组数据" + JSON.toJSONString(groupBean1));
            if (groupBean1.getDeviceBeans().get(0).getProductBean().getCategory().equals("dj")) {
                Intent gotoLightGroup = new Intent(mActivity, LightGroupActivity.class);
                gotoLightGroup.putExtra("groupBean", JSON.toJSONString(groupBean1));
                ActivityUtils.startActivity(mActivity, gotoLightGroup, 0, false);
            } else if (groupBean1.getDeviceBeans().get(0).getProductBean().getCategory().equals("cz")) {
                Intent gotoSwitchGroup = new Intent(mActivity, SwitchGroupActivity.class);
                gotoSwitchGroup.putExtra("groupBean", JSON.toJSONString(groupBean1));
                ActivityUtils.startActivity(mActivity, gotoSwitchGroup, 0, false);
            }

        }
    }


    /**
     * 设备点击执行的回调
     *
     * @param deviceBean
     */
    public void onDeviceClick(DeviceBean deviceBean) {
        // Offline devices only get the offline dialog; online ones go on to their panel.
        if (!deviceBean.getIsOnline()) {
            showDevIsNotOnlineTip(deviceBean);
            return;
        }
        onItemClick(deviceBean);
    }

    /**
     * 跳转到设备的面板
     *
     * @param deviceBean
     */
    protected void onItemClick(DeviceBean deviceBean) {
        // Chooses the panel by product category: "cz" opens the switch panel, "dj" the light
        // panel, "sp" the camera panel and "qt" the infrared panel. Any other category opens
        // nothing. Each panel receives isNetwork and the bean as JSON. The id extra is named
        // "intent_devid" for switch and light panels and "devId" for camera and infrared panels.
        if (deviceBean == null) {
            ToastUtil.showToast(mActivity, R.string.no_device_found);
            return;
        }
        if (deviceBean.getProductBean().getCategory().equals("cz")) {
            //开关面板
            Intent gotoSwitch = new Intent(mActivity, SwitchActivity.class);
            gotoSwitch.putExtra("isNetwork", isNetwork);
            gotoSwitch.putExtra("devBean", JSON.toJSONString(deviceBean));
            gotoSwitch.putExtra("intent_devid", deviceBean.getDevId());
            mActivity.startActivity(gotoSwitch);
        } else if (deviceBean.getProductBean().getCategory().equals("dj")) {
            //灯面板
            Intent gotoLight = new Intent(mActivity, LightActivity.class);
            gotoLight.putExtra("isNetwork", isNetwork);
            gotoLight.putExtra("devBean", JSON.toJSONString(deviceBean));
            gotoLight.putExtra("intent_devid", deviceBean.getDevId());
            mActivity.startActivity(gotoLight);
        } else if (deviceBean.getProductBean().getCategory().equals("sp")) {
            //摄像头面板
            Intent gotoCamer = new Intent(mActivity, CameraPanelActivity.class);
            Map<String, Object> skills = deviceBean.getSkills();
            // p2pType stays -1 when the device has no skills map or it is empty; otherwise it is
            // read from the "p2pType" skill.
            int p2pType = -1;
            if (skills != null && skills.size() != 0) {
                p2pType = (int) skills.get("p2pType");
            }
            gotoCamer.putExtra("isNetwork", isNetwork);
            gotoCamer.putExtra("devBean", JSON.toJSONString(deviceBean));
            gotoCamer.putExtra("devId", deviceBean.getDevId());
            // The camera panel also receives the device's local key along with the other extras.
            gotoCamer.putExtra("localKey", deviceBean.getLocalKey());
            gotoCamer.putExtra("p2pType", p2pType);
            L.d("执行到这", "isNetwork=" + isNetwork + "--devId=" + deviceBean.getDevId() + "---p2pType=" + p2pType);
            mActivity.startActivity(gotoCamer);
        } else if (deviceBean.getProductBean().getCategory().equals("qt")) {
            //红外设备面板
            Intent gotoIR = new Intent(mActivity, InfraredDeviceActivity.class);
            gotoIR.putExtra("devId", deviceBean.getDevId());
            gotoIR.putExtra("isNetwork", isNetwork);
            gotoIR.putExtra("devBean", JSON.toJSONString(deviceBean));
            mActivity.startActivity(gotoIR);
        }

    }

    /**
     * Left button: dismiss the group, which opens a confirmation first. Right button: open group
     * management. In both cases this dialog is closed after the next step starts.
     */
    private void showGroupNullTip(GroupBean groupBean1) {
        dialog = DialogUtil.customLayoutDialog(mActivity, "", mActivity.getString(R.string.group_no_dev), mActivity.getString(R.string.group_dismiss), mActivity.getString(R.string.group_dev_manager), v -> {
            switch (v.getId()) {
                case R.id.dialog_left_button:
                    L.d("执行到这", "解散群组");
                    goRemoveGroup(groupBean1);
                    dialog.dismiss();
                    break;
                case R.id.dialog_right_button:
                    L.d("执行到这", "管理群组");
                    goManageGroup(groupBean1);
                    dialog.dismiss();
                    break;
            }
        });
    }

    /**
     * 展示普通成员不能操作的提示
     */
    public void showCommonTip() {
        // Only the right (cancel) button is handled; the left label is empty.
        dialog = DialogUtil.customLayoutDialog(mActivity, mActivity.getString(R.string.common_member_cannot_handle), mActivity.getString(R.string.common_member_cannot_handle_tip), "", mActivity.getString(R.string.cancel), v -> {
            switch (v.getId()) {
                case R.id.dialog_right_button:
                    dialog.dismiss();
                    break;
            }
        });
    }


    /**
     * 跳转去管理群组
     *
     * @param groupBean1
     */
    public void goManageGroup(GroupBean groupBean1) {
        // Opens the group editor with the group id, product id and the group as JSON.
        Intent gotoAddGroup = new Intent(mActivity, CreateGroupActivity.class);
        gotoAddGroup.putExtra("groupId", groupBean1.getId());
        gotoAddGroup.putExtra("productId", groupBean1.getProductId());
        gotoAddGroup.putExtra("groupBean", JSON.toJSONString(groupBean1));
        ActivityUtils.startActivity(mActivity, gotoAddGroup, 0, false);
    }

    /**
     * A separate field from dialog. showGroupNullTip dismisses dialog right after calling
     * goRemoveGroup, and reusing that field here would close this confirmation as soon as it
     * opened.
     */
    private Dialog dialogDevRemove;

    /**
     * 跳转去解散群组
     *
     * @param groupBean1
     */
    public void goRemoveGroup(GroupBean groupBean1) {
        // Cancel only closes the confirmation. Confirm closes it and asks the SDK to dismiss the
        // group, and an error is shown as a toast. Nothing here changes the row list; group rows
        // are dropped in onGroupRemoved when the SDK reports the removal.
        dialogDevRemove = DialogUtil.customLayoutDialog(
                mActivity, "", mActivity.getString(R.string.sure_dismiss_group),
                mActivity.getString(R.string.cancel),
                mActivity.getString(R.string.confirm),
                v -> {
                    switch (v.getId()) {
                        case R.id.dialog_left_button:
                            dialogDevRemove.dismiss();
                            break;
                        case R.id.dialog_right_button:
                            dialogDevRemove.dismiss();
                            TuyaHomeSdk.newGroupInstance(groupBean1.getId()).dismissGroup(new IResultCallback() {
                                @Override
                                public void onError(String code, String error) {
                                    ToastUtil.showToast(mActivity, error);
                                }

                                @Override
                                public void onSuccess() {

                                }
                            });
                            break;
                    }
                });
    }

    /**
     * 显示设备离线弹窗
     *
     * @param deviceBean
     */
    private void showDevIsNotOnlineTip(final DeviceBean deviceBean) {
        // For shared devices the positive button is labeled for deleting the share but does
        // nothing, since removal is guarded by !isShared. For owned devices it asks for
        // confirmation and then unbinds. The neutral button opens a reset help page in the web
        // view.
        final boolean isShared = deviceBean.isShare;
        DialogUtil.customDialog(mActivity, mActivity.getString(R.string.title_device_offline),
                mActivity.getString(R.string.content_device_offline),
                mActivity.getString(isShared ? R.string.ty_offline_delete_share : R.string.cancel_connect),
                mActivity.getString(R.string.right_button_device_offline),
                mActivity.getString(R.string.left_button_device_offline),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case DialogInterface.BUTTON_NEUTRAL://恢复出厂设置
                                startActivity(mActivity.getString(R.string.left_button_device_offline), "http://203.0.113.10:8080/#/reset");
                                break;
                            case DialogInterface.BUTTON_POSITIVE://取消连接
                                if (!isShared) {
                                    DialogUtil.simpleConfirmDialog(mActivity, mActivity.getString(R.string.device_confirm_remove), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                                unBindDevice(deviceBean);
                                            }
                                        }
                                    });
                                }
                                break;
                        }
                    }
                }).show();
    }

    /**
     * 打开浏览器网页
     *
     * @param title
     * @param url
     */
    public void startActivity(String title, String url) {
        // Null or empty addresses are ignored silently; otherwise the title and address go to the
        // web view screen.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(mActivity, WebViewActivity.class);
        intent.putExtra("name", title);
        intent.putExtra("url", url);
        mActivity.startActivity(intent);
    }

    /**
     * 跳转到天气详情页面
     */
    public void gotoWeatherDetailActivity() {
        // Before any weather response this passes an empty data string, and lang may still be null
        // if no location was set.
        Intent gotoWeatherDetail = new Intent(mActivity, WeatherDetailActivity.class);
        gotoWeatherDetail.putExtra("lang", lang);
        gotoWeatherDetail.putExtra("weatherData", weatherData);
        mActivity.startActivity(gotoWeatherDetail);
    }

    /*
     **获取当前房间的所有设备数据
     */
    public List<DeviceBean> getDeviceData() {

        // Returns the live list. setData swaps in new list objects, so a caller holding an earlier
        // result will not see later reloads.
        return deviceBeans;
    }

    /**
     * The loading dialog is skipped while one is already showing or the view's swipe refresh is
     * active, so only one indicator shows.
     */
    public void showProgress() {
        if (!ProgressUtil.isShowLoading() && !mView.getSwipeRefreshState()) {
            ProgressUtil.showLoading(mActivity, "");
        }
    }

    public void hideProgress() {
        if (ProgressUtil.isShowLoading()) {
            ProgressUtil.hideLoading();
        }
    }

    /**
     * Entry point for a refresh: a held current home is reloaded directly; with none, the home
     * list is fetched and its first home loaded.
     */
    public void getHomeDataFromServer() {
        showProgress();
        if (FamilyManager.getInstance().getCurrentHome() != null) {
            L.d("执行到这", "FamilyManager.getInstance().getCurrentHome() != null");
            getDataFromHomeBean(FamilyManager.getInstance().getCurrentHome());
        } else {
            L.d("执行到这", "FamilyManager.getInstance().getCurrentHome() == null");
            getHomeList();
        }
    }

    /**
     * 根据家庭Id获取从服务器获取家庭所有数据
     *
     * @param homeBean
     */
    public void getDataFromHomeBean(final HomeBean homeBean) {

        // On success, the fresh HomeBean becomes the current home; the view, weather and lists are
        // rebuilt; listeners for that home are registered; and a home with status 1 triggers the
        // join prompt. On error, "failure" with a current home falls back to the home list, and
        // codes 101, 102 and 103 switch to the offline path using the cached home.
        L.d("执行", "getDataFromHomeBean1");
        TuyaHomeSdk.newHomeInstance(homeBean.getHomeId()).getHomeDetail(new ITuyaHomeResultCallback() {
            @Override
            public void onSuccess(HomeBean bean) {
                // A successful detail load proves the network is back, so the flag and the tip are
                // reset before setData reads isNetwork.
                if (!isNetwork) {
                    isNetwork = true;
                }
                mView.hideNetWorkTipView();

                TuyaHomeSdk.newHomeInstance(homeBean.getHomeId()).getHomeBean().getRooms();
                FamilyManager.getInstance().setCurrentHome(bean);
                L.d("执行", "设备总个数" + bean.getDeviceList().size());
                mView.initDropFamily();
                getLatLng(bean);
                setData(bean, isNetwork);
                // Registers this home's listeners after every successful load. changeHome,
                // onHomeRemoved and onHomeInfoChanged unregister the previous registration before
                // they reload.
                addListrner(bean);
                hideProgress();
                // Status 1 makes the join prompt appear over the loaded home.
                if (bean.getHomeStatus() == 1) {
                    showInvitation(bean.getHomeId(), bean.getName());

                }

                L.d("执行", "群组列表" + "homeId" + String.valueOf(FamilyManager.getInstance().getCurrentHomeId()));

            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                L.d("执行", "errorCode=" + errorCode + "---errorMsg=" + errorMsg);
                if (ProgressUtil.isShowLoading()) {
                    ProgressUtil.hideLoading();
                }

                // The "failure" check comes first, so that code retries through the home list
                // instead of being treated as a network error.
                if (!(FamilyManager.getInstance().getCurrentHome() == null) && errorCode.equals("failure")) {
                    getHomeList();
                } else if (errorCode.equals("103") || errorCode.equals("102") || errorCode.equals("101")) {
                    setNoNetData();
                }

            }
        });


    }

    /*
     **如果是没网络会走这里
     */
    public void setNoNetData() {
        // Shows the no-network tip and draws the cached current home with isNetwork false, so
        // setData keeps the last cached switch states rather than reading live values. With no
        // cached home, the room list is emptied.
        networkTip(false, R.string.ty_no_net_info);
        if (isNetwork) {
            isNetwork = false;
        }
        if (FamilyManager.getInstance().getCurrentHome() != null) {
            mView.initDropFamily();
            setData(FamilyManager.getInstance().getCurrentHome(), isNetwork);
            addListrner(FamilyManager.getInstance().getCurrentHome());
        } else {
            updateRoomsData(new ArrayList<>());
        }
    }


    /**
     * Rebuilds groupBeans as own plus shared groups, and deviceBeans as own devices, shared
     * devices and then one converted row per group. When online, it caches each group's and each
     * switchable device's data point "1" as its on/off state. It then removes infrared devices
     * that have a parent id and passes the rooms to the view.
     */
    public void setData(HomeBean bean, boolean isNetwork) {
        //每次添加前先清空列表
        if (!deviceBeans.isEmpty() || !groupBeans.isEmpty() || !groupIDs.isEmpty()) {
            // Clearing matters because groupIDs is only reassigned when the home has groups, so
            // without this a home with no groups would keep the old ids. It also empties the old
            // list objects for anyone still holding them.
            groupBeans.clear();
            deviceBeans.clear();
            groupIDs.clear();
        }

        //添加群组
        groupBeans = new ArrayList<>(bean.getGroupList());
        L.d("执行", "群组个数" + JSON.toJSONString(groupBeans));

        // Shared groups are appended after the home's own groups.
        groupBeans.addAll(bean.getSharedGroupList());
        L.d("执行", "分享群组==" + JSON.toJSONString(bean.getSharedGroupList()));

        //添加设备
        deviceBeans = new ArrayList<>(bean.getDeviceList());
        L.d("执行", "设备个数" + JSON.toJSONString(bean.getDeviceList().size()));
        deviceBeans.addAll(bean.getSharedDeviceList());
        L.d("执行", "分享设备个数" + JSON.toJSONString(bean.getSharedDeviceList()));

        //将设备组改为设备添加进去，方便RecyclerView添加Item
        if (!groupBeans.isEmpty()) {
            // Group rows are appended after all devices, so they always appear at the end of
            // deviceBeans.
            groupIDs = CommonUtil.getGroupIds(groupBeans);
            deviceBeans.addAll(CommonUtil.groupBeanToDeviceBean(groupBeans));
        }

        //处理群组开关状态
        if (!groupBeans.isEmpty()) {
            // Offline, this loop writes nothing and each group keeps its last cached state.
            for (int i = 0; i < groupBeans.size(); i++) {
                if (isNetwork) {
                    PreferencesUtil.set(groupBeans.get(i).getId() + "statu", (Boolean) groupBeans.get(i).getDps().get("1"));
                }
            }
        }

        //处理设备开关状态
        if (!deviceBeans.isEmpty()) {
            L.d("执行", "设备总个数" + JSON.toJSONString(deviceBeans.size()));
            // Removing an entry decrements i so that the element shifted into slot i is checked
            // next. For example, removing at i = 3 sets i to 2, then the loop moves it back to 3.
            for (int i = 0; i < deviceBeans.size(); i++) {
                // Rows with no ProductBean are kept and get no state written here.
                if (deviceBeans.get(i).getProductBean() != null) {
                    if (deviceBeans.get(i).getProductBean().getCategory().equals("sp") || deviceBeans.get(i).getProductBean().getCategory().equals("qt")) {
                        if (deviceBeans.get(i).getProductBean().getCategory().equals("qt")) {
                            // Infrared devices with a parent id are dropped from the list, while
                            // those with no parent id stay. Cameras are kept, and no state is
                            // written for either category.
                            if (!TextUtils.isEmpty(deviceBeans.get(i).getParentId())) {
                                deviceBeans.remove(i);
                                i--;
                            }
                        }
                    } else {
                        if (isNetwork) {
                            // Reads data point "1" from the SDK's local data cache, not from a
                            // network call, and stores it as the row's cached state.
                            PreferencesUtil.set(deviceBeans.get(i).getDevId() + "statu", (Boolean) TuyaHomeSdk.getDataInstance().getDp(deviceBeans.get(i).getDevId(), "1"));
                        }
                    }

                }
            }
        }

        // The view receives the new rooms; the device rows are not bound to an adapter here.
        updateRoomsData(bean.getRooms());

    }

    /**
     * 切换家庭
     *
     * @param bean
     */
    public void changeHome(HomeBean bean) {
        // A home with status 1 only shows the join prompt and is not switched to. Otherwise the
        // old home's listeners are removed before loading, while getCurrentHome still returns the
        // old home, because the successful load replaces it.
        if (bean.getHomeStatus() == 1) {
            showInvitation(bean.getHomeId(), bean.getName());

        } else {
            showProgress();
            removeListrner(FamilyManager.getInstance().getCurrentHome());
            getDataFromHomeBean(bean);
        }
    }


    //获取家庭列表
    public void getHomeList() {
        // Loads the first home in the list. An empty list only hides the spinner and leaves the
        // screen as it was. Codes 101, 102 and 103 go to the offline path.
        FamilyManager.getInstance().getHomeList(new ITuyaGetHomeListCallback() {
            @Override
            public void onSuccess(List<HomeBean> list) {
                L.d("执行", "homeBeans=" + JSON.toJSONString(list));
                if (!list.isEmpty()) {
                    getDataFromHomeBean(list.get(0));
                } else {
                    hideProgress();
                }
            }

            @Override
            public void onError(String errorCode, String error) {
                hideProgress();

                if (errorCode.equals("103") || errorCode.equals("102") || errorCode.equals("101")) {
                    setNoNetData();
                }

            }
        });
    }

    /**
     * Registers both per-home listeners; removeListrner is its counterpart and takes the same
     * home.
     */
    public void addListrner(HomeBean bean) {
        addDevChangeListener(bean);
        addHomeStatusChangeListener(bean);
    }

    public void removeListrner(HomeBean bean) {
        removeHomeStatusChangeListener(bean);
        removeHomeDeviceStatusChangeListener(bean);
    }

    /**
     * The listener is a single final field, so add and remove calls for a home all refer to the
     * same object.
     */
    public void addDevChangeListener(HomeBean bean) {
        TuyaHomeSdk.newHomeInstance(bean.getHomeId()).registerHomeDeviceStatusListener(mHomeDeviceStatusListener);
    }

    /**
     * Keeps the cached switch states and row drawings in line with data point reports. Status and
     * info changes reload the whole home only when isChange is set.
     */
    private final ITuyaHomeDeviceStatusListener mHomeDeviceStatusListener = new ITuyaHomeDeviceStatusListener() {
        @Override
        public void onDeviceDpUpdate(String devId, String dpStr) {
            L.d("执行到这", "onDeviceDpUpdate---devId==" + devId + "--dpStr==" + dpStr);
            JSONObject jsonObject = JSONObject.parseObject(dpStr);

            for (int i = 0; i < deviceBeans.size(); i++) {
                if (deviceBeans.get(i).getDevId().equals(devId)) {
                    if (jsonObject.get("1") != null) {
                        // Writes and redraws only when the reported "1" value differs from the
                        // cache. For example, a cache of true with a report of {"1":false} stores
                        // false and redraws the row, while {"1":true} does nothing.
                        if (!PreferencesUtil.getBoolean(devId + "statu").equals(jsonObject.get("1"))) {
                            PreferencesUtil.set(devId + "statu", (Boolean) JSON.parseObject(dpStr).get("1"));
                            changeDeviceSwitch(devId);
                        }
                    }
                    break;
                }
            }

            // Data point "134", when reported, is mirrored into the motion alarm switch of
            // DetectAlarmSetActivity while that screen has a live instance.
            if (DetectAlarmSetActivity.getInstance() != null && jsonObject.get("134") != null) {
                // The checkbox is set only when it differs from the reported value.
                if (DetectAlarmSetActivity.getInstance().mMoveAlarm.isChecked() != jsonObject.getBoolean("134")) {
                    DetectAlarmSetActivity.getInstance().mMoveAlarm.setChecked(jsonObject.getBoolean("134"));
                }
            }
        }

        @Override
        public void onDeviceStatusChanged(String devId, boolean online) {
            L.d("执行到这", "onDeviceStatusChanged");

            // The flag is cleared before the reload, so a burst of callbacks triggers a single
            // reload.
            if (isChange) {
                isChange = false;
                getDataFromHomeBean(FamilyManager.getInstance().getCurrentHome());
            }

        }

        @Override
        public void onDeviceInfoUpdate(String devId) {
            L.d("执行到这", "onDeviceInfoUpdate");

            if (isChange) {
                isChange = false;
                getDataFromHomeBean(FamilyManager.getInstance().getCurrentHome());
            }

        }
    };

    public void addHomeStatusChangeListener(HomeBean bean) {
        TuyaHomeSdk.newHomeInstance(bean.getHomeId()).registerHomeStatusListener(mHomeStatusListener);
    }

    private final ITuyaHomeStatusListener mHomeStatusListener = new ITuyaHomeStatusListener() {
        @Override
        public void onDeviceAdded(String devId) {
            L.d("执行到这", "首页添加设备");
            // The added device is read from the SDK's local cache. Infrared devices with a parent
            // id do not trigger a reload, which matches setData dropping them; every other device
            // reloads the home.
            mDevBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
            if (mDevBean.getProductBean().getCategory().equals("qt")) {
                if (TextUtils.isEmpty(mDevBean.getParentId())) {
                    getDataFromHomeBean(FamilyManager.getInstance().getCurrentHome());
                }
            } else {
                getDataFromHomeBean(FamilyManager.getInstance().getCurrentHome());
            }
        }

        @Override
        public void onDeviceRemoved(String devId) {
            L.d("执行到这", "首页删除设备");
            // Drops the matching rows from deviceBeans and refreshes the whole adapter.
            // viewDevList is not changed here.
            for (int i = 0; i < deviceBeans.size(); i++) {
                if (deviceBeans.get(i).getDevId().equals(devId)) {
                    deviceBeans.remove(deviceBeans.get(i));
                }
            }
            mGroupAdapter.notifyDataSetChanged();
        }

        @Override
        public void onGroupAdded(long groupId) {
            L.d("执行到这", "首页添加群组");
            getDataFromHomeBean(FamilyManager.getInstance().getCurrentHome());

        }

        @Override
        public void onGroupRemoved(long groupId) {
            L.d("执行到这", "首页删除群组");
            // groupIDs holds ids as strings, so the numeric group id is converted before both the
            // id removal and the row match.
            groupIDs.remove(String.valueOf(groupId));
            for (int i = 0; i < deviceBeans.size(); i++) {
                if (deviceBeans.get(i).getDevId().equals(String.valueOf(groupId))) {
                    deviceBeans.remove(deviceBeans.get(i));
                }
            }
            mGroupAdapter.notifyDataSetChanged();
        }

        @Override
        public void onMeshAdded(String meshId) {
            // Mesh additions are only logged.
            L.d(TAG, "onMeshAdded: " + meshId);


        }
    };


    /**
     * Registers the app-wide home-change listener, which is separate from the per-home listeners
     * and is removed only in onDestroy.
     */
    public void addHomeChangeListener() {
        TuyaHomeSdk.getHomeManagerInstance().registerTuyaHomeChangeListener(mHomeChangeListener);
    }

    /**
     * Reacts to home-level changes. Invitations open the join prompt. Removal or a change of the
     * current home drops its listeners and reloads: the home list after removal, or the same home
     * after a change. Shared lists reload only when their size changes.
     */
    private final ITuyaHomeChangeListener mHomeChangeListener = new ITuyaHomeChangeListener() {
        @Override
        public void onHomeAdded(long homeId) {
            L.d("执行到这", "onHomeAdded---homeId=" + homeId);
        }

        @Override
        public void onHomeInvite(long homeId, String homeName) {
            L.d("执行到这", "onHomeInvite---homeId=" + homeId + "---homeName=" + homeName);
            showInvitation(homeId, homeName);
        }

        @Override
        public void onHomeRemoved(long homeId) {
            L.d("执行到这", "onHomeRemoved");
            // Removals of homes other than the current one are only logged.
            if (FamilyManager.getInstance().getCurrentHome().getHomeId() == homeId) {
                removeListrner(FamilyManager.getInstance().getCurrentHome());
                getHomeList();
            }
        }

        @Override
        public void onHomeInfoChanged(long homeId) {
            L.d("执行到这", "onHomeInfoChanged");
            // The current home is reloaded in place, its listeners dropped first so that the
            // reload registers them once.
            if (FamilyManager.getInstance().getCurrentHome().getHomeId() == homeId) {
                removeListrner(FamilyManager.getInstance().getCurrentHome());
                getDataFromHomeBean(FamilyManager.getInstance().getCurrentHome());
            }
        }

        @Override
        public void onSharedDeviceList(List<DeviceBean> list) {
            L.d("执行到这", "onSharedDeviceList" + JSON.toJSONString(list));
            // Only a change in count triggers the update. For example, going from 2 to 3 shared
            // devices reloads, while swapping one device for another at the same count does not.
            if (FamilyManager.getInstance().getCurrentHome().getSharedDeviceList().size() != list.size()) {
                FamilyManager.getInstance().getCurrentHome().setSharedDeviceList(list);
                getDataFromHomeBean(FamilyManager.getInstance().getCurrentHome());
            }
        }

        @Override
        public void onSharedGroupList(List<GroupBean> list) {
            L.d("执行到这", "onSharedGroupList" + JSON.toJSONString(list));
            if (FamilyManager.getInstance().getCurrentHome().getSharedGroupList().size() != list.size()) {
                FamilyManager.getInstance().getCurrentHome().setSharedGroupList(list);
                getDataFromHomeBean(FamilyManager.getInstance().getCurrentHome());
            }
        }

        @Override
        public void onServerConnectSuccess() {
            L.d("执行到这", "onServerConnectSuccess");
        }
    };


    /**
     * The home name is prefixed to the prompt text. Left declines and right accepts, and the
     * dialog is closed before the answer is sent.
     */
    public void showInvitation(long homeId, String homeName) {

        dialog = DialogUtil.customLayoutDialog(mActivity, "", homeName + mActivity.getString(R.string.sure_join_family), mActivity.getString(R.string.bind_device_cancel), mActivity.getString(R.string.bind_device_confirm), v -> {
            switch (v.getId()) {
                case R.id.dialog_left_button:
                    dialog.dismiss();
                    processInvitation(homeId, false);
                    break;
                case R.id.dialog_right_button:
                    dialog.dismiss();
                    processInvitation(homeId, true);
                    break;
            }
        });

    }

    /**
     * A joined home is shown. After a decline the list is read again, and with no home left the
     * no-home screen opens. The current home's own answer reaches onHomeInfoChanged or
     * onHomeRemoved, which reload it.
     */
    public void processInvitation(long id, boolean isAccept) {
        // Assumes the hosting activity is a HomeActivity, since the decline path casts to it.
        // Errors are ignored.
        TuyaHomeSdk.getMemberInstance().processInvitation(id, isAccept, new IResultCallback() {
            @Override
            public void onSuccess() {
                if (!isAccept) {
                    ((HomeActivity) mActivity).checkFamily();
                } else if (FamilyManager.getInstance().getCurrentHomeId() != id) {
                    // A bean carrying only the id is enough here, because changeHome reads its
                    // status and id and the full detail comes from the load.
                    HomeBean joined = new HomeBean();
                    joined.setHomeId(id);
                    changeHome(joined);
                }
            }

            @Override
            public void onError(String code, String error) {

            }
        });
    }

    /**
     * 跳转去设备选择界面
     */
    public void gotoAddDevice() {
        // Opens the device type picker.
        ActivityUtils.gotoActivity(mActivity, AddDeviceTypeActivity.class, -1, false);
    }

    /**
     * 添加设备前的检测操作
     */
    public void addDevice() {
        // With Wi-Fi off, confirming the dialog turns Wi-Fi on and goes straight to the picker.
        // The admin check only applies when Wi-Fi is already on, where non-admins get the
        // common-member tip.
        WifiManager mWifiManager = (WifiManager) mActivity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (!mWifiManager.isWifiEnabled()) {
            //手机Wi-Fi 已关闭，提示用户打开Wi-Fi
            dialog = DialogUtil.customLayoutDialog(mActivity, "", mActivity.getString(R.string.open_wifi), mActivity.getString(R.string.cancel), mActivity.getString(R.string.confirm), v -> {
                switch (v.getId()) {
                    case R.id.dialog_left_button:
                        dialog.dismiss();
                        break;
                    case R.id.dialog_right_button:
                        dialog.dismiss();
                        // Enabling Wi-Fi goes through the application context's WifiManager before
                        // the picker opens.
                        mWifiManager.setWifiEnabled(true);
                        gotoAddDevice();
                        break;
                }
            });

        } else {
            //手机Wi-Fi 已打开

            //判断是否为管理员，非管理员不能添加删除
            if (FamilyManager.getInstance().getCurrentHome().isAdmin()) {
                //是管理员：跳转到添加设备界面
                gotoAddDevice();
            } else {
                //不是管理员：提示不能添加
                showCommonTip();
            }
        }
    }

    /**
     * 解绑定设备
     *
     * @param deviceBean
     */
    private void unBindDevice(DeviceBean deviceBean) {
        // The loading dialog is hidden on both outcomes, and an error is shown as a toast. Success
        // changes no rows here.
        ProgressUtil.showLoading(mActivity, R.string.loading);
        TuyaHomeSdk.newDeviceInstance(deviceBean.getDevId()).removeDevice(new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                ProgressUtil.hideLoading();
                ToastUtil.showToast(mActivity, error);
            }

            @Override
            public void onSuccess() {
                ProgressUtil.hideLoading();
            }
        });
    }


    /*
     **初始化房间数据
     */
    public void updateRoomsData(List<RoomBean> rooms) {
        // Forwards the rooms straight to the view.
        mView.updateRoomsData(rooms);
    }


    /**
     * Called by the SDK event bus this presenter joined in its constructor.
     */
    @Override
    public void onEvent(NetWorkStatusEventModel netWorkStatusEventModel) {
        netStatusCheck(netWorkStatusEventModel.isAvailable());
    }


    /**
     * Always returns true, whatever the network state.
     */
    public boolean netStatusCheck(boolean isAvailable) {
        networkTip(isAvailable, R.string.ty_no_net_info);
        return true;
    }

    private void networkTip(boolean isAvailable, int resId) {
        // When the network returns, the current home is reloaded, or the home list when no home is
        // held. When it drops, only the flag and the tip change, and the lists stay as they are.
        if (isAvailable) {
            mView.hideNetWorkTipView();
            if (FamilyManager.getInstance().getCurrentHome() != null) {
                getDataFromHomeBean(FamilyManager.getInstance().getCurrentHome());
            } else {
                getHomeList();
            }
        } else {
            // Clearing the flag here also makes setData skip writing live states until a
            // successful load sets it back.
            isNetwork = false;
            mView.showNetWorkTipView(resId);
        }
    }

    /**
     * Unregisters the home-change listener, the current home's listeners (only if a home is held)
     * and the event bus subscription. Left registered, these would keep calling into the view and
     * activity after the fragment is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        removeHomeChangeListener();
        if (FamilyManager.getInstance().getCurrentHome() != null) {
            removeListrner(FamilyManager.getInstance().getCurrentHome());
        }
        TuyaSdk.getEventBus().unregister(this);
    }


    /**
     * 单个设备的开关
     */
    public void onDeviceSwitchClick(final String deviceId) {
        // The thread only issues the command; its result returns through mHandler as message 3 or
        // 4.
        new Thread(new Runnable() {
            @Override
            public void run() {
                sendDeviceCommand(deviceId);
            }
        }).start();
    }

    /**
     * 设备组的开关控制
     */
    public void onGroupSwitchClick(final String groupId) {
        // Same shape as the device switch; the group result is applied in sendGroupCommand's
        // callback.
        new Thread(new Runnable() {
            @Override
            public void run() {
                sendGroupCommand(groupId);
            }
        }).start();
    }

    /**
     * 改变设备的UI样式
     *
     * @param groupId
     */
    public void changeDeviceSwitch(String groupId) {
        // Notifies every adapter position whose row id matches, which may be a device or a group
        // id. Positions come from viewDevList, so they are only correct while it mirrors the
        // adapter list.
        for (int i = 0; i < viewDevList.size(); i++) {
            if (viewDevList.get(i).getDevId().equals(groupId)) {
                mGroupAdapter.notifyItemChanged(i);
                L.d("执行到这", "notifyItemChanged(i)==" + i + "--deviceBeans.size=" + viewDevList.size());
            }
        }
    }

    /**
     * Overwritten by each command; the callbacks do not read these fields.
     */
    private ITuyaDevice mTuyaDevice;
    private ITuyaGroup mTuyaGroup;
    /**
     * Written by onDeviceAdded with the bean of the device just added.
     */
    private DeviceBean mDevBean;


    /**
     * 发送单条指令
     */
    private void sendDeviceCommand(final String devId) {
        mTuyaDevice = TuyaHomeSdk.newDeviceInstance(devId);
        // The command is always the inverse of the cached state under devId + "statu", not of a
        // value read back from the device. The value read is kept per command and flipped in the
        // cache after success.
        final boolean isOpen = PreferencesUtil.getBoolean(devId + "statu");
        HashMap<String, Object> map = new HashMap<>();
        // Data point "1" carries the inverted state; for example, a cached true sends {"1":false}.
        map.put("1", !isOpen);
        mTuyaDevice.publishDps(JSONObject.toJSONString(map), new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                // On failure the error text becomes message 3 and the cache is left as it was.
                mHandler.sendMessage(MessageUtil.getMessage(3, error));
            }

            @Override
            public void onSuccess() {
                PreferencesUtil.set(devId + "statu", !isOpen);
                // The row redraw goes through mHandler as message 4 instead of touching the
                // adapter from the callback.
                mHandler.sendMessage(MessageUtil.getMessage(4,devId));
            }
        });
    }

    /**
     * 发送组指令
     *
     * @param groupId 设备组ID(单个设备ID)
     */
    public void sendGroupCommand(final String groupId) {
        // Looks the group up in groupBeans. A group with zero devices only posts message 2.
        // Otherwise it sends the inverted cached state as data point "1". On success it flips the
        // group's cached state, and when the member list is known it sets each member's state to
        // the same value, then redraws. Errors post message 3.
        final GroupBean groupBean = CommonUtil.getGroupBeanFromId(groupBeans, groupId);

        if (groupBean.getDeviceNum() == 0) {
            L.d("执行到这", "群组设备为空");
            mHandler.sendEmptyMessage(2);
        } else {
            // The id string is parsed as a long, matching how onGroupRemoved turns numeric group
            // ids into strings.
            mTuyaGroup = TuyaHomeSdk.newGroupInstance(Long.parseLong(groupId)); //根据组ID获取ITuyaGroup实例
            final boolean isOpen = PreferencesUtil.getBoolean(groupId + "statu");
            HashMap<String, Object> map = new HashMap<>();
            map.put("1", !isOpen);
            if (groupBean.getDeviceBeans() == null || groupBean.getDeviceBeans().isEmpty()) {

                mTuyaGroup.publishDps(JSONObject.toJSONString(map), new IResultCallback() {
                    @Override
                    public void onError(String code, String error) {
                        mHandler.sendMessage(MessageUtil.getMessage(3, error));
                    }

                    @Override
                    public void onSuccess() {
                        PreferencesUtil.set(groupId + "statu", !isOpen);
                        changeDeviceSwitch(groupId);
                        mGroupAdapter.notifyDataSetChanged();
                    }
                });

            } else {
                // Member ids are collected before publishing, so the success callback updates that
                // snapshot.
                final List<String> devIds = CommonUtil.getGroupDevIds(groupBean);
                mTuyaGroup.publishDps(JSONObject.toJSONString(map), new IResultCallback() {
                    @Override
                    public void onError(String code, String error) {
                        mHandler.sendMessage(MessageUtil.getMessage(3, error));
                    }

                    @Override
                    public void onSuccess() {
                        PreferencesUtil.set(groupId + "statu", !isOpen);
                        for (int i = 0; i < devIds.size(); i++) {
                            // Each member gets the group's new value, so member rows drawn later
                            // match the group.
                            PreferencesUtil.set(devIds.get(i) + "statu", !isOpen);
                        }
                        changeDeviceSwitch(groupId);
                        mGroupAdapter.notifyDataSetChanged();
                    }
                });
            }
        }

    }


    /**
     * Counterpart of addHomeChangeListener, called from onDestroy.
     */
    public void removeHomeChangeListener() {
        TuyaHomeSdk.getHomeManagerInstance().unRegisterTuyaHomeChangeListener(mHomeChangeListener);
    }


    /**
     * Unregisters the same final listener object that addHomeStatusChangeListener registered for
     * this home's id.
     */
    public void removeHomeStatusChangeListener(HomeBean bean) {
        TuyaHomeSdk.newHomeInstance(bean.getHomeId()).unRegisterHomeStatusListener(mHomeStatusListener);
    }

    /**
     * Counterpart of addDevChangeListener for the same home id.
     */
    public void removeHomeDeviceStatusChangeListener(HomeBean bean) {
        TuyaHomeSdk.newHomeInstance(bean.getHomeId()).unRegisterHomeDeviceStatusListener(mHomeDeviceStatusListener);
    }
}
