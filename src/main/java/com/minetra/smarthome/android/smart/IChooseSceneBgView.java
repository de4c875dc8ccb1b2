/*
 * Declares showing background strings and toggling a progress indicator.
 */
package com.minetra.smarthome.android.smart;

import java.util.List;

public interface IChooseSceneBgView {
    void setAdapter(List<String> bgList);
    void showProgress(boolean isShow);
}
