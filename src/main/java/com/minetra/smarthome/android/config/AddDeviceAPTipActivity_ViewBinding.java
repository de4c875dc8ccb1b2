/*
 * Connects AddDeviceAPTipActivity to its layout: the text view tv_more is stored in mMore, and the
 * back button iv_back calls goBack through a debouncing click listener. unbind reverses this and
 * throws if called a second time.
 */
package com.minetra.smarthome.android.config;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minetra.smarthome.android.R;

public class AddDeviceAPTipActivity_ViewBinding implements Unbinder {
  private AddDeviceAPTipActivity target;

  private View view7f080157;

  public AddDeviceAPTipActivity_ViewBinding(AddDeviceAPTipActivity target) {
    // Looks views up under the window's decor view, so the activity's content view must already be
    // set, or findRequiredView fails.
    this(target, target.getWindow().getDecorView());
  }

  public AddDeviceAPTipActivity_ViewBinding(final AddDeviceAPTipActivity target, View source) {
    this.target = target;

    View view;
    target.mMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'mMore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'goBack'");
    view7f080157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
  }

  @Override
  public void unbind() {
    AddDeviceAPTipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMore = null;

    view7f080157.setOnClickListener(null);
    view7f080157 = null;
  }
}
