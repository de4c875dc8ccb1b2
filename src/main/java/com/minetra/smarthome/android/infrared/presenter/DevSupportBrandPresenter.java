/*
 * Runs the brand picker for an infrared remote. The constructor reads device, token and category
 * extras from the launching activity's intent and starts a brand request. The OkHttp callbacks
 * post their bodies to mHandler as message 0 (failure), 1 (token refresh) or 2 (brand list), and
 * handleMessage parses them and fills the recycler view through setAdapter. On result code "1010"
 * it refreshes the tokens and repeats the same brand request. A search box filters the loaded list
 * by name, and a tapped brand is routed by category and study mode to a study or try-control
 * screen, each intent carrying the current tokens.
 */
package com.minetra.smarthome.android.infrared.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;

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
import com.minetra.smarthome.android.infrared.InfraredDevAddTryControlActivity;
import com.minetra.smarthome.android.infrared.InfraredFanDevAddTryControlActivity;
import com.minetra.smarthome.android.infrared.InfraredFanDevStudyActivity;
import com.minetra.smarthome.android.infrared.InfraredKTDevAddTryControlActivity;
import com.minetra.smarthome.android.infrared.InfraredNetBoxDevStudyActivity;
import com.minetra.smarthome.android.infrared.InfraredTVDevStudyActivity;
import com.minetra.smarthome.android.infrared.InfraredTopBoxDevAddTryControlActivity;
import com.minetra.smarthome.android.infrared.InfraredTopBoxDevStudyActivity;
import com.minetra.smarthome.android.infrared.bean.DevBrandBean;
import com.minetra.smarthome.android.infrared.bean.GetTokenBean;
import com.minetra.smarthome.android.infrared.bean.IPTvOperatorBean;
import com.minetra.smarthome.android.infrared.bean.ResponseBean;
import com.minetra.smarthome.android.infrared.model.GetInfraredDeviceDataModel;
import com.minetra.smarthome.android.infrared.view.IDevSupportBrandView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Keeps all screen state in fields that the network callbacks, the search watcher and the intent
 * builders all read, so a token refresh in handleMessage is seen by every later request and every
 * screen launched afterwards.
 */
public class DevSupportBrandPresenter extends BasePresenter {
    public Context mContext;

    public IDevSupportBrandView mView;
    public GetInfraredDeviceDataModel mGetInfraredDeviceDataModel;
    /**
     * Full list from the last successful brand response, and the source that every search filters;
     * it is null until that response arrives.
     */
    public List<DevBrandBean> brandBeans;
    /**
     * Comes from the "studyStatue" extra; when true, categories "1", "2", "3" and "8" open study
     * screens instead of try-control screens.
     */
    public boolean studyStatue = false;
    public String devId = "", access_token = "", refresh_token = "", country_code = "", state_code = "";
    public String category_id = "", category_name = "", area_name = "", operator_id = "", operator_name = "";
    /**
     * Both stay -1 unless the constructor took the category "1" and country "CN" path and the
     * extras were present.
     */
    public int iptv_type = -1, area_id = -1;
    public boolean isNetwork = false;
    /**
     * One list reused for search results: it is cleared and refilled on every text change instead
     * of being replaced.
     */
    public List<DevBrandBean> brandList = new ArrayList<>();
    public BaseRecyclerAdapter<DevBrandBean> adapterBrand;
    public BaseRecyclerAdapter<IPTvOperatorBean> adapterOperator;
    /**
     * Used only by goDeviceInfoActivity; it stays null when a non-network launch has no parsable
     * "devBean" extra.
     */
    private DeviceBean mDevBean;


