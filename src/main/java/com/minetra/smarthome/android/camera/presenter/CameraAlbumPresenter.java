/*
 * Loads camera album thumbnails from two directories named by the launching Intent and drives a
 * photo grid and a video grid. The constructor starts a background thread that lists each
 * directory, decodes each file at reduced size into a list of paths and a matching list of
 * bitmaps, and posts a message code through mHandler. handleMessage turns those codes into view
 * calls that show or hide each section and hand both lists to the view. setPhotoAdapter and
 * setVideoAdapter build two-column grids over such lists, where a tap either opens the viewer or
 * player or toggles the item in selectFiles and selectPaths, depending on mView.getAlbumStatue().
 * deleteAlbumFile then uses selectPaths to drop entries from the in-memory lists and delete the
 * files on disk.
 */
package com.minetra.smarthome.android.camera.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.android.common.utils.FileUtil;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.adapter.BaseRecyclerAdapter;
import com.minetra.smarthome.android.base.adapter.RecyclerViewHolder;
import com.minetra.smarthome.android.base.utils.ActivityUtils;
import com.minetra.smarthome.android.base.utils.DateUtils;
import com.minetra.smarthome.android.base.utils.ProgressUtil;
import com.minetra.smarthome.android.base.widget.RoundRectImageView;
import com.minetra.smarthome.android.camera.ICameraAlbumView;
import com.minetra.smarthome.android.camera.PhotoViewerActivity;
import com.minetra.smarthome.android.camera.VideoPlayerActivity;
import com.minetra.smarthome.android.utils.GridSpacingItemDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CameraAlbumPresenter extends BasePresenter {

    /**
     * Absolute paths of the photo files, index-aligned with photoImage; the grids and
     * deleteAlbumFile rely on position i in both lists naming the same file.
     */
    private List<String> IMAGE_FILES = new ArrayList<>();
    public List<Bitmap> photoImage = new ArrayList<>();
    /**
     * Paths of the .jpg thumbnails in the video directory, index-aligned with videoImage;
     * deleteAlbumFile removes each thumbnail's .mp4 sibling along with it.
     */
    private List<String> VIDEO_FILES = new ArrayList<>();
    private BitmapFactory.Options bitmapOptions;

    public Context mContext;
    public ICameraAlbumView mView;
    public List<Bitmap> videoImage = new ArrayList<>();
    public BaseRecyclerAdapter<Bitmap> cameraPhotoAdapter;
    public BaseRecyclerAdapter<Bitmap> cameraVideoAdapter;

    /**
     * Current selection, shared by both grids: selectPaths holds paths and selectFiles the
     * matching bitmaps, and each tap in selection mode adds to or removes from both together.
     */
    public List<String> selectPaths = new ArrayList<>();
    public List<Bitmap> selectFiles = new ArrayList<>();
    private String picPath;
    private String videoPath;

    public CameraAlbumPresenter(Context context, ICameraAlbumView iCameraAlbumView) {
        this.mContext = context;
        this.mView = iCameraAlbumView;
        //获取启动页面传过来的路径
        Intent intent = ((Activity) mContext).getIntent();
        picPath = intent.getStringExtra("photoPath");
        videoPath = intent.getStringExtra("videoPath");
        L.d("执行到这", "图片路径：" + picPath + "====录像路径：" + videoPath);
        ProgressUtil.isShowLoading();
        // The grids show thumbnails, so files are decoded at a quarter of their size.
        bitmapOptions = new BitmapFactory.Options();
        bitmapOptions.inSampleSize = 4;
        // Decoding runs off the main thread, photos first and then videos, and each loader reports
        // back only through mHandler messages.
        new Thread() {
            @Override
            public void run() {
                setImagesPath(picPath);
                setVideoPath(videoPath);
            }
        }.start();
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                mView.setPhotoViewHide(false);
                L.d("执行到这", String.valueOf(IMAGE_FILES));
                mView.setPhotoAdapter(photoImage, IMAGE_FILES);
                break;
            case 2:
                mView.setPhotoViewHide(true);
                ProgressUtil.hideLoading();
                break;
            case 3:
                mView.setVideoViewHide(false);
                L.d("执行到这", String.valueOf(VIDEO_FILES));
                mView.setVideoAdapter(videoImage, VIDEO_FILES);
                break;
            case 4:
                mView.setVideoViewHide(true);
                ProgressUtil.hideLoading();
                break;
        }
        return super.handleMessage(msg);
    }

    private void setVideoPath(final String videoPath) {
        VIDEO_FILES.clear();
        // file.list() returns null when the path is not a readable directory, which is treated
        // like an empty one and reported with code 4.
        File file = new File(videoPath);
        String[] list = file.list();
        if (list != null && list.length > 0) {
            Arrays.sort(list); // 对文件从小到大排序
            for (String str : list) {
                if (str.endsWith(".jpg")) {
                    // Names are appended straight to videoPath, so the extra must end with a path
                    // separator; only .jpg entries are kept, so other files such as the videos
                    // themselves are not listed.
                    VIDEO_FILES.add(videoPath + str);
                    Bitmap bitmap = BitmapFactory
                            .decodeFile(videoPath + str, bitmapOptions);
                    videoImage.add(bitmap);
                }
            }
            mHandler.sendEmptyMessage(3);
        } else {
            mHandler.sendEmptyMessage(4);
        }

    }

    public void setImagesPath(final String path) {
        IMAGE_FILES.clear();
        File file = new File(path);
        String[] list = file.list();
        if (list != null && list.length > 0) {
            Arrays.sort(list); // 对文件从小到大排序
            for (String str : list) {
                // Unlike the video loader, every entry is taken regardless of extension, and the
                // name is likewise appended directly to path.
                IMAGE_FILES.add(path + str);
                Bitmap bitmap = BitmapFactory
                        .decodeFile(path + str, bitmapOptions);
                photoImage.add(bitmap);
            }
            mHandler.sendEmptyMessage(1);
        } else {
            mHandler.sendEmptyMessage(2);
        }
    }

    /**
     * bmList and strList must be parallel: the bound bitmap comes from bmList, and its caption and
     * click target come from strList at the same position.
     */
    public void setPhotoAdapter(final RecyclerView recyclerView, final List<Bitmap> bmList, final List<String> strList) {
        cameraPhotoAdapter = new BaseRecyclerAdapter<Bitmap>(recyclerView, bmList, R.layout.recycler_camera_album_item) {

            @Override
            public void bindConvert(RecyclerViewHolder holder, int position, Bitmap item, boolean isScrolling) {
                ((RoundRectImageView) holder.getView(R.id.iv_camera_album_item)).setImageRound(20);
                holder.setVisibility(R.id.iv_camera_album_video_icon, View.GONE);
                holder.setVisibility(R.id.iv_camera_album_item_ag, View.GONE);
                holder.setVisibility(R.id.iv_camera_album_item_textbg, View.VISIBLE);
                holder.setBmp2Img(R.id.iv_camera_album_item, item);
                String s = strList.get(position);
                // Strips the directory and the last four characters (the extension) and parses the
                // rest as a timestamp, so ".../12345.jpg" gives 12345; a file name whose remainder
                // is not all digits makes parseLong throw.
                String img_name = s.substring(s.lastIndexOf("/") + 1, s.length() - 4);
                holder.setText(R.id.tv_camera_album_item_name, DateUtils.timeStamp2Date(Long.parseLong(img_name), ""));
                // The check mark reflects the shared selection and is redrawn by
                // notifyDataSetChanged after each tap.
                if (selectFiles.contains(item)) {
                    holder.setVisibility(R.id.iv_camera_album_item_choose, View.VISIBLE);
                } else {
                    holder.setVisibility(R.id.iv_camera_album_item_choose, View.GONE);
                }
            }
        };
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        recyclerView.setAdapter(cameraPhotoAdapter);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, 20, false));
        cameraPhotoAdapter.setOnItemClickListener(new BaseRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // True means browse mode, where the tap opens the full-size viewer with the
                // clicked path as "filename"; false means selection mode, where the tap toggles
                // the item in both selection lists.
                if (mView.getAlbumStatue()) {
                    Intent intent = new Intent(mContext, PhotoViewerActivity.class);
                    //通过position取出点击的图片的路径
                    String temp = strList.get(position);
                    int filesize = strList.size();
                    Bundle bundle = new Bundle();
                    bundle.putString("filename", temp);
                    intent.putExtras(bundle);
                    //开启intent
                    ActivityUtils.startActivity((Activity) mContext, intent, 0, false);
                } else {
                    // Changing both lists in the same branch keeps selectPaths and selectFiles the
                    // same length.
                    if (selectFiles.contains(bmList.get(position))) {
                        selectFiles.remove(bmList.get(position));
                        selectPaths.remove(strList.get(position));
                    } else {
                        selectFiles.add(bmList.get(position));
                        selectPaths.add(strList.get(position));
                    }
                    cameraPhotoAdapter.notifyDataSetChanged();
                }
            }
        });
        ProgressUtil.hideLoading();
    }

    public void setVideoAdapter(final RecyclerView recyclerView, final List<Bitmap> bmList, final List<String> strList) {
        cameraVideoAdapter = new BaseRecyclerAdapter<Bitmap>(recyclerView, bmList, R.layout.recycler_camera_album_item) {

            @Override
            public void bindConvert(RecyclerViewHolder holder, int position, Bitmap item, boolean isScrolling) {
                ((RoundRectImageView) holder.getView(R.id.iv_camera_album_item)).setImageRound(20);
                // Video cells differ from photo cells only in showing the video icon and overlay
                // and hiding the text background.
                holder.setVisibility(R.id.iv_camera_album_video_icon, View.VISIBLE);
                holder.setVisibility(R.id.iv_camera_album_item_ag, View.VISIBLE);
                holder.setVisibility(R.id.iv_camera_album_item_textbg, View.GONE);
                holder.setBmp2Img(R.id.iv_camera_album_item, item);
                String s = strList.get(position);
                String img_name = s.substring(s.lastIndexOf("/") + 1, s.length() - 4);
                holder.setText(R.id.tv_camera_album_item_name, DateUtils.timeStamp2Date(Long.parseLong(img_name), ""));
                if (selectFiles.contains(item)) {
                    holder.setVisibility(R.id.iv_camera_album_item_choose, View.VISIBLE);
                } else {
                    holder.setVisibility(R.id.iv_camera_album_item_choose, View.GONE);
                }
            }
        };
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        recyclerView.setAdapter(cameraVideoAdapter);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, 20, false));
        cameraVideoAdapter.setOnItemClickListener(new BaseRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (mView.getAlbumStatue()) {
                    Intent intent = new Intent(mContext, VideoPlayerActivity.class);
                    //通过position取出点击的录像的路径
                    intent.putExtra("videoPath", strList.get(position));
                    L.d("执行到这", "video路径：" + strList.get(position));
                    //开启intent
                    ActivityUtils.startActivity((Activity) mContext, intent, 0, false);
                } else {
                    if (selectFiles.contains(bmList.get(position))) {
                        selectFiles.remove(bmList.get(position));
                        selectPaths.remove(strList.get(position));
                    } else {
                        selectFiles.add(bmList.get(position));
                        selectPaths.add(strList.get(position));
                    }
                    cameraVideoAdapter.notifyDataSetChanged();
                }
            }
        });

        ProgressUtil.hideLoading();
    }

    /**
     * Index 0 deletes the selected photos and 1 the selected videos; any other value does nothing.
     * Every path in selectPaths is deleted from disk, even when it is not found in the chosen
     * list.
     */
    public void deleteAlbumFile(int index) {
        if (index == 0) {
            for (int i = 0; i < selectPaths.size(); i++) {
                // indexOf returns -1 for a path that was selected in the other grid, so only
                // matching entries are removed from memory.
                int pos = IMAGE_FILES.indexOf(selectPaths.get(i));
                if (pos >= 0) {
                    IMAGE_FILES.remove(pos);
                    photoImage.remove(pos);
                }
                File file = new File(selectPaths.get(i));
                FileUtil.deleteFileSafely(file);
            }
            // The bitmaps are removed at the same index as their file names, so the list stays in
            // step with the file names.
            cameraPhotoAdapter.notifyDataSetChanged();
            if (photoImage.isEmpty()) {
                mView.setPhotoViewHide(true);
            }
        } else if (index == 1) {
            for (int i = 0; i < selectPaths.size(); i++) {
                int pos = VIDEO_FILES.indexOf(selectPaths.get(i));
                if (pos >= 0) {
                    VIDEO_FILES.remove(pos);
                    videoImage.remove(pos);
                }
                String videoName = selectPaths.get(i);
                File file1 = new File(videoName);
                FileUtil.deleteFileSafely(file1);
                // The video has the thumbnail's name with .mp4 in place of its last four
                // characters, so ".../12345.jpg" becomes ".../12345.mp4"; it is deleted only if it
                // exists.
                if (FileUtil.isExists(videoName.substring(0, videoName.length() - 4) + ".mp4")) {
                    File file2 = new File(videoName.substring(0, videoName.length() - 4) + ".mp4");
                    FileUtil.deleteFileSafely(file2);
                }
            }
            cameraVideoAdapter.notifyDataSetChanged();
            if (videoImage.isEmpty()) {
                mView.setVideoViewHide(true);
            }
        }
    }
}
