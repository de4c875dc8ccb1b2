/*
 * ButterKnife-style binder that looks up the fragment's scene and automation tabs, their underline
 * images, the view pager and the add button in the given root view, assigns them to the fragment's
 * fields and routes clicks to the fragment's chooseScenes, chooseAutomation and addIntelligence
 * methods. The constructor does all binding at once. unbind clears the fields and detaches the
 * listeners, and it may run only once.
 */
package com.minetra.smarthome.android.base.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minetra.smarthome.android.R;

public class SmartSettingFragment_ViewBinding implements Unbinder {
  private SmartSettingFragment target;

  /**
   * The three clickable views are kept only so unbind can remove their click listeners. The other
   * bound views need no such reference.
   */
  private View scenesView;
  private View automationView;
  private View addView;

  public SmartSettingFragment_ViewBinding(final SmartSettingFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing from the layout; the description string is used
    // in that failure message.
    view = Utils.findRequiredView(source, R.id.tv_scenes, "field 'mScenes' and method 'chooseScenes'");
    target.mScenes = Utils.castView(view, R.id.tv_scenes, "field 'mScenes'", TextView.class);
    scenesView = view;
    // A DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a fast
    // double tap calls chooseScenes once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseScenes();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_automation, "field 'mAutomation' and method 'chooseAutomation'");
    target.mAutomation = Utils.castView(view, R.id.tv_automation, "field 'mAutomation'", TextView.class);
    automationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseAutomation();
      }
    });
    // These views only fill fields and get no listener, so no reference to them is kept.
    target.mLineScenes = Utils.findRequiredViewAsType(source, R.id.line_scenes, "field 'mLineScenes'", ImageView.class);
    target.mLineAutomation = Utils.findRequiredViewAsType(source, R.id.line_automation, "field 'mLineAutomation'", ImageView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.intelligence_viewpager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.intelligence_add, "method 'addIntelligence'");
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addIntelligence();
      }
    });
  }

  @Override
  public void unbind() {
    SmartSettingFragment target = this.target;
    // A null target means unbind already ran, so a second call throws rather than touching views
    // that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScenes = null;
    target.mAutomation = null;
    target.mLineScenes = null;
    target.mLineAutomation = null;
    target.mViewPager = null;

    scenesView.setOnClickListener(null);
    scenesView = null;
    automationView.setOnClickListener(null);
    automationView = null;
    addView.setOnClickListener(null);
    addView = null;
  }
}
