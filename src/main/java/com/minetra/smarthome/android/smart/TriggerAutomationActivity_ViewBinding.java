/*
 * Binds a TriggerAutomationActivity's title, empty-state tip, list and empty-state layout by id
 * onto its fields, and routes taps on the back and "more" views to goBack and goNext through
 * ButterKnife's debouncing click listeners. All lookups happen once in the constructor, against a
 * source view. The two clicked views are kept so unbind can detach their listeners. unbind clears
 * every field and listener, and a second call throws IllegalStateException.
 */
package com.minetra.smarthome.android.smart;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minetra.smarthome.android.R;

public class TriggerAutomationActivity_ViewBinding implements Unbinder {
  private TriggerAutomationActivity target;

  private View view7f080157;

  private View view7f080431;

  public TriggerAutomationActivity_ViewBinding(TriggerAutomationActivity target) {
    // The decor view covers the whole window, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public TriggerAutomationActivity_ViewBinding(final TriggerAutomationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.noDataTip = Utils.findRequiredViewAsType(source, R.id.no_data_tip, "field 'noDataTip'", TextView.class);
    target.mSAListView = Utils.findRequiredViewAsType(source, R.id.rv_scene_action_list, "field 'mSAListView'", RecyclerView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.ll_no_automation, "field 'noData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'goBack'");
    // Kept only so unbind can remove this listener later.
    view7f080157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'goNext'");
    view7f080431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goNext();
      }
    });
  }

  @Override
  public void unbind() {
    TriggerAutomationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.noDataTip = null;
    target.mSAListView = null;
    target.noData = null;

    view7f080157.setOnClickListener(null);
    view7f080157 = null;
    view7f080431.setOnClickListener(null);
    view7f080431 = null;
  }
}
