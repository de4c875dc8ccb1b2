// Stands in for the Tuya SDK interface com.tuya.smart.android.mvp.view.IView (marker for MVP views).
package com.tuya.smart.android.mvp.view;

public interface IView {
}
