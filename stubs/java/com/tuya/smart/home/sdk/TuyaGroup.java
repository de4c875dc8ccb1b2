// Stands in for the Tuya SDK group object (TuyaHomeSdk.newGroupInstance(groupId)): control all devices of a group at
// once, rename, change or dismiss the group. Answers from TuyaCloud.
package com.tuya.smart.home.sdk;

import com.tuya.smart.sdk.api.IGroupListener;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaGroup;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TuyaGroup implements ITuyaGroup {
    private final long groupId;

    TuyaGroup(long groupId) {
        this.groupId = groupId;
    }

    @Override
    public void publishDps(String dps, IResultCallback callback) {
        // Unlike the Tuya SDK, which sends the command to the group's devices, this stub checks
        // each value only against the group's first device. It then passes the result to
        // groupReport on the in-process TuyaCloud. A group with no devices fails with GROUP_EMPTY.
        TuyaCloud.call(callback, c -> {
            TuyaCloud.Group g = c.requireGroupAccess(groupId);
            Map<String, Object> checked = new LinkedHashMap<>();
            TuyaCloud.Device first = g.devIds.isEmpty() ? null : c.devices.get(g.devIds.get(0));
            if (first == null) {
                throw new TuyaCloud.CloudError("GROUP_EMPTY", g.name + " has no devices");
            }
            for (Map.Entry<String, Object> e : TuyaDevice.parseDps(dps).entrySet()) {
                checked.put(e.getKey(), c.checkDp(first, e.getKey(), e.getValue()));
            }
            c.groupReport(g, checked);
            return null;
        });
    }

    @Override
    public void registerGroupListener(IGroupListener listener) {
        TuyaCloud c = TuyaCloud.get();
        synchronized (c) {
            if (listener != null) {
                c.groupListeners.add(new TuyaCloud.Listener<>(groupId, listener, this));
            }
        }
    }

    private static TuyaCloud.Group adminGroup(TuyaCloud c, long groupId) {
        TuyaCloud.Group g = c.group(groupId);
        c.requireAdmin(g.homeId);
        return g;
    }

    @Override
    public void dismissGroup(IResultCallback callback) {
        TuyaCloud.call(callback, c -> {
            c.deleteGroup(adminGroup(c, groupId));
            return null;
        });
    }

    @Override
    public void renameGroup(String name, IResultCallback callback) {
        TuyaCloud.call(callback, c -> {
            TuyaCloud.Group g = adminGroup(c, groupId);
            if (TuyaCloud.isEmpty(name)) {
                throw new TuyaCloud.CloudError("PARAM_ILLEGAL", "The group needs a name");
            }
            g.name = name.trim();
            for (TuyaCloud.Listener<IGroupListener> l : c.groupListeners) {
                if (((Long) l.key) == groupId) {
                    c.emit(() -> l.listener.onGroupInfoUpdate(groupId));
                }
            }
            return null;
        });
    }

    @Override
    public void updateDeviceList(List<String> devIds, IResultCallback callback) {
        TuyaCloud.call(callback, c -> {
            TuyaCloud.Group g = adminGroup(c, groupId);
            List<String> ids = TuyaHome.groupDevices(c, c.home(g.homeId), g.productId, devIds);
            g.devIds.clear();
            g.devIds.addAll(ids);
            for (TuyaCloud.Listener<IGroupListener> l : c.groupListeners) {
                if (((Long) l.key) == groupId) {
                    c.emit(() -> l.listener.onGroupInfoUpdate(groupId));
                }
            }
            return null;
        });
    }

    @Override
    public void onDestroy() {
        TuyaCloud c = TuyaCloud.get();
        synchronized (c) {
            c.removeListenersOf(this);
        }
    }
}
