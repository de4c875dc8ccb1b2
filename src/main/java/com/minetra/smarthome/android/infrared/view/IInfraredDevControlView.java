/*
 * Screen contract that loads a layout from a path, marks buttons from a list of supported rule
 * beans, sets the title and goes back.
 */
package com.minetra.smarthome.android.infrared.view;

import com.minetra.smarthome.android.infrared.bean.RemotesRulesBean;

import java.util.List;

public interface IInfraredDevControlView {

    void setLayout(String layoutPath);

    void checkButton(List<RemotesRulesBean> supports);

    void setTitle(String title);

    void goBack();
}
