/*
 * Binds AddQRTipActivity's views and click handlers in the manner of ButterKnife's generated
 * binders. The constructor looks up each required view id under the source view, casts it to the
 * field's type and assigns it to the activity's public fields. Five clickable views are also kept
 * in the view2131… fields and given debouncing click listeners that forward to the activity's
 * @OnClick methods. unbind undoes all of it once, clearing those fields and listeners.
 */
package com.minetra.smarthome.android.config;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.widget.circleprogress.CircleProgressView;

public class AddQRTipActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind; a null value marks the bindings as already cleared.
   */
  private AddQRTipActivity target;

  /**
   * Kept only so that unbind can remove this view's click listener.
   */
  private View view2131231541;

  private View view2131230927;

  private View view2131230834;

  private View view2131231841;

  private View view2131231063;

  public AddQRTipActivity_ViewBinding(AddQRTipActivity target) {
    // With no root given, lookups start from the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AddQRTipActivity_ViewBinding(final AddQRTipActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is missing from the
    // layout or the view has the wrong type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mQRImage = Utils.findRequiredViewAsType(source, R.id.status_qr_imageview, "field 'mQRImage'", ImageView.class);
    // For a clickable field, the view is found once, cast into the field, stored for unbind and
    // given a listener. The description string names both the field and the method for error
    // messages.
    view = Utils.findRequiredView(source, R.id.status_qr_option, "field 'mNext' and method 'toNext'");
    target.mNext = Utils.castView(view, R.id.status_qr_option, "field 'mNext'", Button.class);
    view2131231541 = view;
    // The listener's doClick forwards each accepted click to toNext on the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toNext();
      }
    });
    target.mTipSpace = Utils.findRequiredViewAsType(source, R.id.status_qr_tip, "field 'mTipSpace'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.device_add_help, "field 'mHelp' and method 'getHelp'");
    target.mHelp = Utils.castView(view, R.id.device_add_help, "field 'mHelp'", TextView.class);
    view2131230927 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getHelp();
      }
    });
    target.mQRCodeSpace = Utils.findRequiredViewAsType(source, R.id.ll_qr_content, "field 'mQRCodeSpace'", LinearLayout.class);
    target.mQRScanSpace = Utils.findRequiredViewAsType(source, R.id.ll_qr_scan, "field 'mQRScanSpace'", RelativeLayout.class);
    target.mQRConnSpace = Utils.findRequiredViewAsType(source, R.id.ec_connecting, "field 'mQRConnSpace'", LinearLayout.class);
    target.mAddSuccess = Utils.findRequiredViewAsType(source, R.id.tv_add_device_success, "field 'mAddSuccess'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_finish, "field 'mFinish' and method 'onClickFinish'");
    target.mFinish = Utils.castView(view, R.id.bt_finish, "field 'mFinish'", Button.class);
    view2131230834 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFinish();
      }
    });
    target.mFailureSpace = Utils.findRequiredViewAsType(source, R.id.ll_failure_view, "field 'mFailureSpace'", LinearLayout.class);
    target.mDeviceBindSussessTip = Utils.findRequiredViewAsType(source, R.id.ll_bind_success, "field 'mDeviceBindSussessTip'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_retry_button, "field 'mRetry' and method 'onClickRetry'");
    target.mRetry = Utils.castView(view, R.id.tv_retry_button, "field 'mRetry'", Button.class);
    view2131231841 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRetry();
      }
    });
    target.mCircleView = Utils.findRequiredViewAsType(source, R.id.circleView, "field 'mCircleView'", CircleProgressView.class);
    // The back arrow has no field, only a click binding to goBack.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'goBack'");
    view2131231063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
  }

  @Override
  public void unbind() {
    AddQRTipActivity target = this.target;
    // A second unbind fails here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binder no longer holds the activity.
    this.target = null;

    target.mTitle = null;
    target.mQRImage = null;
    target.mNext = null;
    target.mTipSpace = null;
    target.mHelp = null;
    target.mQRCodeSpace = null;
    target.mQRScanSpace = null;
    target.mQRConnSpace = null;
    target.mAddSuccess = null;
    target.mFinish = null;
    target.mFailureSpace = null;
    target.mDeviceBindSussessTip = null;
    target.mRetry = null;
    target.mCircleView = null;

    // Removing each listener stops the views from calling back into the activity after unbind.
    view2131231541.setOnClickListener(null);
    view2131231541 = null;
    view2131230927.setOnClickListener(null);
    view2131230927 = null;
    view2131230834.setOnClickListener(null);
    view2131230834 = null;
    view2131231841.setOnClickListener(null);
    view2131231841 = null;
    view2131231063.setOnClickListener(null);
    view2131231063 = null;
  }
}
