/*
 * Connects SetEffectiveTimeActivity to its layout. It fills the seven view fields and routes
 * clicks on the four period checkboxes, the repeat label, the back view and the next view to the
 * matching activity methods. The city-name and custom-time text fields get no listener. Each
 * clickable view is kept in its own field so unbind can remove its listener and drop the
 * reference. unbind also nulls every activity field and throws if it is called again.
 */
package com.minetra.smarthome.android.smart;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minetra.smarthome.android.R;

public class SetEffectiveTimeActivity_ViewBinding implements Unbinder {
  private SetEffectiveTimeActivity target;

  private View view7f0800aa;

  private View view7f0800ab;

  private View view7f0800ac;

  private View view7f0800ad;

  private View view7f080470;

  private View view7f080157;

  private View view7f080431;

  /**
   * Binds against the decor view, the root that holds the activity's whole content, so
   * setContentView must have run first.
   */
  public SetEffectiveTimeActivity_ViewBinding(SetEffectiveTimeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetEffectiveTimeActivity_ViewBinding(final SetEffectiveTimeActivity target,
      View source) {
    this.target = target;

    View view;
    target.mCityName = Utils.findRequiredViewAsType(source, R.id.city_name, "field 'mCityName'", TextView.class);
    // A view that is both a field and a click target is looked up once as a plain view and then
    // cast, so one lookup serves both. castView fails with the field description if the view is
    // not a CheckBox.
    view = Utils.findRequiredView(source, R.id.checkbox_all_day, "field 'mAllDay' and method 'chooseAllDay'");
    target.mAllDay = Utils.castView(view, R.id.checkbox_all_day, "field 'mAllDay'", CheckBox.class);
    view7f0800aa = view;
    // ButterKnife's debouncing listener drops further clicks until the main thread has handled the
    // first, so a quick double tap calls chooseAllDay once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseAllDay();
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_day_time, "field 'mDayTime' and method 'chooseDayTime'");
    target.mDayTime = Utils.castView(view, R.id.checkbox_day_time, "field 'mDayTime'", CheckBox.class);
    view7f0800ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseDayTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_night_time, "field 'mNightTime' and method 'chooseNightTime'");
    target.mNightTime = Utils.castView(view, R.id.checkbox_night_time, "field 'mNightTime'", CheckBox.class);
    view7f0800ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseNightTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_set_yoursalf, "field 'mCustom' and method 'chooseCustom'");
    target.mCustom = Utils.castView(view, R.id.checkbox_set_yoursalf, "field 'mCustom'", CheckBox.class);
    view7f0800ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseCustom();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set_repeat, "field 'mRepeat' and method 'goSetRepeat'");
    target.mRepeat = Utils.castView(view, R.id.tv_set_repeat, "field 'mRepeat'", TextView.class);
    view7f080470 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSetRepeat();
      }
    });
    target.mCustomTime = Utils.findRequiredViewAsType(source, R.id.tv_set_yoursalf_text, "field 'mCustomTime'", TextView.class);
    // Back and next have no activity field; only the listener is bound, and the view is kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'goBack'");
    view7f080157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'goNext'");
    view7f080431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goNext();
      }
    });
  }

  @Override
  public void unbind() {
    SetEffectiveTimeActivity target = this.target;
    // target doubles as the bound flag: it is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCityName = null;
    target.mAllDay = null;
    target.mDayTime = null;
    target.mNightTime = null;
    target.mCustom = null;
    target.mRepeat = null;
    target.mCustomTime = null;

    // Listeners are removed as well as references dropped; otherwise the views could keep calling
    // into the unbound activity.
    view7f0800aa.setOnClickListener(null);
    view7f0800aa = null;
    view7f0800ab.setOnClickListener(null);
    view7f0800ab = null;
    view7f0800ac.setOnClickListener(null);
    view7f0800ac = null;
    view7f0800ad.setOnClickListener(null);
    view7f0800ad = null;
    view7f080470.setOnClickListener(null);
    view7f080470 = null;
    view7f080157.setOnClickListener(null);
    view7f080157 = null;
    view7f080431.setOnClickListener(null);
    view7f080431 = null;
  }
}
