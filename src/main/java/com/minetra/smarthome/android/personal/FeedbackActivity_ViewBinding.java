/*
 * Binds FeedbackActivity's views and click handlers from a root view and releases them in unbind.
 * The one-argument constructor uses the activity window's decor view as that root. Each required
 * lookup fails if its view id is missing, and the three clicked views are kept so that unbind can
 * detach their listeners. unbind may run only once: a second call finds target null and throws.
 */
package com.minetra.smarthome.android.personal;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minetra.smarthome.android.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View view7f080157;

  private View view7f080482;

  private View view7f080459;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.mContent = Utils.findRequiredViewAsType(source, R.id.et_fault_content, "field 'mContent'", EditText.class);
    target.mCount = Utils.findRequiredViewAsType(source, R.id.tv_input_count, "field 'mCount'", TextView.class);
    target.mDevName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'mDevName'", TextView.class);
    target.mContact = Utils.findRequiredViewAsType(source, R.id.et_contact_way, "field 'mContact'", EditText.class);
    // The problem-type view is both a bound field and a click target, so it is looked up once and
    // then cast to TextView.
    view = Utils.findRequiredView(source, R.id.tv_problem_type, "field 'mType' and method 'goChooseProblemType'");
    target.mType = Utils.castView(view, R.id.tv_problem_type, "field 'mType'", TextView.class);
    view7f080459 = view;
    // Clicks reach the activity's methods through debounced listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goChooseProblemType();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'goBack'");
    view7f080157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'toSubmit'");
    view7f080482 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSubmit();
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContent = null;
    target.mCount = null;
    target.mDevName = null;
    target.mContact = null;
    target.mType = null;

    // Removing the listeners drops their references to the activity along with the nulled fields.
    view7f080459.setOnClickListener(null);
    view7f080459 = null;
    view7f080157.setOnClickListener(null);
    view7f080157 = null;
    view7f080482.setOnClickListener(null);
    view7f080482 = null;
  }
}
