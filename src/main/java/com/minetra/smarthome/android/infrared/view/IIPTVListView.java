/*
 * Exposes a RecyclerView for a caller to populate, plus setters for title and location text.
 */
package com.minetra.smarthome.android.infrared.view;

import androidx.recyclerview.widget.RecyclerView;

public interface IIPTVListView {

    RecyclerView getRecyclerView();

    void setTitle(String iptv);

    void setLocation(String location);
}
