/*
 * Drives the control panel for one light device through the Tuya SDK. initData loads the device
 * bean, from the SDK cache when the isNetwork extra is true or else from a JSON devBean extra. It
 * then walks the product schema to find the switch, brightness, work-mode, colour and scene data
 * points, and picks the colour, single-colour or closed panel on the view. User actions become
 * JSON DP maps sent through publishDps, and the IDevListener callbacks write reported values back
 * into the same public fields. Colour values are 14 hex characters: six RGB, four hue, two
 * saturation and two brightness.
 */
package com.minetra.smarthome.android.device.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.device.bean.SchemaBean;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.adapter.BaseRecyclerAdapter;
import com.minetra.smarthome.android.base.adapter.RecyclerViewHolder;
import com.minetra.smarthome.android.base.utils.ActivityUtils;
import com.minetra.smarthome.android.base.utils.FastJsonUtils;
import com.minetra.smarthome.android.base.widget.RoundRectImageView;
import com.minetra.smarthome.android.base.widget.SeekBarColorPicker;
import com.minetra.smarthome.android.device.AddTimingActivity;
import com.minetra.smarthome.android.device.DeviceDetailsActivity;
import com.minetra.smarthome.android.device.ILightView;
import com.minetra.smarthome.android.device.bean.SceneModeBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * initListener registers this object as the device listener, so DP reports, removal and
 * online-status changes for mDevId arrive in the callbacks below until onDestroy releases the
 * device instance.
 */
public class LightPresenter extends BasePresenter implements IDevListener {

    private ILightView mView;

    private String mDevId;
    private Context mContext;
    /**
     * Starts true, but initData always overwrites it from the "isNetwork" extra, which defaults to
     * false when missing. It chooses where the bean comes from and whether the initial switch
     * state is read or assumed off, and it is passed on to the details screen.
     */
    public boolean isNetwork = true;

    /**
     * Null until initData loads it; onDevInfoUpdate replaces it from the SDK cache.
     */
    private DeviceBean mDevBean;

    //场景模式参数
    private List<SceneModeBean> mSceneModeBeans=new ArrayList<>();

    /**
     * initData has to run first because it sets mDevId, which initListener uses to create the
     * device instance. When no bean can be loaded, initData asks the view to go back, yet the
     * listener is still registered afterwards.
     */
    public LightPresenter(Context context,ILightView view) {
        mContext = context;
        mView=view;

        initData();
        initListener();
    }

    /**
     * Gives an empty string instead of failing while no bean is loaded.
     */
    public  String getTitle(){
        if(mDevBean==null){
            return "";
        }
        return mDevBean.getName();
    }
    /**
     * Created once in initListener; both send methods publish through it and onDestroy releases
     * it.
     */
    private ITuyaDevice mTuyaDevice;


    private void initListener() {
        // 初始化智能设备实例
        mTuyaDevice = TuyaHomeSdk.newDeviceInstance(mDevId);
        mTuyaDevice.registerDevListener(this);
    }

