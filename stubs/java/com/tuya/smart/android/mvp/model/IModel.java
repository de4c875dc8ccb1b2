// Stands in for the Tuya SDK interface com.tuya.smart.android.mvp.model.IModel (MVP model).
package com.tuya.smart.android.mvp.model;

public interface IModel {
    void onDestroy();
}
