/*
 * Drives the screen for one learned infrared remote: it loads the codes learned under that remote,
 * sends a code to the device when its button is tapped, and deletes the whole remote after a
 * confirmation dialog. Each request goes through GetInfraredDeviceDataModel with an OkHttp
 * Callback that posts the raw response body to mHandler under a what code: 0 for a failure, 1 for
 * a token refresh, 2 for the learned list, 3 for a send result and 4 for a delete result.
 * handleMessage parses each answer. The token fields are shared state: every request reads
 * access_token, and case 1 overwrites both tokens. An answer with code "1010" triggers
 * refreshToken, and only the learned-list request is repeated afterwards, through the
 * reloadLearningCodes flag.
 */
package com.minetra.smarthome.android.infrared.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.adapter.BaseRecyclerAdapter;
import com.minetra.smarthome.android.base.adapter.RecyclerViewHolder;
import com.minetra.smarthome.android.base.utils.ActivityUtils;
import com.minetra.smarthome.android.base.utils.DialogUtil;
import com.minetra.smarthome.android.base.utils.FastJsonUtils;
import com.minetra.smarthome.android.base.utils.MessageUtil;
import com.minetra.smarthome.android.base.utils.ProgressUtil;
import com.minetra.smarthome.android.base.utils.ToastUtil;
import com.minetra.smarthome.android.infrared.InfraredDeviceActivity;
import com.minetra.smarthome.android.infrared.bean.CustomizeCodeBean;
import com.minetra.smarthome.android.infrared.bean.GetTokenBean;
import com.minetra.smarthome.android.infrared.bean.RemotesBean;
import com.minetra.smarthome.android.infrared.bean.ResponseBean;
import com.minetra.smarthome.android.infrared.model.GetInfraredDeviceDataModel;
import com.minetra.smarthome.android.infrared.view.IInfraredCustomizeControlView;
import com.minetra.smarthome.android.utils.GridSpacingItemDecoration;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class InfraredCustomizeControlPresenter extends BasePresenter {
    public Context mContext;
    public IInfraredCustomizeControlView mView;
    public GetInfraredDeviceDataModel mGetInfraredDeviceDataModel;
    /**
     * The constructor fills these from the launching Intent's extras; getStringExtra returns null
     * for a missing extra, so the "" defaults hold only until then.
     */
    public String devId = "";
    public String access_token = "";
    public String refresh_token = "";
    public String country_code = "";
    public String state_code = "";
    public String remote_index = "";
    public RemotesBean remotesBean;
    /**
     * Each successful learned-list answer replaces this list and passes it to the view.
     */
    public List<CustomizeCodeBean> codeBeans;
    public BaseRecyclerAdapter<CustomizeCodeBean> buttonAdapter;
    private Dialog dialog;
    /**
     * Set only when the learned-list request was refused with "1010", so that case 1 repeats that
     * request after the tokens change. It is cleared before the retry, so a later refresh started
     * by a send or a delete does not reload the list.
     */
    private boolean reloadLearningCodes = false;

    /**
     * Reads the ids, tokens, region codes and the JSON-encoded remote from the Intent, then shows
     * the progress indicator and asks for the learned codes; case 2 or case 0 hides the indicator.
     * Any exception in this block, such as a ClassCastException when context is not an Activity,
     * is only printed and skips the remaining steps.
     */
    public InfraredCustomizeControlPresenter(Context context,IInfraredCustomizeControlView mView){
        this.mContext = context;
        this.mView = mView;
        mGetInfraredDeviceDataModel = new GetInfraredDeviceDataModel();
        try {
            devId = ((Activity) mContext).getIntent().getStringExtra("devId");
            access_token = ((Activity) mContext).getIntent().getStringExtra("access_token");
            refresh_token = ((Activity) mContext).getIntent().getStringExtra("refresh_token");
            state_code = ((Activity) mContext).getIntent().getStringExtra("state_code");
            country_code = ((Activity) mContext).getIntent().getStringExtra("country_code");
            remotesBean = FastJsonUtils.getSingleBean(((Activity) mContext).getIntent().getStringExtra("remotesBean"), RemotesBean.class);

            ProgressUtil.showLoading(mContext,"");
            getLearningCodes();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        ResponseBean respBean;
        GetTokenBean getTokenBean;
        switch (msg.what){
            // Every onFailure of the four requests arrives here.
            case 0:
                ProgressUtil.hideLoading();
                ToastUtil.showToast(mContext,R.string.request_fail_check_network);
                break;
            case 1:
                L.d("执行到这","onResponse1");
                ProgressUtil.hideLoading();
                try {
                    // Stores the refreshed pair and reloads the learned list if that request was
                    // refused. Later requests read access_token and refresh_token from these fields.
                    respBean = FastJsonUtils.getSingleBean(msg.obj.toString(),ResponseBean.class);
                    // The result field of the outer answer is parsed a second time to get the
                    // token pair.
                    getTokenBean = FastJsonUtils.getSingleBean(respBean.getResult(),GetTokenBean.class);
                    access_token = getTokenBean.getAccessToken();
                    refresh_token = getTokenBean.getRefreshToken();
                    if(reloadLearningCodes){
                        reloadLearningCodes = false;
                        ProgressUtil.showLoading(mContext,"");
                        getLearningCodes();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

                break;
            // On success the list goes to the view. A "1010" code marks the list for reload and
            // refreshes the tokens. Any other code is shown as a toast of the raw code.
            case 2:
                L.d("执行到这","onResponse2==="+msg.obj.toString());
                ProgressUtil.hideLoading();
                try {
                    respBean = FastJsonUtils.getSingleBean(msg.obj.toString(),ResponseBean.class);
                    if(respBean.getSuccess()){
                        codeBeans = FastJsonUtils.getBeanList(respBean.getResult(),CustomizeCodeBean.class);
                        mView.setLearnedListView(codeBeans);

                    }else{
                        if(respBean.getCode().equals("1010")){
                            reloadLearningCodes = true;
                            refreshToken(refresh_token);
                        }else{
                            ToastUtil.shortToast(mContext,respBean.getCode());
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            // The answer to sending one learned code. Success needs no change to the UI, so only
            // failures are handled. After a "1010" refresh the code is not sent again, because
            // reloadLearningCodes stays false.
            case 3:
                L.d("执行到这","onResponse3==="+msg.obj.toString());
                ProgressUtil.hideLoading();
                try {
                    respBean = FastJsonUtils.getSingleBean(msg.obj.toString(),ResponseBean.class);
                    if(!respBean.getSuccess()){
                        if(respBean.getCode().equals("1010")){
                            refreshToken(refresh_token);
                        }else{
                            ToastUtil.shortToast(mContext,respBean.getCode());
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            // After a successful delete, the device screen's shared presenter reloads its remote
            // list with the current access_token, and this screen returns to
            // InfraredDeviceActivity.
            case 4:
                L.d("执行到这","onResponse4==="+msg.obj.toString());
                ProgressUtil.hideLoading();
                try {
                    respBean = FastJsonUtils.getSingleBean(msg.obj.toString(),ResponseBean.class);
                    if(respBean.getSuccess()){
                        InfraredDevicePresenter.getInstance().showLoading();
                        InfraredDevicePresenter.getInstance().GetRemotes(access_token);
                        backDevIndex();
                    }else{
                        if(respBean.getCode().equals("1010")){
                            refreshToken(refresh_token);
                        }else{
                            ToastUtil.shortToast(mContext,respBean.getCode());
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

    private void backDevIndex() {
        ActivityUtils.gotoActivity(((Activity)mContext), InfraredDeviceActivity.class, -1,true );
    }

    /**
     * Shows the codes as a three-column grid of named buttons. Tapping a button sends that item's
     * code for its own remote_id through downLearningCodes, and the answer arrives as case 3.
     */
    public void setButtonAdapter(RecyclerView recyclerView, List<CustomizeCodeBean> list){
        buttonAdapter = new BaseRecyclerAdapter<CustomizeCodeBean>(recyclerView,list,R.layout.recycler_remote_botton) {
            @Override
            public void bindConvert(RecyclerViewHolder holder, int position, CustomizeCodeBean bean, boolean isScrolling) {
                holder.setText(R.id.tv_botton_name,bean.getname());
            }
        };
        recyclerView.setLayoutManager(new GridLayoutManager(mContext,3));
        recyclerView.setAdapter(buttonAdapter);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, 10, false));
        buttonAdapter.setOnItemClickListener(new BaseRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Reads from list, the list passed in. If codeBeans is replaced later, the buttons
                // keep sending codes from the old list until a new adapter is built.
                downLearningCodes(list.get(position).remote_id,list.get(position).getcode());
            }
        });
    }

    /**
     * The dialog is kept in a field because its own click listener has to dismiss it. Only the
     * right button starts the delete, whose answer arrives as case 4.
     */
    public void removeDevice(){
        dialog =  DialogUtil.customLayoutDialog(mContext, "", mContext.getString(R.string.device_confirm_remove)
                , mContext.getString(R.string.cancel)
                , mContext.getString(R.string.confirm), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        switch (view.getId()) {
                            case R.id.dialog_left_button:
                                dialog.dismiss();
                                break;
                            case R.id.dialog_right_button:
                                dialog.dismiss();
                                ProgressUtil.showLoading(mContext,R.string.loading);
                                deletereMotes();
                                break;

                            default:
                                break;
                        }
                    }
                });
    }

    /**
     * The parameter shadows the field, so the caller chooses which refresh token is sent; the new
     * pair comes back as case 1.
     */
    public void refreshToken(String refresh_token){
        mGetInfraredDeviceDataModel.refreshToken(refresh_token, state_code, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(0);
            }
            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // response.body().string() reads the whole body into the text that handleMessage
                // case 1 parses.
                mHandler.sendMessage(MessageUtil.getMessage(1,response.body().string()));
            }
        });
    }

    public void getLearningCodes(){
        // Needs remotesBean to be set, because it asks for the codes learned under that remote's
        // id.
        mGetInfraredDeviceDataModel.getLearningCodes(access_token, state_code, country_code, devId,remotesBean.getremote_id(), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(0);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                mHandler.sendMessage(MessageUtil.getMessage(2,response.body().string()));
            }
        });
    }

    public void downLearningCodes(String remote_id,String code){
        mGetInfraredDeviceDataModel.downLearningCodes(access_token, state_code, country_code, devId,remote_id,code, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(0);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                mHandler.sendMessage(MessageUtil.getMessage(3,response.body().string()));
            }
        });
    }

    public void deletereMotes(){
        // Removes the whole remote named by remotesBean, not a single learned code.
        mGetInfraredDeviceDataModel.deletereMotes(access_token, state_code, country_code, devId,remotesBean.getremote_id(), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(0);
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                mHandler.sendMessage(MessageUtil.getMessage(4,response.body().string()));
            }
        });
    }

}
