/*
 * Runs a screen for trying candidate infrared remotes against a device, using a climate-style
 * state of power, mode, temperature and wind, and then saving the chosen remote. The constructor
 * reads ids and tokens from the launching Activity's intent, seeds baseData and requests the list
 * of remote indexes for the category and brand. Every network call goes through the model with an
 * OkHttp callback that posts the response body to mHandler under a numeric code: 0 for a transport
 * failure, 1 for a token refresh, 2 for the index list, 3 for a key send and 5 for a saved remote.
 * handleMessage parses each reply, updates the view and answers error code "1010" by refreshing
 * the tokens. The key methods change baseData before sending it, so the view shows a new value
 * only once the send succeeds.
 */
package com.minetra.smarthome.android.infrared.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.Message;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.utils.ActivityUtils;
import com.minetra.smarthome.android.base.utils.FastJsonUtils;
import com.minetra.smarthome.android.base.utils.MessageUtil;
import com.minetra.smarthome.android.base.utils.ProgressUtil;
import com.minetra.smarthome.android.base.utils.ToastUtil;
import com.minetra.smarthome.android.infrared.InfraredDeviceActivity;
import com.minetra.smarthome.android.infrared.bean.AirConditioningControlBean;
import com.minetra.smarthome.android.infrared.bean.GetTokenBean;
import com.minetra.smarthome.android.infrared.bean.RemoteIndexBean;
import com.minetra.smarthome.android.infrared.bean.ResponseBean;
import com.minetra.smarthome.android.infrared.model.GetInfraredDeviceDataModel;
import com.minetra.smarthome.android.infrared.view.IInfraredKTDevControlView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class InfraredKTDevAddTryControlPresenter extends BasePresenter {

    public Context mContext;
    public IInfraredKTDevControlView mView;
    /**
     * Issues all HTTP requests; each method of this presenter passes it a callback that turns the
     * reply into a handler message.
     */
    public GetInfraredDeviceDataModel mGetInfraredDeviceDataModel;

    /**
     * getStringExtra returns null for a missing extra, so these "" defaults are replaced by null
     * when the intent lacks a key.
     */
    public String devId = "";
    /**
     * Both tokens start from the intent and are replaced in case 1 after a refresh; later requests
     * read the fields, so they use the new values.
     */
    public String access_token = "";
    public String refresh_token = "";
    public String country_code = "";
    public String state_code = "";
    public String category_id = "";
    public String category_name = "";
    public String brand_id = "";
    public String brand_name = "";
    /**
     * Filled only from the add-remote reply in case 5, where it is logged.
     */
    public String remote_id = "";
    public String remote_name = "";
    /**
     * The index of the remote being tried; every key send and addNormalRemote use it, so moving to
     * the next candidate changes where later keys go.
     */
    public String remote_index = "";

    /**
     * A 1-based position in remoteIndexBeanList, starting at 1 to match the get(0) made when the
     * list loads.
     */
    public int currentNum = 1;
    /**
     * Replaced wholesale by case 2; case 1 checks if it is still empty to decide whether to
     * request it again.
     */
    public List<RemoteIndexBean> remoteIndexBeanList = new ArrayList<>();

    /**
     * The full state sent with every key press; all four values are integers kept as strings and
     * parsed back before each change.
     */
    public AirConditioningControlBean baseData = new AirConditioningControlBean();
    /**
     * Records the tag of the latest key sent.
     */
    public int tagCode = 0;

    /**
     * The context must be an Activity because of the casts below; any exception in this block is
     * caught, which also skips the initial request.
     */
    public InfraredKTDevAddTryControlPresenter(Context context,IInfraredKTDevControlView view) {
        this.mContext = context;
        this.mView = view;
        mGetInfraredDeviceDataModel = new GetInfraredDeviceDataModel();
        try {
            devId = ((Activity) mContext).getIntent().getStringExtra("devId");
            access_token = ((Activity) mContext).getIntent().getStringExtra("access_token");
            refresh_token = ((Activity) mContext).getIntent().getStringExtra("refresh_token");
            state_code = ((Activity) mContext).getIntent().getStringExtra("state_code");
            country_code = ((Activity) mContext).getIntent().getStringExtra("country_code");
            category_id = ((Activity) mContext).getIntent().getStringExtra("category_id");
            category_name = ((Activity) mContext).getIntent().getStringExtra("category_name");
            brand_id = ((Activity) mContext).getIntent().getStringExtra("brand_id");
            brand_name = ((Activity) mContext).getIntent().getStringExtra("brand_name");
            remote_name = ((Activity) mContext).getIntent().getStringExtra("remote_name");

            // Default state: power off, mode and wind 0, temperature 17. It is shown in the view
            // when the index list arrives.
            baseData.setpower("0");
            baseData.setwind("0");
            baseData.setmode("0");
            baseData.settemp("17");
            mView.setTitle(remote_name);
            // The loading indicator stays up until one of the messages from getCategoriesBrands
            // hides it.
            ProgressUtil.showLoading(context, "");
            getCategoriesBrands();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Each case begins by hiding the loading indicator, so any reply, success or failure, ends the
     * current wait.
     */
    @Override
    public boolean handleMessage(Message msg) {

        switch (msg.what) {
            // Any transport failure lands here with no retry; the user only sees the network
            // toast.
            case 0:
                ProgressUtil.hideLoading();
                ToastUtil.showToast(mContext, R.string.request_fail_check_network);
                break;
            case 1:
                L.d("执行到这","onResponse1");
                ProgressUtil.hideLoading();
                try {

                    // The reply is parsed twice: result is itself a JSON string that holds the
                    // token pair.
                    ResponseBean resBean = FastJsonUtils.getSingleBean(msg.obj.toString(),
                            ResponseBean.class);
                    GetTokenBean getTokenBean = FastJsonUtils.getSingleBean(resBean.getResult(),
                            GetTokenBean.class);

                    access_token = getTokenBean.getAccessToken();
                    refresh_token = getTokenBean.getRefreshToken();

                    L.d("执行到这","token refreshed");
                    // Only the index list is requested again after a refresh; a key send or add
                    // that led to the refresh is not repeated, so the user must press again.
                    if (remoteIndexBeanList.isEmpty()) {
                        ProgressUtil.showLoading(mContext, "");
                        getCategoriesBrands();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                L.d("执行到这","onResponse2==="+msg.obj.toString());
                ProgressUtil.hideLoading();
                try {
                    ResponseBean res = FastJsonUtils.getSingleBean(msg.obj.toString(),
                            ResponseBean.class);

                    // An empty result list makes get(0) throw inside the try. Then remote_index is
                    // left unchanged, the view is not updated, and a toast says no remote can be
                    // tried.
                    if (res.getSuccess()) {
                        remoteIndexBeanList = FastJsonUtils.getBeanList(res.getResult(), RemoteIndexBean.class);
                        remote_index = remoteIndexBeanList.get(0).getremote_index();
                        // Starts the counter at currentNum of the list size, for example 1 of 3.
                        mView.setNextText(currentNum,remoteIndexBeanList.size());
                        mView.setTemp(baseData.gettemp());
                        mView.setMode(baseData.getmode(),false);
                        mView.setWind(baseData.getwind(),false);
                        mView.setSwitch(baseData.getpower());
                    } else {
                        // Code "1010" starts a token refresh, after which case 1 requests the list
                        // again while none has loaded.
                        if(res.getCode().equals("1010")){
                            refreshToken(refresh_token);
                        }else {
                            // Any other failure code is shown to the user as the raw code string.
                            ToastUtil.shortToast(mContext,res.getCode());
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    ToastUtil.showToast(mContext, R.string.try_control_no_next);
                }
                break;
            case 3:
                L.d("执行到这","onResponse3==="+msg.obj.toString());
                ProgressUtil.hideLoading();
                try {
                    ResponseBean res = FastJsonUtils.getSingleBean(msg.obj.toString(),
                            ResponseBean.class);
                    if(res.getSuccess()){
                        // msg.arg1 carries the tag of the key sent, so a response updates the
                        // control for its own key. Both 0 and 1 (up and down) refresh the
                        // temperature.
                        if(msg.arg1==0||msg.arg1==1){
                            mView.setTemp(baseData.gettemp());
                        }else if(msg.arg1==2){
                            mView.setMode(baseData.getmode(),true);
                        }
                        if(msg.arg1==3){
                            mView.setWind(baseData.getwind(),true);
                        }
                        if(msg.arg1==4){
                            mView.setSwitch(baseData.getpower());
                        }
                    }else {
                        if(res.getCode().equals("1010")){
                            refreshToken(refresh_token);
                        }else {
                            ToastUtil.shortToast(mContext,res.getCode());
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case 4:
                L.d("执行到这","onResponse4==="+msg.obj.toString());
                ProgressUtil.hideLoading();
                try {
                    ResponseBean res = FastJsonUtils.getSingleBean(msg.obj.toString(),
                            ResponseBean.class);
                    // Replies here only report failures; success changes nothing.
                    if (!res.getSuccess()) {
                        if(res.getCode().equals("1010")){
                            refreshToken(refresh_token);
                        }else {
                            ToastUtil.shortToast(mContext,res.getCode());
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case 5:
                L.d("执行到这","onResponse5==="+msg.obj.toString());
                ProgressUtil.hideLoading();
                try {
                    ResponseBean res = FastJsonUtils.getSingleBean(msg.obj.toString(),
                            ResponseBean.class);

                    if (res.getSuccess()) {
                        // On success the result holds a JSON object whose remote_id names the
                        // saved remote.
                        JSONObject dataJson = JSONObject.parseObject(res.getResult());
                        remote_id = dataJson.getString("remote_id");
                        // Has the shared device presenter reload its remotes with the current
                        // token before this screen returns to the device page.
                        InfraredDevicePresenter.getInstance().showLoading();
                        InfraredDevicePresenter.getInstance().GetRemotes(access_token);
                        backDevIndex();
                        L.d("执行到这","devId=="+devId+
                                "---category_id=="+category_id+"---category_name=="+category_name
                                +"---brand_id=="+brand_id+"---brand_name=="+brand_name
                                +"---remote_index=="+remote_index+"---remote_name=="+remote_name
                                +"---remote_id=="+remote_id);
                    } else {
                        if(res.getCode().equals("1010")){
                            refreshToken(refresh_token);
                        }else {
                            ToastUtil.shortToast(mContext,res.getCode());
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

                break;
            default:
                break;
        }
        return super.handleMessage(msg);
    }

    /**
     * 返回上一级页面
     */
    private void backDevIndex() {
        // Returns to InfraredDeviceActivity.
        ActivityUtils.gotoActivity(
                ((Activity) mContext),
                InfraredDeviceActivity.class, 0, true);
    }


    /**
     * Moves to the next candidate remote and the counter shown in the view. currentNum keeps
     * growing past the list size. For example, with 3 indexes it becomes 4, 5 and so on, and each
     * press shows the toast.
     */
    public void plusTryControl(){
        currentNum +=1;
        if(currentNum<=remoteIndexBeanList.size()){
            // Converts the 1-based counter to a list index: currentNum 2 reads element 1. baseData
            // is kept, so the next key sends the same state to the new remote.
            remote_index = remoteIndexBeanList.get(currentNum-1).getremote_index();
            mView.setNextText(currentNum,remoteIndexBeanList.size());
        }else {
            ToastUtil.showToast(mContext, R.string.try_control_no_next);
        }
    }



    /**
     * Raises the temperature by one with no upper bound, for example 17 to 18, then sends the
     * whole state with tag 0.
     */
    public void plusTemp(){
        String number = baseData.gettemp();

        L.d("执行到这", "tempNumber===" + number);
        int num = Integer.parseInt(number);
        num += 1;
        baseData.settemp(String.valueOf(num));
        getACSendKeys(baseData, 0);

    }

    /**
     * Lowers the temperature by one with no lower bound, for example 17 to 16, then sends the
     * whole state with tag 1.
     */
    public void minusTemp(){
        String number = baseData.gettemp();

        L.d("执行到这", "tempNumber===" + number);
        int num = Integer.parseInt(number);
        num -= 1;
        baseData.settemp(String.valueOf(num));
        getACSendKeys(baseData, 1);
    }


    /**
     * Cycles mode through 0 to 4: below 4 it steps up, as 3 becomes 4, and 4 wraps to 0 because
     * modeNum keeps its starting value.
     */
    public void setMode(){
        int modeNum = 0;
        String mode = baseData.getmode();
        L.d("执行到这", "setMode===" + mode);
        int num = Integer.parseInt(mode);

        if (num < 4) {
            modeNum = num + 1;
        }
        baseData.setmode(String.valueOf(modeNum));
        getACSendKeys(baseData, 2);
    }

    /**
     * Cycles wind through 0 to 3 the same way: 2 becomes 3, and 3 wraps back to 0.
     */
    public void setAirVolume(){

        String airVolume = baseData.getwind();
        L.d("执行到这", "setAirVolume===" + airVolume);

        int windNum = 0;
        int windNum1 = Integer.parseInt(airVolume);

        if (windNum1< 3) {
            windNum = windNum1 + 1;
        }
        baseData.setwind(String.valueOf(windNum));
        getACSendKeys(baseData, 3);
    }

    /**
     * Toggles power: 0 becomes "1" and any other value becomes "0"; the send uses tag 4.
     */
    public void controlSwitch(){
        int power = Integer.parseInt(baseData.getpower());
        baseData.setpower(power == 0 ? "1" : "0");
        getACSendKeys(baseData, 4);

    }


    /**
     * 刷新授权
     */
    public void refreshToken(String refresh_token) {

        mGetInfraredDeviceDataModel.refreshToken(refresh_token, state_code,new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        mHandler.sendEmptyMessage(0);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {

                        mHandler.sendMessage(MessageUtil.getMessage(1, response.body().string()));
                    }
                }
        );

    }
    /**
     * 添加遥控器
     */
    public void addNormalRemote(){

        // Saves the remote_index being tried under remote_name; the reply arrives as message 5.
        mGetInfraredDeviceDataModel.AddNormalRemote(access_token, state_code, country_code,devId,
                category_id, category_name,brand_id,brand_name,remote_index,remote_name,
                new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        mHandler.sendEmptyMessage(0);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        mHandler.sendMessage(MessageUtil.getMessage(5, response.body().string()));
                    }
                });
    }



    /**
     * 获取该品牌的遥控器索引列表
     */
    public void getCategoriesBrands(){

        mGetInfraredDeviceDataModel.GetCategoriesBrands(access_token, state_code, country_code,
                devId,category_id,brand_id, new Callback() {

                    @Override
                    public void onFailure(Call call, IOException e) {
                        mHandler.sendEmptyMessage(0);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        mHandler.sendMessage(MessageUtil.getMessage(2, response.body().string()));
                    }
                });
    }



    /**
     * 发送空调控制指令
     */
    public void getACSendKeys(AirConditioningControlBean baseData, final int code){
        // The tag travels with the response in message 3 so it knows which control to refresh.
        tagCode = code;
        // The whole baseData state is sent with every key, not just the value that changed.
        mGetInfraredDeviceDataModel.getACSendKeys(access_token, state_code, country_code,
                devId,"",remote_index,baseData.getpower(),baseData.getmode(),baseData.gettemp(),
                baseData.getwind(), new Callback() {

                    @Override
                    public void onFailure(Call call, IOException e) {
                        mHandler.sendEmptyMessage(0);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // code is final so this callback can carry it into message 3, where it
                        // picks the control to refresh.
                        mHandler.sendMessage(MessageUtil.getMessage(3, code, response.body().string()));
                    }
                });
    }



}
