/*
 * Display contract for a list of remotes beans, an offline state toggled by a flag with a dialog
 * title, a device info refresh and going back.
 */
package com.minetra.smarthome.android.infrared.view;

import com.minetra.smarthome.android.infrared.bean.RemotesBean;

import java.util.List;

public interface IInfraredDeviceView {

    void showInfraedData(List<RemotesBean> data);

    void goBack();

    void showOffLine(boolean open, String dialogTitle);

    void devInfoUpdateView();
}
