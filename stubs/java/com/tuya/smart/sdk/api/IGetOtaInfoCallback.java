// Stands in for the Tuya SDK callback interface com.tuya.smart.sdk.api.IGetOtaInfoCallback.
package com.tuya.smart.sdk.api;

import java.util.List;
import com.tuya.smart.android.device.bean.UpgradeInfoBean;

public interface IGetOtaInfoCallback {
    void onSuccess(List<UpgradeInfoBean> upgradeInfoBeans);

    void onFailure(String code, String error);
}
