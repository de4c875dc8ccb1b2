/*
 * Lets the user pick an IPTV operator for an infrared device, starting from the province, city and
 * area saved in preferences. The saved names are matched against lists fetched from the server,
 * and then the operators for the chosen area are shown; tapping one opens the next screen. Each of
 * getProvinces, getCities, getAreas and getIptvs posts its raw reply to mHandler under its own
 * what code. handleMessage then parses the reply and starts the next request, so the chain
 * advances one step per message. The ids found along the way are kept in fields, reused by later
 * requests and sent as extras to the next activity. A "1010" code at any step refreshes the tokens
 * and restarts the chain from provinces.
 */
package com.minetra.smarthome.android.infrared.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tuya.smart.android.base.utils.PreferencesUtil;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.adapter.BaseRecyclerAdapter;
import com.minetra.smarthome.android.base.adapter.RecyclerViewHolder;
import com.minetra.smarthome.android.base.utils.ActivityUtils;
import com.minetra.smarthome.android.base.utils.FastJsonUtils;
import com.minetra.smarthome.android.base.utils.MessageUtil;
import com.minetra.smarthome.android.base.utils.ProgressUtil;
import com.minetra.smarthome.android.base.utils.ToastUtil;
import com.minetra.smarthome.android.infrared.DevSupportBrandActivity;
import com.minetra.smarthome.android.infrared.InfraredTopBoxDevAddTryControlActivity;
import com.minetra.smarthome.android.infrared.InfraredTopBoxDevStudyActivity;
import com.minetra.smarthome.android.infrared.bean.AreaBean;
import com.minetra.smarthome.android.infrared.bean.CityBean;
import com.minetra.smarthome.android.infrared.bean.GetTokenBean;
import com.minetra.smarthome.android.infrared.bean.IPTvOperatorBean;
import com.minetra.smarthome.android.infrared.bean.ProvinceBean;
import com.minetra.smarthome.android.infrared.bean.ResponseBean;
import com.minetra.smarthome.android.infrared.model.GetInfraredDeviceDataModel;
import com.minetra.smarthome.android.infrared.view.IIPTVListView;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class IPTVListPresenter extends BasePresenter {
    public Context mContext;
    public IIPTVListView mView;
    public GetInfraredDeviceDataModel mGetInfraredDeviceDataModel;
    /**
     * Read once when the presenter is built. address is only shown as the location text, while
     * province, city and area are the substrings that handleMessage looks for in the server's
     * names.
     */
    public String address = PreferencesUtil.getString("CurrentAddress");
    public String province = PreferencesUtil.getString("CurrentProvince");
    public String city = PreferencesUtil.getString("CurrentCity");
    public String area = PreferencesUtil.getString("CurrentArea");

    /**
     * Filled from the matched province and sent with both getCities and getAreas. Unlike cityId
     * and areaId, it has no -1 starting value.
     */
    public int provinceId;
    public int cityId = -1;
    /**
     * Stays -1 until case 5 picks an area. Case 5 reads -1 as "no match yet" and falls back to the
     * first area.
     */
    public int areaId = -1;
    /**
     * Set only when an area name matches. The fallback in case 5 leaves it at its starting value,
     * and that value is still passed on as the area_name extra.
     */
    public String area_name = "";

    /**
     * Passed on to the brand screen, or used by goInfraredDevControlActivity to choose between the
     * study screen and the try screen.
     */
    public boolean studyStatue = false;//是否是学习按键，不是就是尝试

    public String devId = "";
    public String access_token = "";
    public String refresh_token = "";
    public String category_id = "";
    public String category_name = "";

    /**
     * Set from the tapped operator. 0 leads to the key control screens, 1 leads to the brand list,
     * and any other value makes the tap do nothing.
     */
    public int iptv_type = -1;
    public String operator_id = "";
    public String operator_name = "";

    /**
     * Starts as the intent's value and is sent with every location request. Tapping an operator
     * replaces it with that operator's code before the next screen opens.
     */
    public String country_code = "";
    public String state_code = "";

    /**
     * mContext must be an Activity, because every extra is read from its launching intent and the
     * later screens are started from it; any other Context fails the cast.
     */
    public IPTVListPresenter(Context mContext, IIPTVListView mView) {
        this.mContext = mContext;
        this.mView = mView;
        mGetInfraredDeviceDataModel = new GetInfraredDeviceDataModel();

        // These are read before the first request because getProvinces already sends access_token,
        // state_code, country_code and devId.
        studyStatue = ((Activity) mContext).getIntent().getBooleanExtra("studyStatue", false);
        devId = ((Activity) mContext).getIntent().getStringExtra("devId");
        access_token = ((Activity) mContext).getIntent().getStringExtra("access_token");
        refresh_token = ((Activity) mContext).getIntent().getStringExtra("refresh_token");
        state_code = ((Activity) mContext).getIntent().getStringExtra("state_code");
        country_code = ((Activity) mContext).getIntent().getStringExtra("country_code");
        category_id = ((Activity) mContext).getIntent().getStringExtra("categoryId");
        category_name = ((Activity) mContext).getIntent().getStringExtra("categoryName");
        // The loading indicator stays up across the whole chain. It is hidden by message 0, by a
        // non-"1010" error code, when a step's answer cannot be used, or after the operator list
        // is shown.
        ProgressUtil.showLoading(mContext, "");

        mView.setTitle(mContext.getString(R.string.infrared_choose_operator));
        mView.setLocation(address);
        // Starts the province, city, area and operator chain. Every later step is started from
        // handleMessage, not from here.
        getProvinces();
    }


    /**
     * Handles each step's reply. Codes 3, 4 and 5 find the saved province, city and area by
     * substring and request the next level; 6 fills the list; 1 handles a token refresh; 0 handles
     * a network failure. Every case ends by calling the parent handler.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // Sent by the onFailure callback of every request, including the token refresh, so one
            // toast covers a network failure at any step.
            case 0: {//数据请求失败
                ProgressUtil.hideLoading();
                ToastUtil.showToast(mContext, R.string.request_fail_check_network);
                break;
            }
            // Stores the new pair, so later requests and the extras passed to the next screens
            // carry the refreshed tokens, and runs the chain again. If parsing fails, the old
            // tokens are kept.
            case 1: {//刷新 token 的结果
                try {
                    ResponseBean respBean = FastJsonUtils.getSingleBean(msg.obj.toString(), ResponseBean.class);
                    GetTokenBean getTokenBean = FastJsonUtils.getSingleBean(respBean.getResult(), GetTokenBean.class);
                    access_token = getTokenBean.getAccessToken();
                    refresh_token = getTokenBean.getRefreshToken();
                    getProvinces();
                } catch (Exception e) {
                    e.printStackTrace();
                    ProgressUtil.hideLoading();
                    ToastUtil.showToast(mContext, R.string.request_fail_check_network);
                }
                break;
            }
            case 3: {//获取省
                try {
                    L.d("执行到这", "respBean3===" + msg.obj.toString());
                    ResponseBean respBean = FastJsonUtils.getSingleBean(msg.obj.toString(), ResponseBean.class);
                    // A false success flag is not a parse failure. Its code decides between
                    // refreshing the tokens and showing that code as a toast.
                    if (respBean.getSuccess()) {
                        List<ProvinceBean> provinceBeanList = FastJsonUtils.getBeanList(respBean.getResult(), ProvinceBean.class);
                        boolean matched = false;
                        for (int j = 0; j < provinceBeanList.size(); j++) {
                            String name = provinceBeanList.get(j).getprovince_name();
                            // The first province whose name contains the saved one wins, so a
                            // short saved name matches a longer listed one; for example, a saved
                            // "Jiangsu" matches a listed "Jiangsu Province". A null on either side
                            // throws and ends in the catch.
                            if (name.contains(province)) {
                                provinceId = provinceBeanList.get(j).getprovince_id();
                                getCities(String.valueOf(provinceId));
                                matched = true;
                                break;
                            }
                        }
                        // With no match the chain stops here: the indicator is hidden, but no
                        // toast or list is shown.
                        if (!matched) {
                            ProgressUtil.hideLoading();
                        }
                    } else {
                        if (respBean.getCode().equals("1010")) {//1010 时刷新 token
                            // The chain is not continued here. Case 1 restarts it from
                            // getProvinces once new tokens arrive, so the province step runs again
                            // even if the error came at a later step.
                            refreshToken(refresh_token);
                        } else {
                            ProgressUtil.hideLoading();
                            ToastUtil.shortToast(mContext, respBean.getCode());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ProgressUtil.hideLoading();
                    ToastUtil.showToast(mContext, R.string.request_fail_check_network);
                }
                break;
            }

            case 4: {//获取市
                try {
                    L.d("执行到这", "respBean4===" + msg.obj.toString());
                    ResponseBean respBean = FastJsonUtils.getSingleBean(msg.obj.toString(), ResponseBean.class);
                    if (respBean.getSuccess()) {
                        // The variable holds cities despite its name. Matching works as in case 3,
                        // using the saved city.
                        List<CityBean> provinceBeanList = FastJsonUtils.getBeanList(respBean.getResult(), CityBean.class);
                        boolean matched = false;
                        for (int j = 0; j < provinceBeanList.size(); j++) {
                            String name = provinceBeanList.get(j).getcity_name();
                            if (name.contains(city)) {
                                cityId = provinceBeanList.get(j).getcity_id();
                                // Sends the stored provinceId along with the city, so case 3 must
                                // have run earlier in this chain.
                                getAreas(String.valueOf(provinceId), String.valueOf(cityId));
                                matched = true;
                                break;
                            }
                        }
                        // As in case 3, an unmatched city ends the chain silently, with only the
                        // indicator hidden.
                        if (!matched) {
                            ProgressUtil.hideLoading();
                        }
                    } else {
                        if (respBean.getCode().equals("1010")) {//1010 时刷新 token
                            refreshToken(refresh_token);
                        } else {
                            ProgressUtil.hideLoading();
                            ToastUtil.shortToast(mContext, respBean.getCode());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ProgressUtil.hideLoading();
                    ToastUtil.showToast(mContext, R.string.request_fail_check_network);
                }
                break;
            }

            case 5: {//获取区
                try {
                    L.d("执行到这", "respBean5===" + msg.obj.toString());
                    ResponseBean respBean = FastJsonUtils.getSingleBean(msg.obj.toString(), ResponseBean.class);
                    if (respBean.getSuccess()) {
                        List<AreaBean> areaBeanList = FastJsonUtils.getBeanList(respBean.getResult(), AreaBean.class);
                        for (int j = 0; j < areaBeanList.size(); j++) {
                            String name = areaBeanList.get(j).getarea_name();
                            // Unlike the province and city steps, a missing area does not stop the
                            // chain, because the fallback below takes over.
                            if (name.contains(area)) {
                                areaId = areaBeanList.get(j).getarea_id();
                                area_name = areaBeanList.get(j).getarea_name();
                                // The break leaves the loop right after the request, so the loop
                                // makes at most one getIptvs call. It also leaves areaId set,
                                // which skips the fallback.
                                getIptvs(String.valueOf(areaId));
                                break;
                            }
                        }
                        // areaId starts at -1, so it is still -1 only if no area name contained
                        // the saved area. In that case the first area in the list is used and
                        // area_name stays as it was. An empty list makes get(0) throw, and the
                        // catch below hides the loading indicator and shows a toast.
                        if (areaId == -1) {
                            areaId = areaBeanList.get(0).getarea_id();
                            getIptvs(String.valueOf(areaId));
                        }
                    } else {
                        if (respBean.getCode().equals("1010")) {//1010 时刷新 token
                            refreshToken(refresh_token);
                        } else {
                            ProgressUtil.hideLoading();
                            ToastUtil.shortToast(mContext, respBean.getCode());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ProgressUtil.hideLoading();
                    ToastUtil.showToast(mContext, R.string.request_fail_check_network);
                }
                break;
            }

            case 6: {//获取运营商
                try {
                    L.d("执行到这", "respBean6===" + msg.obj.toString());
                    ResponseBean respBean = FastJsonUtils.getSingleBean(msg.obj.toString(), ResponseBean.class);
                    if (respBean.getSuccess()) {
                        List<IPTvOperatorBean> ipTvOperatorList = FastJsonUtils.getBeanList(respBean.getResult(), IPTvOperatorBean.class);
                        // The list is built before the indicator is hidden. An empty result still
                        // builds the adapter and shows no message.
                        setOperatordapter(ipTvOperatorList);
                        ProgressUtil.hideLoading();
                    } else {
                        if (respBean.getCode().equals("1010")) {//1010 时刷新 token
                            refreshToken(refresh_token);
                        } else {
                            ProgressUtil.hideLoading();
                            ToastUtil.shortToast(mContext, respBean.getCode());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }

            default:
                break;
        }
        return super.handleMessage(msg);
    }

    /**
     * Sends the stored refresh token with state_code. The reply goes to case 1 and a network
     * failure to case 0. The callbacks only post messages, so fields and views are changed only in
     * handleMessage.
     */
    public void refreshToken(String refreshToken) {
        mGetInfraredDeviceDataModel.refreshToken(refreshToken, state_code, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(0);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read into a string here and handed over as the message object, which
                // handleMessage turns back into text with toString.
                mHandler.sendMessage(MessageUtil.getMessage(1, response.body().string()));
            }
        });
    }

    /**
     * Replaced on every call to setOperatordapter, so it holds the operators of the area found
     * most recently.
     */
    public BaseRecyclerAdapter<IPTvOperatorBean> adapterOperator;

    /**
     * Binds the operator names to the view's RecyclerView with a vertical LinearLayoutManager and
     * wires taps to the next screen. The click listener uses the same list the adapter shows, so
     * row positions index it directly.
     */
    public void setOperatordapter(final List<IPTvOperatorBean> ipTvOperatorList) {
        adapterOperator = new BaseRecyclerAdapter<IPTvOperatorBean>(mView.getRecyclerView(), ipTvOperatorList, R.layout.recycler_infraed_brand_item) {
            @Override
            public void bindConvert(RecyclerViewHolder holder, int position, IPTvOperatorBean bean, boolean isScrolling) {
                holder.setText(R.id.tv_item_name, bean.getoperator_name());
            }
        };
        LinearLayoutManager ll = new LinearLayoutManager(mContext);
        mView.getRecyclerView().setLayoutManager(ll);
        mView.getRecyclerView().setAdapter(adapterOperator);

        adapterOperator.setOnItemClickListener(new BaseRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                L.d("执行到这", "position===" + position + "---country_code==" + country_code);
                // The tapped row's position indexes the captured list; for example, tapping the
                // third row reads element 2.
                iptv_type = ipTvOperatorList.get(position).getiptv_type();
                operator_id = ipTvOperatorList.get(position).getoperator_id();
                operator_name = ipTvOperatorList.get(position).getoperator_name();
                country_code = ipTvOperatorList.get(position).getcountry_code();
                L.d("执行到这", "country_code==" + country_code);
                if (iptv_type == 0) {//按键控制
                    goInfraredDevControlActivity();
                } else if (iptv_type == 1) {//机顶盒品牌
                    goDevSupportBrandActivity();
                }
            }
        });
    }

    /**
     * Opens the brand list for operators of iptv_type 1. It passes the tokens, location and
     * operator so that screen can continue without asking again, and it forwards studyStatue
     * rather than acting on it.
     */
    public void goDevSupportBrandActivity() {
        Intent intent = new Intent(mContext, DevSupportBrandActivity.class);
        intent.putExtra("studyStatue", studyStatue);
        intent.putExtra("devId", devId);
        intent.putExtra("access_token", access_token);
        intent.putExtra("refresh_token", refresh_token);
        intent.putExtra("state_code", state_code);
        intent.putExtra("iptv_type", iptv_type);
        intent.putExtra("operator_id", operator_id);
        intent.putExtra("operator_name", operator_name);

        intent.putExtra("area_id", areaId);
        intent.putExtra("area_name", area_name);
        // Category goes under categoryId and categoryName here, the same keys this presenter reads
        // from its own intent.
        intent.putExtra("categoryId", category_id);
        intent.putExtra("categoryName", category_name);
        intent.putExtra("country_code", country_code);
        ActivityUtils.startActivity((Activity) mContext, intent, 0, false);
    }

    /**
     * For operators of iptv_type 0, opens the study screen when studyStatue is true and the
     * try-control screen otherwise.
     */
    public void goInfraredDevControlActivity() {
        Intent intent;
        if (studyStatue) {
            intent = new Intent(mContext, InfraredTopBoxDevStudyActivity.class);
        } else {
            intent = new Intent(mContext, InfraredTopBoxDevAddTryControlActivity.class);
        }
        intent.putExtra("devId", devId);
        intent.putExtra("access_token", access_token);
        intent.putExtra("refresh_token", refresh_token);
        intent.putExtra("state_code", state_code);
        intent.putExtra("iptv_type", iptv_type);
        intent.putExtra("operator_id", operator_id);
        intent.putExtra("operator_name", operator_name);

        intent.putExtra("area_id", areaId);
        intent.putExtra("area_name", area_name);
        // Category goes under category_id and category_name here, not under the categoryId and
        // categoryName keys used by the brand screen and by this presenter's own intent.
        intent.putExtra("category_id", category_id);
        intent.putExtra("category_name", category_name);
        intent.putExtra("country_code", country_code);
        ActivityUtils.startActivity((Activity) mContext, intent, 0, false);
    }


    /**
     * First step of the chain; its reply goes to case 3. It sends the current access_token field,
     * so a rerun after case 1 uses the refreshed token.
     */
    public void getProvinces() {
        L.d("执行到这", "country_code==" + country_code + "--state_code=" + state_code + "--devId==" + devId);
        mGetInfraredDeviceDataModel.GetProvinces(access_token, state_code, country_code, devId, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(0);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                mHandler.sendMessage(MessageUtil.getMessage(3, response.body().string()));
            }
        });
    }


    /**
     * Called only from case 3 with the matched province id; its reply goes to case 4.
     */
    public void getCities(String province_id) {
        mGetInfraredDeviceDataModel.GetCities(access_token, state_code, country_code, devId, province_id, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(0);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                mHandler.sendMessage(MessageUtil.getMessage(4, response.body().string()));
            }
        });
    }

    /**
     * Called from case 4 with the stored province id and the matched city id; its reply goes to
     * case 5.
     */
    public void getAreas(String province_id, String city_id) {
        mGetInfraredDeviceDataModel.GetAreas(access_token, state_code, country_code, devId, province_id, city_id, new Callback() {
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
     * Last request of the chain, made from case 5 with the chosen area id; its reply goes to case
     * 6, which fills the operator list. The parameter shadows the areaId field, so the field is
     * not read here.
     */
    public void getIptvs(String areaId) {
        mGetInfraredDeviceDataModel.GetIptvs(access_token, state_code, country_code, devId, areaId, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(0);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                mHandler.sendMessage(MessageUtil.getMessage(6, response.body().string()));
            }
        });
    }
}
