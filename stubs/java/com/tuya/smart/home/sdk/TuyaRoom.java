// Stands in for the Tuya SDK room object (TuyaHomeSdk.newRoomInstance(roomId)): rename a room, put devices and groups
// in it or take them out, order them. Answers from TuyaCloud.
package com.tuya.smart.home.sdk;

import com.tuya.smart.home.sdk.bean.DeviceAndGroupInRoomBean;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the SDK room object, which sends each request to the Tuya cloud, this stub checks that
 * the room's home exists and that the user is its admin. It then edits the room's in-memory name
 * and its device and group id lists inside TuyaCloud.call. Of these calls, only adding or removing
 * a device notifies the device's listeners.
 */
public class TuyaRoom {
    private final long roomId;

    TuyaRoom(long roomId) {
        this.roomId = roomId;
    }

    private TuyaCloud.Room room(TuyaCloud c) {
        TuyaCloud.Home h = c.homeOfRoom(roomId);
        if (h == null) {
            throw new TuyaCloud.CloudError("ROOM_NOT_EXIST", "This room does not exist");
        }
        c.requireAdmin(h.id);
        return c.findRoom(roomId);
    }

    public void updateRoom(String name, IResultCallback callback) {
        TuyaCloud.call(callback, c -> {
            TuyaCloud.Room r = room(c);
            if (TuyaCloud.isEmpty(name)) {
                throw new TuyaCloud.CloudError("PARAM_ILLEGAL", "The room needs a name");
            }
            r.name = name.trim();
            return null;
        });
    }

    /** Moves a device of the home into this room (out of any other). */
    public void addDevice(String devId, IResultCallback callback) {
        TuyaCloud.call(callback, c -> {
            TuyaCloud.Room r = room(c);
            TuyaCloud.Home h = c.homeOfRoom(roomId);
            TuyaCloud.Device d = c.device(devId);
            if (d.homeId != h.id) {
                throw new TuyaCloud.CloudError("DEVICE_NOT_EXIST", d.name + " is not in this home");
            }
            for (TuyaCloud.Room other : h.rooms) {
                other.devIds.remove(devId);
            }
            r.devIds.add(devId);
            c.fireDevice(devId, l -> l.onDevInfoUpdate(devId));
            return null;
        });
    }

    public void removeDevice(String devId, IResultCallback callback) {
        TuyaCloud.call(callback, c -> {
            TuyaCloud.Room r = room(c);
            if (!r.devIds.remove(devId)) {
                throw new TuyaCloud.CloudError("DEVICE_NOT_EXIST", "The device is not in this room");
            }
            c.fireDevice(devId, l -> l.onDevInfoUpdate(devId));
            return null;
        });
    }

    /** Moves a group of the home into this room (out of any other). */
    public void addGroup(long groupId, IResultCallback callback) {
        TuyaCloud.call(callback, c -> {
            TuyaCloud.Room r = room(c);
            TuyaCloud.Home h = c.homeOfRoom(roomId);
            TuyaCloud.Group g = c.group(groupId);
            if (g.homeId != h.id) {
                throw new TuyaCloud.CloudError("GROUP_NOT_EXIST", g.name + " is not in this home");
            }
            for (TuyaCloud.Room other : h.rooms) {
                other.groupIds.remove(groupId);
            }
            r.groupIds.add(groupId);
            return null;
        });
    }

    /** Orders the room's devices (type 6) and groups (type 5) as listed. */
    public void sortDevInRoom(List<DeviceAndGroupInRoomBean> list, IResultCallback callback) {
        TuyaCloud.call(callback, c -> {
            TuyaCloud.Room r = room(c);
            List<String> devIds = new ArrayList<>();
            List<Long> groupIds = new ArrayList<>();
            for (DeviceAndGroupInRoomBean b : list) {
                if (b.getType() == 5) {
                    long id = Long.parseLong(b.getId());
                    if (r.groupIds.contains(id)) {
                        groupIds.add(id);
                    }
                } else if (r.devIds.contains(b.getId())) {
                    devIds.add(b.getId());
                }
            }
            for (String id : r.devIds) {
                if (!devIds.contains(id)) {
                    devIds.add(id);
                }
            }
            for (Long id : r.groupIds) {
                if (!groupIds.contains(id)) {
                    groupIds.add(id);
                }
            }
            r.devIds.clear();
            r.devIds.addAll(devIds);
            r.groupIds.clear();
            r.groupIds.addAll(groupIds);
            return null;
        });
    }
}
