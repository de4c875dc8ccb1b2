/*
 * Wires IntercomModeActivity to its layout: the constructor fills four mode view fields and gives
 * three views debounced click listeners that call goBack, chooseOne and chooseTwo. Those three
 * views are kept in fields so that unbind can detach their listeners. unbind must follow
 * construction and may run only once; afterwards the activity's view fields are null.
 */
package com.minetra.smarthome.android.camera;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minetra.smarthome.android.R;

public class IntercomModeActivity_ViewBinding implements Unbinder {
  private IntercomModeActivity target;

  private View view2131231063;

  private View view2131231415;

  private View view2131231424;

  public IntercomModeActivity_ViewBinding(IntercomModeActivity target) {
    // Searches the whole window decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public IntercomModeActivity_ViewBinding(final IntercomModeActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view has another type; the quoted string names the field
    // in that error.
    target.mOneMode = Utils.findRequiredViewAsType(source, R.id.tv_one_mode, "field 'mOneMode'", TextView.class);
    target.mOneModeSelect = Utils.findRequiredViewAsType(source, R.id.iv_one_mode_select, "field 'mOneModeSelect'", ImageView.class);
    target.mTwoMode = Utils.findRequiredViewAsType(source, R.id.tv_two_mode, "field 'mTwoMode'", TextView.class);
    target.mTwoModeSelect = Utils.findRequiredViewAsType(source, R.id.iv_two_mode_select, "field 'mTwoModeSelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'goBack'");
    view2131231063 = view;
    // The debouncing listener drops clicks that follow in quick succession, so a double tap calls
    // goBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.goBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_one_mode, "method 'chooseOne'");
    view2131231415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.chooseOne();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_two_mode, "method 'chooseTwo'");
    view2131231424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.chooseTwo();
      }
    });
  }

  @Override
  public void unbind() {
    IntercomModeActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOneMode = null;
    target.mOneModeSelect = null;
    target.mTwoMode = null;
    target.mTwoModeSelect = null;

    // Each listener is removed before its view reference is dropped, so the views stop holding
    // anonymous listeners that capture the activity.
    view2131231063.setOnClickListener(null);
    view2131231063 = null;
    view2131231415.setOnClickListener(null);
    view2131231415 = null;
    view2131231424.setOnClickListener(null);
    view2131231424 = null;
  }
}
