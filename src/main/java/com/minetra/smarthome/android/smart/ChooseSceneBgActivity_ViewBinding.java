/*
 * Connects ChooseSceneBgActivity to its layout. The constructor finds the background grid and the
 * back icon. A debouncing click listener on the icon calls goBack. unbind drops the grid reference
 * and detaches the listener.
 */
package com.minetra.smarthome.android.smart;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minetra.smarthome.android.R;

public class ChooseSceneBgActivity_ViewBinding implements Unbinder {
  private ChooseSceneBgActivity target;

  private View backView;

  @UiThread
  public ChooseSceneBgActivity_ViewBinding(ChooseSceneBgActivity target) {
    // Searches the activity's decor view, so it only works after setContentView has inflated the
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseSceneBgActivity_ViewBinding(final ChooseSceneBgActivity target, View source) {
    this.target = target;

    View view;
    // Throws with a message naming mSceneBgListView if the view is absent or not a RecyclerView.
    target.mSceneBgListView = Utils.findRequiredViewAsType(source, R.id.rv_scenes_bg, "field 'mSceneBgListView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'goBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseSceneBgActivity target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSceneBgListView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
