package com.minetra.smarthome.android.camera;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minetra.smarthome.android.R;

/**
 * Connects CameraAlbumActivity's annotated fields and click handlers to its layout. The
 * constructor looks up each required view under the root and stores it in the target's field. For
 * the clickable views it installs a debouncing listener that calls the matching handler and keeps
 * the view in this object's own View fields, so unbind can detach the listeners later. unbind
 * clears every target field and listener and may run only once.
 */
public class CameraAlbumActivity_ViewBinding implements Unbinder {
    private CameraAlbumActivity target;

    private View view2131231793;
    private View view2131231691;
    private View view2131231818;
    private View view2131231908;
    private View view2131231063;

    public CameraAlbumActivity_ViewBinding(CameraAlbumActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public CameraAlbumActivity_ViewBinding(final CameraAlbumActivity target, View source) {
        this.target = target;

        View view;
        // tv_more, tv_delete, tv_photos and tv_videos are each both a field and a click target, so
        // each is looked up once, cast with a type check and given a listener.
        view = Utils.findRequiredView(source, R.id.tv_more, "field 'mSelect' and method 'goSelect'");
        target.mSelect = Utils.castView(view, R.id.tv_more, "field 'mSelect'", TextView.class);
        view2131231793 = view;
        // DebouncingOnClickListener ignores a click arriving right after another, so a double tap
        // does not toggle the selection mode twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goSelect();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'mDelete' and method 'goDelete'");
        target.mDelete = Utils.castView(view, R.id.tv_delete, "field 'mDelete'", TextView.class);
        view2131231691 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goDelete();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_photos, "field 'mPhotos' and method 'choosePhoto'");
        target.mPhotos = Utils.castView(view, R.id.tv_photos, "field 'mPhotos'", TextView.class);
        view2131231818 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.choosePhoto();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_videos, "field 'mVideos' and method 'chooseVideo'");
        target.mVideos = Utils.castView(view, R.id.tv_videos, "field 'mVideos'", TextView.class);
        view2131231908 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chooseVideo();
            }
        });
        // The tab underlines and the pager are fields only and get no listeners.
        target.mLinePhotos = Utils.findRequiredViewAsType(source, R.id.line_photos, "field 'mLinePhotos'", ImageView.class);
        target.mLineVideo = Utils.findRequiredViewAsType(source, R.id.line_videos, "field 'mLineVideo'", ImageView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.photo_video_viewpager, "field 'mViewPager'", ViewPager.class);
        // The back button has no field on the target; it is kept here only so unbind can remove
        // its listener.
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
        CameraAlbumActivity target = this.target;
        // Calling unbind twice throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views. Removing the listeners
        // below drops the views' references back to the activity, since each listener captures
        // target.
        target.mSelect = null;
        target.mDelete = null;
        target.mPhotos = null;
        target.mVideos = null;
        target.mLinePhotos = null;
        target.mLineVideo = null;
        target.mViewPager = null;

        view2131231793.setOnClickListener(null);
        view2131231793 = null;
        view2131231691.setOnClickListener(null);
        view2131231691 = null;
        view2131231818.setOnClickListener(null);
        view2131231818 = null;
        view2131231908.setOnClickListener(null);
        view2131231908 = null;
        view2131231063.setOnClickListener(null);
        view2131231063 = null;
    }
}
