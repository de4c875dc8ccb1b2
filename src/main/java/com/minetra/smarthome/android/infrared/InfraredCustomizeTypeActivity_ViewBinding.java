/*
 * Connects the customize-type screen's layout to its activity. The constructor finds the title
 * text view and the type list under a root view and assigns them to the activity's fields. It also
 * routes clicks on the back and more views to goBack and goEdit. unbind nulls those fields and
 * removes both listeners.
 */
package com.minetra.smarthome.android.infrared;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minetra.smarthome.android.R;

public class InfraredCustomizeTypeActivity_ViewBinding implements Unbinder {
  private InfraredCustomizeTypeActivity target;

  private View ivBackView;

  private View tvMoreView;

  public InfraredCustomizeTypeActivity_ViewBinding(InfraredCustomizeTypeActivity target) {
    // Lookups run against the decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public InfraredCustomizeTypeActivity_ViewBinding(final InfraredCustomizeTypeActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    // The required lookups fail at once if an id is missing or has another view type, rather than
    // leaving a field null.
    target.mTypeList = Utils.findRequiredViewAsType(source, R.id.rv_customize_type_list, "field 'mTypeList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'goBack'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    // The tv_more view goes to goEdit here, while the customize-control binding sends the same id
    // to goMore.
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'goEdit'");
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goEdit();
      }
    });
  }

  @Override
  public void unbind() {
    InfraredCustomizeTypeActivity target = this.target;
    // Clearing target first makes a repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTypeList = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
  }
}
