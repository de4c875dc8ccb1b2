/*
 * View contract that receives MessageBean lists and a delete flag, and is told to refresh.
 */
package com.minetra.smarthome.android.personal;

import com.tuya.smart.sdk.bean.message.MessageBean;

import java.util.List;

public interface IMessageCenterView {
    void getData(List<MessageBean> list);

    void setIsDelete(boolean isDelete);

    void updateView();
}
