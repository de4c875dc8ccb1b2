/*
 * Connects an InfraredTVDevStudyActivity to its layout. Eight views go into the activity's public
 * fields, taps on back and more call goBack and goMore, and long presses on ten views call the
 * matching TV study method. Every view given a listener is remembered in a numbered field so
 * unbind can detach it. The four arrow views are only stored here, because the activity sets up
 * their touch handling itself. The constructor needs the activity's layout in place, and a second
 * call to unbind throws.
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

public class InfraredTVDevStudyActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only while bindings are live; unbind sets it to null.
   */
  private InfraredTVDevStudyActivity target;

  /**
   * Each numbered field keeps one view that got a listener so unbind can remove it; the names are
   * used as they stand.
   */
  private View view2131231063;

  private View view2131231793;

  private View view2131231088;

  private View view2131231091;

  private View view2131231089;

  private View view2131231087;

  private View view2131231086;

  private View view2131231090;

  private View view2131231085;

  private View view2131231093;

  private View view2131231092;

  private View view2131231095;

  /**
   * Searches from the window's decor view, which holds the layout only once the activity has set
   * its content view.
   */
  public InfraredTVDevStudyActivity_ViewBinding(InfraredTVDevStudyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every anonymous listener below captures it.
   */
  public InfraredTVDevStudyActivity_ViewBinding(final InfraredTVDevStudyActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed view throws IllegalStateException naming the field, so layout
    // mismatches fail at bind time.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mDirectionLeft = Utils.findRequiredViewAsType(source, R.id.iv_direction_left, "field 'mDirectionLeft'", ImageView.class);
    target.mDirectionRight = Utils.findRequiredViewAsType(source, R.id.iv_direction_right, "field 'mDirectionRight'", ImageView.class);
    target.mDirectionUp = Utils.findRequiredViewAsType(source, R.id.iv_direction_up, "field 'mDirectionUp'", ImageView.class);
    target.mDirectionDown = Utils.findRequiredViewAsType(source, R.id.iv_direction_down, "field 'mDirectionDown'", ImageView.class);
    target.mStudyTip = Utils.findRequiredViewAsType(source, R.id.tv_study_long_press_tip, "field 'mStudyTip'", TextView.class);
    target.mLongPressShowTip = Utils.findRequiredViewAsType(source, R.id.rl_long_press_show_tip, "field 'mLongPressShowTip'", RelativeLayout.class);
    target.tvStudyTipTimer = Utils.findRequiredViewAsType(source, R.id.tv_study_tip_timer, "field 'tvStudyTipTimer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'goBack'");
    view2131231063 = view;
    // Debounced: a click reaches doClick only when no other debounced click is pending, so
    // repeated quick taps on back or more are dropped.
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
    // Long presses are not debounced and return the activity's result; every TV handler returns
    // true, which stops a click from following the long press.
    view = Utils.findRequiredView(source, R.id.iv_devtv_home, "method 'setTVHome'");
    view2131231088 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.setTVHome();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_devtv_power, "method 'setTVPower'");
    view2131231091 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.setTVPower();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_devtv_menu, "method 'setTVMenu'");
    view2131231089 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.setTVMenu();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_devtv_channel_up, "method 'setTVChannelUp'");
    view2131231087 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.setTVChannelUp();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_devtv_channel_down, "method 'setTVChannelDown'");
    view2131231086 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.setTVChannelDown();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_devtv_mute, "method 'setTVMute'");
    view2131231090 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.setTVMute();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_devtv_back, "method 'setTVBack'");
    view2131231085 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.setTVBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_devtv_volume_up, "method 'setTVVolumeUp'");
    view2131231093 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.setTVVolumeUp();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_devtv_volume_down, "method 'setTVVolumeDown'");
    view2131231092 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.setTVVolumeDown();
      }
    });
    // The centre view is the only direction view that gets a listener here; the other four get
    // touch listeners from the activity, and this class neither sets nor clears those.
    view = Utils.findRequiredView(source, R.id.iv_direction_center, "method 'setTVOk'");
    view2131231095 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.setTVOk();
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local first so the fields can still be cleared after this.target becomes null.
    InfraredTVDevStudyActivity target = this.target;
    // A repeat call throws instead of dereferencing views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views, even if the activity
    // object lives on.
    target.mTitle = null;
    target.mDirectionLeft = null;
    target.mDirectionRight = null;
    target.mDirectionUp = null;
    target.mDirectionDown = null;
    target.mStudyTip = null;
    target.mLongPressShowTip = null;
    target.tvStudyTipTimer = null;

    // Removing each listener drops the view's reference to the captured activity. Click and
    // long-click listeners are each removed with the same kind of setter that installed them.
    view2131231063.setOnClickListener(null);
    view2131231063 = null;
    view2131231793.setOnClickListener(null);
    view2131231793 = null;
    view2131231088.setOnLongClickListener(null);
    view2131231088 = null;
    view2131231091.setOnLongClickListener(null);
    view2131231091 = null;
    view2131231089.setOnLongClickListener(null);
    view2131231089 = null;
    view2131231087.setOnLongClickListener(null);
    view2131231087 = null;
    view2131231086.setOnLongClickListener(null);
    view2131231086 = null;
    view2131231090.setOnLongClickListener(null);
    view2131231090 = null;
    view2131231085.setOnLongClickListener(null);
    view2131231085 = null;
    view2131231093.setOnLongClickListener(null);
    view2131231093 = null;
    view2131231092.setOnLongClickListener(null);
    view2131231092 = null;
    view2131231095.setOnLongClickListener(null);
    view2131231095 = null;
  }
}
