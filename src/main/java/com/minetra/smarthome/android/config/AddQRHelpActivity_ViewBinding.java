/*
 * Attaches goBack clicks to AddQRHelpActivity's iv_back and tv_sure_dev_statue views and detaches
 * them on unbind. Each found view is kept in a field only so that unbind can clear its listener.
 */
package com.minetra.smarthome.android.config;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minetra.smarthome.android.R;

public class AddQRHelpActivity_ViewBinding implements Unbinder {
  private AddQRHelpActivity target;

  private View view2131231063;

  private View view2131231877;

  @UiThread
  public AddQRHelpActivity_ViewBinding(AddQRHelpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddQRHelpActivity_ViewBinding(final AddQRHelpActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'goBack'");
    view2131231063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    // Both views call the same goBack, so either one closes the screen in the same way.
    view = Utils.findRequiredView(source, R.id.tv_sure_dev_statue, "method 'goBack'");
    view2131231877 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
  }

  @Override
  public void unbind() {
    // target is cleared first, so a second unbind throws instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131231063.setOnClickListener(null);
    view2131231063 = null;
    view2131231877.setOnClickListener(null);
    view2131231877 = null;
  }
}
