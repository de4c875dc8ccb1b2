/*
 * Connects an AboutActivity to its layout: the constructor looks up the version label and three
 * clickable views, stores the label in the activity's mVersion and hooks each click to goBack,
 * goLoadWebYinSi or goLoadWebAboutService. The view fields keep references so that unbind can
 * detach the listeners and clear everything, and it can do this only once.
 */
package com.minetra.smarthome.android.personal;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minetra.smarthome.android.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View view7f080157;

  private View view7f08038c;

  private View view7f08038b;

  public AboutActivity_ViewBinding(AboutActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a TextView; the quoted
    // text names the field in that error.
    target.mVersion = Utils.findRequiredViewAsType(source, R.id.tv_current_version, "field 'mVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'goBack'");
    view7f080157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about_yinsi, "method 'goLoadWebYinSi'");
    view7f08038c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goLoadWebYinSi();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about_service, "method 'goLoadWebAboutService'");
    view7f08038b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goLoadWebAboutService();
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // A second unbind call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVersion = null;

    view7f080157.setOnClickListener(null);
    view7f080157 = null;
    view7f08038c.setOnClickListener(null);
    view7f08038c = null;
    view7f08038b.setOnClickListener(null);
    view7f08038b = null;
  }
}
