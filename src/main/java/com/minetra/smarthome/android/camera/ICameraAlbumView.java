package com.minetra.smarthome.android.camera;

import android.graphics.Bitmap;

import java.util.List;

/**
 * 摄像头相册view接口
 */
public interface ICameraAlbumView {
    // 设置是否隐藏视频展示view
    void setVideoViewHide(boolean isHide);

    // 设置视频适配器
    void setVideoAdapter(List<Bitmap> bitmapList, List<String> pathList);

    // 设置是否隐藏图片展示view
    void setPhotoViewHide(boolean isHide);

    // 设置图片适配器
    void setPhotoAdapter(List<Bitmap> bitmapList, List<String> pathList);

    // 获取目前管理状态
    boolean getAlbumStatue();
}
