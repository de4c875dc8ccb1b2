package com.minetra.smarthome.android.camera;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.activity.MyBaseActivity;
import com.minetra.smarthome.android.base.utils.DialogUtil;
import com.minetra.smarthome.android.base.utils.ToastUtil;
import com.minetra.smarthome.android.camera.presenter.CameraAlbumPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Displays the camera album as two swipeable pages, photos then videos, each with a recycler list
 * and an empty-state placeholder, and offers a selection mode for deleting files. The activity
 * holds only the browsing/selection flag and the views. The selected files, the loaded image lists
 * and both list adapters live in CameraAlbumPresenter, whose fields the activity reads directly,
 * while the ICameraAlbumView methods hand the recycler views to the presenter and toggle the
 * placeholders. Tab taps, swipes, the select button and the delete dialog all go through select
 * and changeAlbumStatue, which keep the buttons, tab highlight and selection lists consistent.
 */
public class CameraAlbumActivity extends MyBaseActivity implements ICameraAlbumView {

    @BindView(R.id.tv_more)
    public TextView mSelect;
    @BindView(R.id.tv_delete)
    public TextView mDelete;
    @BindView(R.id.tv_photos)
    public TextView mPhotos;
    @BindView(R.id.tv_videos)
    public TextView mVideos;
    @BindView(R.id.line_photos)
    public ImageView mLinePhotos;
    @BindView(R.id.line_videos)
    public ImageView mLineVideo;
    @BindView(R.id.photo_video_viewpager)
    public ViewPager mViewPager;

    /**
     * Placeholders inside the inflated pages, shown in place of the lists when the matching list
     * is hidden as empty.
     */
    private LinearLayout mNoPhoto;
    private LinearLayout mNoVideo;

    private View viewPhoto;
    private View viewVideo;

    /*true为浏览，false为选择*/
    private boolean isBrowsing = true;

    private Dialog dialog;

    private CameraAlbumPresenter mCameraAlbumPresenter;

    /**
     * The two page views in pager order, index 0 for photos and 1 for videos; the pager adapter
     * attaches and detaches these same instances instead of inflating new ones.
     */
    private List<View> viewList;

