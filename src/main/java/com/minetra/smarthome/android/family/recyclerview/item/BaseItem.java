package com.minetra.smarthome.android.family.recyclerview.item;

/**
 * A data row cell of a family list.
 */
public abstract class BaseItem<T> extends BaseCell<T> {

    public BaseItem(T data) {
        super(data);
    }

    @Override
    public int getCellType() {
        return TYPE_ITEM;
    }
}
