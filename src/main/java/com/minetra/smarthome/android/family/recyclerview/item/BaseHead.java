package com.minetra.smarthome.android.family.recyclerview.item;

/**
 * A header cell of a family list.
 */
public abstract class BaseHead<T> extends BaseCell<T> {

    public BaseHead(T data) {
        super(data);
    }

    @Override
    public int getCellType() {
        return TYPE_HEAD;
    }
}