    /**
     * Fills the DP fields from the bean and its schema, then shows the first panel and wires the
     * single-colour brightness bar. An exception during schema parsing is only printed, so fields
     * set before the failure keep their values and later ones stay null or zero, while the switch
     * read and panel choice after the catch still run.
     */
    private void initData() {
        //获取当前设备的信息，通过deviceId

        //判断设备是否在网络环境
        isNetwork  = ((Activity) mContext).getIntent().getBooleanExtra("isNetwork",false);

        // Both this id and the isNetwork flag come from the hosting Activity's intent, so the
        // context passed in must be an Activity.
        mDevId = ((Activity) mContext).getIntent().getStringExtra("intent_devid");

        // Online, the bean is read from the SDK's cached device data; offline, it is parsed from
        // the "devBean" JSON extra, and a parse failure just leaves it null.
        if(isNetwork){
            //在网络环境
            mDevBean = TuyaHomeSdk.getDataInstance().getDeviceBean(mDevId);
        }else{

            try{
                String devBeanString = ((Activity) mContext).getIntent().getStringExtra("devBean");
                mDevBean= FastJsonUtils.getSingleBean(devBeanString,DeviceBean.class);
            }catch (Exception e){
                e.printStackTrace();
            }

        }

        // A missing bean sends the view back and skips all DP setup, so the switch state and panel
        // are never set here.
        if(mDevBean==null){
            mView.goBack();
            return;
        }
        L.d("执行到这","DP数据"+JSON.toJSONString(mDevBean.getDps()));
        try{
            // The schema string is a JSON array of SchemaBean entries. Every code is collected
            // first because the presence of "colour_data" decides both which loop below runs and,
            // later, which open panel is shown.
            List<SchemaBean> typeList = FastJsonUtils.getBeanList(mDevBean.getProductBean().getSchemaInfo().getSchema(), SchemaBean.class);
            for (int i=0;i<typeList.size();i++){
                stringCodes.add(typeList.get(i).getCode());
            }


            //普通
            if(!stringCodes.contains("colour_data")){
                // Plain light: only the switch and brightness DPs are looked for.
                for (int i=0;i<typeList.size();i++){
                    // Every bool-typed entry as well as switch_led overwrites switchDP, so with
                    // several such entries the last one in schema order wins.
                    if(JSON.parseObject(typeList.get(i).getProperty()).get("type").equals("bool") || typeList.get(i).getCode().equals("switch_led")){
                        switchDP=typeList.get(i).getId();
                        L.d("执行到这","开关DP数据"+switchDP);
                    }else if(typeList.get(i).getCode().equals("bright_value")){
                        brightnessDP=typeList.get(i).getId();
                        // The current brightness is unboxed straight from the bean's DP map; a
                        // missing or non-integer value throws and ends the schema walk through the
                        // outer catch. The property's max and min set the range for the percent
                        // conversions.
                        brightnessDPValue= (int) mDevBean.getDps().get(brightnessDP);

                        brightMax=(int)JSON.parseObject(typeList.get(i).getProperty()).get("max");
                        brightMin=(int)JSON.parseObject(typeList.get(i).getProperty()).get("min");
                        L.d("执行到这","亮度值DP数据----brightnessDP=="+brightnessDP+"brightnessDPValue=="+brightnessDPValue+"brightMax=="+brightMax+"brightMin=="+brightMin);
                    }
                }
            }else{
                //白光,彩光,场景
                for (int i=0;i<typeList.size();i++){
                    L.d("执行到这","DP数据类型"+typeList.get(i).getId()+"-----"+typeList.get(i).getProperty());

                    // Same switch rule as the plain branch: the last bool or switch_led entry
                    // wins.
                    if(JSON.parseObject(typeList.get(i).getProperty()).get("type").equals("bool") || typeList.get(i).getCode().equals("switch_led")){
                        switchDP=typeList.get(i).getId();
                        L.d("执行到这","开关DP数据"+switchDP);
                    }else{
                        if(typeList.get(i).getCode().equals("bright_value")){
                            brightnessDP=typeList.get(i).getId();
                            brightnessDPValue= (int) mDevBean.getDps().get(brightnessDP);

                            brightMax=(int)JSON.parseObject(typeList.get(i).getProperty()).get("max");
                            brightMin=(int)JSON.parseObject(typeList.get(i).getProperty()).get("min");
                            L.d("执行到这","亮度值DP数据"+brightnessDP);
                        }else if(typeList.get(i).getCode().equals("work_mode")){
                            whiteModeDP=typeList.get(i).getId();
                            // Kept as text; the panel logic below and in onDpUpdate only tests it
                            // against "colour".
                            whiteModeDPValue= String.valueOf( mDevBean.getDps().get(whiteModeDP));
                            L.d("执行到这","白光模式DP数据"+whiteModeDP);
                        }else if(typeList.get(i).getCode().equals("colour_data")){
                            colorModeDP=typeList.get(i).getId();
                            colorModeDPValue= String.valueOf( mDevBean.getDps().get(colorModeDP));
                            //把当前的颜色值解析放到H,S,V几个值上面
                            colorModeColoerValue=colorModeDPValue.substring(0,6);
                            // Characters 10–11 are saturation and 12–13 brightness, two hex digits
                            // each; the hue at 6–9 is read later by the colour picker. A value
                            // shorter than 14 characters throws here and ends schema parsing.
                            colorModeSatValue=colorModeDPValue.substring(10,12);
                            colorModeBriValue=colorModeDPValue.substring(12,14);



                            L.d("执行到这","彩光模式DP数据"+colorModeDP+"----colorModeDPValue"+colorModeDPValue+"---colorModeColoerValue"+colorModeColoerValue+"----colorModeSatValue"+colorModeSatValue+"----colorModeBriValue"+colorModeBriValue);
                        }else if(typeList.get(i).getCode().equals("scene_data")) {
                            sceneModeDP=typeList.get(i).getId();
                            // The scene DP's current value is cached apart from the fixed list;
                            // showSceneModePopWindow colours the panel from its first six
                            // characters.
                            sceneModeDPValue= String.valueOf( mDevBean.getDps().get(sceneModeDP));

                            L.d("执行到这","场景模式DP数据"+sceneModeDP);//各种场景模式参数数据
                                // The four fixed scenes always use sceneModeDP and these literal
                                // 14-character values. Their first six chars become the row's
                                // background.
                                setmSceneModeBean(sceneModeDP,mContext.getString(R.string.night_scene),"ffa80000005515");//晚安
                                setmSceneModeBean(sceneModeDP,mContext.getString(R.string.read_scene),"ffffffffffffff");//阅读
                                setmSceneModeBean(sceneModeDP,mContext.getString(R.string.together_scene),"ff42000000ffff");//聚会
                                setmSceneModeBean(sceneModeDP,mContext.getString(R.string.leisure_scene),"5447ff0000ffff");//休闲
                                 //其余场景不固定，看有无触发

                        }else{
                            // Any other schema entry is matched as an extra scene by the first two
                            // characters of its name, stored with its own DP id and the device's
                            // current value for it. Entries matching none of the four names are
                            // ignored, and a name shorter than two characters throws and ends the
                            // walk.
                            String sceneModeDPName =typeList.get(i).getId();
                            String sceneModeNameValue =typeList.get(i).getName().substring(0,2);
                            String sceneModeValue =String.valueOf(mDevBean.getDps().get(sceneModeDPName));
                            if(sceneModeNameValue.equals("柔光")){
                                setmSceneModeBean(sceneModeDPName,mContext.getString(R.string.softlight_scene),sceneModeValue);
                            }else if(sceneModeNameValue.equals("缤纷")){
                                setmSceneModeBean(sceneModeDPName,mContext.getString(R.string.colorful_scene),sceneModeValue);
                            }else if(sceneModeNameValue.equals("炫彩")){
                                setmSceneModeBean(sceneModeDPName,mContext.getString(R.string.xuancai_scene),sceneModeValue);
                            }else if(sceneModeNameValue.equals("斑斓")){
                                setmSceneModeBean(sceneModeDPName,mContext.getString(R.string.gorgeous_scene),sceneModeValue);
                            }
                        }
                    }
                }
            }

        }catch (Exception e) {
            e.printStackTrace();
        }

        L.d("执行到这","SceneModeBeanList数据"+JSON.toJSONString(mSceneModeBeans));
        L.d("执行到这","设备数据"+JSON.toJSONString(mDevBean));

        // Online, the switch state comes from the SDK cache by switchDP and is cast to boolean;
        // offline the panel always starts closed.
        if(isNetwork){
            //获取开关状态数据
            isOpen=(boolean) TuyaHomeSdk.getDataInstance().getDp(mDevBean.getDevId(), switchDP);
        }else{
            //默认关闭，选择关闭状态显示
            isOpen=false;
        }
        L.d("执行到这",isOpen?"打开状态":"关闭状态");


        // Same choice as onDpUpdate: a colour light in colour mode shows its current RGB, e.g.
        // mode "colour" with value "ff00000000ffff" shows "#ff0000"; other modes get a fixed
        // colour, and plain lights get the single-colour view.
        if(isOpen){
            //打开时，白光，彩光，场景三种模式
           if(stringCodes.contains("colour_data")){
               //白光,彩光,场景面板
               if(whiteModeDPValue.equals("colour")){
                   //显示彩光颜色
                   String colorStr="#"+colorModeDPValue.substring(0,6);
                   mView.showOpenView(colorStr);
               }else{
                   //白光/场景显示， 颜色默认
                   mView.showOpenView("#b7b75c");
               }
           }else{
               //普通界面显示
               mView.showSingleColorView();
           }
        }else{
            mView.showCloseView();
        }
        // Runs for every device type and switch state, so the brightness bar is initialised even
        // when it is not the panel shown.
        setSingleBrightness(mView.getSingleColorSeekBarView(),mView.getSingleColorTextView());




    }

