/*
 * Single callback that hands a screen the list of customize code beans to show.
 */
package com.minetra.smarthome.android.infrared.view;

import com.minetra.smarthome.android.infrared.bean.CustomizeCodeBean;

import java.util.List;

public interface IInfraredCustomizeControlView {

    void setLearnedListView(List<CustomizeCodeBean> customCodes);
}
