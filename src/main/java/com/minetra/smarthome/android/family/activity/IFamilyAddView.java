/*
 * Callbacks that report a save's success with a long ownHome value or its failure, show a position
 * string, and supply a Context.
 */
package com.minetra.smarthome.android.family.activity;

import android.content.Context;

public interface IFamilyAddView {
    void doSaveSuccess(long ownHome);
    void doSaveFailed();
    void setFamilyPosition(String position);
    Context getContext();
}
