/*
 * Control screen for a customized infrared device. onCreate builds a presenter with this activity
 * as context and view. The presenter supplies learned buttons as CustomizeCodeBean items through
 * setLearnedListView, and they go back to it with the bound RecyclerView so it can attach an
 * adapter. The more button asks the presenter to remove the device.
 */
package com.minetra.smarthome.android.infrared;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.activity.DarkBaseActivity;
import com.minetra.smarthome.android.infrared.bean.CustomizeCodeBean;
import com.minetra.smarthome.android.infrared.presenter.InfraredCustomizeControlPresenter;
import com.minetra.smarthome.android.infrared.view.IInfraredCustomizeControlView;

import java.util.List;

public class InfraredCustomizeControlActivity extends DarkBaseActivity implements IInfraredCustomizeControlView {

    @BindView(R.id.rv_Learned_buttons)
    public RecyclerView mButtonViews;


    public InfraredCustomizeControlPresenter mInfraredCustomizeControlPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customize_control);

        // Created after setContentView, with this activity as both context and
        // IInfraredCustomizeControlView.
        mInfraredCustomizeControlPresenter = new InfraredCustomizeControlPresenter(this,this);


    }

    @Override
    public void setLearnedListView(List<CustomizeCodeBean> learnedButtons) {
        // Relies on onCreate having created the presenter; before that the field is null.
        mInfraredCustomizeControlPresenter.setButtonAdapter(mButtonViews,learnedButtons);
    }

    @OnClick(R.id.iv_back)
    public void goBack() {
        onBackPressed();
    }

    @OnClick(R.id.tv_more)
    public void goMore(){
        // Removal is handled entirely by the presenter; the activity only forwards the click.
        mInfraredCustomizeControlPresenter.removeDevice();
    }
}
