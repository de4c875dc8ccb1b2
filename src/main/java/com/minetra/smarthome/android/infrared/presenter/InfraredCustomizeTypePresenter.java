/*
 * Loads the infrared categories supported for a device and sends the user on to the next learning
 * step. The constructor takes ids, tokens and region codes from the Intent and starts the category
 * request. The OkHttp callbacks post the body to mHandler, and handleMessage parses it. On success
 * setAdapter fills the RecyclerView that the view supplies; tapping a category opens either the
 * IPTV list or the brand list, and tapping the footer opens the custom learning tips. Every
 * outgoing Intent carries the tokens as currently held, so a refresh done here reaches the later
 * screens.
 */
package com.minetra.smarthome.android.infrared.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.adapter.BaseRecyclerAdapter;
import com.minetra.smarthome.android.base.adapter.RecyclerViewHolder;
import com.minetra.smarthome.android.base.utils.ActivityUtils;
import com.minetra.smarthome.android.base.utils.FastJsonUtils;
import com.minetra.smarthome.android.base.utils.MessageUtil;
import com.minetra.smarthome.android.base.utils.ProgressUtil;
import com.minetra.smarthome.android.base.utils.ToastUtil;
import com.minetra.smarthome.android.device.DeviceDetailsActivity;
import com.minetra.smarthome.android.infrared.CustomizeStudyTipActivity;
import com.minetra.smarthome.android.infrared.DevSupportBrandActivity;
import com.minetra.smarthome.android.infrared.IPTVListActivity;
import com.minetra.smarthome.android.infrared.bean.GetTokenBean;
import com.minetra.smarthome.android.infrared.bean.ResponseBean;
import com.minetra.smarthome.android.infrared.bean.SupportCategoryBean;
import com.minetra.smarthome.android.infrared.model.GetInfraredDeviceDataModel;
import com.minetra.smarthome.android.infrared.view.IInfraredCustomizeTypeView;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Presenter for choosing which kind of remote to learn. It lists the categories supported for
 * devId and adds a footer row for a fully custom remote. It handles three messages: 0 is a failed
 * request, 1 is a token refresh and 2 is the category list.
 */
public class InfraredCustomizeTypePresenter extends BasePresenter {
    public Context mContext;
    public IInfraredCustomizeTypeView mView;
    public GetInfraredDeviceDataModel mGetInfraredDeviceDataModel;
    /**
     * Read from the "deviceId" extra, while the learning screens receive it as "devId".
     */
    public String devId = "";
    public String access_token = "";
    public String refresh_token = "";
    public String country_code = "";
    public String state_code = "";
    public List<SupportCategoryBean> categoryBeans;
    public BaseRecyclerAdapter<SupportCategoryBean> adapter;
    /**
     * Used only by goDeviceInfoActivity, which encodes it back to JSON.
     */
    private DeviceBean mDevBean;
    /**
     * Chooses where mDevBean comes from: the SDK data instance when true, otherwise the "devBean"
     * JSON extra.
     */
    public boolean isNetwork = false;
    /**
     * Assigned in setAdapter, where it inflates the footer row.
     */
    public LayoutInflater mInflater;

