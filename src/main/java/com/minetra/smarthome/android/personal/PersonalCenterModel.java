/*
 * Supplies profile fields for the personal center from the user object the Tuya SDK currently
 * holds, reading it afresh on every call. Each getter returns an empty string when the SDK has no
 * user.
 */
package com.minetra.smarthome.android.personal;

import android.content.Context;
import android.text.TextUtils;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.minetra.smarthome.android.base.utils.CommonUtil;

public class PersonalCenterModel extends BaseModel implements IPersonalCenterModel {

    public PersonalCenterModel(Context context, SafeHandler handler) {
        super(context, handler);
    }

    @Override
    public String getHeadIcon() {
        User user = TuyaHomeSdk.getUserInstance().getUser();
        if (user == null) {
            return "";
        }
        return user.getHeadPic();
    }

    @Override
    public String getNickName() {
        User user = TuyaHomeSdk.getUserInstance().getUser();
        if (user == null) {
            return "";
        }
        return user.getNickName();
    }

    /**
     * Prefers the mobile number. Without one, it falls back to the account name only if
     * CommonUtil.isEmail accepts it; e.g. an empty mobile and a non-email username give "".
     */
    @Override
    public String getUserName() {
        User user = TuyaHomeSdk.getUserInstance().getUser();
        if (user == null) {
            return "";
        }
        String mobile = user.getMobile();
        if (TextUtils.isEmpty(mobile)) {
            String account = user.getUsername();
            return CommonUtil.isEmail(account) ? account : "";
        }
        return mobile;
    }

    @Override
    public void onDestroy() {

    }
}
