// Stands in for the Tuya SDK local data cache (TuyaHomeSdk.getDataInstance()): synchronous look-ups of devices, dps
// and rooms as the signed-in user sees them. Answers from TuyaCloud.
package com.tuya.smart.home.sdk;

import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

public class TuyaDataManager {

    TuyaDataManager() {
    }

    /** A fresh bean of the device, or null when unknown. */
    public DeviceBean getDeviceBean(String devId) {
        TuyaCloud c = TuyaCloud.get();
        synchronized (c) {
            TuyaCloud.Device d = devId == null ? null : c.devices.get(devId);
            return d == null ? null : c.deviceBean(d, c.currentUid);
        }
    }

    /** The current value of one dp (Boolean, Integer or String), or null. */
    public Object getDp(String devId, String dpId) {
        TuyaCloud c = TuyaCloud.get();
        synchronized (c) {
            TuyaCloud.Device d = devId == null ? null : c.devices.get(devId);
            return d == null ? null : d.dps.get(dpId);
        }
    }

    /** The rooms of a home, in their order, with their devices and groups. */
    public List<RoomBean> getHomeRoomList(long homeId) {
        TuyaCloud c = TuyaCloud.get();
        synchronized (c) {
            List<RoomBean> list = new ArrayList<>();
            TuyaCloud.Home h = c.homes.get(homeId);
            if (h != null) {
                for (TuyaCloud.Room r : h.rooms) {
                    list.add(c.roomBean(r, c.currentUid));
                }
            }
            return list;
        }
    }

    /** The room the device is in, or null. */
    public RoomBean getDeviceRoomBean(String devId) {
        TuyaCloud c = TuyaCloud.get();
        synchronized (c) {
            TuyaCloud.Device d = devId == null ? null : c.devices.get(devId);
            TuyaCloud.Home h = d == null ? null : c.homes.get(d.homeId);
            TuyaCloud.Room r = h == null ? null : c.roomOfDevice(h, devId);
            return r == null ? null : c.roomBean(r, c.currentUid);
        }
    }

    /** The room the group is in, or null. */
    public RoomBean getGroupRoomBean(long groupId) {
        TuyaCloud c = TuyaCloud.get();
        synchronized (c) {
            TuyaCloud.Group g = c.groups.get(groupId);
            TuyaCloud.Home h = g == null ? null : c.homes.get(g.homeId);
            TuyaCloud.Room r = h == null ? null : c.roomOfGroup(h, groupId);
            return r == null ? null : c.roomBean(r, c.currentUid);
        }
    }
}
