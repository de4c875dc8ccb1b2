package com.minetra.smarthome.android.family.recyclerview.item;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * One cell of a family list: it carries its data, names its layout and fills or releases the views
 * of the holder it is bound to. Cells that use ButterKnife bindings call bindViews/unbindViews.
 */
public abstract class BaseCell<T> {

    public static final int TYPE_HEAD = 0;
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_FOOT = 2;

    protected T mData;
    private Unbinder mUnbinder;

    public BaseCell(T data) {
        mData = data;
    }

    public T getData() {
        return mData;
    }

    /**
     * TYPE_HEAD, TYPE_ITEM or TYPE_FOOT; it is the cellType handed to the callbacks below.
     */
    public abstract int getCellType();

    public abstract int getLayoutId(int cellType);

    public abstract void onSetViewsData(BaseViewHolder holder, int cellType, int position);

    public abstract void onReleaseViews(BaseViewHolder holder, int cellType, int position);

    /**
     * Binds this cell's fields to the holder's views, dropping an earlier binding first.
     */
    protected void bindViews(BaseViewHolder holder) {
        unbindViews();
        mUnbinder = ButterKnife.bind(this, holder.itemView);
    }

    protected void unbindViews() {
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }
}