    /**
     * Set by initData and by each report of the switch DP in onDpUpdate; onClickSwitch sends its
     * negation but does not change it.
     */
    public boolean isOpen;
    /**
     * Null when the schema has no bool or switch_led entry.
     */
    public String switchDP;

    //白光模式参数
    public String whiteModeDP;
    /**
     * Last known work_mode value, refreshed by onDpUpdate.
     */
    public String whiteModeDPValue;
    public String brightnessDP;
    /**
     * Raw device brightness in brightMin..brightMax, not a percent; the single-colour bar updates
     * it on each move and onClickWhiteMode resends it.
     */
    public int brightnessDPValue;
    public int brightMax;
    public int brightMin;

    //彩光模式参数
    public String colorModeDP;
    /**
     * Full 14-character colour value as last reported; the seek bars and picker read RGB and hue
     * from it but never write it, so it changes only through onDpUpdate.
     */
    public String colorModeDPValue;
    public String colorModeColoerValue;
    /**
     * Two hex digits of saturation, first from the device, then overwritten by the saturation bar
     * and reused by the brightness bar and the picker.
     */
    public String colorModeSatValue;
    /**
     * Two hex digits of brightness, overwritten by the brightness bar and reused by the picker.
     */
    public String colorModeBriValue;

    //场景模式参数
    public String  sceneModeDP;
    /**
     * Scene DP value as last reported; onClickScenesMode resends it.
     */
    public String  sceneModeDPValue;


