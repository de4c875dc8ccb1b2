/*
 * Connects ChooseActionActivity's two TextView fields and six click methods to views found under a
 * root view, and undoes this in unbind. The one-argument constructor searches the window's decor
 * view, so the layout must be set first. Every listener is debounced and forwards to one method,
 * and each clicked view is kept so that unbind can remove its listener.
 */
package com.minetra.smarthome.android.smart;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minetra.smarthome.android.R;

public class ChooseActionActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, so a second call throws.
   */
  private ChooseActionActivity target;

  /**
   * Each View field here keeps one clickable view so that unbind can detach its listener.
   */
  private View view2131231845;

  private View view2131231852;

  private View view2131231063;

  private View view2131231899;

  private View view2131231887;

  private View view2131231697;

  public ChooseActionActivity_ViewBinding(ChooseActionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseActionActivity_ViewBinding(final ChooseActionActivity target, View source) {
    this.target = target;

    View view;
    // The run-scene and send-reminder views are both fields, which onCreate hides when reqCode is
    // 2, and click targets.
    view = Utils.findRequiredView(source, R.id.tv_run_scence, "field 'mRunScence' and method 'goChooseRunScence'");
    target.mRunScence = Utils.castView(view, R.id.tv_run_scence, "field 'mRunScence'", TextView.class);
    view2131231845 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goChooseRunScence();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_remind, "field 'mSendRemind' and method 'goChooseSendRemind'");
    target.mSendRemind = Utils.castView(view, R.id.tv_send_remind, "field 'mSendRemind'", TextView.class);
    view2131231852 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goChooseSendRemind();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'goBack'");
    view2131231063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    // The remaining views get listeners only, with no field: trigger automation, timing and the
    // device list, after back above.
    view = Utils.findRequiredView(source, R.id.tv_trigger_automation, "method 'goChooseTriggerAutomation'");
    view2131231899 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goChooseTriggerAutomation();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_timing, "method 'goEditDelayTime'");
    view2131231887 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goEditDelayTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_device, "method 'goDeviceList'");
    view2131231697 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goDeviceList();
      }
    });
  }

  @Override
  public void unbind() {
    ChooseActionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRunScence = null;
    target.mSendRemind = null;

    // Detaching each listener stops a late click from calling into the released activity.
    view2131231845.setOnClickListener(null);
    view2131231845 = null;
    view2131231852.setOnClickListener(null);
    view2131231852 = null;
    view2131231063.setOnClickListener(null);
    view2131231063 = null;
    view2131231899.setOnClickListener(null);
    view2131231899 = null;
    view2131231887.setOnClickListener(null);
    view2131231887 = null;
    view2131231697.setOnClickListener(null);
    view2131231697 = null;
  }
}
