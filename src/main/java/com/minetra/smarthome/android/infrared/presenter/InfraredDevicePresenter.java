/*
 * Drives the screen for an infrared hub and lists the remotes bound to it. On construction it
 * reads the device from the launching intent and derives a region code and country code from the
 * user's phone code and the device language. It then requests an access token and, with that
 * token, the remote list. Network callbacks run off the main thread and only post Message objects
 * to mHandler, and handleMessage parses them (0 failure, 1 token, 2 remote list, 3 rename result)
 * and updates the view. List taps open a control screen chosen by category id, passing the tokens
 * and codes as intent extras, and onDestroy must be called to release the device listener and the
 * static reference.
 */
package com.minetra.smarthome.android.infrared.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.adapter.BaseRecyclerAdapter;
import com.minetra.smarthome.android.base.adapter.RecyclerViewHolder;
import com.minetra.smarthome.android.base.utils.ActivityUtils;
import com.minetra.smarthome.android.base.utils.CommonUtil;
import com.minetra.smarthome.android.base.utils.DialogUtil;
import com.minetra.smarthome.android.base.utils.FastJsonUtils;
import com.minetra.smarthome.android.base.utils.MessageUtil;
import com.minetra.smarthome.android.base.utils.ProgressUtil;
import com.minetra.smarthome.android.base.utils.ToastUtil;
import com.minetra.smarthome.android.device.DeviceDetailsActivity;
import com.minetra.smarthome.android.infrared.ChooseInfraredDevTypeActivity;
import com.minetra.smarthome.android.infrared.InfraredCustomizeControlActivity;
import com.minetra.smarthome.android.infrared.InfraredDevControlActivity;
import com.minetra.smarthome.android.infrared.InfraredFanDevControlActivity;
import com.minetra.smarthome.android.infrared.InfraredKTDevControlActivity;
import com.minetra.smarthome.android.infrared.bean.GetTokenBean;
import com.minetra.smarthome.android.infrared.bean.RemotesBean;
import com.minetra.smarthome.android.infrared.bean.ResponseBean;
import com.minetra.smarthome.android.infrared.bean.StateCodeBean;
import com.minetra.smarthome.android.infrared.bean.StateCodeDataBean;
import com.minetra.smarthome.android.infrared.model.GetInfraredDeviceDataModel;
import com.minetra.smarthome.android.infrared.view.IInfraredDeviceView;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Implements IDevListener so that the device instance created in initListener reports removal,
 * online state and info changes back to this presenter and its view.
 */
public class InfraredDevicePresenter extends BasePresenter implements IDevListener {
    public Context mContext;
    private DeviceBean mDevBean;
    /**
     * Taken from the "devId" intent extra, then forwarded to every screen launched from here and
     * used in every remote request.
     */
    public String devId="";
    /**
     * Chooses where mDevBean comes from: the SDK's cached device data when true, or the JSON
     * "devBean" intent extra when false.
     */
    public boolean isNetwork=false;
    /**
     * Stays empty until a token response is parsed in handleMessage case 1, which also overwrites
     * it after a refresh.
     */
    public String access_token="";
    public String refresh_token="";
    /**
     * Starts as the user's phone code and may be rewritten in the constructor according to region
     * and language, before it is sent with list and rename requests.
     */
    public String country_code="";
    /**
     * Region code sent with every token, list and rename request. It is set to "cn", "us" or "eu"
     * by the constructor, or left empty if the state code asset cannot be parsed.
     */
    public String state_code="";
    private String lang;
    /**
     * Initialized before the constructor body runs, so the phone code lookup below reads the user
     * already held by the SDK.
     */
    public User user= TuyaHomeSdk.getUserInstance().getUser();
    public GetInfraredDeviceDataModel mGetInfraredDeviceDataModel;
    public IInfraredDeviceView mView;
    public BaseRecyclerAdapter<RemotesBean> adapter;
    public LayoutInflater mInflater;
    public List<RemotesBean> remotesBeans;
    public static InfraredDevicePresenter instance = null;
    private ITuyaDevice mTuyaDevice;
    private Dialog dialog;

