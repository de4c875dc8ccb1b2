/*
 * Declares one callback that sets up the term list adapter.
 */
package com.minetra.smarthome.android.smart;

public interface IChooseTermView {
    void setAdapter();
}
