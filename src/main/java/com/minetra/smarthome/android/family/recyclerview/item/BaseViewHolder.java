package com.minetra.smarthome.android.family.recyclerview.item;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of one inflated cell layout. It remembers the cell last bound to it, so the adapter can
 * let that cell release its views when the holder is recycled.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    private BaseCell<?> mCell;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public void bind(BaseCell<?> cell) {
        mCell = cell;
    }

    /**
     * Forgets the bound cell and returns it, or null if none was bound.
     */
    public BaseCell<?> release() {
        BaseCell<?> cell = mCell;
        mCell = null;
        return cell;
    }
}
