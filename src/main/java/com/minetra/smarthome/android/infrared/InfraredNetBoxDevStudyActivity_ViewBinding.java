/*
 * Connects an InfraredNetBoxDevStudyActivity to its layout. The constructor looks up eight views
 * and stores them in the activity's fields. It then attaches listeners so that taps on the back
 * and more views call goBack and goMore, and long presses on eight other views call the activity's
 * matching study method. Each view that gets a listener is also kept in one of this class's own
 * numbered fields, so unbind can later detach those listeners. The constructor needs the
 * activity's layout to be in place already, and a second call to unbind throws.
 */
package com.minetra.smarthome.android.infrared;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minetra.smarthome.android.R;

/**
 * Implements Unbinder so the owner can release the views; keeping the activity in target until
 * then is how unbind tells a first call from a repeat.
 */
public class InfraredNetBoxDevStudyActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings were already released.
   */
  private InfraredNetBoxDevStudyActivity target;

  /**
   * Each View field holds one view that received a listener so unbind can remove that listener;
   * the number in the field name is used as it stands.
   */
  private View view2131231063;

  private View view2131231793;

  private View view2131231801;

  private View view2131231800;

  private View view2131231798;

  private View view2131231095;

  private View view2131231803;

  private View view2131231802;

  private View view2131231799;

  private View view2131231127;

  /**
   * Searches from the window's decor view, so lookups cover the whole window; the content view
   * must already be set or every required lookup fails.
   */
  public InfraredNetBoxDevStudyActivity_ViewBinding(InfraredNetBoxDevStudyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners below capture it and call back into it for as
   * long as they stay attached.
   */
  public InfraredNetBoxDevStudyActivity_ViewBinding(final InfraredNetBoxDevStudyActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, quoting the given description, when the
    // id is missing from source or the view is not of the given class, so a layout mismatch fails
    // here instead of leaving a null field.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mDirectionLeft = Utils.findRequiredViewAsType(source, R.id.iv_direction_left, "field 'mDirectionLeft'", ImageView.class);
    target.mDirectionRight = Utils.findRequiredViewAsType(source, R.id.iv_direction_right, "field 'mDirectionRight'", ImageView.class);
    target.mDirectionUp = Utils.findRequiredViewAsType(source, R.id.iv_direction_up, "field 'mDirectionUp'", ImageView.class);
    target.mDirectionDown = Utils.findRequiredViewAsType(source, R.id.iv_direction_down, "field 'mDirectionDown'", ImageView.class);
    target.mStudyTip = Utils.findRequiredViewAsType(source, R.id.tv_study_long_press_tip, "field 'mStudyTip'", TextView.class);
    target.mLongPressShowTip = Utils.findRequiredViewAsType(source, R.id.rl_long_press_show_tip, "field 'mLongPressShowTip'", RelativeLayout.class);
    target.tvStudyTipTimer = Utils.findRequiredViewAsType(source, R.id.tv_study_tip_timer, "field 'tvStudyTipTimer'", TextView.class);
    // The one local variable is reused for every lookup; copying it into a field right away keeps
    // a handle for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'goBack'");
    view2131231063 = view;
    // ButterKnife's DebouncingOnClickListener passes a click to doClick only when no other
    // debounced click is pending, so a quick double tap runs goBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'goMore'");
    view2131231793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goMore();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_netbox_tv_power, "method 'setTVPower'");
    view2131231801 = view;
    // Long presses use a plain listener with no debouncing; the activity's boolean is returned as
    // is, and true tells Android the press was handled so no click follows it.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.setTVPower();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_netbox_power, "method 'setPower'");
    view2131231800 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.setPower();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_netbox_back, "method 'setBackButon'");
    view2131231798 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.setBackButon();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_netbox_volume_plus, "method 'setVolumePlus'");
    view2131231803 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.setVolumePlus();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_netbox_volume_minus, "method 'setVolumeMinus'");
    view2131231802 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.setVolumeMinus();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_netbox_home, "method 'setHome'");
    view2131231799 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.setHome();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_netbox_menu, "method 'setMenu'");
    view2131231127 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.setMenu();
      }
    });
    // Long-pressing the centre view calls setOk; the left, right, up and down views are only
    // stored above and get no listener from this class.
    view = Utils.findRequiredView(source, R.id.iv_direction_center, "method 'setOk'");
    view2131231095 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.setOk();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the fields below can still be cleared after this.target already reads
    // null.
    InfraredNetBoxDevStudyActivity target = this.target;
    // A repeat call finds target null and throws instead of touching fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields lets the views be collected even if the activity object
    // outlives its window.
    target.mTitle = null;
    target.mDirectionLeft = null;
    target.mDirectionRight = null;
    target.mDirectionUp = null;
    target.mDirectionDown = null;
    target.mStudyTip = null;
    target.mLongPressShowTip = null;
    target.tvStudyTipTimer = null;

    // Removing each listener breaks the link from the view back to the activity held through the
    // captured target; each one is removed with the same setter that installed it: click for the
    // first two, long click for the rest.
    view2131231063.setOnClickListener(null);
    view2131231063 = null;
    view2131231793.setOnClickListener(null);
    view2131231793 = null;
    view2131231801.setOnLongClickListener(null);
    view2131231801 = null;
    view2131231800.setOnLongClickListener(null);
    view2131231800 = null;
    view2131231798.setOnLongClickListener(null);
    view2131231798 = null;
    view2131231803.setOnLongClickListener(null);
    view2131231803 = null;
    view2131231802.setOnLongClickListener(null);
    view2131231802 = null;
    view2131231799.setOnLongClickListener(null);
    view2131231799 = null;
    view2131231127.setOnLongClickListener(null);
    view2131231127 = null;
    view2131231095.setOnLongClickListener(null);
    view2131231095 = null;
  }
}
