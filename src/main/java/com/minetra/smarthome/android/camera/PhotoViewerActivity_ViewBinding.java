/*
 * Binds PhotoViewerActivity's title and photo views into its fields and sends debounced clicks on
 * the back view to goBack. unbind reverses both steps and may run only once.
 */
package com.minetra.smarthome.android.camera;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minetra.smarthome.android.R;

public class PhotoViewerActivity_ViewBinding implements Unbinder {
  private PhotoViewerActivity target;

  private View view2131231063;

  public PhotoViewerActivity_ViewBinding(PhotoViewerActivity target) {
    // Looks up views in the window decor view, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public PhotoViewerActivity_ViewBinding(final PhotoViewerActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws here, and the quoted name appears in the message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'mImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'goBack'");
    view2131231063 = view;
    // Repeated quick taps are debounced, so onBackPressed is not triggered twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.goBack();
      }
    });
  }

  @Override
  public void unbind() {
    PhotoViewerActivity target = this.target;
    // target is cleared after the first unbind, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mImage = null;

    // Removing the listener drops the view's hold on the activity that the anonymous listener
    // captures.
    view2131231063.setOnClickListener(null);
    view2131231063 = null;
  }
}