    public InfraredDevicePresenter(Context context, IInfraredDeviceView iInfraredDeviceView) {
        mContext=context;
        mView=iInfraredDeviceView;
        showLoading();
        // getInstance returns the most recently constructed presenter until its screen is
        // destroyed.
        instance=this;
        mGetInfraredDeviceDataModel=new GetInfraredDeviceDataModel();
        // The casts here and below require the context to be an Activity; any other context throws
        // ClassCastException.
        isNetwork = ((Activity)mContext).getIntent().getBooleanExtra("isNetwork", false);
        L.d("执行到这","isNetwork=="+String.valueOf(isNetwork));
        devId = ((Activity)mContext).getIntent().getStringExtra("devId");
        // Loading was shown above. In the non-network branch it is hidden at once, so only network
        // mode keeps it up while the token request runs.
        if (isNetwork) {
            mDevBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        } else {
            ProgressUtil.hideLoading();
            try {
                // A parse failure is only logged and leaves mDevBean null, which getTitle
                // tolerates by returning an empty string.
                mDevBean = FastJsonUtils.getSingleBean(((Activity)mContext).getIntent().getStringExtra("devBean"), DeviceBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        lang=Locale.getDefault().getLanguage();
        country_code= user.getPhoneCode();
        // Region choice for Chinese numbers: phone code "86" always gives state_code "cn". With
        // language "en", country_code becomes "1". With "zh" it stays "86".
        if (country_code.equals("86")){
            state_code="cn";
            if (!lang.equals("zh")){
                country_code="1";
            }
        }else {
            try {
                // Any other phone code is looked up in the bundled state_code.json list. A match
                // means "us", and no match means "eu".
                String Json=CommonUtil.AssetJSONFile("state_code.json",mContext);
                ResponseBean responseBean= FastJsonUtils.getSingleBean(Json,ResponseBean.class);
                StateCodeBean stateCodeBean= FastJsonUtils.getSingleBean(responseBean.getResult(),StateCodeBean.class);
                List<StateCodeDataBean> codeBeans= FastJsonUtils.getBeanList(stateCodeBean.getus(),StateCodeDataBean.class);
                // Each mismatching entry sets "eu" (only once, thanks to the inner check), and a
                // later match replaces it with "us" and stops the loop. For example, a code found
                // at the third entry ends as "us", while a code absent from every entry ends as
                // "eu". Either way, Chinese-language devices have country_code forced to "86".
                for (int i = 0; i < codeBeans.size(); i++) {
                    if (country_code.equals(codeBeans.get(i).getcode())){
                        state_code="us";
                        if (lang.equals("zh")){
                            country_code="86";
                        }
                        break;
                    }else {
                        if (!state_code.equals("eu")){
                            state_code="eu";
                            if (lang.equals("zh")){
                                country_code="86";
                            }
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The token request needs state_code, so it must come after the region logic. Its body is
        // read on the network thread and handed to mHandler as what=1.
        mGetInfraredDeviceDataModel.getToken(state_code, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(0);
                L.d("执行到这","onFailure1===");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                mHandler.sendMessage(MessageUtil.getMessage(1,response.body().string()));
            }
        });
        initListener();
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what){
            case 0:
                ToastUtil.showToast(mContext,R.string.request_fail_check_network);
                ProgressUtil.hideLoading();
                break;
            // Also receives refreshToken's response, so a successful refresh leads straight into a
            // new remote-list request with the fresh token.
            case 1:
                L.d("执行到这","onResponse1===");
                try {
                    ResponseBean resBean=FastJsonUtils.getSingleBean(msg.obj.toString(), ResponseBean.class);
                    GetTokenBean getTokenBean= FastJsonUtils.getSingleBean(resBean.getResult(), GetTokenBean.class);
                    access_token=getTokenBean.getAccessToken();
                    refresh_token=getTokenBean.getRefreshToken();
                    // The loading indicator stays up through this step. It is hidden when the
                    // list response (what=2) arrives, or here if the token cannot be read.
                    GetRemotes(access_token);
                    L.d("执行到这","resBean success==="+resBean.getSuccess());
                } catch (Exception e) {
                    e.printStackTrace();
                    ProgressUtil.hideLoading();
                }
                break;
            case 2:
                L.d("执行到这","onResponse2==="+msg.obj.toString());
                try {
                    ResponseBean resBean=FastJsonUtils.getSingleBean(msg.obj.toString(), ResponseBean.class);
                    if (resBean.getSuccess()){
                        remotesBeans= FastJsonUtils.getBeanList(resBean.getResult(),RemotesBean.class);
                        mView.showInfraedData(remotesBeans);
                    }else if (resBean.getCode().equals("1010")){
                        refreshToken(refresh_token);
                    }else {
                        ToastUtil.shortToast(mContext,resBean.getCode());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Loading is hidden whatever the outcome, including parse exceptions. A what=0
                // failure hides it as well.
                ProgressUtil.hideLoading();
                break;
            case 3:
                // The rename result travels in a Bundle because the handler needs the remote id
                // and the new name as well as the response body.
                String retmoteId=msg.getData().getString("remoteId");
                String retmoteName=msg.getData().getString("remoteName");
                String response=msg.getData().getString("response");
                L.d("执行到这","onResponse3==="+response);
                try {
                    ResponseBean resBean=FastJsonUtils.getSingleBean(response, ResponseBean.class);
                    if (resBean.getSuccess()){
                        // The local list is patched instead of refetched, so the new name appears
                        // without another request. If no list has loaded yet, the null access
                        // throws and is caught below, and nothing changes.
                        for (int i = 0; i < remotesBeans.size(); i++) {
                            if (remotesBeans.get(i).getremote_id().equals(retmoteId)){
                                remotesBeans.get(i).setremote_name(retmoteName);
                                mView.showInfraedData(remotesBeans);
                            }
                        }
                    }else if (resBean.getCode().equals("1010")){
                        refreshToken(refresh_token);
                    }else {
                        ToastUtil.shortToast(mContext,resBean.getCode());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ProgressUtil.hideLoading();
                break;
        }
        return super.handleMessage(msg);
    }

    /**
     * Lets other screens reach the current presenter; returns null once the owning screen has been
     * destroyed.
     */
    public static InfraredDevicePresenter getInstance() {
        return instance;
    }

    public void showLoading() {
        ProgressUtil.showLoading(mContext, "");
    }

    public String getTitle() {
        return mDevBean == null ? "" : mDevBean.getName();
    }

    /**
     * The device instance created here is kept so onDestroy can release it. Listener callbacks
     * start as soon as registration completes.
     */
    private void initListener() {
        mTuyaDevice = TuyaHomeSdk.newDeviceInstance(devId);
        mTuyaDevice.registerDevListener(this);
    }

    /**
     * The response is posted as what=1 so it is parsed exactly like the first token, including the
     * follow-up list request.
     */
    public void refreshToken(String refreshToken) {
        mGetInfraredDeviceDataModel.refreshToken(refreshToken,state_code, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(0);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                mHandler.sendMessage(MessageUtil.getMessage(1,response.body().string()));
            }
        });
    }

    /**
     * Takes the token as a parameter but reads state_code, country_code and devId from fields set
     * in the constructor. The response is parsed in case 2.
     */
    public void GetRemotes(String access_token) {
        mGetInfraredDeviceDataModel.GetRemotes(access_token,state_code, country_code, devId, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(0);
                L.d("执行到这","onFailure===");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                mHandler.sendMessage(MessageUtil.getMessage(2,response.body().string()));
            }
        });
    }

    /**
     * The id and name are final so the response callback can pack them into the what=3 message and
     * update that remote's local entry.
     */
    public void updateAlias(String access_token, final String retmoteId,final String retmoteName) {
        L.d("执行到这","remoteId==="+retmoteId+"----remoteName==="+retmoteName+"---devId==="+devId);
        mGetInfraredDeviceDataModel.updateAlias(access_token,state_code, country_code, devId, retmoteId, retmoteName, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(0);
                L.d("执行到这","onFailure===");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Message msg=Message.obtain();
                msg.what=3;
                Bundle bundle=new Bundle();
                bundle.putString("remoteId",retmoteId);
                bundle.putString("remoteName",retmoteName);
                bundle.putString("response",response.body().string());
                msg.setData(bundle);
                mHandler.sendMessage(msg);
            }
        });
    }

    /**
     * The click listener below reads the remotesBeans parameter, not the field, so the list passed
     * here must be the one whose size the adapter reports.
     */
    public void setAdapter(RecyclerView recyclerView,List<RemotesBean> remotesBeans){
        //显示列表
        adapter=new BaseRecyclerAdapter<RemotesBean>(recyclerView,remotesBeans,R.layout.recycler_bind_remotes) {
            @Override
            public void bindConvert(RecyclerViewHolder holder, final int position, final RemotesBean item, boolean isSelected) {
                //判断类别id，显示图标
                String categoryId=item.getcategory_id();
                // An empty category id shows the custom icon. A non-empty id outside the listed
                // values sets no icon in this call.
                if (!TextUtils.isEmpty(categoryId)){
                    if (categoryId.equals("1")){//机顶盒
                        holder.setBitmapImage(R.id.iv_infraed_icon,R.mipmap.img_top_box);
                    }else if (categoryId.equals("2")){//电视
                        holder.setBitmapImage(R.id.iv_infraed_icon,R.mipmap.img_tv);
                    }else if (categoryId.equals("3")){//网络机顶盒
                        holder.setBitmapImage(R.id.iv_infraed_icon,R.mipmap.img_network_box);
                    }else if (categoryId.equals("4")){//DVD
                        holder.setBitmapImage(R.id.iv_infraed_icon,R.mipmap.img_dvd);
                    }else if (categoryId.equals("5")){//空调
                        holder.setBitmapImage(R.id.iv_infraed_icon,R.mipmap.img_air_conditioning);
                    }else if (categoryId.equals("8")){//风扇
                        holder.setBitmapImage(R.id.iv_infraed_icon,R.mipmap.img_fan);
                    }
                }else {
                    holder.setBitmapImage(R.id.iv_infraed_icon,R.mipmap.img_diy);//自定义图标
                }
                TextView textView=holder.getView(R.id.iv_infraed_name);
                holder.setText(R.id.iv_infraed_name,item.getremote_name());//名称
                holder.setText(R.id.iv_infraed_brand,item.getbrand_name());//品牌名
                // Tapping the name text opens the rename dialog. Tapping elsewhere in the row goes
                // through the item click listener below to open a control screen. The access_token
                // field is read at tap time, so a refreshed token is used.
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        renameRemoteName(access_token,item.getremote_id(),item.getremote_name());
                    }
                });
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The footer sits after the last remote, which is why a position equal to the list size is
        // treated as the footer.
        View inflate = mInflater.inflate(R.layout.recycler_bind_remotes_footer_view, null);
        adapter.setFooterView(inflate);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                L.d("执行到这","position==="+position);
                // With three remotes, positions 0 to 2 open control screens, and position 3 (the
                // footer) opens the add-remote type chooser.
                if (position==remotesBeans.size()){
                    toChooseInfraedType();
                }else {
                    goControlDev(remotesBeans.get(position));
                }
            }
        });
    }

    public void renameRemoteName(String accessToken,final String remoteId,String remoteName) {
        // The dialog is held in a field so the button listener can dismiss it and read the typed
        // name from its EditText.
        dialog = DialogUtil.customInputLayoutDialog(mContext,
                mContext.getString(R.string.rename),
                remoteName,
                mContext.getString(R.string.cancel),
                mContext.getString(R.string.confirm),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.dialog_left_button:
                                dialog.dismiss();
                                break;
                            case R.id.dialog_right_button:
                                dialog.dismiss();
                                EditText editText = (EditText) dialog.findViewById(R.id.dialog_content);
                                String newName = editText.getText().toString();
                                // The length limit is checked before emptiness, so an overlong
                                // name only shows the limit toast. A valid name shows loading,
                                // which case 3 or case 0 of handleMessage hides.
                                int nameLimit = mContext.getResources().getInteger(R.integer.change_device_name_limit);
                                if (newName.length() > nameLimit) {
                                    ToastUtil.showToast(mContext, R.string.name_length_limit);
                                    break;
                                }
                                if (!TextUtils.isEmpty(newName)) {
                                    ProgressUtil.showLoading(mContext,"");
                                    updateAlias(accessToken,remoteId,newName);
                                } else {
                                    ToastUtil.showToast(mContext, R.string.name_can_not_null);
                                }
                                break;
                        }
                    }
                });
    }

    /**
     * Category ids 1, 2 and 3 share one generic control screen, 5 and 8 get dedicated screens, and
     * "4", any other id or an empty id open the customizable control screen.
     */
    public void goControlDev(RemotesBean remotesBean) {
        String categoryId=remotesBean.getcategory_id();
        L.d("执行到这","categoryId==="+categoryId+"-----remotesBean==="+ JSON.toJSONString(remotesBean));
        if (!TextUtils.isEmpty(categoryId)){
            if (categoryId.equals("1")||categoryId.equals("2")||categoryId.equals("3")){//机顶盒、电视、网络机顶盒
                goInfraredDevControlActivity(InfraredDevControlActivity.class,remotesBean);
            }else if (categoryId.equals("5")){//空调
                goInfraredDevControlActivity(InfraredKTDevControlActivity.class,remotesBean);
            }else if (categoryId.equals("8")){//风扇
                goInfraredDevControlActivity(InfraredFanDevControlActivity.class,remotesBean);
            }else {//自定义（“4”DVD）
                goInfraredDevControlActivity(InfraredCustomizeControlActivity.class,remotesBean);
            }
        }else {//自定义
            goInfraredDevControlActivity(InfraredCustomizeControlActivity.class,remotesBean);
        }
    }

    /**
     * Forwards the device id, network flag, device JSON, both tokens and both codes, so the
     * control screen can make its own requests without repeating the token and region steps.
     */
    public void goInfraredDevControlActivity(Class<? extends Activity> cls,RemotesBean remotesBean){
        Intent intent =new Intent(mContext,cls);
        intent.putExtra("devId",devId);
        intent.putExtra("isNetwork",isNetwork);
        // mDevBean is sent as JSON under "devBean", the same key the constructor parses in the
        // non-network branch. If parsing failed there, this serializes a null bean.
        intent.putExtra("devBean", JSON.toJSONString(mDevBean));
        intent.putExtra("access_token",access_token);
        intent.putExtra("refresh_token",refresh_token);
        intent.putExtra("country_code",country_code);
        intent.putExtra("state_code",state_code);
        intent.putExtra("categoryId",remotesBean.getcategory_id());
        intent.putExtra("remotesBean", JSONObject.toJSONString(remotesBean));
        ActivityUtils.startActivity((Activity) mContext, intent, 0, false);
    }

    public void toChooseInfraedType() {
        Intent intent = new Intent(mContext, ChooseInfraredDevTypeActivity.class);
        intent.putExtra("devId", devId);
        intent.putExtra("isNetwork", isNetwork);
        intent.putExtra("devBean", JSON.toJSONString(mDevBean));
        intent.putExtra("access_token",access_token);
        intent.putExtra("refresh_token",refresh_token);
        intent.putExtra("country_code",country_code);
        intent.putExtra("state_code",state_code);
        ActivityUtils.startActivity((Activity) mContext, intent, 0, false);
    }

    /**
     * Sends the id under "deviceId" rather than "devId" and starts the details screen for a result
     * with request code 1.
     */
    public void goDeviceInfoActivity() {
        Intent intent = new Intent(mContext, DeviceDetailsActivity.class);
        intent.putExtra("deviceId", devId);
        intent.putExtra("isNetwork", isNetwork);
        intent.putExtra("devBean", JSON.toJSONString(mDevBean));
        ActivityUtils.startActivityForResult((Activity) mContext, intent,1, 0, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only clears the static reference if it still points here, so a newer presenter that
        // registered since keeps its entry.
        if (instance == this) {
            instance = null;
        }
        // Releases the SDK device instance created in initListener. It is not null here because
        // the constructor always calls initListener.
        mTuyaDevice.onDestroy();
    }

    @Override
    public void onDpUpdate(String devId, String dpStr) {
    }

    @Override
    public void onRemoved(String devId) {
        // When the hub is removed from the account, the view is asked to leave the screen.
        mView.goBack();
    }

    @Override
    public void onStatusChanged(String devId, boolean online) {
        L.d("执行到这","监听online===》"+String.valueOf(online));
        // The view receives the inverted flag, so it is true while the device is offline, together
        // with the offline message.
        mView.showOffLine(!online,((Activity) mContext).getString(R.string.device_offLine));
    }

    @Override
    public void onNetworkStatusChanged(String devId, boolean status) {
        L.d("执行到这","监听NetworkStatus===》"+String.valueOf(status));
    }

    @Override
    public void onDevInfoUpdate(String devId) {
        L.d("执行到这","监听onDevInfoUpdate");
        // Reloads the bean from the SDK cache so getTitle and later intents carry the updated
        // device info, then lets the view redraw.
        mDevBean=TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        mView.devInfoUpdateView();
    }
}
