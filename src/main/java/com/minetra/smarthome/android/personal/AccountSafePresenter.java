/*
 * Backs the account-security screen. The constructor reads the signed-in Tuya user, shows the
 * mobile number and resolves the user's phone code to a region name from the bundled
 * state_code.json. resetPassword hands the user's phone or email to AccountConfirmActivity, and
 * stopAccount asks for confirmation before calling the SDK's cancelAccount. A successful
 * cancellation runs logout, which calls the SettingModel and then the view's onLogout.
 */
package com.minetra.smarthome.android.personal;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IResultCallback;
import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.utils.CommonUtil;
import com.minetra.smarthome.android.base.utils.DialogUtil;
import com.minetra.smarthome.android.base.utils.FastJsonUtils;
import com.minetra.smarthome.android.base.utils.ProgressUtil;
import com.minetra.smarthome.android.base.utils.ToastUtil;
import com.minetra.smarthome.android.infrared.bean.ResponseBean;
import com.minetra.smarthome.android.infrared.bean.StateCodeBean;
import com.minetra.smarthome.android.infrared.bean.StateCodeDataBean;
import com.minetra.smarthome.android.login.activity.AccountConfirmActivity;

import java.util.List;
import java.util.Locale;

public class AccountSafePresenter extends BasePresenter {
    public IAccountSafeView mView;
    public Context mContext;
    public User user;
    public String country_code = "";
    private Dialog dialog;
    private SettingModel mSettingModel;
    private String lang;
    /**
     * mContext must be an Activity for the cast in resetPassword to succeed. The view's fields
     * must already be bound, because its setters are called from inside this constructor.
     */
    public AccountSafePresenter(Context mContext, IAccountSafeView accountSafeView) {
        this.mContext = mContext;
        this.mView = accountSafeView;
        user = TuyaHomeSdk.getUserInstance().getUser();
        mView.setPhoneNumber(user.getMobile());
        lang =  Locale.getDefault().getLanguage();

        country_code = user.getPhoneCode();
        try {
            // Parses the asset in two steps: the outer ResponseBean's result is parsed again into
            // a StateCodeBean that holds separate cn, us and eu lists.
            StateCodeBean stateCodeBean = FastJsonUtils.getSingleBean(FastJsonUtils.getSingleBean(CommonUtil.AssetJSONFile("state_code.json", mContext), ResponseBean.class).getResult(), StateCodeBean.class);
            // Phone code 86 takes the first cn entry without comparing codes. Any other code is
            // searched in the us list followed by the eu list, and the first match wins. For
            // example, code "1" with language "en" shows the english name of the first entry whose
            // code is "1". With no match, the address is left unset.
            if (!country_code.equals("86")) {
                List<StateCodeDataBean> stateCodeDataBeans = FastJsonUtils.getBeanList(stateCodeBean.getus(), StateCodeDataBean.class);
                stateCodeDataBeans.addAll(FastJsonUtils.getBeanList(stateCodeBean.geteu(), StateCodeDataBean.class));
                for (int i = 0; i < stateCodeDataBeans.size(); i++) {
                    if (country_code.equals(stateCodeDataBeans.get(i).getcode())) {
                        // Only a "zh" default language selects the chinese name; every other
                        // language gets the english one.
                        if(lang.equals("zh")){
                            mView.setAccountAddress(stateCodeDataBeans.get(i).getchinese());
                        }else{
                            mView.setAccountAddress(stateCodeDataBeans.get(i).getenglish());
                        }
                        break;
                    }
                }
            } else {
                    List<StateCodeDataBean> stateCodeDataBeans = FastJsonUtils.getBeanList(stateCodeBean.getcn(), StateCodeDataBean.class);
                if(lang.equals("zh")){
                    mView.setAccountAddress(stateCodeDataBeans.get(0).getchinese());
                }else{
                    mView.setAccountAddress(stateCodeDataBeans.get(0).getenglish());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        L.d("执行到这","用户信息");
        // Created last; it receives the mHandler inherited from BasePresenter.
        mSettingModel = new SettingModel(mContext, mHandler);
    }


    @Override
    public boolean handleMessage(Message msg) {
        int what = msg.what;
        return super.handleMessage(msg);
    }

    public void logout() {
        mSettingModel.logout();
        mView.onLogout();
    }

    public void resetPassword(){
        // The mobile number takes priority over email, and if both are empty nothing opens.
        // Request code 0 is passed for the activity result.
        if (!TextUtils.isEmpty(user.getMobile())) {
            String phoneNumber = CommonUtil.getPhoneNumberFormMobile(user.getMobile());
            AccountConfirmActivity.gotoAccountConfirmActivityForResult((Activity) mContext, phoneNumber, user.getPhoneCode(), AccountConfirmActivity.MODE_CHANGE_PASSWORD, AccountConfirmActivity.PLATFORM_PHONE, 0);
        }
        else if (!TextUtils.isEmpty(user.getEmail())) {
            String email = user.getEmail();
            // Differs from the phone branch only in the platform argument.
            AccountConfirmActivity.gotoAccountConfirmActivityForResult((Activity) mContext, email, user.getPhoneCode(), AccountConfirmActivity.MODE_CHANGE_PASSWORD, AccountConfirmActivity.PLATFORM_EMAIL, 0);
        }
    }

    public void stopAccount(){
        // dialog is a field rather than a local because the click listener below refers to it, and
        // that listener is built before customLayoutDialog returns.
        dialog = DialogUtil.customLayoutDialog(mContext, mContext.getString(R.string.sure_disable_account),
                mContext.getString(R.string.disable_account_tip),
                mContext.getString(R.string.cancel),mContext.getString(R.string.confirm),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        switch (v.getId()) {
                            case R.id.dialog_left_button:
                                dialog.dismiss();
                                break;
                            case R.id.dialog_right_button:

                                ProgressUtil.showLoading(mContext, "");
                                // cancelAccount is asynchronous: the dialog is dismissed right
                                // away, while the loading indicator stays up until onError or
                                // onSuccess hides it.
                                TuyaHomeSdk.getUserInstance().cancelAccount(new IResultCallback() {
                                    @Override
                                    public void onError(String code, String error) {
                                        ProgressUtil.hideLoading();
                                        ToastUtil.showToast(mContext,error);
                                    }

                                    @Override
                                    public void onSuccess() {
                                        ProgressUtil.hideLoading();
                                        // logout calls the view's onLogout, which calls
                                        // LoginHelper.reLogin.
                                        logout();
                                    }
                                });
                                dialog.dismiss();
                                break;
                        }
                    }
                });

    }
}
