/*
 * Declares refreshing action and term adapters by an int, and going back.
 */
package com.minetra.smarthome.android.smart;

public interface IAutomationEditView {
    void updateActionAdapter(int integer);
    void goBack();
    void updateTermAdapter(int integer);
}
