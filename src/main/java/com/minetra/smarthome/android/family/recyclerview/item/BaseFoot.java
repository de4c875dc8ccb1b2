package com.minetra.smarthome.android.family.recyclerview.item;

/**
 * A footer cell of a family list.
 */
public abstract class BaseFoot<T> extends BaseCell<T> {

    public BaseFoot(T data) {
        super(data);
    }

    @Override
    public int getCellType() {
        return TYPE_FOOT;
    }
}
