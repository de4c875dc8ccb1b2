/*
 * Callbacks GroupDetailsActivity implements: show a new group name, close the screen.
 */
package com.minetra.smarthome.android.device;

public interface IGroupDetailsView {
    void updateGroupName(String name);

    void goBack();

}
