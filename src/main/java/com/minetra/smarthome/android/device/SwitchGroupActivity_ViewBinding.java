/*
 * Connects a SwitchGroupActivity to its layout. The constructor looks up a title text view and
 * five clickable views under a root view, stores the title in the activity, and routes each click
 * to a matching activity method. The clickable views are kept in fields only so that unbind can
 * detach them later. unbind works once; afterwards the activity holds no title view and no
 * listener points back at it.
 */
package com.minetra.smarthome.android.device;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minetra.smarthome.android.R;

public class SwitchGroupActivity_ViewBinding implements Unbinder {
  private SwitchGroupActivity target;

  /**
   * Held only so unbind can remove their listeners; the activity has no fields of its own for
   * these views.
   */
  private View ivGroupSwitch;
  private View ivGroupSwitchOnoff;
  private View ivGroupSwitchSettime;
  private View ivBack;
  private View tvMore;

  public SwitchGroupActivity_ViewBinding(SwitchGroupActivity target) {
    // Uses the window's decor view as the search root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public SwitchGroupActivity_ViewBinding(final SwitchGroupActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    // findRequiredView throws if the id is absent, and the quoted text names the bound member in
    // the error message.
    view = Utils.findRequiredView(source, R.id.iv_group_switch, "method 'onClickSwitch'");
    ivGroupSwitch = view;
    // The debouncing listener collapses rapid repeated taps, so onClickSwitch is not run twice for
    // a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSwitch();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_group_switch_onoff, "method 'onClickSwitchOnOff'");
    ivGroupSwitchOnoff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSwitchOnOff();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_group_switch_settime, "method 'onClickSwitchSettime'");
    ivGroupSwitchSettime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSwitchSettime();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'goBack'");
    ivBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'goMore'");
    tvMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goMore();
      }
    });
  }

  @Override
  public void unbind() {
    SwitchGroupActivity target = this.target;
    // A second unbind fails fast instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so these views
    // no longer keep it reachable.
    ivGroupSwitch.setOnClickListener(null);
    ivGroupSwitch = null;
    ivGroupSwitchOnoff.setOnClickListener(null);
    ivGroupSwitchOnoff = null;
    ivGroupSwitchSettime.setOnClickListener(null);
    ivGroupSwitchSettime = null;
    ivBack.setOnClickListener(null);
    ivBack = null;
    tvMore.setOnClickListener(null);
    tvMore = null;
  }
}
