/*
 * Gives a caller the screen's RecyclerView so it can attach data.
 */
package com.minetra.smarthome.android.infrared.view;

import androidx.recyclerview.widget.RecyclerView;

public interface IInfraredCustomizeTypeView {

    RecyclerView getRecyclerView();

}
