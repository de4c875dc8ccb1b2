/*
 * Connects AutomationEditActivity's annotated fields and click methods to views in its layout, and
 * removes those links again in unbind. The one-argument constructor uses the window's decor view
 * as the root, so it must run after setContentView; the two-argument form searches any root it is
 * given. Each required view is looked up, cast when a field needs it, and given a debouncing
 * listener that forwards to the matching method. Clickable views are also kept in private fields
 * so that unbind can detach their listeners.
 */
package com.minetra.smarthome.android.smart;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.widget.RoundRectImageView;

public class AutomationEditActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null and uses that null to detect a second call.
   */
  private AutomationEditActivity target;

  /**
   * Each View field here holds one clickable view found in the constructor, so that unbind can
   * remove its listener.
   */
  private View view2131230816;

  private View view2131231780;

  private View view2131230817;

  private View view2131230818;

  private View view2131231314;

  private View view2131230814;

  private View view2131231313;

  private View view2131231691;

  private View view2131231063;

  private View view2131231793;

  public AutomationEditActivity_ViewBinding(AutomationEditActivity target) {
    // The layout must already be set on the window, or the required-view lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public AutomationEditActivity_ViewBinding(final AutomationEditActivity target, View source) {
    this.target = target;

    View view;
    // The name view both fills mAutoName and opens the name dialog, and the description string
    // only appears in the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.automation_name, "field 'mAutoName' and method 'goSetName'");
    target.mAutoName = Utils.castView(view, R.id.automation_name, "field 'mAutoName'", TextView.class);
    view2131230816 = view;
    // Debouncing ignores rapid repeat clicks, so a double tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSetName();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lookwhole, "field 'mEffectiveTime' and method 'goSetEffectiveTime'");
    target.mEffectiveTime = Utils.castView(view, R.id.tv_lookwhole, "field 'mEffectiveTime'", TextView.class);
    view2131231780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSetEffectiveTime();
      }
    });
    // The cover image has no click handler and is bound only as a field.
    target.mAutomationBg = Utils.findRequiredViewAsType(source, R.id.automation_bg, "field 'mAutomationBg'", RoundRectImageView.class);
    // The empty-state placeholder and the add button further down both call goChooseTerm, so
    // either one starts choosing a condition, and the action pair works the same way.
    view = Utils.findRequiredView(source, R.id.no_automation_term, "field 'mNoTerm' and method 'goChooseTerm'");
    target.mNoTerm = Utils.castView(view, R.id.no_automation_term, "field 'mNoTerm'", TextView.class);
    view2131231314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goChooseTerm();
      }
    });
    view = Utils.findRequiredView(source, R.id.no_automation_action, "field 'mNoAction' and method 'goChooseAction'");
    target.mNoAction = Utils.castView(view, R.id.no_automation_action, "field 'mNoAction'", TextView.class);
    view2131231313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goChooseAction();
      }
    });
    target.mTermListView = Utils.findRequiredViewAsType(source, R.id.rv_automation_term_list, "field 'mTermListView'", RecyclerView.class);
    target.mActionListView = Utils.findRequiredViewAsType(source, R.id.rv_automation_action_list, "field 'mActionListView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'mDelete' and method 'goDelete'");
    target.mDelete = Utils.castView(view, R.id.tv_delete, "field 'mDelete'", TextView.class);
    view2131231691 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goDelete();
      }
    });
    // The back, save and background views have no field and are kept only for their listeners.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'goBack'");
    view2131231063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'goAddScene'");
    view2131231793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goAddScene();
      }
    });
    view = Utils.findRequiredView(source, R.id.automation_setbg, "method 'gotoChooseBg'");
    view2131230817 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoChooseBg();
      }
    });
    view = Utils.findRequiredView(source, R.id.automation_term_add, "method 'goChooseTerm'");
    view2131230818 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goChooseTerm();
      }
    });
    view = Utils.findRequiredView(source, R.id.automation_action_add, "method 'goChooseAction'");
    view2131230814 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goChooseAction();
      }
    });
  }

  @Override
  public void unbind() {
    AutomationEditActivity target = this.target;
    // A second unbind throws instead of running on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields and every listener drops the references between the views and
    // the activity.
    target.mAutoName = null;
    target.mEffectiveTime = null;
    target.mAutomationBg = null;
    target.mNoTerm = null;
    target.mNoAction = null;
    target.mTermListView = null;
    target.mActionListView = null;
    target.mDelete = null;

    view2131230816.setOnClickListener(null);
    view2131230816 = null;
    view2131231780.setOnClickListener(null);
    view2131231780 = null;
    view2131230817.setOnClickListener(null);
    view2131230817 = null;
    view2131230818.setOnClickListener(null);
    view2131230818 = null;
    view2131231314.setOnClickListener(null);
    view2131231314 = null;
    view2131230814.setOnClickListener(null);
    view2131230814 = null;
    view2131231313.setOnClickListener(null);
    view2131231313 = null;
    view2131231691.setOnClickListener(null);
    view2131231691 = null;
    view2131231063.setOnClickListener(null);
    view2131231063 = null;
    view2131231793.setOnClickListener(null);
    view2131231793 = null;
  }
}