    private RecyclerView mRvPhoto;
    private RecyclerView mRvVideo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_album);
        // initViewPager runs before the presenter is built, so the recycler views and placeholders
        // already exist when any view callback reaches them.
        initViewPager();
        mCameraAlbumPresenter = new CameraAlbumPresenter(this, this);
    }

    @OnClick(R.id.iv_back)
    public void goBack() {
        onBackPressed();
    }

    @OnClick(R.id.tv_more)
    public void goSelect() {
        // On returning to browsing, only the adapter of the page now shown is refreshed, so its
        // rows rebind after changeAlbumStatue has cleared the selection.
        isBrowsing = !isBrowsing;
        changeAlbumStatue(isBrowsing);
        if (isBrowsing) {
            if (mViewPager.getCurrentItem() == 0) {
                mCameraAlbumPresenter.cameraPhotoAdapter.notifyDataSetChanged();
            } else if (mViewPager.getCurrentItem() == 1) {
                mCameraAlbumPresenter.cameraVideoAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Both modes start with an empty selection. The presenter's selectPaths and selectFiles are
     * cleared together, but the check looks only at selectFiles, so the two lists must be kept in
     * step. true shows the select text and hides delete; false shows cancel and the delete button.
     */
    public void changeAlbumStatue(boolean s) {
        if (s) {
            mSelect.setText(getString(R.string.select_more));
            if (!mCameraAlbumPresenter.selectFiles.isEmpty()) {
                mCameraAlbumPresenter.selectPaths.clear();
                mCameraAlbumPresenter.selectFiles.clear();
            }
            mDelete.setVisibility(View.GONE);
        } else {
            mSelect.setText(getString(R.string.cancel));
            if (!mCameraAlbumPresenter.selectFiles.isEmpty()) {
                mCameraAlbumPresenter.selectPaths.clear();
                mCameraAlbumPresenter.selectFiles.clear();
            }
            mDelete.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean getAlbumStatue() {
        return isBrowsing;
    }

    @OnClick(R.id.tv_delete)
    public void goDelete() {
        // Without a selection only a toast is shown. With one, confirming deletes from the page
        // currently shown (0 for photos, 1 for videos) and then returns to browsing, which clears
        // the selection; cancel just closes the dialog and keeps the selection.
        if (!mCameraAlbumPresenter.selectFiles.isEmpty()) {
            // The dialog is stored in a field so that the listener, created before the dialog
            // exists, can dismiss it.
            dialog = DialogUtil.customLayoutDialog(this, "", getString(R.string.sure_delete_file),
                    getString(R.string.cancel), getString(R.string.confirm),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            switch (v.getId()) {
                                case R.id.dialog_left_button:
                                    dialog.dismiss();
                                    break;
                                case R.id.dialog_right_button:
                                    dialog.dismiss();
                                    if (mViewPager.getCurrentItem() == 0) {
                                        mCameraAlbumPresenter.deleteAlbumFile(0);
                                    } else if (mViewPager.getCurrentItem() == 1) {
                                        mCameraAlbumPresenter.deleteAlbumFile(1);
                                    }
                                    isBrowsing = true;
                                    changeAlbumStatue(isBrowsing);
                                    break;
                            }
                        }
                    }
            );
        } else {
            ToastUtil.showToast(this, getString(R.string.choose_file_to_delete));
        }
    }

    /**
     * 初始化 ViewPagers
     */
    private void initViewPager() {
        LayoutInflater inflater = getLayoutInflater();

        // Inflated with no parent because the pager adapter attaches them to its container later.
        viewPhoto = inflater.inflate(R.layout.view_camera_poto, null);
        viewVideo = inflater.inflate(R.layout.view_camera_video, null);

        mRvPhoto = viewPhoto.findViewById(R.id.rv_camera_photo);
        mRvVideo = viewVideo.findViewById(R.id.rv_camera_video);

        mNoPhoto = viewPhoto.findViewById(R.id.ll_no_photos);
        mNoVideo = viewVideo.findViewById(R.id.ll_no_videos);

        viewList = new ArrayList<>();

        viewList.add(viewPhoto);
        viewList.add(viewVideo);

        mViewPager.setAdapter(pagerAdapter);

        // Swiping calls select with the new page. A tab tap calls select itself and then
        // setCurrentItem, which triggers this listener again if the page changes; the repeat is
        // harmless because the first call already restored browsing mode.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        select(0);
                        break;
                    case 1:
                        select(1);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 照片
     */
    @OnClick(R.id.tv_photos)
    public void choosePhoto() {
        select(0);
        mViewPager.setCurrentItem(0);
    }

    /**
     * 视频
     */
    @OnClick(R.id.tv_videos)
    public void chooseVideo() {
        select(1);
        mViewPager.setCurrentItem(1);
    }

    /**
     * Switching tabs always leaves selection mode and refreshes the other page's list so it
     * rebinds without the cleared selection. The select button is then shown only if the chosen
     * page has items, and the tab styling is swapped.
     */
    public void select(int i) {
        switch (i) {
            case 0:
                if (!isBrowsing) {
                    isBrowsing = true;
                    changeAlbumStatue(isBrowsing);
                    mCameraAlbumPresenter.cameraVideoAdapter.notifyDataSetChanged();
                }

                if (mCameraAlbumPresenter.photoImage.isEmpty()) {
                    mSelect.setVisibility(View.GONE);
                } else {
                    mSelect.setVisibility(View.VISIBLE);
                }

                // The chosen tab gets text size 18 and color #333333 with its underline shown; the
                // other tab gets size 16 and #999999 with its underline hidden.
                mPhotos.setTextSize(18);
                mPhotos.setTextColor(Color.parseColor("#333333"));
                mVideos.setTextSize(16);
                mVideos.setTextColor(Color.parseColor("#999999"));
                mLinePhotos.setVisibility(View.VISIBLE);
                mLineVideo.setVisibility(View.GONE);
                break;
            case 1:
                if (!isBrowsing) {
                    isBrowsing = true;
                    changeAlbumStatue(isBrowsing);
                    mCameraAlbumPresenter.cameraPhotoAdapter.notifyDataSetChanged();
                }

                if (mCameraAlbumPresenter.videoImage.isEmpty()) {
                    mSelect.setVisibility(View.GONE);
                } else {
                    mSelect.setVisibility(View.VISIBLE);
                }

                mVideos.setTextSize(18);
                mVideos.setTextColor(Color.parseColor("#333333"));
                mPhotos.setTextSize(16);
                mPhotos.setTextColor(Color.parseColor("#999999"));
                mLinePhotos.setVisibility(View.GONE);
                mLineVideo.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Both adapter setters pass the page's recycler view to the presenter together with the image
     * and path lists.
     */
    @Override
    public void setPhotoAdapter(List<Bitmap> image, List<String> path) {
        mCameraAlbumPresenter.setPhotoAdapter(mRvPhoto, image, path);
    }

    @Override
    public void setVideoAdapter(List<Bitmap> image, List<String> path) {
        mCameraAlbumPresenter.setVideoAdapter(mRvVideo, image, path);
    }

    @Override
    public void setPhotoViewHide(boolean hide) {
        if (hide) {
            mRvPhoto.setVisibility(View.GONE);
            mSelect.setVisibility(View.GONE);
            mNoPhoto.setVisibility(View.VISIBLE);
        } else {
            mRvPhoto.setVisibility(View.VISIBLE);
            mNoPhoto.setVisibility(View.GONE);
        }
    }

    @Override
    public void setVideoViewHide(boolean hide) {
        if (hide) {
            mRvVideo.setVisibility(View.GONE);
            // An empty video list hides the select button only while the video page is current,
            // whereas an empty photo list hides it on either page.
            if (mViewPager.getCurrentItem() == 1) {
                mSelect.setVisibility(View.GONE);
            }
            mNoVideo.setVisibility(View.VISIBLE);
        } else {
            mRvVideo.setVisibility(View.VISIBLE);
            mNoVideo.setVisibility(View.GONE);
        }
    }

    /**
     * Built as a field initializer, before onCreate runs. viewList is filled in initViewPager
     * before setAdapter, so getCount never sees a null list.
     */
    PagerAdapter pagerAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return viewList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // instantiateItem returns the page view itself as its key, so an identity comparison
            // is enough.
            return view == o;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // The inherited result leaves existing pages in place when the pager is notified of
            // changes.
            return super.getItemPosition(object);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Only detaches the view; it stays in viewList, so instantiateItem can re-add the same
            // instance with its list state.
            container.removeView(viewList.get(position));
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            container.addView(viewList.get(position));
            return viewList.get(position);
        }
    };
}
