/*
 * Drives the screen where the user picks which kind of appliance an infrared device should
 * control. The constructor reads the device id, region codes and both tokens from the launching
 * Intent and immediately requests the supported categories. The OkHttp callbacks post the raw body
 * to mHandler, and handleMessage parses it and hands the list to the view, or on code "1010"
 * refreshes the token and repeats the request. setAdapter then shows the categories in a
 * two-column grid with a footer entry for a custom type. A tap starts the next activity and
 * forwards the current tokens, so those fields must stay current after any refresh.
 */
package com.minetra.smarthome.android.infrared.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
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
import com.minetra.smarthome.android.infrared.DevSupportBrandActivity;
import com.minetra.smarthome.android.infrared.IPTVListActivity;
import com.minetra.smarthome.android.infrared.InfraredCustomizeTypeActivity;
import com.minetra.smarthome.android.infrared.bean.GetTokenBean;
import com.minetra.smarthome.android.infrared.bean.ResponseBean;
import com.minetra.smarthome.android.infrared.bean.SupportCategoryBean;
import com.minetra.smarthome.android.infrared.model.GetInfraredDeviceDataModel;
import com.minetra.smarthome.android.infrared.view.IChooseInfraredDevTypeView;
import com.minetra.smarthome.android.utils.GridSpacingItemDecoration;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class ChooseInfraredDevTypePresenter extends BasePresenter {
    public Context mContext;
    public IChooseInfraredDevTypeView mView;
    public LayoutInflater mInflater;
    public BaseRecyclerAdapter<SupportCategoryBean> adapter;
    public GetInfraredDeviceDataModel mGetInfraredDeviceDataModel;
    /**
     * These start as empty strings, but the constructor overwrites them with getStringExtra, which
     * yields null for an absent extra, so a missing extra leaves null here rather than "".
     */
    public String devId="",access_token="",refresh_token="",country_code="",state_code="";
    /**
     * Decides in the constructor where mDevBean comes from, and is forwarded unchanged to the
     * later screens.
     */
    public boolean isNetwork=false;
    /**
     * Sent as JSON by goCustomizeType and goDeviceInfoActivity; it stays null if the devBean extra
     * cannot be parsed.
     */
    private DeviceBean mDevBean;
    /**
     * Last category list received; the click handler also uses it to tell the footer apart from
     * the items.
     */
    public List<SupportCategoryBean> categoryBeans;
    /**
     * Order matters here: state_code and country_code must be read before getDevCategories, which
     * puts them in the request. isNetwork and mDevBean can follow because the request completes
     * through a callback and does not use them.
     */
    public ChooseInfraredDevTypePresenter(Context context, IChooseInfraredDevTypeView view) {
        mContext = context;
        mView=view;
        // The loading indicator is hidden in handleMessage when a request fails, when a response
        // cannot be parsed, or in case 2 on success or on an error code other than "1010".
        ProgressUtil.showLoading(mContext,"");
        mGetInfraredDeviceDataModel=new GetInfraredDeviceDataModel();
        devId=((Activity)mContext).getIntent().getStringExtra("devId");
        state_code=((Activity)mContext).getIntent().getStringExtra("state_code");
        country_code=((Activity)mContext).getIntent().getStringExtra("country_code");
        access_token=((Activity)mContext).getIntent().getStringExtra("access_token");
        refresh_token=((Activity)mContext).getIntent().getStringExtra("refresh_token");
        getDevCategories(access_token,devId);
        isNetwork=((Activity)mContext).getIntent().getBooleanExtra("isNetwork",false);
        if(isNetwork){
            // A networked device is looked up by id in the SDK's device data.
            mDevBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        }else{
            try {
                // Otherwise the caller supplies the device as a JSON string; a parse failure is
                // only printed.
                mDevBean = FastJsonUtils.getSingleBean(((Activity)mContext).getIntent().getStringExtra("devBean"), DeviceBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Receives what the request callbacks post: 0 for a transport failure, 1 for a token-refresh
     * body and 2 for a category-list body. Each case ends by returning the superclass's result.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what){
            case 0:
                ProgressUtil.hideLoading();
                ToastUtil.showToast(mContext,R.string.request_fail_check_network);
                break;
            case 1:
                try {
                    ResponseBean mResponseBean=FastJsonUtils.getSingleBean(msg.obj.toString(),ResponseBean.class);
                    // The token pair sits as a JSON string inside the envelope's result, so it is
                    // parsed twice: first into ResponseBean, then that result into GetTokenBean.
                    GetTokenBean getTokenBean=FastJsonUtils.getSingleBean(mResponseBean.getResult(),GetTokenBean.class);
                    // Both tokens are replaced before the retry, so a later 1010 refreshes with
                    // the newer refresh token and the next screens receive the new pair.
                    access_token=getTokenBean.getAccessToken();
                    refresh_token=getTokenBean.getRefreshToken();
                    // Retries the category request; its answer arrives again as case 2, which is
                    // where the loading indicator is hidden.
                    getDevCategories(access_token,devId);
                }catch (Exception e){
                    e.printStackTrace();
                    ProgressUtil.hideLoading();
                    ToastUtil.showToast(mContext,R.string.request_fail_check_network);
                }
                break;
            case 2:
                try {
                    // A body that is not JSON, a missing result or a null code throws here or
                    // further down and lands in the catch, which reports a network failure.
                    ResponseBean respBean=FastJsonUtils.getSingleBean(msg.obj.toString(),ResponseBean.class);
                    L.d("执行到这","respBean==="+JSON.toJSONString(respBean));
                    if(respBean.getSuccess()){
                        // result holds a JSON array; for example, entries with category_id "2" and
                        // "5" become a two-item list that setAdapter shows with the img_tv and
                        // img_air_conditioning icons.
                        categoryBeans=FastJsonUtils.getBeanList(respBean.getResult(),SupportCategoryBean.class);
                        mView.showInfraedData(categoryBeans);
                        ProgressUtil.hideLoading();
                        L.d("执行到这","categoryBeans==="+JSON.toJSONString(categoryBeans));
                    }else{
                        // 1010: token 失效，刷新后重新请求
                        if(respBean.getCode().equals("1010")){
                            // The loading indicator stays visible through the refresh and the
                            // retried request; if either fails, case 0 or case 1 hides it.
                            refreshToken(refresh_token);
                        }else{
                            ProgressUtil.hideLoading();
                            // Shows the service's raw code string as the toast text.
                            ToastUtil.shortToast(mContext,respBean.getCode());
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    ProgressUtil.hideLoading();
                    ToastUtil.showToast(mContext,R.string.request_fail_check_network);
                }
                break;
        }
        return super.handleMessage(msg);
    }

    /**
     * Returns at once and delivers the body as message 2, or a failure as message 0. It takes the
     * token and device id as arguments so that the retry in case 1 can pass the freshly stored
     * token.
     */
    public void getDevCategories(String access_token,String devId){
        mGetInfraredDeviceDataModel.GetDevCategories(access_token, state_code, country_code, devId, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(0);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Any HTTP response, including an error status, arrives here; the body is read
                // once as a string and left for case 2 to judge.
                mHandler.sendMessage(MessageUtil.getMessage(2,response.body().string()));
            }
        });
    }
    /**
     * Exchanges the refresh token for a new pair; the body goes to case 1 and a failure to case 0.
     */
    public void refreshToken(String refreshToken){
        mGetInfraredDeviceDataModel.refreshToken(refreshToken, state_code, new Callback() {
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
     * 配置设备品类数据
     * @param view
     * @param categoryBeans
     */
    public void setAdapter(RecyclerView view, List<SupportCategoryBean> categoryBeans) {

        // Binds each category to an icon chosen by its string id and to its name.
        adapter = new BaseRecyclerAdapter<SupportCategoryBean>(view, categoryBeans,R.layout.recycler_support_category) {
            @Override
            public void bindConvert(RecyclerViewHolder holder, int position,SupportCategoryBean item, boolean isSelected) {
                final String categoryId=item.getcategory_id();
                // Ids 1 to 5 and 8 each get their own icon; another non-empty id such as "6" sets
                // no image, and a null or empty id shows img_diy.
                if(!TextUtils.isEmpty(categoryId)){
                    if(categoryId.equals("1"))
                        holder.setBitmapImage(R.id.iv_category_img, R.mipmap.img_top_box);
                    else if(categoryId.equals("2"))
                        holder.setBitmapImage(R.id.iv_category_img,R.mipmap.img_tv);
                    else if(categoryId.equals("3"))
                        holder.setBitmapImage(R.id.iv_category_img, R.mipmap.img_network_box);
                    else if(categoryId.equals("4"))
                        holder.setBitmapImage(R.id.iv_category_img, R.mipmap.img_dvd);
                    else if(categoryId.equals("5"))
                        holder.setBitmapImage(R.id.iv_category_img,R.mipmap.img_air_conditioning);
                    else if(categoryId.equals("8"))
                        holder.setBitmapImage(R.id.iv_category_img,R.mipmap.img_fan);
                }else{
                    holder.setBitmapImage(R.id.iv_category_img,R.mipmap.img_diy);
                }

                holder.setText(R.id.iv_category_name, item.category_name);
            }
        };
        // Two columns, matching the span count given to GridSpacingItemDecoration below.
        view.setLayoutManager(new GridLayoutManager(mContext, 2));
        view.setAdapter(adapter);

        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View footerView = mInflater.inflate(R.layout.recycler_support_category_footer_view, null);
        // The footer takes an extra adapter position after the last category, and the click
        // handler relies on that.
        adapter.setFooterView(footerView);
        //设置边距
        view.addItemDecoration(new GridSpacingItemDecoration(2, 20, false));
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // 最后一项为底部的自定义入口
                if(position==categoryBeans.size()){
                    // With three categories, positions 0 to 2 are items and position 3 is the
                    // footer. The check compares against the field categoryBeans, which case 2
                    // sets to the same list it passes to the view.
                    goCustomizeType();
                }else{
                    // Forwards the clicked item's category id and name.
                    toGetSupportDevBrand(categoryBeans.get(position).category_id,categoryBeans.get(position).category_name);
                }
            }
        });
    }
    /**
     * Opens the custom-type screen. The device id goes under the key deviceId, not devId as in
     * toGetSupportDevBrand, and the device is sent as JSON together with its isNetwork flag.
     */
    public void goCustomizeType(){
        Intent intent=new Intent(mContext, InfraredCustomizeTypeActivity.class);
        intent.putExtra("deviceId",devId);
        intent.putExtra("access_token",access_token);
        intent.putExtra("refresh_token",refresh_token);
        intent.putExtra("country_code",country_code);
        intent.putExtra("state_code",state_code);
        intent.putExtra("isNetwork",isNetwork);
        intent.putExtra("devBean", JSON.toJSONString(mDevBean));
        ActivityUtils.startActivity((Activity)mContext,intent,0,false);
    }
    /**
     * Category "1" with country_code "86" opens the IPTV list; every other pair, such as category
     * "1" with "44" or category "2" with "86", opens the brand list. Both paths set studyStatue to
     * false and pass on the current tokens and region codes.
     */
    public void toGetSupportDevBrand(String category_id,String category_name){
        Intent intent;
        if(category_id.equals("1") && country_code.equals("86")){
            intent=new Intent(mContext, IPTVListActivity.class);
            intent.putExtra("studyStatue",false);
        }else {
            intent=new Intent(mContext, DevSupportBrandActivity.class);
            intent.putExtra("studyStatue",false);
        }
        intent.putExtra("devId",devId);
        intent.putExtra("access_token",access_token);
        intent.putExtra("refresh_token",refresh_token);
        intent.putExtra("country_code",country_code);
        intent.putExtra("state_code",state_code);
        intent.putExtra("categoryId",category_id);
        intent.putExtra("categoryName",category_name);
        ActivityUtils.startActivity((Activity)mContext,intent,0,false);
    }
    /**
     * Opens the device details screen with the device id under deviceId, the isNetwork flag and
     * the device as JSON; no tokens are passed.
     */
    public void goDeviceInfoActivity(){
        Intent intent=new Intent(mContext, DeviceDetailsActivity.class);
        intent.putExtra("deviceId",devId);
        intent.putExtra("isNetwork",isNetwork);
        intent.putExtra("devBean", JSON.toJSONString(mDevBean));
        ActivityUtils.startActivity((Activity)mContext,intent,0,false);
    }
}
