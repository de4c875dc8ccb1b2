/*
 * View contract whose updateList overloads take a whole list, one PersonBean, or a PersonBean with
 * an index; reloadBaseView and finishLoad carry no data.
 */
package com.minetra.smarthome.android.personal;

import com.tuya.smart.home.sdk.bean.PersonBean;

import java.util.ArrayList;

public interface ISharedSentView {
    void reloadBaseView();

    void updateList(ArrayList<PersonBean> personBeans);

    void updateList(PersonBean personBean);

    void updateList(PersonBean personBean, int index);

    void finishLoad();
}
