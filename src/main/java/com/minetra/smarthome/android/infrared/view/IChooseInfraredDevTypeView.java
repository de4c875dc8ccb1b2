/*
 * Receives the list of supported category beans for a screen to display.
 */
package com.minetra.smarthome.android.infrared.view;

import com.minetra.smarthome.android.infrared.bean.SupportCategoryBean;

import java.util.List;

public interface IChooseInfraredDevTypeView {

    void showInfraedData(List<SupportCategoryBean> categoryBeans);

}
