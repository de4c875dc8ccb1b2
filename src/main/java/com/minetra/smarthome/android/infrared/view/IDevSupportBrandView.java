/*
 * Lets a caller get the screen's RecyclerView to fill it, and set its title.
 */
package com.minetra.smarthome.android.infrared.view;

import androidx.recyclerview.widget.RecyclerView;

public interface IDevSupportBrandView {

    RecyclerView getRecyclerView();

    void setTitle(String infraredDevSelectName);

}
