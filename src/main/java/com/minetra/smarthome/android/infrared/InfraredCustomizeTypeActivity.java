/*
 * Shows a titled list of customize types. onCreate sets the layout and then builds the presenter
 * with this activity as its view. The presenter reaches the list through getRecyclerView and the
 * title through setTitle. The back button closes the screen, and the more button hands off to the
 * presenter.
 */
package com.minetra.smarthome.android.infrared;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.activity.DarkBaseActivity;
import com.minetra.smarthome.android.infrared.presenter.InfraredCustomizeTypePresenter;
import com.minetra.smarthome.android.infrared.view.IInfraredCustomizeTypeView;

public class InfraredCustomizeTypeActivity extends DarkBaseActivity implements
    IInfraredCustomizeTypeView {

  @BindView(R.id.tv_title)
  public TextView mTitle;

  //////定制控制部分 start////////
  public InfraredCustomizeTypePresenter mInfraredCustomizeTypePresenter;

  @BindView(R.id.rv_customize_type_list)
  public RecyclerView mTypeList;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_choose_customize_type);
    // The presenter is built only after setContentView, so views it asks for come from this
    // layout.
    mInfraredCustomizeTypePresenter = new InfraredCustomizeTypePresenter(this, this);
  }
  //////定制控制部分 end//////////

  @Override
  public RecyclerView getRecyclerView() {
    return mTypeList;
  }

  /**
   * This takes a String, so it overloads Activity's setTitle(CharSequence) rather than overriding
   * it. String calls land here and write into tv_title.
   */
  public void setTitle(String str) {
    mTitle.setText(str);
  }


  //////////click related methods start//////////
  @OnClick(R.id.iv_back)
  public void goBack() {
    onBackPressed();
  }

  @OnClick(R.id.tv_more)
  public void goEdit() {
    mInfraredCustomizeTypePresenter.goDeviceInfoActivity();
  }
  //////////click related methods end//////////
}
