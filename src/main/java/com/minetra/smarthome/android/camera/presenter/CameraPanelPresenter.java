/*
 * Runs a live camera panel. It reads the device identity from the launching Activity's intent and
 * fetches P2P connection settings from the cloud API. It then creates the P2P device, connects and
 * starts the preview, also handling recording, snapshots, two-way talk, mute, clarity, SD-card
 * playback entry and battery or wake data points. Each asynchronous SDK result is posted to the
 * handler as a message whose what code picks the branch that updates the view. The expected order
 * is constructor, getApi success, create (2099), connect (2033), then preview (0 or 1).
 * connectCameraP2p binds the drawing surface, pauseCameraP2p stops talk and preview, and
 * destroyCameraP2p tears everything down.
 */
package com.minetra.smarthome.android.camera.presenter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.base.utils.PreferencesUtil;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.device.bean.SchemaBean;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.camera.camerasdk.typlayer.callback.OnP2PCameraListener;
import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationDelegateCallBack;
import com.tuya.smart.camera.ipccamerasdk.monitor.Monitor;
import com.tuya.smart.camera.ipccamerasdk.p2p.ICameraP2P;
import com.tuya.smart.camera.middleware.p2p.TuyaSmartCameraP2PFactory;
import com.tuya.smart.camera.utils.AudioUtils;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.api.IRequestCallback;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.api.WifiSignalListener;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuyasmart.camera.devicecontrol.ITuyaCameraDevice;
import com.tuyasmart.camera.devicecontrol.TuyaCameraDeviceControlSDK;
import com.tuyasmart.camera.devicecontrol.api.ITuyaCameraDeviceControlCallback;
import com.tuyasmart.camera.devicecontrol.model.DpNotifyModel;
import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.utils.ActivityUtils;
import com.minetra.smarthome.android.base.utils.FastJsonUtils;
import com.minetra.smarthome.android.base.utils.MessageUtil;
import com.minetra.smarthome.android.base.utils.ToastUtil;
import com.minetra.smarthome.android.camera.CameraAlbumActivity;
import com.minetra.smarthome.android.camera.CameraPlaybackActivity;
import com.minetra.smarthome.android.camera.DetectAlarmSetActivity;
import com.minetra.smarthome.android.camera.ICameraPanelView;
import com.minetra.smarthome.android.camera.bean.CameraInfoBean;
import com.minetra.smarthome.android.device.DeviceDetailsActivity;
import com.minetra.smarthome.android.utils.Constants;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CameraPanelPresenter extends BasePresenter implements OnP2PCameraListener, IDevListener {
    /**
     * Read from the device's data points during initData, only when function 145 is supported and
     * the schema has a wireless_awake entry.
     */
    public boolean awakeValue;
    /**
     * Data point id of the wireless_awake schema entry; stays null when no such entry was found.
     */
    public String awakeId;
    private DeviceBean mDevBean; //当前设备的devicebean
    private ITuyaCameraDevice mDeviceControl;
    private ICameraP2P mCameraP2P; //封装了SDK接口的类
    private ITuyaDevice mTuyaDevice;
    private String devId;
    /**
     * Data point id of the wireless_electricity schema entry; onDpUpdate looks this id up in every
     * data point update.
     */
    public String elecId = "";
    /**
     * Stays -1 until a battery level is read; onDpUpdate treats any value of 0 or less as unset
     * and always refreshes the icon then.
     */
    public int elecValue = -1;
    /**
     * Starts from the intent extra, then is replaced by the API response; only the values 2 and 4
     * lead to a device being created in initCameraView.
     */
    private int p2pType = -1;
    /**
     * Taken from the intent and passed to wirelessWake, connect and the playback screen.
     */
    private String localKey = "";
    /**
     * Null until createPhotoPath runs with storage permission; goCameraAlbumActivity checks it for
     * null.
     */
    private String picPath;
    /**
     * Null until createVideoPath runs with storage permission; goCameraAlbumActivity checks it for
     * null.
     */
    private String videoPath;
    public ICameraPanelView mView;
    public Context mContext;
    /**
     * Logged-in user's uid, or empty when there is no user; used only when creating a type 4
     * device.
     */
    private String mlocalId = "";
    public boolean isNetwork = true;
    /**
     * First comma-separated entry of the API's p2pId; used for type 2 creation, for connect and
     * for playback.
     */
    private String p2pId = "";

    /**
     * The API's id field, passed as the device identifier when creating a type 4 device.
     */
    private String mP2p3Id = null;
    /**
     * Null unless the API config carries ices, in which case it holds their toString form and is
     * passed to connect.
     */
    private String token = null;

    private String p2pWd = "";

    /**
     * After getApi this holds initStr and p2pKey joined by a colon, as passed to createDevice.
     */
    private String mInitStr = "";
    private String mP2pKey = "";

    private boolean isSpeaking = false; //是否正在讲话
    public boolean isRecording = false; // 是否正在录制视频
    private boolean isPlay = false; //视频画面是否播放
    /**
     * Updated from the value returned by setMute; getMute reports the opposite value.
     */
    public int previewMute = 1; //是否静音
    /**
     * setVideoClarity toggles this between 4 and 2, storing whatever the SDK returns.
     */
    public int videoClarity = 4; //分辨率
    /**
     * Read from preferences under devId + "speakway", default 1; decides which mute value is
     * applied when talk starts and stops.
     */
    public int speakWay;
    /**
     * Intent extra defaulting to true, forwarded unchanged to the playback screen.
     */
    private boolean mIsRunSoft;
    private CameraInfoBean infoBean;
    /**
     * Data point codes whose device-control callback is already registered, so sendCommand
     * registers each of 110, 119 and 116 at most once per presenter.
     */
    private List<String> isRegistCommandList = new ArrayList<>();

    /**
     * initData must run before initListener because it sets devId; initData also ends by calling
     * getApi, so the config request starts during construction.
     */
    public CameraPanelPresenter(Context context, ICameraPanelView view) {
        mContext = context;
        mView = view;
        isRegistCommandList.clear();
        initData();
        initListener();
    }

    /**
     * Messages with what 0 and 1 come from the preview and failure paths; the 2xxx codes come from
     * SDK callbacks, with arg1 equal to 0 meaning success. The view is updated here rather than
     * inside the callbacks.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 0: //预览成功
                mView.showProgress(false);
                mView.showRetry(false);
                mView.showWakeUp(false);
                mView.setEnable(true);
                mView.setAwake(true);
                break;
            case 1: //连接或预览失败
                mView.showProgress(false);
                mView.setEnable(false);
                // The same failure shows a wake-up prompt if the user had tapped wake, otherwise a
                // retry button.
                if(mView.isClickAwake()){
                    mView.showWakeUp(true);
                }else {
                    mView.showRetry(true);
                }
                break;
            case 2019: //开始录像成功
                mView.recordStatue(true);
                break;
            case 2018: //开始录像失败
                ToastUtil.shortToast(mContext, R.string.record_start_fail);
                break;
            case 2020: //停止录像成功
                mView.recordStatue(false);
                break;
            case 2022: //开始对讲成功
                // isSpeaking was already set in the talk callback before this message was posted,
                // so the view receives the new state.
                mView.setFullSpeakStatue(isSpeaking);
                mView.speakStatue(true);
                // With speakWay 1, talk start sends mute value 1 and talk stop restores 0; with
                // speakWay 2, start sends 0 and stop changes nothing; any other speakWay leaves
                // mute untouched.
                if (speakWay == 1) {
                    muteClick(1);
                } else if (speakWay == 2) {
                    muteClick(0);
                }
                break;
            case 2023: //停止对讲成功
                mView.setFullSpeakStatue(isSpeaking);
                mView.speakStatue(false);
                if (speakWay == 1) {
                    muteClick(0);
                }
                break;
            case 2099: //创建设备回调
                handleCreateDevice(msg);
                break;
            case 2033: //连接回调
                handleConnect(msg);
                break;
            case 2054: //分辨率回调
                handleClarity(msg);
                break;
            case 2024: //静音回调
                handleMute(msg);
                break;
            case 2017: //截图回调
                handlesnapshot(msg);
                break;

            default:
                break;
        }
        // The base presenter's handling runs after every branch, including codes not listed here.
        return super.handleMessage(msg);
    }

    //连接之前需要获取设备的身份信息
    private void initData() {
        // The casts require mContext to be an Activity whose intent carries these extras;
        // isNetwork defaults to false.
        isNetwork = ((Activity) mContext).getIntent().getBooleanExtra("isNetwork", false);
        devId = ((Activity) mContext).getIntent().getStringExtra("devId");
        speakWay = PreferencesUtil.getInt(devId + "speakway", 1);
        // Online devices come from the SDK's cached data; otherwise the bean is parsed from the
        // JSON the caller passed as "devBean".
        if (isNetwork) {
            mDevBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        } else {
            try {
                mDevBean = FastJsonUtils.getSingleBean(((Activity) mContext).getIntent().getStringExtra("devBean"), DeviceBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        L.d("执行到这","getProductId="+JSON.toJSONString(mDevBean.getProductId()));
        // This device instance is replaced by the one created in initListener.
        mTuyaDevice = TuyaHomeSdk.newDeviceInstance(devId);
        mView.setDevName(mDevBean.getName());
        mDeviceControl = TuyaCameraDeviceControlSDK.getCameraDeviceInstance(devId);
        localKey = ((Activity) mContext).getIntent().getStringExtra("localKey");
        // -1 only lasts until getApi succeeds and overwrites it.
        p2pType = ((Activity) mContext).getIntent().getIntExtra("p2pType", -1);//-1 为默认,会先去获取后端接口数据,获取到数值后,会变成对应数值
        mIsRunSoft = ((Activity) mContext).getIntent().getBooleanExtra("isRunsoft", true);

        // With no logged-in user mlocalId stays empty.
        if (TuyaHomeSdk.getUserInstance().getUser() != null) {
            mlocalId = TuyaHomeSdk.getUserInstance().getUser().getUid();
        }
        mCameraP2P = TuyaSmartCameraP2PFactory.generateTuyaSmartCamera(2);//生成一个监控类实例
        if(mCameraP2P!=null){
            L.d("执行到这","mCameraP2P!=null");
        }else {
            L.d("执行到这","mCameraP2P==null");
        }
        // Scans the product schema for the battery and wake entries and reads their current values
        // from the device's data points. If parsing, a lookup or a cast fails, the exception is
        // printed and the remaining fields keep their defaults. A schema with both entries fills
        // elecId, elecValue, awakeId and awakeValue and sets the battery icon once.
        if(isSupportFuction("145")){//无线供电
            try {
                List<SchemaBean> schemaBeans = FastJsonUtils.getBeanList(mDevBean.getProductBean().getSchemaInfo().getSchema(), SchemaBean.class);
                for(int i=0;i<schemaBeans.size();i++){
                    if(schemaBeans.get(i).getCode().equals("wireless_electricity")){//电池电量
                        elecId = schemaBeans.get(i).getId();
                        elecValue = (Integer) mDevBean.getDps().get(elecId);
                        setElecIconByElecValue(elecValue);
                    }else if(schemaBeans.get(i).getCode().equals("wireless_awake")){//无线唤醒
                        awakeId = schemaBeans.get(i).getId();
                        awakeValue = (boolean) mDevBean.getDps().get(awakeId);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Called last so devId and the camera instance exist before the connection chain starts.
        getApi();
    }

    /**
     * Maps the level to one of five icons using strict thresholds: 81 gives full, 80 gives four,
     * 41 gives three, 21 gives low, and 20, 0 or -1 give alarm.
     */
    public void setElecIconByElecValue(int value) {
        if(value>80){
            mView.setElecData(R.mipmap.img_elec_full,value);
        }else if(value>60){
            mView.setElecData(R.mipmap.img_elec_four,value);
        }else if(value>40){
            mView.setElecData(R.mipmap.img_elec_three,value);
        }else if(value>20){
            mView.setElecData(R.mipmap.img_elec_low,value);
        }else {
            mView.setElecData(R.mipmap.img_elec_alarm,value);
        }
    }

    /**
     * 注册监听
     */
    private void initListener() {
        mTuyaDevice = TuyaHomeSdk.newDeviceInstance(devId);
        mTuyaDevice.registerDevListener(this);
    }

    /**
     * 获取设备信息的API请求
     *
     * 此步骤需要从业务服务端获取APP和下摄像头建立连接所必需的信息,例如parterIdentity/initString/p2pType/p2pId/p2pPsk
     */
    public void getApi() {
        Map<String, Object> map = new HashMap<>();
        map.put("devId", devId);
        // The progress indicator stays on until a 0 or 1 message arrives or the connect failure
        // path hides it.
        mView.showProgress(true);
        TuyaHomeSdk.getRequestInstance().requestWithApiName("tuya.m.ipc.config.get", "2.0", map, new IRequestCallback() {
            @Override
            public void onSuccess(Object o) {
                infoBean = JSONObject.parseObject(o.toString(), CameraInfoBean.class);
                L.d("执行到这", "onSuccess");
                mP2p3Id = infoBean.getId();
                p2pType = infoBean.getP2pSpecifiedType();
                // Only the first id is kept, e.g. "id1,id2" gives "id1".
                p2pId = infoBean.getP2pId().split(",")[0];
                p2pWd = infoBean.getPassword();
                mInitStr = infoBean.getP2pConfig().getInitStr();
                mP2pKey = infoBean.getP2pConfig().getP2pKey();
                // The init string is extended with the key, e.g. "S" and "K" become "S:K".
                mInitStr = mInitStr+":"+mP2pKey;

                if(infoBean.getP2pConfig().getIces()!=null){
                    token = infoBean.getP2pConfig().getIces().toString();
                }

                // Device creation starts directly from this callback once all connection fields
                // are filled.
                initCameraView();
            }

            @Override
            public void onFailure(String s, String s1) {
                // Message 1 hides the progress and shows retry or wake-up.
                mHandler.sendEmptyMessage(1);
                ToastUtil.shortToast(mContext, mContext.getString(R.string.get_camera_info_failed));
            }
        });

    }

    /**
     * Type 2 creates the device with p2pId and an empty last argument; type 4 uses the API id and
     * the user's uid instead. Any other type creates nothing and posts no message. Both outcomes
     * are posted as 2099 with arg1 0 or 1.
     */
    private void initCameraView() {
        L.d("执行到这","p2pType"+p2pType);
        if (2 == p2pType) {
            mCameraP2P.createDevice(new OperationDelegateCallBack() {
                @Override
                public void onSuccess(int sessionId, int requestId, String data) {
                    mHandler.sendMessage(MessageUtil.getMessage(2099, 0));
                }

                @Override
                public void onFailure(int sessionId, int requestId, int errCode) {
                    mHandler.sendMessage(MessageUtil.getMessage(2099, 1));
                }
            }, p2pType, devId, p2pId, mInitStr, "");
        } else if (4 == p2pType) {
            mCameraP2P.createDevice(new OperationDelegateCallBack() {
                @Override
                public void onSuccess(int sessionId, int requestId, String data) {
                    mHandler.sendMessage(MessageUtil.getMessage(2099, 0));

                }

                @Override
                public void onFailure(int sessionId, int requestId, int errCode) {
                    mHandler.sendMessage(MessageUtil.getMessage(2099, 1));

                }
            }, p2pType, devId, mP2p3Id, mInitStr, mlocalId);

        }
    }


    //摄像头连接
    public void connect() {
        // For battery cameras the wake request is sent first, then the P2P connection is opened
        // with the values from getApi.
        if(mDeviceControl!=null&&mDevBean!=null){//无线供电唤醒接口
            L.d("执行到这","connect--devId="+devId+"--UiName="+mDevBean.getUiName());
            mDeviceControl.wirelessWake(localKey,devId);
        }
        mCameraP2P.connect(new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
                L.d("执行到这","connect==onSuccess");
                mHandler.sendMessage(MessageUtil.getMessage(2033, 0));
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                L.d("执行到这","connect==onFailure");
                // The error code travels with the failure message, though handleConnect reads only
                // arg1.
                mHandler.sendMessage(MessageUtil.getMessage(2033, 1, errCode));

            }
        }, p2pId, p2pWd, localKey, token);
    }

    //获取设备属性
    public long getAttribute(){
        // Requires mDevBean to be non-null.
        return mDevBean.getAttribute();
    }

    private void preview() {
        mCameraP2P.startPreview(new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
                // isPlay is set before posting so pauseCameraP2p knows whether a preview needs
                // stopping.
                isPlay = true;
                mHandler.sendEmptyMessage(0);
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                isPlay = false;
                mHandler.sendEmptyMessage(1);

            }
        });
    }

    /**
     * 回调处理
     */

    //创建设备回调
    private void handleCreateDevice(Message message) {
        int arg1 = message.arg1;
        if (arg1 == 0) {
            L.d("执行到这", "p2pType --ARG1_OPERATE_SUCCESS");
            connect(); //注冊成功就直接connect
        } else {
            ToastUtil.shortToast(mContext, R.string.init_callback_fail);
            mHandler.sendEmptyMessage(1);
        }
    }

    //连接回调
    private void handleConnect(Message message) {
        L.d("执行到这", "handleConnect");
        int arg1 = message.arg1;
        // Success moves on to preview. Failure hides the progress and shows retry directly instead
        // of posting message 1, so the wake-up prompt is not chosen on this path.
        if (arg1 == 0) {
            preview();
        } else {
            mView.showProgress(false);
            mView.showRetry(true);
            ToastUtil.shortToast(mContext, R.string.connect_fail);
        }
    }

    //设置分辨率
    private void handleClarity(Message message) {
        // videoClarity was already updated in the callback before this message was posted.
        int arg1 = message.arg1;
        if (arg1 == 0) {
            mView.setQuality();
        } else {
            ToastUtil.shortToast(mContext, R.string.operation_fail);
        }
    }

    //设置静音
    private void handleMute(Message message) {
        int arg1 = message.arg1;
        if (arg1 == 0) {
            // previewMute was already updated in the callback before this message was posted.
            mView.setMuteSelected();
        } else {
            ToastUtil.shortToast(mContext, R.string.operation_fail);
        }
    }

    private void handlesnapshot(Message message) {
        int arg1 = message.arg1;
        if (arg1 == 0) {
            // The message's obj is appended after the success text.
            ToastUtil.shortToast(mContext, mContext.getString(R.string.snapshot_success) + message.obj);
        } else {
            ToastUtil.shortToast(mContext, R.string.operation_fail);
        }
    }

    public String getTitle() {
        // Returns an empty string when no device bean could be loaded.
        if (mDevBean == null) {
            return "";
        }
        return mDevBean.getName();
    }

    public void getWifiSignal() {
        mTuyaDevice.requestWifiSignal(new WifiSignalListener() {
            @Override
            public void onSignalValueFind(String attr) {
                L.d("执行到这", "Wi-fi信号强度"+attr);
                // The signal value is passed to the view as the raw string from the SDK.
                mView.setSignal(attr);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
            }
        });
    }

    /**
     * Nothing happens unless the camera supports the given data point. Only codes 110, 119 and 116
     * are handled. The first call for each code registers a callback that only logs, and
     * isRegistCommandList prevents registering it again.
     */
    public void sendCommand(String num, Object commandValue) {
        L.d("执行到这", num);
        if (mDeviceControl.isSupportCameraDps(num)) {
            if (num.equals("110")) { //具体针对不同的编号进行操作.首先是一个监听器,接收传来的callback
                if(!isRegistCommandList.contains("110")){
                    isRegistCommandList.add("110");
                    mDeviceControl.registorTuyaCameraDeviceControlCallback("110", new ITuyaCameraDeviceControlCallback<Integer>() {
                        @Override
                        public void onSuccess(String code, DpNotifyModel.ACTION action, DpNotifyModel.SUB_ACTION subAction, Integer status) {
                            L.d("执行DpSDStatus", code);
                        }

                        @Override
                        public void onFailure(String code, DpNotifyModel.ACTION action, DpNotifyModel.SUB_ACTION subAction, String errorCode, String errorMsg) {
                            L.d("执行到这错误返回信息", code);
                        }
                    });
                }
                L.d("执行到这", "110");
                // Reads the current SD-card data point: 1 opens playback with this panel's
                // connection values, 2 to 5 show a storage problem toast, and any other value does
                // nothing.
                int sdcardStatus = mDeviceControl.queryIntegerCurrentCameraDps(num);
                if (sdcardStatus == 1) {
                    Intent intent = new Intent(mContext, CameraPlaybackActivity.class);
                    intent.putExtra("devId", devId);
                    intent.putExtra("isRunsoft", mIsRunSoft);
                    intent.putExtra("p2pId", p2pId);
                    intent.putExtra("p2pWd", p2pWd);
                    intent.putExtra("localKey", localKey);
                    intent.putExtra("p2pType", p2pType);
                    mContext.startActivity(intent);
                } else if (sdcardStatus == 2) {
                    ToastUtil.showToast(mContext, R.string.sdcard_damaged);
                } else if (sdcardStatus == 3) {
                    ToastUtil.showToast(mContext, R.string.sdcard_out_space);
                } else if (sdcardStatus == 4) {
                    ToastUtil.showToast(mContext, R.string.sdcard_format);
                } else if (sdcardStatus == 5) {
                    ToastUtil.showToast(mContext, R.string.no_sdcard);
                }
            } else if (num.equals("119")) {
                if (!isRegistCommandList.contains("119")) {
                    isRegistCommandList.add("119");
                    mDeviceControl.registorTuyaCameraDeviceControlCallback("119", new ITuyaCameraDeviceControlCallback<String>() {
                        @Override
                        public void onSuccess(String code, DpNotifyModel.ACTION action, DpNotifyModel.SUB_ACTION subAction, String planJs) {
                            L.d("执行到这DpPTZControl", code);
                        }

                        @Override
                        public void onFailure(String code, DpNotifyModel.ACTION action, DpNotifyModel.SUB_ACTION subAction, String errorCode, String errorMsg) {
                            L.d("执行到这错误返回信息", code);
                        }
                    });
                }
                L.d("执行到这", "commandValue--->" + commandValue);
                // Code 119 publishes the caller's value as given.
                mDeviceControl.publishCameraDps(num, commandValue);
            } else if (num.equals("116")) {
                if (!isRegistCommandList.contains("116")) {
                    isRegistCommandList.add("116");
                    mDeviceControl.registorTuyaCameraDeviceControlCallback("116", new ITuyaCameraDeviceControlCallback<Boolean>() {
                        @Override
                        public void onSuccess(String code, DpNotifyModel.ACTION action, DpNotifyModel.SUB_ACTION subAction, Boolean value) {
                            L.d("执行到这DpPTZStop", code + "<------>" + value);
                        }

                        @Override
                        public void onFailure(String code, DpNotifyModel.ACTION action, DpNotifyModel.SUB_ACTION subAction, String errorCode, String errorMsg) {
                            L.d("执行到这错误返回信息", code);
                        }
                    });
                }
                // Code 116 always publishes true, whatever commandValue was passed.
                mDeviceControl.publishCameraDps(num, true);
            }
        }
    }

    /** 按钮操作 */
    //视频路径
    public String createVideoPath() {
        if (Constants.hasStoragePermission()) {
            videoPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Camera/Video/" + devId + "/";
            File dir = new File(videoPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
        } else {
            Constants.requestPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE, 10, "open_storage");
        }
        return videoPath;

    }

    //照片路径
    public String createPhotoPath() {
        // Same as createVideoPath but under /Camera/Photo/<devId>/; without permission picPath
        // keeps its previous value, possibly null.
        if (Constants.hasStoragePermission()) {
            picPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Camera/Photo/" + devId + "/";
            File dir = new File(picPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
        } else {
            Constants.requestPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE, 10, "open_storage");
        }
        return picPath;
    }

    //录像
    public void recordClick() {
        L.d("执行到这","isRecording==="+String.valueOf(isRecording));
        if (!isRecording) {
            if (Constants.hasStoragePermission()) {
                String path = createVideoPath();
                File file = new File(path);
                if (!file.exists()) {
                    file.mkdirs();
                }
                videoPath = path;
                mCameraP2P.startRecordLocalMp4(path, String.valueOf(System.currentTimeMillis()), mContext, new OperationDelegateCallBack() {
                    @Override
                    public void onSuccess(int sessionId, int requestId, String data) {
                        isRecording = true;
                        mHandler.sendEmptyMessage(2019);
                    }

                    @Override
                    public void onFailure(int sessionId, int requestId, int errCode) {
                        ToastUtil.shortToast(mContext, R.string.operation_fail);
                    }
                });
            } else {
                Constants.requestPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE, 10, mContext.getString(R.string.already_denied));
            }
        } else {
            mCameraP2P.stopRecordLocalMp4(new OperationDelegateCallBack() {
                @Override
                public void onSuccess(int sessionId, int requestId, String data) {
                    isRecording = false;
                    mHandler.sendMessage(MessageUtil.getMessage(2020, 0, data));
                }

                @Override
                public void onFailure(int sessionId, int requestId, int errCode) {
                    ToastUtil.shortToast(mContext, R.string.operation_fail);
                }
            });
        }
    }

    //开始拍照
    public void snapShotClick() {
        if (Constants.hasStoragePermission()) {
            // On API levels below 19 picPath is not refreshed, so the snapshot uses whatever path
            // was set earlier, possibly null.
            if (Build.VERSION.SDK_INT >= 19) {
                String path = createPhotoPath();
                File file = new File(path);
                if (!file.exists()) {
                    file.mkdirs();
                }
                picPath = path;
            }
            // The result is shown as a toast directly from the callback instead of through
            // handleMessage.
            mCameraP2P.snapshot(picPath, mContext, ICameraP2P.PLAYMODE.LIVE, new OperationDelegateCallBack() {
                @Override
                public void onSuccess(int sessionId, int requestId, String data) {
                    ToastUtil.shortToast(mContext, R.string.successful_photo);
                }

                @Override
                public void onFailure(int sessionId, int requestId, int errCode) {
                    ToastUtil.shortToast(mContext, R.string.photo_failure);
                }
            });

        } else {
            Constants.requestPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE, 10, mContext.getString(R.string.already_denied));//申请权限
        }
    }

    /**
     * Reports the opposite of previewMute: 1 gives 0, any other value gives 1.
     */
    public int getMute() {
        if (previewMute == 1) {
            return 0;
        } else {
            return 1;
        }
    }

    //是否静音
    public void muteClick(int value) { //静音接口mCameraP2P.setMute
        mCameraP2P.setMute(ICameraP2P.PLAYMODE.LIVE, value, new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
                // The SDK's data string is parsed as the new mute state.
                previewMute = Integer.valueOf(data);
                L.d("执行到这", "开启关闭设备静音=="+previewMute);
                mHandler.sendMessage(MessageUtil.getMessage(2024, 0));
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                L.d("执行到这", "开启关闭设备静音失败");
                mHandler.sendMessage(MessageUtil.getMessage(2024, 1));
            }
        });
    }

    //开始讲话
    public void speakClick() {
        // Toggles on isSpeaking, which only changes in the callbacks; microphone permission is
        // checked only when starting, with request code 11.
        if (isSpeaking) {
            mCameraP2P.stopAudioTalk(new OperationDelegateCallBack() {

                @Override
                public void onSuccess(int sessionId, int requestId, String data) {
                    isSpeaking = false;
                    mHandler.sendMessage(MessageUtil.getMessage(2023, 0));
                }

                @Override
                public void onFailure(int sessionId, int requestId, int errCode) {
                    ToastUtil.shortToast(mContext, R.string.operation_fail);
                }
            });
        } else {
            if (Constants.hasRecordPermission()) {
                mCameraP2P.startAudioTalk(new OperationDelegateCallBack() {

                    @Override
                    public void onSuccess(int sessionId, int requestId, String data) {
                        isSpeaking = true;
                        mHandler.sendMessage(MessageUtil.getMessage(2022, 0));


                    }

                    @Override
                    public void onFailure(int sessionId, int requestId, int errCode) {
                        ToastUtil.shortToast(mContext, R.string.operation_fail);
                    }
                });

            } else {
                Constants.requestPermission(mContext, Manifest.permission.RECORD_AUDIO, 11, mContext.getString(R.string.already_denied));
            }
        }
    }

    //视频分辨率
    public void setVideoClarity() {
        // Requests the other clarity level, e.g. 4 asks for 2 and anything else asks for 4, then
        // stores the value the SDK returns.
        mCameraP2P.setVideoClarity(videoClarity == 4 ? 2 : 4, new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
                videoClarity = Integer.valueOf(data);
                mHandler.sendMessage(MessageUtil.getMessage(2054, 0));
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                mHandler.sendMessage(MessageUtil.getMessage(2054, 1));
            }
        });
    }

    /**
     * 根据编号判断这个摄像头是否支持对应的功能
     *
     * @param num
     * @return true 表示支持
     */
    public boolean isSupportFuction(String num) {
        return mDeviceControl.isSupportCameraDps(num);
    }

    public void goDeviceInfoActivity(boolean canMove) {
        Intent intent = new Intent(mContext, DeviceDetailsActivity.class);
        intent.putExtra("deviceId", devId);
        intent.putExtra("isNetwork", isNetwork);
        // The device bean is passed as JSON; the screen is opened for a result with request code
        // 1.
        intent.putExtra("devBean", JSON.toJSONString(mDevBean));
        intent.putExtra("deviceType", "sp");
        intent.putExtra("canMove", canMove);
        ActivityUtils.startActivityForResult((Activity) mContext, intent, 1, 0, false);
    }


    public void goDetectAlarmSetActivity(boolean b) {
        Intent intent = new Intent(mContext, DetectAlarmSetActivity.class);
        intent.putExtra("devId", devId);
        // Opens the alarm settings screen with setType 2 for this device.
        intent.putExtra("setType", 2);
        intent.putExtra("canMove", b);
        mContext.startActivity(intent);
    }

    public void goCameraAlbumActivity() {
        // Fills whichever of the two paths is still null before opening the album, e.g. with only
        // picPath set, just the video folder is created.
        if (Constants.hasStoragePermission()) {
            if (null == picPath && null == videoPath) {
                createVideoPath();
                createPhotoPath();
            } else if (null == picPath) {
                createPhotoPath();
            } else if (null == videoPath) {
                createVideoPath();
            }
            Intent intent = new Intent(mContext, CameraAlbumActivity.class);
            intent.putExtra("photoPath", picPath);
            intent.putExtra("videoPath", videoPath);
            mContext.startActivity(intent);
        } else {
            Constants.requestPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE, 10, mContext.getString(R.string.already_denied));
        }
    }

    /**
     * Registers this presenter for P2P events and binds the SDK view to the monitor. When
     * isConnecting() is true the preview starts here; otherwise the preview step of the connect
     * chain starts it later.
     */
    public void connectCameraP2p(Monitor monitor) { //连接
        if (mCameraP2P != null) {
            AudioUtils.getModel(mContext);
            mCameraP2P.registorOnP2PCameraListener(this); //监听器注册自身
            mCameraP2P.generateCameraView(monitor);
            if (mCameraP2P.isConnecting()) {
                mCameraP2P.startPreview(new OperationDelegateCallBack() {
                    @Override
                    public void onSuccess(int sessionId, int requestId, String data) {
                        isPlay = true;
                        mHandler.sendEmptyMessage(0);
                    }

                    @Override
                    public void onFailure(int sessionId, int requestId, int errCode) {
                        isPlay = false;
                        mHandler.sendEmptyMessage(1);

                    }
                });
            }
        }
    }

    /**
     * stopAudioTalk gets no callback, so isSpeaking is not reset here. isPlay is cleared at once
     * without waiting for stopPreview's result. Afterwards the P2P listener is removed and the
     * audio mode is switched back with changeToNomal.
     */
    public void pauseCameraP2p() { //停止讲话与预览
        if (isSpeaking) {
            mCameraP2P.stopAudioTalk(null);
        }
        if (isPlay) {
            mCameraP2P.stopPreview(new OperationDelegateCallBack() {
                @Override
                public void onSuccess(int i, int i1, String s) {
                }

                @Override
                public void onFailure(int i, int i1, int i2) {
                }
            });
            isPlay = false;
        }
        if (mCameraP2P != null) {
            mCameraP2P.removeOnP2PCameraListener();
        }
        AudioUtils.changeToNomal(mContext);
    }

    /**
     * Disconnects, removes the listener and destroys the camera view, then releases the device
     * instance and the factory's camera. Meant for the end of the screen's lifecycle, after which
     * this presenter cannot reconnect.
     */
    public void destroyCameraP2p() { //注销view,销毁监听,生命周期销毁时调用
        if (mCameraP2P != null) {
            mCameraP2P.disconnect(new OperationDelegateCallBack() {
                @Override
                public void onSuccess(int i, int i1, String s) {
                }

                @Override
                public void onFailure(int i, int i1, int i2) {

                }
            });
            mCameraP2P.removeOnP2PCameraListener();
            mCameraP2P.destroyCameraView();
        }
        mTuyaDevice.onDestroy();
        TuyaSmartCameraP2PFactory.onDestroyTuyaSmartCamera();
    }


    @Override
    public void onReceiveFrameYUVData(int i, ByteBuffer byteBuffer, ByteBuffer byteBuffer1, ByteBuffer byteBuffer2, int i1, int i2, int i3, int i4, long l, long l1, long l2, Object o) {

    }
    @Override
    //MediaCodec硬件解码数据回调
    public void receiveFrameDataForMediaCodec(int i, byte[] bytes, int i1, int i2, byte[] bytes1, boolean b, int i3) {
        // Hardware decoder frames are only logged; rendering is left to the SDK view bound in
        // connectCameraP2p.
        L.d("执行到这","receiveFrameDataForMediaCodec="+"数据1"+i+"--数据2"+i1+"--数据3"+i2+"--数据4"+i3);
    }

    @Override
    //session会话状态回调
    public void onSessionStatusChanged(Object o, int i, int i1) {
        L.d("执行到这","onSessionStatusChanged="+"数据1="+i+"--数据2="+i1);
    }

    /** 设备ISdevListener监听 在registerDevListener下实现*/

    //dp指令更新或者离线状态改变(本地会变化)时对应的响应
    @Override
    public void onDpUpdate(String devId, String dpStr) {
        // The branches are exclusive. The wake branch runs only when the update holds the wake
        // data point as false and the user had tapped wake; it then disables controls and shows
        // the wake-up prompt. Otherwise a battery value in the update is checked.
        if(JSON.parseObject(dpStr).get(awakeId)!=null&&!(boolean)JSON.parseObject(dpStr).get(awakeId)&&mView.isClickAwake()){
            L.d("执行到这","onDpUpdate---149");
            mView.showRetry(false);
            mView.showWakeUp(true);
            mView.setEnable(false);
        }else if(JSON.parseObject(dpStr).get(elecId)!=null){
            L.d("执行到这","onDpUpdate---145");
            //电池电量
            if((Math.abs(elecValue-(int)JSON.parseObject(dpStr).get(elecId))>5)||elecValue<=0){
                setElecIconByElecValue((int)JSON.parseObject(dpStr).get(elecId));
                elecValue = (int)JSON.parseObject(dpStr).get(elecId);
            }
        }
    }

    @Override
    //设备被移除后的响应
    public void onRemoved(String devId) {
        L.d("执行到这","onRemoved");
    }

    @Override
    public void onStatusChanged(String devId, boolean status) {
        L.d("执行到这","onStatusChanged");
    }

    @Override
    public void onNetworkStatusChanged(String devId, boolean status) {
        L.d("执行到这","onNetworkStatusChanged"+String.valueOf(status));
    }

    @Override
    public void onDevInfoUpdate(String devId) {
        L.d("执行到这","onDevInfoUpdate");
        // Reloads the bean from the SDK cache so later reads such as getTitle and getAttribute see
        // the new info.
        mDevBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        mView.devInfoUpdateView();
    }

}