    /**
     * Appends to mSceneModeBeans, so the order of calls in initData is the order of the scene
     * grid.
     */
    public void setmSceneModeBean(String dpId,String name,String dpValue){
        SceneModeBean sceneModeBean = new SceneModeBean();
        sceneModeBean.setDpId(dpId);
        sceneModeBean.setName(name);
        sceneModeBean.setDpValue(dpValue);
        mSceneModeBeans.add(sceneModeBean);
    }



    /**
     * Filled once in initData. Field initialisers run before the constructor body, so it exists
     * when initData uses it despite being declared further down.
     */
    private List<String> stringCodes=new ArrayList<>();
    //点击设置定时
    public void goAddTimingActivity(){
        // Only the device id is passed to the timing screen.
        Intent intent = new Intent(mContext, AddTimingActivity.class);
        intent.putExtra("deviceId", mDevId);
        mContext.startActivity(intent);
    }

    //点击详情页面
    public void goDeviceInfoActivity(){
        Intent intent = new Intent(mContext, DeviceDetailsActivity.class);
        intent.putExtra("deviceId",mDevId);
        intent.putExtra("isNetwork",isNetwork);
        intent.putExtra("devBean", JSON.toJSONString(mDevBean));
        // The bean travels as JSON under "devBean", the same key initData reads in offline mode;
        // the screen is started for a result with request code 1.
        ActivityUtils.startActivityForResult((Activity) mContext, intent, 1, 0, false);
    }

