package com.minetra.smarthome.android.camera.bean;

import java.util.List;

/**
 * The recorded clips of one day on a camera's SD card, as answered by queryRecordTimeSliceByDay.
 */
public class RecordInfoBean {
    private int count;
    private List<TimePieceBean> items;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<TimePieceBean> getItems() {
        return items;
    }

    public void setItems(List<TimePieceBean> items) {
        this.items = items;
    }
}
