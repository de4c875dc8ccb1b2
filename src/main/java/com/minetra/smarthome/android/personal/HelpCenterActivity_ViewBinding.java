/*
 * Binds HelpCenterActivity's WebView and back button from a root view, routes the back button's
 * click to goBack, and clears all of them in unbind. The one-argument constructor searches the
 * activity's decor view. unbind throws if called a second time, because target is already null.
 */
package com.minetra.smarthome.android.personal;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minetra.smarthome.android.R;

public class HelpCenterActivity_ViewBinding implements Unbinder {
  private HelpCenterActivity target;

  private View view7f080157;

  public HelpCenterActivity_ViewBinding(HelpCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HelpCenterActivity_ViewBinding(final HelpCenterActivity target, View source) {
    this.target = target;

    View view;
    target.mWebHelp = Utils.findRequiredViewAsType(source, R.id.wv_web_help, "field 'mWebHelp'", WebView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mBack' and method 'goBack'");
    target.mBack = Utils.castView(view, R.id.iv_back, "field 'mBack'", ImageView.class);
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
    HelpCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebHelp = null;
    target.mBack = null;

    // The back view is kept so its listener can be removed here, releasing the reference to the
    // activity.
    view7f080157.setOnClickListener(null);
    view7f080157 = null;
  }
}
