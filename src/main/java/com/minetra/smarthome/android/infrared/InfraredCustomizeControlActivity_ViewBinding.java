/*
 * Connects the customize-control screen's layout to its activity. The constructor looks up the
 * learned-buttons list and the back and more views under a root view. It stores the list in the
 * activity and routes clicks on those two views to goBack and goMore. unbind undoes all of it.
 */
package com.minetra.smarthome.android.infrared;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minetra.smarthome.android.R;

public class InfraredCustomizeControlActivity_ViewBinding implements Unbinder {
  private InfraredCustomizeControlActivity target;

  private View ivBackView;

  private View tvMoreView;

  public InfraredCustomizeControlActivity_ViewBinding(InfraredCustomizeControlActivity target) {
    // With no root view given, lookups run against the window's decor view, so the activity's
    // layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public InfraredCustomizeControlActivity_ViewBinding(final InfraredCustomizeControlActivity target,
      View source) {
    this.target = target;

    View view;
    target.mButtonViews = Utils.findRequiredViewAsType(source, R.id.rv_Learned_buttons, "field 'mButtonViews'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'goBack'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'goMore'");
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goMore();
      }
    });
  }

  @Override
  public void unbind() {
    InfraredCustomizeControlActivity target = this.target;
    // A second unbind throws instead of passing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mButtonViews = null;

    // Removing the listeners stops the views from calling into the activity once the binding is
    // cleared.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
  }
}
