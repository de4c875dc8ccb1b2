/*
 * Wires the activity's fields and handler methods to views found under a root view. The
 * constructor looks up each required view by id and stores eight of them in the activity's fields.
 * It attaches click or long-click listeners that call the matching activity method, and keeps each
 * listened view in its own field. unbind undoes all of this in the same order and clears the
 * target, so a second call fails. The one-argument constructor searches from the window's decor
 * view.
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

public class InfraredTopBoxDevStudyActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind uses that as its already-cleared marker.
   */
  private InfraredTopBoxDevStudyActivity target;

  /**
   * Each of the twelve view fields keeps one view that got a listener, so unbind can detach it
   * later. They are filled in the order the constructor sets them up.
   */
  private View view2131231063;

  private View view2131231793;

  private View view2131231160;

  private View view2131231159;

  private View view2131231158;

  private View view2131231155;

  private View view2131231154;

  private View view2131231162;

  private View view2131231161;

  private View view2131231156;

  private View view2131231157;

  private View view2131231095;

  public InfraredTopBoxDevStudyActivity_ViewBinding(InfraredTopBoxDevStudyActivity target) {
    // The decor view is the window's root, so it contains whatever setContentView installed. If
    // binding happens before the content is set, the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public InfraredTopBoxDevStudyActivity_ViewBinding(final InfraredTopBoxDevStudyActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has
    // another type. The message names the field using the description string.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    // The four direction views are only stored here; the activity sets their touch listeners in
    // onCreate.
    target.mDirectionLeft = Utils.findRequiredViewAsType(source, R.id.iv_direction_left, "field 'mDirectionLeft'", ImageView.class);
    target.mDirectionRight = Utils.findRequiredViewAsType(source, R.id.iv_direction_right, "field 'mDirectionRight'", ImageView.class);
    target.mDirectionUp = Utils.findRequiredViewAsType(source, R.id.iv_direction_up, "field 'mDirectionUp'", ImageView.class);
    target.mDirectionDown = Utils.findRequiredViewAsType(source, R.id.iv_direction_down, "field 'mDirectionDown'", ImageView.class);
    target.mStudyTip = Utils.findRequiredViewAsType(source, R.id.tv_study_long_press_tip, "field 'mStudyTip'", TextView.class);
    target.mLongPressShowTip = Utils.findRequiredViewAsType(source, R.id.rl_long_press_show_tip, "field 'mLongPressShowTip'", RelativeLayout.class);
    target.tvStudyTipTimer = Utils.findRequiredViewAsType(source, R.id.tv_study_tip_timer, "field 'tvStudyTipTimer'", TextView.class);
    // The same lookup without a cast; its description names the method the view is bound for.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'goBack'");
    view2131231063 = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the first
    // one, so a quick double tap calls goBack once.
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
    view = Utils.findRequiredView(source, R.id.iv_topbox_tv_power, "method 'setTVPower'");
    view2131231160 = view;
    // Long clicks are not debounced. The activity method's return value is passed back, and true
    // consumes the long press.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.setTVPower();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_topbox_power, "method 'setPower'");
    view2131231159 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.setPower();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_topbox_menu, "method 'setMenu'");
    view2131231158 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.setMenu();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_topbox_channel_up, "method 'setChannelUp'");
    view2131231155 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.setChannelUp();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_topbox_channel_down, "method 'setChannelDown'");
    view2131231154 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.setChannelDown();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_topbox_volume_up, "method 'setVolumePlus'");
    view2131231162 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.setVolumePlus();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_topbox_volume_down, "method 'setVolumeMinus'");
    view2131231161 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.setVolumeMinus();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_topbox_exit, "method 'setExit'");
    view2131231156 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.setExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_topbox_home, "method 'setHome'");
    view2131231157 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.setHome();
      }
    });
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
    InfraredTopBoxDevStudyActivity target = this.target;
    // A second unbind throws here, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, reads of these fields in the activity return null.
    target.mTitle = null;
    target.mDirectionLeft = null;
    target.mDirectionRight = null;
    target.mDirectionUp = null;
    target.mDirectionDown = null;
    target.mStudyTip = null;
    target.mLongPressShowTip = null;
    target.tvStudyTipTimer = null;

    // Setting the listener to null drops the anonymous listener, which holds a reference to the
    // activity.
    view2131231063.setOnClickListener(null);
    view2131231063 = null;
    view2131231793.setOnClickListener(null);
    view2131231793 = null;
    view2131231160.setOnLongClickListener(null);
    view2131231160 = null;
    view2131231159.setOnLongClickListener(null);
    view2131231159 = null;
    view2131231158.setOnLongClickListener(null);
    view2131231158 = null;
    view2131231155.setOnLongClickListener(null);
    view2131231155 = null;
    view2131231154.setOnLongClickListener(null);
    view2131231154 = null;
    view2131231162.setOnLongClickListener(null);
    view2131231162 = null;
    view2131231161.setOnLongClickListener(null);
    view2131231161 = null;
    view2131231156.setOnLongClickListener(null);
    view2131231156 = null;
    view2131231157.setOnLongClickListener(null);
    view2131231157 = null;
    // The centre key, bound to setOk, is the last view to be cleared.
    view2131231095.setOnLongClickListener(null);
    view2131231095 = null;
  }
}