    /**
     * The context must be an Activity, because every intent read and every startActivity call
     * casts mContext to Activity.
     */
    public DevSupportBrandPresenter(Context context, IDevSupportBrandView view) {
        mContext = context;
        mView = view;
        mGetInfraredDeviceDataModel = new GetInfraredDeviceDataModel();
        studyStatue = ((Activity) mContext).getIntent().getBooleanExtra("studyStatue", false);
        devId = ((Activity) mContext).getIntent().getStringExtra("devId");
        access_token = ((Activity) mContext).getIntent().getStringExtra("access_token");
        refresh_token = ((Activity) mContext).getIntent().getStringExtra("refresh_token");
        state_code = ((Activity) mContext).getIntent().getStringExtra("state_code");
        country_code = ((Activity) mContext).getIntent().getStringExtra("country_code");
        category_id = ((Activity) mContext).getIntent().getStringExtra("categoryId");
        category_name = ((Activity) mContext).getIntent().getStringExtra("categoryName");
        L.d("执行到这", "state_code===" + state_code + "----country_code===" + country_code);
        // The loading dialog stays up through a token refresh and is hidden only on a list
        // success, a failure code, a parse error or a network failure in handleMessage.
        ProgressUtil.showLoading(mContext, "");
        mView.setTitle(mContext.getString(R.string.select_brand));
        // Only set-top boxes (category "1") in country "CN" use the operator-based request, and
        // the five operator and area extras are read only here, so on other paths operator_id and
        // the others keep their defaults of "" and -1.
        if (category_id.equals("1") && country_code.equals("CN")) {
            iptv_type = ((Activity) mContext).getIntent().getIntExtra("iptv_type", -1);
            operator_id = ((Activity) mContext).getIntent().getStringExtra("operator_id");
            operator_name = ((Activity) mContext).getIntent().getStringExtra("operator_name");
            area_id = ((Activity) mContext).getIntent().getIntExtra("area_id", -1);
            area_name = ((Activity) mContext).getIntent().getStringExtra("area_name");
            getBrandsCountryCode();
        } else {
            getDevBrands();
        }

        // Read after the brand request has started, which does no harm because only
        // goDeviceInfoActivity uses mDevBean.
        isNetwork = ((Activity) mContext).getIntent().getBooleanExtra("isNetwork", false);
        if (isNetwork){
            mDevBean= TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        }else {
            // A missing or unparsable "devBean" extra is caught here, and mDevBean stays null.
            try {
                String devBean = ((Activity) mContext).getIntent().getStringExtra("devBean");
                mDevBean = FastJsonUtils.getSingleBean(devBean,DeviceBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

    @Override
    public boolean handleMessage(Message msg) {
        // Codes match what the callbacks send: 0 for any IOException, 1 for the refresh-token
        // reply, 2 for either brand reply.
        switch (msg.what) {
            case 0:
                ProgressUtil.hideLoading();
                ToastUtil.showToast(mContext, R.string.request_fail_check_network);
                break;
            case 1:
                try {
                    // The token reply nests its payload: ResponseBean's result is itself a JSON
                    // string, parsed a second time into GetTokenBean.
                    ResponseBean respBean = FastJsonUtils.getSingleBean(msg.obj.toString(), ResponseBean.class);
                    GetTokenBean getTokenBean = FastJsonUtils.getSingleBean(respBean.getResult(), GetTokenBean.class);
                    // Stores the new tokens, which any later request and every intent built
                    // below then carry, and asks for the brands again.
                    access_token = getTokenBean.getAccessToken();
                    refresh_token = getTokenBean.getRefreshToken();
                    // Repeats the constructor's choice, so a refresh retries the same kind of
                    // brand request that failed.
                    if (category_id.equals("1") && country_code.equals("CN")) {
                        getBrandsCountryCode();
                    } else {
                        getDevBrands();
                    }
                } catch (Exception e) {
                    // A malformed token reply ends the flow here with a network toast and no
                    // retry.
                    e.printStackTrace();
                    ProgressUtil.hideLoading();
                    ToastUtil.showToast(mContext, R.string.request_fail_check_network);
                }
                break;
            case 2:
                try {
                    L.d("执行到这", "respBean2===" + msg.obj.toString());
                    ResponseBean respBean2 = FastJsonUtils.getSingleBean(msg.obj.toString(), ResponseBean.class);
                    // When success is true the list replaces brandBeans and is shown in full. Code
                    // "1010" keeps the loading dialog up while refreshToken runs, and a reply from
                    // that refresh comes back as message 1.
                    if (respBean2.getSuccess()) {
                        brandBeans = FastJsonUtils.getBeanList(respBean2.getResult(), DevBrandBean.class);
                        setAdapter(brandBeans);
                        ProgressUtil.hideLoading();
                    } else if (respBean2.getCode().equals("1010")) {
                        //获取token 失败
                        refreshToken(refresh_token);
                    } else {
                        // Any other failure code is shown to the user as the raw code string.
                        ProgressUtil.hideLoading();
                        ToastUtil.shortToast(mContext, respBean2.getCode());
                    }
                } catch (Exception e) {
                    // Also catches a body that is not a ResponseBean, such as an error page, since
                    // the callbacks pass on any body without checking the HTTP status.
                    e.printStackTrace();
                    ProgressUtil.hideLoading();
                    ToastUtil.showToast(mContext, R.string.request_fail_check_network);
                }
                break;
        }
        // After its own handling it hands the message to BasePresenter and returns that result.
        return super.handleMessage(msg);
    }

    /**
     * General brand list for the category. The reply is only posted as message 2, so that all
     * parsing and view updates happen in handleMessage and not inside the OkHttp callback.
     */
    private void getDevBrands() {
        mGetInfraredDeviceDataModel.GetDevBrands(access_token, state_code, country_code, devId, category_id, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(0);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                // The HTTP status is not checked here, so every body goes to message 2 and is
                // judged there by its success flag and code.
                mHandler.sendMessage(MessageUtil.getMessage(2, response.body().string()));
            }
        });
    }

    /**
     * Same reply handling as getDevBrands, but it asks by operator_id and takes no category. The
     * constructor and handleMessage use it only for category "1" with country "CN".
     */
    private void getBrandsCountryCode() {
        mGetInfraredDeviceDataModel.GetBrandsCountryCode(access_token, state_code, devId, operator_id, country_code, new Callback() {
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
     * Call once for the search field: each change rebuilds the adapter from either the full list
     * or the filtered list.
     */
    public void editTextSearchListener(EditText editText_search) {
        editText_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                L.d("执行到这", "beforeTextChanged--" + s);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                L.d("执行到这", "onTextChanged--" + s);
                // Clears the results before each new filter, so results from the previous text are
                // never mixed in.
                if (!brandList.isEmpty()) {
                    brandList.clear();
                }
                // An empty field shows brandBeans again, so deleting the search text restores the
                // full list.
                if (TextUtils.isEmpty(String.valueOf(s))) {
                    setAdapter(brandBeans);
                    L.d("执行到这", "setAdapter(brandBeans)");
                } else {

                    // brandBeans stays null until a successful brand response, and until then
                    // nothing matches.
                    for (int i = 0; brandBeans != null && i < brandBeans.size(); i++) {
                        // Matching is a case-sensitive substring test on the text as typed or in
                        // upper case. Typing "lg" matches "LG" through the upper-case form, and
                        // "son" matches "sony" but not "Sony", because neither "son" nor "SON"
                        // occurs in "Sony".
                        if (brandBeans.get(i).getbrand_name().contains(String.valueOf(s))
                                || brandBeans.get(i).getbrand_name().contains(String.valueOf(s).toUpperCase())) {
                            brandList.add(brandBeans.get(i));
                        }
                    }
                    // Because brandList is the same object each time, a new adapter is built after
                    // it is refilled, and clicks then index the refilled list.
                    setAdapter(brandList);
                    L.d("执行到这", "setAdapter(brandList)");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                L.d("执行到这", "afterTextChanged--" + s);
            }
        });
    }

    /**
     * 刷新token
     */
    public void refreshToken(String refresh_token) {
        // Sends the refresh with the passed token. The reply comes back as message 1, which stores
        // both new tokens and retries the brand request, and a network failure comes back as
        // message 0.
        mGetInfraredDeviceDataModel.refreshToken(refresh_token, state_code, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(0);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                mHandler.sendMessage(MessageUtil.getMessage(1, response.body().string()));
            }
        });
    }

    /**
     * Builds a new adapter and layout manager on every call. The click listener indexes the same
     * list that the adapter shows, so a tapped position always maps to the visible row, including
     * a filtered one.
     */
    public void setAdapter(List<DevBrandBean> beanList) {
        adapterBrand = new BaseRecyclerAdapter<DevBrandBean>(mView.getRecyclerView(), beanList, R.layout.recycler_infraed_brand_item) {
            @Override
            public void bindConvert(RecyclerViewHolder viewHolder, int position, DevBrandBean devBrandBean, boolean b) {
                viewHolder.setText(R.id.tv_item_name, devBrandBean.getbrand_name());
            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mView.getRecyclerView().setLayoutManager(layoutManager);
        mView.getRecyclerView().setAdapter(adapterBrand);
        adapterBrand.setOnItemClickListener(new BaseRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                L.d("执行到这", "position===" + position);
                // With a filtered list of ["LG", "Haier"], tapping position 1 passes Haier's id
                // and name, not the id of entry 1 in brandBeans.
                goControlDev(beanList.get(position).getbrand_id(), beanList.get(position).getbrand_name());
            }
        });
    }

    /**
     * 根据设备类型选择进入相应设备的学习以及遥控页面
     */
    public void goControlDev(String brandId, String brandName) {
        // An empty category does nothing, and so does any category other than "1", "2", "3", "5"
        // or "8". Category "5" always opens the air-conditioner try-control screen whatever
        // studyStatue says, and categories "2" and "3" share one try-control screen but differ in
        // study screen.
        if (!TextUtils.isEmpty(category_id)) {
            if (category_id.equals("1")) {
                //机顶盒遥控器，接受学习
                if (studyStatue) {
                    goInfraredTopBoxDevStudyActivity(brandId, brandName);
                } else {
                    //选择现有品牌 遥控
                    goInfraredTopBoxDevAddTryControlActivity(brandId, brandName);
                }

            } else if (category_id.equals("2")) {
                //电视
                if (studyStatue) {
                    goInfraredDevStudyActivity(InfraredTVDevStudyActivity.class, brandId, brandName);
                } else {
                    //选择现有品牌 遥控
                    goInfraredDevAddTryControlActivity(InfraredDevAddTryControlActivity.class, brandId, brandName);
                }

            } else if (category_id.equals("3")) {
                //网盒
                if (studyStatue) {
                    goInfraredDevStudyActivity(InfraredNetBoxDevStudyActivity.class, brandId, brandName);
                } else {
                    //选择现有品牌 遥控
                    goInfraredDevAddTryControlActivity(InfraredDevAddTryControlActivity.class, brandId, brandName);
                }

            } else if (category_id.equals("5")) {
                //空调
                goInfraredDevAddTryControlActivity(InfraredKTDevAddTryControlActivity.class, brandId, brandName);
            } else if (category_id.equals("8")) {
                //风扇遥控
                if (studyStatue) {
                    goInfraredDevStudyActivity(InfraredFanDevStudyActivity.class, brandId, brandName);
                } else {
                    //选择现有品牌 遥控
                    goInfraredDevAddTryControlActivity(InfraredFanDevAddTryControlActivity.class, brandId, brandName);
                }

            }
        }
    }

    /**
     * 进入机顶盒接受学习页面
     */
    public void goInfraredTopBoxDevStudyActivity(String brand_id, String brand_name) {
        // The operator and area extras are added only when state_code is exactly "cn" in lower
        // case. This is a different test from the constructor's country_code "CN", so the two can
        // differ for the same launch.
        Intent intent = new Intent(mContext, InfraredTopBoxDevStudyActivity.class);
        intent.putExtra("devId", devId);
        intent.putExtra("access_token", access_token);
        intent.putExtra("refresh_token", refresh_token);
        intent.putExtra("state_code", state_code);
        intent.putExtra("country_code", country_code);
        if (state_code.equals("cn")) {
            intent.putExtra("iptv_type", iptv_type);
            intent.putExtra("operator_id", operator_id);
            intent.putExtra("operator_name", operator_name);
            intent.putExtra("area_id", area_id);
            intent.putExtra("area_name", area_name);
        }
        intent.putExtra("category_id", category_id);
        intent.putExtra("category_name", category_name);

        intent.putExtra("brand_id", brand_id);
        intent.putExtra("brand_name", brand_name);
        //目前选择是设备名称则传递该名称
        intent.putExtra("remote_name", category_name);

        ActivityUtils.startActivity((Activity) mContext, intent, 0, false);

    }

    /**
     * 添加现有品牌遥控器到机顶盒红外设备
     */
    public void goInfraredTopBoxDevAddTryControlActivity(String brand_id, String brand_name) {
        // Carries the same extras under the same conditions as the set-top-box study launch and
        // differs only in the target screen.
        Intent intent = new Intent(mContext, InfraredTopBoxDevAddTryControlActivity.class);
        intent.putExtra("devId", devId);
        intent.putExtra("access_token", access_token);
        intent.putExtra("refresh_token", refresh_token);
        intent.putExtra("country_code", country_code);
        intent.putExtra("state_code", state_code);
        if (state_code.equals("cn")) {
            intent.putExtra("iptv_type", iptv_type);
            intent.putExtra("operator_id", operator_id);
            intent.putExtra("operator_name", operator_name);
            intent.putExtra("area_id", area_id);
            intent.putExtra("area_name", area_name);
        }
        intent.putExtra("category_id", category_id);
        intent.putExtra("category_name", category_name);

        intent.putExtra("brand_id", brand_id);
        intent.putExtra("brand_name", brand_name);
        //目前选择是设备名称则传递该名称
        intent.putExtra("remote_name", category_name);
        ActivityUtils.startActivity((Activity) mContext, intent, 0, false);

    }

    /**
     * 添加现有品牌遥控器到其他红外设备
     */
    public void goInfraredDevAddTryControlActivity(Class<? extends Activity> cls, String brand_id, String brand_name) {
        // The target screen comes from goControlDev. Unlike the set-top-box launches, this one
        // never adds the operator or area extras.
        Intent intent = new Intent(mContext, cls);
        intent.putExtra("access_token", access_token);
        intent.putExtra("refresh_token", refresh_token);
        intent.putExtra("country_code", country_code);
        intent.putExtra("state_code", state_code);
        intent.putExtra("devId", devId);

        intent.putExtra("category_id", category_id);
        intent.putExtra("category_name", category_name);
        intent.putExtra("brand_id", brand_id);
        intent.putExtra("brand_name", brand_name);
        //目前选择是设备名称则传递该名称
        intent.putExtra("remote_name", category_name);

        ActivityUtils.startActivity((Activity) mContext, intent, 0, false);
    }

    /**
     * 接受学习其他设备的遥控
     */
    public void goInfraredDevStudyActivity(Class<? extends Activity> cls, String brand_id, String brand_name) {
        // The study screen is chosen by category in goControlDev, and the extras match
        // goInfraredDevAddTryControlActivity.
        Intent intent = new Intent(mContext, cls);
        intent.putExtra("access_token", access_token);
        intent.putExtra("refresh_token", refresh_token);
        intent.putExtra("country_code", country_code);
        intent.putExtra("state_code", state_code);
        intent.putExtra("devId", devId);

        intent.putExtra("category_id", category_id);
        intent.putExtra("category_name", category_name);

        intent.putExtra("brand_id", brand_id);
        intent.putExtra("brand_name", brand_name);
        //目前选择是设备名称则传递该名称
        intent.putExtra("remote_name", category_name);

        ActivityUtils.startActivity((Activity) mContext, intent, 0, false);
    }

    /**
     * 跳转红外设备信息页面
     */
    public void goDeviceInfoActivity() {
        Intent intent = new Intent(mContext, DeviceDetailsActivity.class);
        // This screen receives the id under "deviceId", not "devId", together with the bean
        // serialised back to JSON. Without a bean (no sender passes one here) it reads the device
        // from the SDK by id.
        intent.putExtra("deviceId", devId);
        // True when the launch was for a network device or when no bean was obtained here, for
        // example a non-network launch whose "devBean" extra failed to parse.
        intent.putExtra("isNetwork", isNetwork || mDevBean == null);
        intent.putExtra("devBean", JSON.toJSONString(mDevBean));
        ActivityUtils.startActivity((Activity) mContext, intent, 0, false);
    }
}
