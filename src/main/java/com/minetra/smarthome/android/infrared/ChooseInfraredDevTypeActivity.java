/*
 * Screen listing infrared device categories. onCreate builds a presenter that gets this activity
 * both as context and as the view interface. When the presenter calls showInfraedData with the
 * category list, the list goes straight back to it with the bound RecyclerView so it can attach an
 * adapter. Back and more clicks reach goBack and goMore through the binding class.
 */
package com.minetra.smarthome.android.infrared;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.activity.DarkBaseActivity;
import com.minetra.smarthome.android.infrared.bean.SupportCategoryBean;
import com.minetra.smarthome.android.infrared.presenter.ChooseInfraredDevTypePresenter;
import com.minetra.smarthome.android.infrared.view.IChooseInfraredDevTypeView;

import java.util.List;

public class ChooseInfraredDevTypeActivity extends DarkBaseActivity implements IChooseInfraredDevTypeView {


    @BindView(R.id.rv_infraed_type_list)
    public RecyclerView mTypeList;

    public ChooseInfraredDevTypePresenter mChooseInfraredDevTypePresenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_infrared_device_choose);

        // Built last in onCreate, after the layout is set. The presenter receives this activity
        // twice, once as context and once as IChooseInfraredDevTypeView.
        mChooseInfraredDevTypePresenter = new ChooseInfraredDevTypePresenter(this,this);
    }

    @Override
    public void showInfraedData(List<SupportCategoryBean> supportCategoryBeans) {
        // Relies on onCreate having assigned the presenter; a call before that would hit a null
        // field.
        mChooseInfraredDevTypePresenter.setAdapter(mTypeList,supportCategoryBeans);
    }

    @OnClick(R.id.iv_back)
    public void goBack(){
        onBackPressed();
    }

    @OnClick(R.id.tv_more)
    public void goMore(){
        mChooseInfraredDevTypePresenter.goDeviceInfoActivity();
    }
}
