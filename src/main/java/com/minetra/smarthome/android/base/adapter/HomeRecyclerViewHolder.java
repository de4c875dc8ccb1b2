/*
 * Holds one row's view for HomeBaseRecyclerAdapter, caches its child views by id, and forwards
 * clicks and long clicks on the whole row to listeners given at construction. The setter helpers
 * find a child through getView and change its text, text color, left drawable, visibility, image
 * or background.
 */
package com.minetra.smarthome.android.base.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class HomeRecyclerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener,
		View.OnLongClickListener {
	/**
	 * Child views keyed by id; findViewById runs only on the first lookup of an id that exists,
	 * while a missing id stores null and is searched again on each call.
	 */
	private SparseArray<View> arrayView = new SparseArray<>();
	private HomeBaseRecyclerAdapter.ItemClickListener mListener;
	private HomeBaseRecyclerAdapter.ItemLongClickListener mLongListener;
	
	public HomeRecyclerViewHolder(View itemView, HomeBaseRecyclerAdapter.ItemClickListener mListener,
			HomeBaseRecyclerAdapter.ItemLongClickListener mLongListener) {
		super(itemView);
		this.mListener = mListener;
		this.mLongListener = mLongListener;
		itemView.setOnClickListener(this);
		itemView.setOnLongClickListener(this);
	}
	
	/**
	 * The cast is unchecked: if the caller's target type does not match the child's class, a
	 * ClassCastException occurs at the caller's assignment.
	 */
	public <T extends View> T getView(int viewId) {
		View view = arrayView.get(viewId);
		if (view == null) {
			view = itemView.findViewById(viewId);
			arrayView.put(viewId, view);
		}
		return (T) view;
	}
	
	@Override
	public void onClick(View v) {
		if (null != mListener) {
			// getPosition is the adapter position, so when a header is set it is one more than the
			// list index.
			mListener.onItemClick(v, getPosition());
		}
	}
	
	@Override public boolean onLongClick(View v) {
		if (null != mLongListener) {
			mLongListener.onItemLongClick(v, getPosition());
		}
		// Always consumes the long press, so no ordinary click follows it, even when no listener
		// is set.
		return true;
	}
	
	public void setText(int viewId, String text) {
		TextView tv_text = getView(viewId);
		tv_text.setText(text);
	}
	
	/**
	 * 设置TextView文字颜色
	 * @param cxt
	 * @param tvId
	 * @param colorId
	 */
	public void setTextColor(Context cxt, int tvId, int colorId) {
		TextView tv_color = getView(tvId);
		// colorId is a color resource id, resolved through the given context's resources.
		tv_color.setTextColor(cxt.getResources().getColor(colorId));
	}

	public void setDrawableLeft(int resId, Drawable drawable){
		TextView textView = getView(resId);
		// setCompoundDrawables shows the drawable only if its bounds were set beforehand.
		textView.setCompoundDrawables(drawable, null, null, null);

	}

	public void setVisibility(int viewId, int visibility) {
		View img_icon = getView(viewId);
		img_icon.setVisibility(visibility);
	}
	
	/**
	 * 设置图片ID
	 * @param imgId
	 * @param imgResId
	 */
	public void setBitmapImage(int imgId, int imgResId) {
		ImageView img_icon = getView(imgId);
		img_icon.setImageResource(imgResId);
		
	}
	
	/**
	 * 设置图片Bitmap
	 * @param imgId
	 * @param bitmap
	 */
	public void setBmp2Img(int imgId, Bitmap bitmap) {
		ImageView numIcon = getView(imgId);
		numIcon.setImageBitmap(bitmap);
	}
	
	/**
	 * 设置图片URI
	 * @param imgId
	 * @param uri
	 */
	public void setImgURI(int imgId, Uri uri) {
		ImageView imageView = getView(imgId);
		imageView.setImageURI(uri);
	}

	/**
	 * 设置背景
	 * @param imgId
	 * @param bgId
	 */
	public void setBg(int imgId, int bgId) {
		getView(imgId).setBackgroundResource(bgId);
	}

}