    /////////开关控制/////开关数据/////////////////////////////
    public void onClickSwitch(){
        // Publishing runs on a new thread. The command toggles against the cached isOpen, which
        // changes only when the device reports the switch DP back.
        new Thread(new Runnable() {
            @Override
            public void run() {
                sendCommand(switchDP,!isOpen);
            }
        }).start();

    }
    ///////////模式数据//白光///////////////////////////////////
    public void onClickWhiteMode(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Switches to white mode and resends the cached raw brightness in the same
                // command.
                sendSceneCommand(whiteModeDP,"white",brightnessDP,brightnessDPValue);
            }
        }).start();

    }
    ///////////模式数据//彩光///////////////////////////////////
    public void onClickColorMode(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Resends the last reported colour value with the mode switch, restoring that
                // colour.
                sendSceneCommand(whiteModeDP,"colour",colorModeDP,colorModeDPValue);
            }
        }).start();
    }
    ///////////模式数据//场景///////////////////////////////////
    public void onClickScenesMode(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Resends the last reported scene value with the mode switch.
                sendSceneCommand(whiteModeDP,"scene",sceneModeDP,sceneModeDPValue);
            }
        }).start();
    }



    //发送单个命令
    public void sendCommand(String dp,Object value){
        // Builds a one-entry map and publishes it as JSON, e.g. dp "1" with true gives {"1":true}.
        // Both result callbacks are empty, so failures are ignored here.
        Map<String, Object> command = new HashMap<>();
        command.put(dp, value);
        String commandStr = JSON.toJSONString(command);
        L.d("执行到这","sendCommand发送的指令数据"+commandStr);
        mTuyaDevice.publishDps(commandStr, new IResultCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(String code, String error) {

            }
        });
    }


    //发送两个命令
    public void sendSceneCommand(String dp1,String dp1Value,String dp2,Object dp2Value){
        // Both DPs go in one publish, so the mode and its value are sent together. HashMap gives
        // no key order in the JSON, and if dp1 equals dp2 the second value replaces the first.
        Map<String, Object> command = new HashMap<>();
        command.put(dp1, dp1Value);
        command.put(dp2, dp2Value);
        String commandStr = JSON.toJSONString(command);
        L.d("执行到这","sendSceneCommand发送的指令数据"+commandStr);
        mTuyaDevice.publishDps(commandStr, new IResultCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(String code, String error) {

            }
        });
    }


    @Override
    public void onDpUpdate(String devId, String dpStr) {
        // Each cached value is updated only when its key is in the report.
        JSONObject dps = JSONObject.parseObject(dpStr);
        L.d("执行到这","监听返回数据===》"+dpStr);
        //维护设备的面板状态
        //模式DP   维护模式面板
        //维护模式：白光、彩光、场景
        if(dps.get(whiteModeDP)!=null){
            whiteModeDPValue=String.valueOf(dps.get(whiteModeDP));
        }
        if(dps.get(colorModeDP)!=null){
            colorModeDPValue=String.valueOf(dps.get(colorModeDP));
        }
        if(dps.get(sceneModeDP)!=null){
            sceneModeDPValue=String.valueOf(dps.get(sceneModeDP));
        }
        // The panel is redrawn only when the report includes the switch DP; a mode or colour
        // report alone updates the cached values without redrawing.
        if( dps.get(switchDP)!=null){
            //开关DP
            isOpen = (boolean)dps.get(switchDP);
            //维护开关面板
            if(isOpen){
                //打开时，白光，彩光，场景三种模式
                if(stringCodes.contains("colour_data")){
                    //白光,彩光,场景面板
                    if(whiteModeDPValue.equals("colour")){
                        //显示彩光颜色
                        String colorStr="#"+colorModeDPValue.substring(0,6);
                        mView.showOpenView(colorStr);
                    }else{
                        //白光/场景显示， 颜色默认
                        mView.showOpenView("#b7b75c");
                    }
                }else{
                    //普通界面显示
                    mView.showSingleColorView();
                }
            }else{
                mView.showCloseView();
            }

        }

    }

    @Override
    public void onRemoved(String devId) {
        // Device removed: leave the screen.
        mView.goBack();
    }

    @Override
    public void onStatusChanged(String devId, boolean online) {
        L.d("执行到这","监听online===》"+String.valueOf(online));
        // The offline banner is shown when online is false and hidden when true.
        mView.showOffLine(!online,((Activity) mContext).getString(R.string.device_offLine));
    }

    @Override
    public void onNetworkStatusChanged(String devId, boolean status) {
        L.d("执行到这","监听NetworkStatus===》"+String.valueOf(status));
        mView.showOffLine(!status,((Activity) mContext).getString(R.string.device_network_error));
    }

    @Override
    public void onDevInfoUpdate(String devId) {
        // Always re-reads from the SDK cache, even when the screen was opened offline with a bean
        // from the intent.
        mDevBean = TuyaHomeSdk.getDataInstance().getDeviceBean(mDevId);
        mView.devInfoUpdateView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mTuyaDevice.onDestroy();
    }


    //普通：初始化亮度调节SeekBar
    public void  setSingleBrightness(SeekBar singleColorSeekBar,TextView singleColorTextView){
        // The bar works in percent 0–100, converted both ways with brightMin..brightMax. With min
        // 25 and max 255, a device value of 140 shows 50, and moving to 50 sends
        // floor(230*0.5+25)=140.
        singleColorSeekBar.setMax(100);
        int bright=getValueToPercent(brightMax,brightMin,brightnessDPValue);
        L.d("执行到这","brightnessDP百分比值"+String.valueOf(bright));
        // The progress is set before the listener is attached below, so initialising the bar does
        // not send a brightness command. Keep this order.
        singleColorSeekBar.setProgress(bright);
        // Zero percent is shown as 1%, but the bar and the sent value still use zero, which maps
        // to brightMin.
        singleColorTextView.setText((bright==0?1:bright)+"%");
        singleColorSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                singleColorTextView.setText((progress==0?1:progress)+"%");
                // Every progress change sends a command at once, including setProgress calls made
                // after this listener is attached; fromUser is not checked.
                brightnessDPValue=getPercentToValue(brightMax,brightMin,progress);
                sendCommand(brightnessDP,brightnessDPValue);
                L.d("执行到这","brightnessDP值"+getPercentToValue(brightMax,brightMin,progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }


    //场景：显示场景面板
    public  void  showSceneModePopWindow(RecyclerView recyclerView){
        // Colours the light background from the scene value's first six characters and builds a
        // new adapter each time the panel opens.
        mView.setLightBg("#"+sceneModeDPValue.substring(0,6));
        setSceneModeAdapter(recyclerView,mSceneModeBeans);
    }


    //彩光：显示彩光面板
    public  void  showColorModePopWindow(TextView colorBriText, SeekBar colorBriSeekBar, TextView colorSatText, SeekBar colorSatSeekBar, SeekBarColorPicker mSatColorPicker){

        //H,S,V 三个数据的设置
        //增加饱和度滑动等
        colorSatSeekBar.setMax(100);
        colorBriSeekBar.setMax(100);
        //滑动事件
        saturationValue=getValueToPercent(255,0,Integer.parseInt(colorModeSatValue,16));
        // Saturation is read over 0–255 and brightness over 30–255. For example saturation "80"
        // (128) gives floor(128/255*100)=50, and brightness "ff" gives 100.
        brightValue=getValueToPercent(255,30,Integer.parseInt(colorModeBriValue,16));
        L.d("执行到这","brightnessDP百分比数据"+String.valueOf(brightValue));
        // Both bars get their progress before their listeners are attached below, so opening the
        // panel sends no colour command.
        colorSatSeekBar.setProgress(saturationValue);
        colorSatText.setText((saturationValue==0?1:saturationValue)+"%");
        colorBriSeekBar.setProgress(brightValue);
        colorBriText.setText((brightValue==0?1:brightValue)+"%");
        // The ring picker's inner swatch starts at the RGB part of the last reported colour.
        mSatColorPicker.setInnerColor(Color.parseColor("#"+colorModeDPValue.substring(0,6)));
        colorSatSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                colorSatText.setText((progress==0?1:progress)+"%");
                //饱和度5-255――>按Progress百分比换算
                colorModeSatValue=getVSValueToHex(getPercentToValue(255,5,progress));

                //原来的H数据
                int originalColor=Color.parseColor("#"+colorModeDPValue.substring(0,6));

                // The swatch is reset to the reported colour, not to the adjusted one computed
                // next.
                mSatColorPicker.setInnerColor(originalColor);

                // The reported RGB goes to HSV, only saturation is replaced by the bar's 5–255
                // value divided by 255, and the result goes back to RGB, so hue and value come
                // from the reported colour.
                float[]  hsv=new float[3];
                Color.colorToHSV(originalColor,hsv);

                float mHue = hsv[0];
                float mSat = hsv[1];
                float mVal = hsv[2];

                //饱和度按Progress百分比换算
                mSat=(float) getPercentToValue(255,5,progress)/255f;
                int color = Color.HSVToColor(new float[] {mHue, mSat, mVal});
                //RGB 16进制颜色
                int mRed   = (color & 0x00FF0000) >> 16;
                int mGreen = (color & 0x0000FF00) >> 8;
                int mBlue  = (color & 0x000000FF);
                String rgbHexStr=getVSValueToHex(mRed)+getVSValueToHex(mGreen)+getVSValueToHex(mBlue);

                L.d("执行到这","颜色亮度数据----RGB颜色=="+rgbHexStr+"Int颜色=="+originalColor+",mHue=="+mHue+",mSat=="+mSat+",mVal=="+mVal);

                //色调   0-360
                String hexH=getHValueToHex((int) Math.floor(mHue));

                //亮度0-255
                String hexV=getVSValueToHex((int) Math.floor(mVal*255f));

                //饱和度5-255
                String hexS=getVSValueToHex(getPercentToValue(255,5,progress));


                // Six RGB, four hue, two saturation and two brightness characters. For reported
                // "ff0000" at progress 50: hue 0 gives "0000", saturation floor(250*0.5+5)=130
                // gives "82", value 1.0 gives "ff", so the new RGB is followed by "000082ff".
                String sendColorData=rgbHexStr+hexH+hexS+hexV;
                // Each move publishes colour mode plus the full new colour value.
                sendSceneCommand(whiteModeDP,"colour",colorModeDP,sendColorData);

                L.d("执行到这","colorModeSatValue数据---commandStr=="+sendColorData+"-------->十进制数据=="+getPercentToValue(255,0,progress)+"-------->十六进制数据=="+colorModeSatValue);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        colorBriSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                colorBriText.setText((progress==0?1:progress)+"%");
                //亮度30-255――>按Progress百分比换算
                colorModeBriValue=getVSValueToHex(getPercentToValue(255,30,progress));

                //原来的H数据
                int originalColor=Color.parseColor("#"+colorModeDPValue.substring(0,6));

                float[]  hsv=new float[3];
                Color.colorToHSV(originalColor,hsv);
                // Same approach as the saturation bar, but the value channel is replaced by the
                // 30–255 result divided by 255; saturation characters come from colorModeSatValue,
                // so an earlier saturation change in this panel is kept.
                hsv[2]=(float) getPercentToValue(255,30,progress)/255f;
                int color = Color.HSVToColor(hsv);
                //RGB 16进制颜色
                int mRed   = (color & 0x00FF0000) >> 16;
                int mGreen = (color & 0x0000FF00) >> 8;
                int mBlue  = (color & 0x000000FF);
                String rgbHexStr=getVSValueToHex(mRed)+getVSValueToHex(mGreen)+getVSValueToHex(mBlue);

                // Progress 0 sends brightness 30 ("1e"), progress 100 sends 255 ("ff"); hue is
                // recomputed from the reported RGB.
                String sendColorData=rgbHexStr+getHValueToHex((int) Math.floor(hsv[0]))+colorModeSatValue+colorModeBriValue;
                sendSceneCommand(whiteModeDP,"colour",colorModeDP,sendColorData);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        mSatColorPicker.setSeekBarColorPickerChangeListener(new SeekBarColorPicker.SeekBarColorPickerChangeListener() {
            @Override
            public void onProgressChange(SeekBarColorPicker picker, int progress, String colorStr) {
                L.d("执行到这", "采集颜色数据：" + colorStr);
                //选中的RGB加上当前的H,S,V
                String sendColorData=colorStr.substring(1,7)+colorModeDPValue.substring(6,10)+colorModeSatValue+colorModeBriValue;
                // Takes characters 1 to 6 of colorStr, copies the hue characters from the last
                // reported value and adds the cached saturation and brightness digits, so only the
                // RGB part follows the picker.
                sendSceneCommand(whiteModeDP,"colour",colorModeDP,sendColorData);
            }
        });

    }

    /**
     * Two-digit lower-case hex, e.g. 5 gives "05" and 130 gives "82"; values above 255 give three
     * or more digits.
     */
    public  String getVSValueToHex(int progress){
         String  str=Integer.toHexString(progress);
         if(str.length()==1){
             return "0"+str;
         }else{
             return str;
         }
    }

    /**
     * Four-digit lower-case hex for hue, e.g. 7 gives "0007" and 300 gives "012c".
     */
    public  String getHValueToHex(int progress){
        String  str=Integer.toHexString(progress);
        if(str.length()==1){
            return "000"+str;
        }else if(str.length()==2){
            return "00"+str;
        }else if(str.length()==3){
            return "0"+str;
        }else{
            return str;
        }
    }
    /**
     * Floored percent of presentValue within min..sources. With sources 255 and min 30, value 142
     * gives floor(112/225*100)=49; values outside the range give percents outside 0–100.
     */
    public  int getValueToPercent(int sources,int min,int presentValue){
        return (int) Math.floor((intToDouble(presentValue)-intToDouble(min))/(intToDouble(sources)-intToDouble(min))*100);
    }
    /**
     * Inverse of getValueToPercent, also floored, so a round trip can lose a step: 142 gives 49,
     * and 49 gives floor(225*0.49+30)=140.
     */
    public  int getPercentToValue(int sources,int min,int percent){
        return (int) Math.floor((intToDouble(sources)-intToDouble(min))*(intToDouble(percent)/100)+intToDouble(min));
    }
    /**
     * Returns the same value as a double by formatting and parsing it.
     */
    public   double intToDouble(int value){
        return Double.valueOf(String.valueOf(value));
    }


    //场景模式

    public void setSceneModeAdapter(RecyclerView recyclerView,List<SceneModeBean> sceneModeBeanList){
        // Each cell's picture is chosen by comparing the entry's name with the localised scene
        // strings, so the names stored in initData must match those resources exactly.
        sceneModeAdapter = new BaseRecyclerAdapter<SceneModeBean>(recyclerView,sceneModeBeanList,R.layout.recycler_scene_mode_item) {
            @Override
            public void bindConvert(RecyclerViewHolder holder, int position, SceneModeBean item, boolean isScrolling) {
                TextView textView= holder.getView(R.id.tv_scenemode_name);
                RoundRectImageView  roundRectImageView= holder.getView(R.id.rv_scenemode_img);
                roundRectImageView.setImageRound(8) ;

                if(item.getName().equals(mContext.getString(R.string.night_scene))){
                    roundRectImageView.setImageResource(R.drawable.scene_6_wanan);
                }else if(item.getName().equals(mContext.getString(R.string.read_scene))){
                    roundRectImageView.setImageResource(R.drawable.scene_6_yuedu);
                }else if(item.getName().equals(mContext.getString(R.string.together_scene))){
                    roundRectImageView.setImageResource(R.drawable.scene_6_juhui);
                }else if(item.getName().equals(mContext.getString(R.string.leisure_scene))){
                    roundRectImageView.setImageResource(R.drawable.scene_6_xiuxian);
                }else if(item.getName().equals(mContext.getString(R.string.softlight_scene))){
                    roundRectImageView.setImageResource(R.drawable.scene_7);
                }else if(item.getName().equals(mContext.getString(R.string.colorful_scene))){
                    roundRectImageView.setImageResource(R.drawable.scene_8);
                }else if(item.getName().equals(mContext.getString(R.string.xuancai_scene))){
                    roundRectImageView.setImageResource(R.drawable.scene_9);
                }else if(item.getName().equals(mContext.getString(R.string.gorgeous_scene))){
                    roundRectImageView.setImageResource(R.drawable.scene_10);
                }

                //判断如果集合中带有返回的场景数据位置，需要相对应的场景进行场景选中状态的数据


                if(selectSceneModeList.isEmpty() || !selectSceneModeList.contains(position)){
                    //颜色的状态
                    textView.setTextColor(Color.parseColor("#888888"));
                    // Grey marks unselected cells; the else branch whitens the one selected
                    // position.
                    holder.setText(R.id.tv_scenemode_name,item.getName());
                }else{
                    textView.setTextColor(Color.parseColor("#ffffff"));
                    holder.setText(R.id.tv_scenemode_name,item.getName());
                }
            }
        };

        //设置UI布局
        recyclerView.setLayoutManager(new GridLayoutManager(mContext,4));

        recyclerView.setAdapter(sceneModeAdapter);
        //设置条目点击事件
        sceneModeAdapter.setOnItemClickListener(new BaseRecyclerAdapter.ItemClickListener(){

            @Override
            public void onItemClick(View itemView, final int position) {
                // selectSceneModeList holds at most one position: it is cleared before the tapped
                // one is added, and notifyDataSetChanged redraws every cell's colour.
                if(!selectSceneModeList.isEmpty()){
                    selectSceneModeList.clear();
                }

                selectSceneModeList.add(position);
                sceneModeAdapter.notifyDataSetChanged();
                //发送命令
                if(sceneModeBeanList.get(position).getName().equals(mContext.getString(R.string.softlight_scene))){
                    //柔光
                    sendSceneCommand(whiteModeDP,"scene_1",sceneModeBeanList.get(position).getDpId(),sceneModeBeanList.get(position).getDpValue());
                    // The extra scenes send work_mode "scene_1" to "scene_4" in the order
                    // softlight, colorful, xuancai, gorgeous; any other entry, including the four
                    // fixed ones, sends "scene". Each sends its own DP id and stored value, and
                    // its first six characters become the background.
                    mView.setLightBg("#"+sceneModeBeanList.get(position).getDpValue().substring(0,6));
                }else if(sceneModeBeanList.get(position).getName().equals(mContext.getString(R.string.colorful_scene))){
                    //缤纷
                    sendSceneCommand(whiteModeDP,"scene_2",sceneModeBeanList.get(position).getDpId(),sceneModeBeanList.get(position).getDpValue());
                    mView.setLightBg("#"+sceneModeBeanList.get(position).getDpValue().substring(0,6));
                }else if(sceneModeBeanList.get(position).getName().equals(mContext.getString(R.string.xuancai_scene))){
                    //炫彩
                    sendSceneCommand(whiteModeDP,"scene_3",sceneModeBeanList.get(position).getDpId(),sceneModeBeanList.get(position).getDpValue());
                    mView.setLightBg("#"+sceneModeBeanList.get(position).getDpValue().substring(0,6));
                }else if(sceneModeBeanList.get(position).getName().equals(mContext.getString(R.string.gorgeous_scene))){
                    //斑斓
                    sendSceneCommand(whiteModeDP,"scene_4",sceneModeBeanList.get(position).getDpId(),sceneModeBeanList.get(position).getDpValue());
                    mView.setLightBg("#"+sceneModeBeanList.get(position).getDpValue().substring(0,6));
                }else{
                    //其余场景都是相同的dp
                    sendSceneCommand(whiteModeDP,"scene",sceneModeBeanList.get(position).getDpId(),sceneModeBeanList.get(position).getDpValue());
                    mView.setLightBg("#"+sceneModeBeanList.get(position).getDpValue().substring(0,6));
                }
            }
        });
    }
    /**
     * Rebuilt on every showSceneModePopWindow call; the click listener reaches it through this
     * field.
     */
    private   BaseRecyclerAdapter<SceneModeBean> sceneModeAdapter;
    /**
     * Only a tap clears it, so the highlighted position survives between panel openings.
     */
    private List<Integer> selectSceneModeList=new ArrayList<>();

    //彩光
    public int saturationValue;
    /**
     * Percents shown when the colour panel opens; moving the bars does not update them.
     */
    public int brightValue;
}
