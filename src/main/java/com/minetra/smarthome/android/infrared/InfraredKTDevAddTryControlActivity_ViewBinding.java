/*
 * Connects InfraredKTDevAddTryControlActivity to its layout. It looks up each required view under
 * a root, assigns the activity's eleven view fields and attaches debounced click listeners to
 * eight clickable views, each calling the matching activity method. When a view is both a field
 * and a click target, one lookup serves both: findRequiredView fetches the view and castView
 * checks its type before the field is set. The eight clicked views are also held privately, so
 * unbind can clear every listener and field; unbind may run only once per binding.
 */
package com.minetra.smarthome.android.infrared;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minetra.smarthome.android.R;

public class InfraredKTDevAddTryControlActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind nulls it and uses that null to reject a second call.
   */
  private InfraredKTDevAddTryControlActivity target;

  /**
   * These private view fields keep the clicked views reachable after the activity's fields are
   * cleared, so unbind can still remove their listeners.
   */
  private View view2131231132;

  private View view2131231123;

  private View view2131231143;

  private View view2131231142;

  private View view2131231201;

  private View view2131231805;

  private View view2131231063;

  private View view2131231662;

  public InfraredKTDevAddTryControlActivity_ViewBinding(InfraredKTDevAddTryControlActivity target) {
    // Searches from the decor view, which covers the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public InfraredKTDevAddTryControlActivity_ViewBinding(
      final InfraredKTDevAddTryControlActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mTempNumber = Utils.findRequiredViewAsType(source, R.id.tv_temp_number, "field 'mTempNumber'", TextView.class);
    // The description names both the field and the method, so the error for a missing view says
    // which bindings need it.
    view = Utils.findRequiredView(source, R.id.iv_plus_temp, "field 'mTempPlus' and method 'plusTemp'");
    // castView throws if the found view is not an ImageView, so the field always holds the
    // declared type.
    target.mTempPlus = Utils.castView(view, R.id.iv_plus_temp, "field 'mTempPlus'", ImageView.class);
    view2131231132 = view;
    // Debounced: further clicks before the listener's posted reset are dropped, so rapid taps on
    // plus call plusTemp once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.plusTemp();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_minus_temp, "field 'mTempMinus' and method 'minusTemp'");
    target.mTempMinus = Utils.castView(view, R.id.iv_minus_temp, "field 'mTempMinus'", ImageView.class);
    view2131231123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.minusTemp();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_set_mode, "field 'mSetMode' and method 'setMode'");
    target.mSetMode = Utils.castView(view, R.id.iv_set_mode, "field 'mSetMode'", ImageView.class);
    view2131231143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setMode();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_set_air_volume, "field 'mSetAirVolume' and method 'setAirVolume'");
    target.mSetAirVolume = Utils.castView(view, R.id.iv_set_air_volume, "field 'mSetAirVolume'", ImageView.class);
    view2131231142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setAirVolume();
      }
    });
    // Looked up by type only, because the off overlay has no click handler.
    target.mDevOff = Utils.findRequiredViewAsType(source, R.id.fl_dev_off, "field 'mDevOff'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_air_conditioning_switch, "field 'mSwitch' and method 'setSwitch'");
    target.mSwitch = Utils.castView(view, R.id.ll_air_conditioning_switch, "field 'mSwitch'", LinearLayout.class);
    view2131231201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setSwitch();
      }
    });
    target.mSwitchIcon = Utils.findRequiredViewAsType(source, R.id.iv_air_conditioning_switch_icon, "field 'mSwitchIcon'", ImageView.class);
    target.mSwitchTxt = Utils.findRequiredViewAsType(source, R.id.iv_air_conditioning_switch_txt, "field 'mSwitchTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mNext' and method 'tryNext'");
    target.mNext = Utils.castView(view, R.id.tv_next, "field 'mNext'", TextView.class);
    view2131231805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tryNext();
      }
    });
    // Back and can-use have no activity field, so only a listener is attached to them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'goBack'");
    view2131231063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_can_use, "method 'addDev'");
    view2131231662 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addDev();
      }
    });
  }

  @Override
  public void unbind() {
    InfraredKTDevAddTryControlActivity target = this.target;
    // Calling unbind again throws instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are nulled first; listener removal then goes through the private view
    // fields, which still hold the views.
    target.mTitle = null;
    target.mTempNumber = null;
    target.mTempPlus = null;
    target.mTempMinus = null;
    target.mSetMode = null;
    target.mSetAirVolume = null;
    target.mDevOff = null;
    target.mSwitch = null;
    target.mSwitchIcon = null;
    target.mSwitchTxt = null;
    target.mNext = null;

    // Each view's click listener is set to null, so the anonymous listeners no longer hold the
    // activity.
    view2131231132.setOnClickListener(null);
    view2131231132 = null;
    view2131231123.setOnClickListener(null);
    view2131231123 = null;
    view2131231143.setOnClickListener(null);
    view2131231143 = null;
    view2131231142.setOnClickListener(null);
    view2131231142 = null;
    view2131231201.setOnClickListener(null);
    view2131231201 = null;
    view2131231805.setOnClickListener(null);
    view2131231805 = null;
    view2131231063.setOnClickListener(null);
    view2131231063 = null;
    view2131231662.setOnClickListener(null);
    view2131231662 = null;
  }
}
