/*
 * Connects MessageCenterActivity to its layout: the constructor finds each required view by id,
 * stores it into the activity's fields, and wires click listeners that call the matching activity
 * methods. The clickable views are kept here so unbind can detach their listeners and null the
 * activity's fields; a binder can be unbound only once.
 */
package com.minetra.smarthome.android.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minetra.smarthome.android.R;

public class MessageCenterActivity_ViewBinding implements Unbinder {
    private MessageCenterActivity target;

    private View viewMore;
    private View viewAlarm;
    private View viewFamily;
    private View viewInformation;
    private View viewBack;
    private View viewAllChoose;
    private View viewSureDelete;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set
     * when this runs.
     */
    public MessageCenterActivity_ViewBinding(MessageCenterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * A missing id or a view of the wrong class makes the Utils lookups fail, naming the field or
     * method from the description string.
     */
    public MessageCenterActivity_ViewBinding(final MessageCenterActivity target, View source) {
        this.target = target;

        View view;
        target.mVpMessage = Utils.findRequiredViewAsType(source, R.id.vp_message, "field 'mVpMessage'", ViewPager.class);
        // One lookup serves both the mDelete field and the toDelete click handler; the view is
        // kept in viewMore for unbind.
        view = Utils.findRequiredView(source, R.id.tv_more, "field 'mDelete' and method 'toDelete'");
        target.mDelete = Utils.castView(view, R.id.tv_more, "field 'mDelete'", TextView.class);
        viewMore = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks, so a quick double tap does
        // not toggle delete mode twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toDelete();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_alarm, "field 'mAlarm' and method 'chooseAlarm'");
        target.mAlarm = Utils.castView(view, R.id.tv_alarm, "field 'mAlarm'", TextView.class);
        viewAlarm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chooseAlarm();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_family, "field 'mFamily' and method 'chooseFamily'");
        target.mFamily = Utils.castView(view, R.id.tv_family, "field 'mFamily'", TextView.class);
        viewFamily = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chooseFamily();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_infomation, "field 'mInformation' and method 'chooseInfomation'");
        target.mInformation = Utils.castView(view, R.id.tv_infomation, "field 'mInformation'", TextView.class);
        viewInformation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chooseInfomation();
            }
        });
        target.mLineAlarm = Utils.findRequiredViewAsType(source, R.id.line_alarm, "field 'mLineAlarm'", ImageView.class);
        target.mLineFamily = Utils.findRequiredViewAsType(source, R.id.line_family, "field 'mLineFamily'", ImageView.class);
        target.mLineInformation = Utils.findRequiredViewAsType(source, R.id.line_infomation, "field 'mLineInformation'", ImageView.class);
        target.mDeleteSpace = Utils.findRequiredViewAsType(source, R.id.ll_delete_space, "field 'mDeleteSpace'", LinearLayout.class);
        // Back, select-all and confirm-delete need only a click handler, so no activity field is
        // set for them.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'goBack'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_all_choose, "method 'allChoose'");
        viewAllChoose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.allChoose();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sure_delete, "method 'sureDelete'");
        viewSureDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sureDelete();
            }
        });
    }

    /**
     * A second call finds target already null and throws instead of clearing again.
     */
    @Override
    public void unbind() {
        MessageCenterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVpMessage = null;
        target.mDelete = null;
        target.mAlarm = null;
        target.mFamily = null;
        target.mInformation = null;
        target.mLineAlarm = null;
        target.mLineFamily = null;
        target.mLineInformation = null;
        target.mDeleteSpace = null;

        // Detaching the listeners means these views no longer call into the activity after unbind.
        viewMore.setOnClickListener(null);
        viewMore = null;
        viewAlarm.setOnClickListener(null);
        viewAlarm = null;
        viewFamily.setOnClickListener(null);
        viewFamily = null;
        viewInformation.setOnClickListener(null);
        viewInformation = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewAllChoose.setOnClickListener(null);
        viewAllChoose = null;
        viewSureDelete.setOnClickListener(null);
        viewSureDelete = null;
    }
}
