/*
 * Connects AddMemberActivity to its layout. The constructor finds five required views by id, casts
 * each one to the widget type of its field, and stores them in the activity's public fields. It
 * then attaches debouncing click listeners that call goBack and goComplete. The two clicked views
 * are kept so that unbind can detach their listeners, and unbind may run only once.
 */
package com.minetra.smarthome.android.family.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minetra.smarthome.android.R;

public class AddMemberActivity_ViewBinding implements Unbinder {
  private AddMemberActivity target;

  private View view2131231063;

  private View view2131231793;

  public AddMemberActivity_ViewBinding(AddMemberActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public AddMemberActivity_ViewBinding(final AddMemberActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.mCountryId = Utils.findRequiredViewAsType(source, R.id.tv_country_choose, "field 'mCountryId'", TextView.class);
    target.mMemberName = Utils.findRequiredViewAsType(source, R.id.et_member_name, "field 'mMemberName'", EditText.class);
    target.mAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'mAccount'", EditText.class);
    target.mSetAdminTile = Utils.findRequiredViewAsType(source, R.id.tv_set_admin, "field 'mSetAdminTile'", TextView.class);
    target.mSetAdmin = Utils.findRequiredViewAsType(source, R.id.sw_set_admin, "field 'mSetAdmin'", Switch.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'goBack'");
    view2131231063 = view;
    // The debouncing listener lets one tap run goBack once, even when clicks arrive back to back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'goComplete'");
    view2131231793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goComplete();
      }
    });
  }

  @Override
  public void unbind() {
    AddMemberActivity target = this.target;
    // A second unbind reaches this check and throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCountryId = null;
    target.mMemberName = null;
    target.mAccount = null;
    target.mSetAdminTile = null;
    target.mSetAdmin = null;

    // Removing the listeners drops their anonymous classes, which still hold the activity.
    view2131231063.setOnClickListener(null);
    view2131231063 = null;
    view2131231793.setOnClickListener(null);
    view2131231793 = null;
  }
}
