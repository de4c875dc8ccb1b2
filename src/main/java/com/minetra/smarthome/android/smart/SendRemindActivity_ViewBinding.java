/*
 * Binds SendRemindActivity's list view and routes the back and next buttons to goBack and goNext
 * through debounced click listeners; unbind clears the field and both listeners and may run only
 * once.
 */
package com.minetra.smarthome.android.smart;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minetra.smarthome.android.R;

public class SendRemindActivity_ViewBinding implements Unbinder {
  private SendRemindActivity target;

  /**
   * Kept so unbind can remove the listener from the same view.
   */
  private View view7f080157;

  private View view7f080431;

  public SendRemindActivity_ViewBinding(SendRemindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SendRemindActivity_ViewBinding(final SendRemindActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws at bind time when the id is missing or the view has another
    // type.
    target.mChooseRemindView = Utils.findRequiredViewAsType(source, R.id.rv_choose_remind, "field 'mChooseRemindView'", RecyclerView.class);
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
    SendRemindActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChooseRemindView = null;

    view7f080157.setOnClickListener(null);
    view7f080157 = null;
    view7f080431.setOnClickListener(null);
    view7f080431 = null;
  }
}
