// Stands in for the Tuya SDK interface com.tuya.smart.sdk.api.ITuyaGroup (a group of devices of one product).
package com.tuya.smart.sdk.api;

import java.util.List;

public interface ITuyaGroup {
    /** Sends dps to every device of the group; reported back through IGroupListener.onDpUpdate. */
    void publishDps(String dps, IResultCallback callback);

    void registerGroupListener(IGroupListener listener);

    void dismissGroup(IResultCallback callback);

    void renameGroup(String name, IResultCallback callback);

    /** Replaces the group's devices. */
    void updateDeviceList(List<String> devIds, IResultCallback callback);

    /** Drops the listeners registered through this object. */
    void onDestroy();
}
