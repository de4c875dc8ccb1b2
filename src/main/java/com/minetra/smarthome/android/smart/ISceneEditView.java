/*
 * Declares refreshing the action adapter by an int, going back, and setting edit mode.
 */
package com.minetra.smarthome.android.smart;

public interface ISceneEditView {
    void updateActionAdapter(int integer);
    void goBack();
    void setIsEdit(boolean isEdit);
}
