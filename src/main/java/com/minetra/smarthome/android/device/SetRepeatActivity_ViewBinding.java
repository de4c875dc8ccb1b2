/*
 * Connects SetRepeatActivity to its layout. It finds the repeat list, sends back-button clicks to
 * goBack, and loads the week string array into weekArray using the resources of the root view's
 * context. unbind runs only once: it clears the list field and removes the back listener, and a
 * repeat call throws IllegalStateException. weekArray is left in place after unbind.
 */
package com.minetra.smarthome.android.device;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minetra.smarthome.android.R;

public class SetRepeatActivity_ViewBinding implements Unbinder {
  private SetRepeatActivity target;

  /**
   * Held only so unbind can remove this view's click listener.
   */
  private View ivBackView;

  public SetRepeatActivity_ViewBinding(SetRepeatActivity target) {
    // The activity's window decor view is the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public SetRepeatActivity_ViewBinding(final SetRepeatActivity target, View source) {
    this.target = target;

    target.mRepeatChoose = Utils.findRequiredViewAsType(source, R.id.rv_repeat_choose, "field 'mRepeatChoose'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'goBack'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    // weekArray is filled here, so getData in the activity returns the names only after this
    // binding has run.
    target.weekArray = res.getStringArray(R.array.week);
  }

  @Override
  public void unbind() {
    SetRepeatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind fails the null check above.
    this.target = null;

    target.mRepeatChoose = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
