/*
 * Connects SwitchActivity to its layout. The constructor assigns seven view fields on the activity
 * and fits seven views with debouncing click listeners that call the matching activity methods. It
 * keeps each clicked view so the listener can be removed later. unbind runs once: it nulls those
 * activity fields, removes every listener and drops the saved views, and a repeat call throws
 * IllegalStateException. The countdown view only gets a click listener here; the activity assigns
 * its own countdown fields.
 */
package com.minetra.smarthome.android.device;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minetra.smarthome.android.R;

public class SwitchActivity_ViewBinding implements Unbinder {
  private SwitchActivity target;

  /**
   * Each of these held views exists only so unbind can remove its click listener.
   */
  private View ivSwitchView;

  private View ivSwitchOnOffView;

  private View ivSwitchSetTimeView;

  private View llEleSpaceView;

  private View ivSwitchCountdownView;

  private View ivBackView;

  private View tvMoreView;

  public SwitchActivity_ViewBinding(SwitchActivity target) {
    // The activity's window decor view is the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public SwitchActivity_ViewBinding(final SwitchActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    View view;
    // This view is both a field and a click target. findRequiredView fails if the view is missing,
    // castView fails if it is not an ImageView, and the description names the binding in either
    // error.
    view = Utils.findRequiredView(source, R.id.iv_switch, "field 'mSwitchButton' and method 'onClickSwitch'");
    target.mSwitchButton = Utils.castView(view, R.id.iv_switch, "field 'mSwitchButton'", ImageView.class);
    ivSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSwitch();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_switch_onoff, "field 'getmSwitchOnOff' and method 'onClickSwitchOnOff'");
    target.getmSwitchOnOff = Utils.castView(view, R.id.iv_switch_onoff, "field 'getmSwitchOnOff'", ImageView.class);
    ivSwitchOnOffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSwitchOnOff();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_switch_settime, "field 'getmSwitchSetTime' and method 'onClickSwitchSettime'");
    target.getmSwitchSetTime = Utils.castView(view, R.id.iv_switch_settime, "field 'getmSwitchSetTime'", ImageView.class);
    ivSwitchSetTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSwitchSettime();
      }
    });
    // Taken as a plain View with no cast and no click listener; the activity adds its own touch
    // listener.
    target.mOffLineView = Utils.findRequiredView(source, R.id.v_off_line, "field 'mOffLineView'");
    target.mOffLineTip = Utils.findRequiredViewAsType(source, R.id.network_tip, "field 'mOffLineTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_ele_space, "field 'mEleSpace' and method 'goSwitchEleActivity'");
    target.mEleSpace = Utils.castView(view, R.id.ll_ele_space, "field 'mEleSpace'", LinearLayout.class);
    llEleSpaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSwitchEleActivity();
      }
    });
    // Gets only a listener here; getmSwitchCountDown is assigned by the activity through
    // findViewById.
    view = Utils.findRequiredView(source, R.id.iv_switch_countdown, "method 'onClickSwitchCountdown'");
    ivSwitchCountdownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSwitchCountdown();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'goBack'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'goMore'");
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goMore();
      }
    });
  }

  @Override
  public void unbind() {
    SwitchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind fail the null check above.
    this.target = null;

    // From here on the activity's bound fields are null, and changeNetworkErrorTip checks for
    // this.
    target.mTitle = null;
    target.mSwitchButton = null;
    target.getmSwitchOnOff = null;
    target.getmSwitchSetTime = null;
    target.mOffLineView = null;
    target.mOffLineTip = null;
    target.mEleSpace = null;

    // Removing the listeners stops a late click from calling methods on an activity that has
    // already been torn down.
    ivSwitchView.setOnClickListener(null);
    ivSwitchView = null;
    ivSwitchOnOffView.setOnClickListener(null);
    ivSwitchOnOffView = null;
    ivSwitchSetTimeView.setOnClickListener(null);
    ivSwitchSetTimeView = null;
    llEleSpaceView.setOnClickListener(null);
    llEleSpaceView = null;
    ivSwitchCountdownView.setOnClickListener(null);
    ivSwitchCountdownView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
  }
}