    /**
     * The category request starts before isNetwork and mDevBean are read; the answer does not use
     * either of them. Only the devBean parse is wrapped in try, and a failure there leaves
     * mDevBean null.
     */
    public InfraredCustomizeTypePresenter(Context context, IInfraredCustomizeTypeView mView){
        this.mContext = context;
        this.mView = mView;
        mGetInfraredDeviceDataModel = new GetInfraredDeviceDataModel();
        devId = ((Activity) mContext).getIntent().getStringExtra("deviceId");
        access_token = ((Activity) mContext).getIntent().getStringExtra("access_token");
        refresh_token = ((Activity) mContext).getIntent().getStringExtra("refresh_token");
        state_code = ((Activity) mContext).getIntent().getStringExtra("state_code");
        country_code = ((Activity) mContext).getIntent().getStringExtra("country_code");
        // The indicator stays up across a "1010" refresh and retry. Case 2 hides it, and so does a
        // failed request or an answer that cannot be read.
        ProgressUtil.showLoading(mContext,"");
        getDevCategories(access_token,devId);
        isNetwork = ((Activity) mContext).getIntent().getBooleanExtra("isNetwork",false);

        if(isNetwork){
            mDevBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        }else{
            try {
                mDevBean = FastJsonUtils.getSingleBean(((Activity) mContext).getIntent().getStringExtra("devBean"), DeviceBean.class);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Unlike the control screen, case 1 always repeats the category request after a refresh,
     * because that is the only request this presenter makes.
     */
    @Override
    public boolean handleMessage(Message msg) {
        ResponseBean respBean;
        switch (msg.what) {
            case 0:
                ProgressUtil.hideLoading();
                ToastUtil.showToast(mContext,R.string.request_fail_check_network);
                break;
            // A failure while reading the refresh answer hides the indicator and shows the network
            // toast, so the chain stops instead of waiting.
            case 1:
                try {
                    ResponseBean resBean = FastJsonUtils.getSingleBean(msg.obj.toString(),ResponseBean.class);
                    GetTokenBean tokenBean = FastJsonUtils.getSingleBean(resBean.getResult(),GetTokenBean.class);
                    access_token = tokenBean.getAccessToken();
                    refresh_token = tokenBean.getRefreshToken();
                    getDevCategories(access_token,devId);
                } catch (Exception e) {
                    e.printStackTrace();
                    ProgressUtil.hideLoading();
                    ToastUtil.showToast(mContext,R.string.request_fail_check_network);
                }
                break;

            // The indicator is hidden only after setAdapter succeeds. An exception there falls
            // into the catch, which also hides it.
            case 2:
                try {
                    respBean = FastJsonUtils.getSingleBean(msg.obj.toString(),ResponseBean.class);
                    L.d("执行到这",  "respBean==="+JSON.toJSONString(respBean));
                    if(respBean.getSuccess()){
                        categoryBeans = FastJsonUtils.getBeanList(respBean.getResult(),SupportCategoryBean.class);
                        setAdapter(mView.getRecyclerView(),categoryBeans);
                        ProgressUtil.hideLoading();
                        L.d("执行到这",  "categoryBeans==="+JSON.toJSONString(categoryBeans));
                    }else{
                        // On "1010" the indicator stays up, because the refresh answer in case 1
                        // sends the category request again.
                        if(respBean.getCode().equals("1010")){
                            refreshToken(refresh_token);
                        }else{
                            ProgressUtil.hideLoading();
                            ToastUtil.shortToast(mContext,respBean.getCode());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ProgressUtil.hideLoading();
                    ToastUtil.showToast(mContext,R.string.request_fail_check_network);
                }
                break;

            default:
                break;
        }
        return super.handleMessage(msg);
    }

    public void refreshToken(String refresh_token) {
        mGetInfraredDeviceDataModel.refreshToken(refresh_token, state_code, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(0);
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                mHandler.sendMessage(MessageUtil.getMessage(1, response.body().string()));
            }
        });
    }

    public void getDevCategories(String access_token, String devId) {
        mGetInfraredDeviceDataModel.GetDevCategories(access_token, state_code, country_code,devId, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(0);
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                mHandler.sendMessage(MessageUtil.getMessage(2, response.body().string()));
            }
        });
    }
    /**
     * Removes, in place, the first item whose category_id is "5"; the break stops after one
     * removal. For example, ids 1, 2, 5, 5 become 1, 2, 5. When this list is categoryBeans, the
     * removal shows there too.
     */
    public void setAdapter(RecyclerView recyclerView,List<SupportCategoryBean> list){
        for(int i = 0;i<list.size();i++){
            if(list.get(i).getcategory_id().equals("5")){
                list.remove(i);
                break;
            }
        }
        adapter = new BaseRecyclerAdapter<SupportCategoryBean>(recyclerView,list, R.layout.recycler_infraed_brand_item) {
            @Override
            public void bindConvert(RecyclerViewHolder holder, int position, SupportCategoryBean bean, boolean isScrolling) {
                holder.setText(R.id.tv_item_name,bean.getcategory_name());
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);

        mInflater = (LayoutInflater) (mContext).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = mInflater.inflate(R.layout.recycler_infraed_brand_item_footer_view,null);
        // The footer follows the list rows, which is why the click listener treats position
        // list.size() as the footer.
        adapter.setFooterView(view);

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                L.d("执行到这","position==="+position);
                // For example, three categories give positions 0 to 2 for the rows, and position 3
                // opens the custom learning tips.
                if(position ==list.size()){
                   toCustomizeStudyTipActivity();
                }else{
                    toGetSupportDevBrand(list.get(position).category_id,list.get(position).category_name);
                }

            }
        });
    }

    /**
     * Category "1" opens IPTVListActivity and any other id opens the brand list. Both get
     * studyStatue true plus the id, the tokens, the region codes and the category.
     */
    public void toGetSupportDevBrand(String category_id,String category_name){
        Intent in;
        if(category_id.equals("1")){
            in = new Intent(mContext, IPTVListActivity.class);
            in.putExtra("studyStatue", true);
        }else{
            in = new Intent(mContext, DevSupportBrandActivity.class);
            in.putExtra("studyStatue", true);
        }
        in.putExtra("devId", devId);
        in.putExtra("access_token", access_token);
        in.putExtra("refresh_token", refresh_token);
        in.putExtra("country_code", country_code);
        in.putExtra("state_code", state_code);
        in.putExtra("categoryId", category_id);
        in.putExtra("categoryName", category_name);
        ActivityUtils.startActivity(((Activity) mContext), in, 0,false);
    }

    /**
     * Opens the tips for a remote with no category, so no categoryId or categoryName extras are
     * sent.
     */
    public void toCustomizeStudyTipActivity(){
        Intent in = new Intent(mContext, CustomizeStudyTipActivity.class);
        in.putExtra("devId", devId);
        in.putExtra("access_token", access_token);
        in.putExtra("refresh_token", refresh_token);
        in.putExtra("country_code", country_code);
        in.putExtra("state_code", state_code);
        ActivityUtils.startActivity(((Activity) mContext), in, 0,false);
    }


    /**
     * Sends "deviceId", "isNetwork" and mDevBean as "devBean" JSON, the same keys this presenter
     * reads in its constructor.
     */
    public void goDeviceInfoActivity(){
        Intent in = new Intent(mContext, DeviceDetailsActivity.class);
        in.putExtra("deviceId", devId);
        in.putExtra("isNetwork", isNetwork);
        in.putExtra("devBean", JSON.toJSONString(mDevBean));
        ActivityUtils.startActivity(((Activity)mContext),in,0,false);
    }
}
