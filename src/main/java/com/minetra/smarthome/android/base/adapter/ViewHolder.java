/*
 * Base for a holder that keeps one content view, which subclasses fill from a single item in
 * initData.
 */
package com.minetra.smarthome.android.base.adapter;

import android.view.View;

public abstract class ViewHolder<T> {

    protected View contentView;

    public ViewHolder(View contentView) {
        this.contentView = contentView;
    }

    public View getContentView() {
        return contentView;
    }

    public abstract void initData(T t);
}
