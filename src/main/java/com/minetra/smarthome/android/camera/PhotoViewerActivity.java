/*
 * Shows one photo whose path arrives in the "filename" intent extra and uses the date taken from
 * the file name as the title. init runs after setContentView so the layout's views exist.
 */
package com.minetra.smarthome.android.camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.activity.MyBaseActivity;
import com.minetra.smarthome.android.base.utils.DateUtils;

public class PhotoViewerActivity extends MyBaseActivity {
 @BindView(R.id.tv_title)
 public TextView mTitle;
 @BindView(R.id.iv_photo)
 public ImageView mImage;
 private String mFileName;
 private String photoName;
 private Bitmap bm;

 @Override
 protected void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  setContentView(R.layout.activity_photo_viewer);
  init();
 }

 public void init() {
  mFileName = getIntent().getStringExtra("filename");
  // the file name (without its 4-char extension) is a timestamp
  photoName = mFileName.substring(mFileName.lastIndexOf("/") + 1, mFileName.length() - 4);
  // decodeFile returns null for an unreadable file, which leaves the image empty.
  bm = BitmapFactory.decodeFile(mFileName);
  mImage.setImageBitmap(bm);
  mTitle.setText(DateUtils.timeStamp2Date(Long.parseLong(photoName), ""));
 }

 @OnClick(R.id.iv_back)
 public void goBack() {
  onBackPressed();
 }
}
