/*
 * Connects the device-details layout to DeviceDetailsActivity. The two-argument constructor looks
 * up each view by id under a root view and stores it in the activity's matching field. For
 * tappable views it also installs a debounced click listener that calls the activity's handler,
 * and keeps the view in a private field here so unbind can later detach that listener. unbind
 * reverses the work: it clears the activity's view fields and removes every listener, and it can
 * run only once per binding because the target is nulled first.
 */
package com.minetra.smarthome.android.device;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minetra.smarthome.android.R;

public class DeviceDetailsActivity_ViewBinding
  implements Unbinder {
  /**
   * Activity that receives the views and click callbacks; unbind sets it to null, which is how a
   * second unbind call is detected.
   */
  private DeviceDetailsActivity target;
  /**
   * Each of these holds a view that got a click listener, so unbind can remove that listener;
   * views bound only as fields have no entry here.
   */
  private View viewDeviceName;
  private View viewDevicePosition;
  private View viewCheckNetwork;
  private View viewUpgrade;
  private View viewShare;
  private View viewDelete;
  private View viewReset;
  private View viewCreateGroup;
  private View viewBack;
  private View viewDeviceInfo;
  private View viewFeedBack;
  private View viewShareDevFeedback;
  private View viewBaseSet;
  private View viewHighSet;
  private View viewShareDelete;

  /**
   * Uses the window's decor view as the search root, so it only finds views once the activity's
   * content view has been set; called earlier, the first required lookup throws.
   */
  public DeviceDetailsActivity_ViewBinding(DeviceDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeviceDetailsActivity_ViewBinding(final DeviceDetailsActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);

    // A view that is both a field and a click target is found once with findRequiredView and then
    // cast with castView. The description names both, so a missing id or wrong type reports which
    // field and handler expected it.
    View view = Utils.findRequiredView(source, R.id.tv_device_name, "field 'mDeviceName' and method 'updatedevName'");
    target.mDeviceName = Utils.castView(view, R.id.tv_device_name, "field 'mDeviceName'", TextView.class);
    this.viewDeviceName = view;
    // DebouncingOnClickListener calls doClick only while debounced clicks are enabled and
    // re-enables them on the main thread afterwards, so a second tap arriving before that is
    // ignored and updatedevName runs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.updatedevName();
          }
        });

    // Only the surrounding position row is bound as a field; the tap handler sits on the position
    // text view below, not on this row.
    target.mDevicePositionSpace = Utils.findRequiredViewAsType(source, R.id.rl_device_position, "field 'mDevicePositionSpace'", RelativeLayout.class);

    view = Utils.findRequiredView(source, R.id.tv_device_position, "field 'mDevicePosition' and method 'gotoSetPosition'");
    target.mDevicePosition = Utils.castView(view, R.id.tv_device_position, "field 'mDevicePosition'", TextView.class);
    this.viewDevicePosition = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.gotoSetPosition();
          }
        });

    target.mDeviceCheckNetwork = Utils.findRequiredViewAsType(source, R.id.tv_device_checknetwork, "field 'mDeviceCheckNetwork'", TextView.class);

    // For network checking the roles are reversed: the text view above is only a field, while this
    // enclosing RelativeLayout row carries the checkNetwork click.
    view = Utils.findRequiredView(source, R.id.rl_device_checknetwork, "field 'mCheckNetwork' and method 'checkNetwork'");
    target.mCheckNetwork = Utils.castView(view, R.id.rl_device_checknetwork, "field 'mCheckNetwork'", RelativeLayout.class);
    viewCheckNetwork = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.checkNetwork();
          }
        });

    view = Utils.findRequiredView(source, R.id.tv_device_upgrade, "field 'mUpgrade' and method 'gotoUpgrade'");
    target.mUpgrade = Utils.castView(view, R.id.tv_device_upgrade, "field 'mUpgrade'", TextView.class);
    viewUpgrade = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.gotoUpgrade();
          }
        });

    view = Utils.findRequiredView(source, R.id.tv_device_share, "field 'mShare' and method 'gotoShare'");
    target.mShare = Utils.castView(view, R.id.tv_device_share, "field 'mShare'", TextView.class);
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.gotoShare();
          }
        });

    view = Utils.findRequiredView(source, R.id.bt_device_delete, "field 'mDelete' and method 'goRemoveDevice'");
    target.mDelete = Utils.castView(view, R.id.bt_device_delete, "field 'mDelete'", TextView.class);
    this.viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.goRemoveDevice();
          }
        });

    view = Utils.findRequiredView(source, R.id.tv_device_reset, "field 'mReset' and method 'goResetFactory'");
    target.mReset = Utils.castView(view, R.id.tv_device_reset, "field 'mReset'", TextView.class);
    this.viewReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.goResetFactory();
          }
        });

    view = Utils.findRequiredView(source, R.id.tv_device_group, "field 'mCreateGroup' and method 'gotoCreateGroup'");
    target.mCreateGroup = Utils.castView(view, R.id.tv_device_group, "field 'mCreateGroup'", TextView.class);
    viewCreateGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.gotoCreateGroup();
          }
        });

    // The following containers, the ViewPager and its three page indicator images are field-only
    // bindings; none of them gets a listener in this class.
    target.mCameraSpace = Utils.findRequiredViewAsType(source, R.id.ll_camera_space, "field 'mCameraSpace'", LinearLayout.class);

    target.mDevDetailsSpace = Utils.findRequiredViewAsType(source, R.id.dev_details_space, "field 'mDevDetailsSpace'", ScrollView.class);

    target.mShareDevSpace = Utils.findRequiredViewAsType(source, R.id.ll_share_dev_space, "field 'mShareDevSpace'", LinearLayout.class);

    target.mShareDevFrom = Utils.findRequiredViewAsType(source, R.id.tv_dev_share_from, "field 'mShareDevFrom'", TextView.class);

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_support_third_voice, "field 'mViewPager'", ViewPager.class);

    target.mPageTipSpace = Utils.findRequiredViewAsType(source, R.id.voice_service_page_tip_space, "field 'mPageTipSpace'", LinearLayout.class);

    target.mPageOneTip = Utils.findRequiredViewAsType(source, R.id.voice_service_page_one, "field 'mPageOneTip'", ImageView.class);

    target.mPageTwoTip = Utils.findRequiredViewAsType(source, R.id.voice_service_page_two, "field 'mPageTwoTip'", ImageView.class);

    target.mPageThreeTip = Utils.findRequiredViewAsType(source, R.id.voice_service_page_three, "field 'mPageThreeTip'", ImageView.class);

    // From here on the views are bound only for clicks. The activity has no field for them, so the
    // description names just the handler and unbind has nothing to clear on the target.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'goBack'");
    this.viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.goBack();
          }
        });
    view = Utils.findRequiredView(source, R.id.tv_device_info, "method 'toShowDeviceInfo'");
    this.viewDeviceInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.toShowDeviceInfo();
          }
        });
    view = Utils.findRequiredView(source, R.id.tv_feed_back, "method 'gotoFeedBack'");
    this.viewFeedBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.gotoFeedBack();
          }
        });
    // Two distinct views, tv_feed_back and this one, both route to gotoFeedBack; each needs its
    // own stored reference so both listeners get removed.
    view = Utils.findRequiredView(source, R.id.tv_share_dev_feedback, "method 'gotoFeedBack'");
    this.viewShareDevFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.gotoFeedBack();
          }
        });
    view = Utils.findRequiredView(source, R.id.base_set, "method 'gotoSetBase'");
    this.viewBaseSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.gotoSetBase();
          }
        });
    view = Utils.findRequiredView(source, R.id.high_set, "method 'gotoSetHigh'");
    this.viewHighSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.gotoSetHigh();
          }
        });
    view = Utils.findRequiredView(source, R.id.tv_device_share_delete, "method 'goRemoveShareDevice'");
    this.viewShareDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.goRemoveShareDevice();
          }
        });
  }

  /**
   * Must run at most once; after it returns, the activity's bound view fields are null, so
   * activity code that reads them afterwards gets a NullPointerException.
   */
  @Override
  public void unbind() {
    DeviceDetailsActivity target = this.target;
    // A null target means unbind already ran; this turns a double unbind into an immediate error
    // before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared."); 
    this.target = null;

    // Only the activity's pointers to its views are dropped here; the views themselves are left as
    // they are.
    target.mTitle = null;
    target.mDeviceName = null;
    target.mDevicePositionSpace = null;
    target.mDevicePosition = null;
    target.mDeviceCheckNetwork = null;
    target.mCheckNetwork = null;
    target.mUpgrade = null;
    target.mShare = null;
    target.mDelete = null;
    target.mReset = null;
    target.mCreateGroup = null;
    target.mCameraSpace = null;
    target.mDevDetailsSpace = null;
    target.mShareDevSpace = null;
    target.mShareDevFrom = null;
    target.mViewPager = null;
    target.mPageTipSpace = null;
    target.mPageOneTip = null;
    target.mPageTwoTip = null;
    target.mPageThreeTip = null;

    // Listeners are detached before the references are dropped, since each anonymous listener
    // captures the activity and would otherwise keep it reachable through the view for as long as
    // the view lives.
    this.viewDeviceName.setOnClickListener(null);
    this.viewDeviceName = null;
    this.viewDevicePosition.setOnClickListener(null);
    this.viewDevicePosition = null;
    this.viewCheckNetwork.setOnClickListener(null);
    this.viewCheckNetwork = null;
    this.viewUpgrade.setOnClickListener(null);
    this.viewUpgrade = null;
    this.viewShare.setOnClickListener(null);
    this.viewShare = null;
    this.viewDelete.setOnClickListener(null);
    this.viewDelete = null;
    this.viewReset.setOnClickListener(null);
    this.viewReset = null;
    this.viewCreateGroup.setOnClickListener(null);
    this.viewCreateGroup = null;
    this.viewBack.setOnClickListener(null);
    this.viewBack = null;
    this.viewDeviceInfo.setOnClickListener(null);
    this.viewDeviceInfo = null;
    this.viewFeedBack.setOnClickListener(null);
    this.viewFeedBack = null;
    this.viewShareDevFeedback.setOnClickListener(null);
    this.viewShareDevFeedback = null;
    this.viewBaseSet.setOnClickListener(null);
    this.viewBaseSet = null;
    this.viewHighSet.setOnClickListener(null);
    this.viewHighSet = null;
    this.viewShareDelete.setOnClickListener(null);
    this.viewShareDelete = null;
  }
}
