// Stands in for the Tuya SDK home object (TuyaHomeSdk.newHomeInstance(homeId)): the home's details, rooms, groups and
// listeners. Answers from TuyaCloud.
package com.tuya.smart.home.sdk;

import com.tuya.smart.home.sdk.api.ITuyaHomeDeviceStatusListener;
import com.tuya.smart.home.sdk.api.ITuyaHomeStatusListener;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.home.sdk.callback.ITuyaGetRoomListCallback;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.home.sdk.callback.ITuyaRoomResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.GroupDeviceBean;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public class TuyaHome {
    private final long homeId;

    TuyaHome(long homeId) {
        this.homeId = homeId;
    }

    /** A fresh HomeBean with fresh lists: rooms, devices, groups and what is shared with the user. */
    /** A home the user can't load (gone, or not theirs) answers "failure". */
    public void getHomeDetail(ITuyaHomeResultCallback callback) {
        // The Tuya SDK fetches the home detail from its cloud. This stub builds the bean from the
        // in-process TuyaCloud, and a HOME_NOT_EXIST error reaches the callback as the code
        // "failure".
        TuyaCloud.call(c -> {
            c.requireMember(homeId);
            return c.homeBean(c.home(homeId), c.currentUid, true);
        }, callback::onSuccess, (code, msg) -> callback.onError("HOME_NOT_EXIST".equals(code) ? "failure" : code, msg));
    }

    /** The home as last known (never null: an empty bean when the home is unknown). */
    public HomeBean getHomeBean() {
        TuyaCloud c = TuyaCloud.get();
        synchronized (c) {
            TuyaCloud.Home h = c.homes.get(homeId);
            if (h == null || TuyaCloud.member(h, c.currentUid) == null) {
                HomeBean empty = new HomeBean();
                empty.setHomeId(homeId);
                return empty;
            }
            return c.homeBean(h, c.currentUid, true);
        }
    }

    public void updateHome(String name, double lon, double lat, String geoName, IResultCallback callback) {
        TuyaCloud.call(callback, c -> {
            c.requireAdmin(homeId);
            if (TuyaCloud.isEmpty(name)) {
                throw new TuyaCloud.CloudError("PARAM_ILLEGAL", "The home needs a name");
            }
            TuyaCloud.Home h = c.home(homeId);
            h.name = name.trim();
            h.lon = lon;
            h.lat = lat;
            h.geoName = geoName == null ? "" : geoName;
            c.fireHomeChange(l -> l.onHomeInfoChanged(homeId));
            return null;
        });
    }

    /** Deletes the home with its devices and groups (owner only). */
    public void dismissHome(IResultCallback callback) {
        TuyaCloud.call(callback, c -> {
            TuyaCloud.Member m = c.requireJoined(homeId);
            if (m.role != TuyaCloud.ROLE_OWNER) {
                throw new TuyaCloud.CloudError("PERMISSION_DENIED", "Only the home owner can delete the home");
            }
            c.deleteHome(c.home(homeId));
            c.fireHomeChange(l -> l.onHomeRemoved(homeId));
            return null;
        });
    }

    public void addRoom(String name, ITuyaRoomResultCallback callback) {
        TuyaCloud.call(c -> {
            c.requireAdmin(homeId);
            if (TuyaCloud.isEmpty(name)) {
                throw new TuyaCloud.CloudError("PARAM_ILLEGAL", "The room needs a name");
            }
            TuyaCloud.Home h = c.home(homeId);
            for (TuyaCloud.Room r : h.rooms) {
                if (r.name.equals(name.trim())) {
                    throw new TuyaCloud.CloudError("ROOM_NAME_EXISTS", "This home already has a room named " + r.name);
                }
            }
            TuyaCloud.Room r = new TuyaCloud.Room();
            r.id = c.newId();
            r.name = name.trim();
            h.rooms.add(r);
            return c.roomBean(r, c.currentUid);
        }, callback::onSuccess, callback::onError);
    }

    /** Removes a room; its devices and groups stay in the home without a room. */
    public void removeRoom(long roomId, IResultCallback callback) {
        TuyaCloud.call(callback, c -> {
            c.requireAdmin(homeId);
            TuyaCloud.Home h = c.home(homeId);
            if (!h.rooms.removeIf(r -> r.id == roomId)) {
                throw new TuyaCloud.CloudError("ROOM_NOT_EXIST", "This room does not exist");
            }
            return null;
        });
    }

    /** Orders the rooms as the ids list them (rooms not listed keep their place after them). */
    public void sortRoom(List<Long> roomIds, IResultCallback callback) {
        TuyaCloud.call(callback, c -> {
            c.requireAdmin(homeId);
            TuyaCloud.Home h = c.home(homeId);
            List<TuyaCloud.Room> sorted = new ArrayList<>();
            for (Long id : new LinkedHashSet<>(roomIds)) {
                for (TuyaCloud.Room r : h.rooms) {
                    if (id != null && r.id == id) {
                        sorted.add(r);
                    }
                }
            }
            for (TuyaCloud.Room r : h.rooms) {
                if (!sorted.contains(r)) {
                    sorted.add(r);
                }
            }
            h.rooms.clear();
            h.rooms.addAll(sorted);
            return null;
        });
    }

    public void queryRoomList(ITuyaGetRoomListCallback callback) {
        TuyaCloud.call(c -> {
            c.requireMember(homeId);
            List<RoomBean> list = new ArrayList<>();
            for (TuyaCloud.Room r : c.home(homeId).rooms) {
                list.add(c.roomBean(r, c.currentUid));
            }
            return list;
        }, callback::onSuccess, callback::onError);
    }

    /** Makes a group of devices of one product in this home; the callback gets the new group's id. */
    public void createGroup(String productId, String name, List<String> devIds, ITuyaResultCallback<Long> callback) {
        // Unlike the Tuya SDK, which creates the group in its cloud, this stub makes it only in
        // the in-process TuyaCloud. It copies the first chosen device's icon and dps to the new
        // group.
        TuyaCloud.call(callback, c -> {
            c.requireAdmin(homeId);
            if (TuyaCloud.isEmpty(name)) {
                throw new TuyaCloud.CloudError("PARAM_ILLEGAL", "The group needs a name");
            }
            TuyaCloud.Home h = c.home(homeId);
            List<String> ids = groupDevices(c, h, productId, devIds);
            TuyaCloud.Group g = new TuyaCloud.Group();
            g.id = c.newId();
            g.homeId = homeId;
            g.name = name.trim();
            g.productId = productId;
            g.devIds.addAll(ids);
            TuyaCloud.Device first = c.devices.get(ids.get(0));
            g.iconUrl = first.iconUrl;
            g.dps.putAll(first.dps);
            c.groups.put(g.id, g);
            h.groupIds.add(g.id);
            final long id = g.id;
            c.fireHomeStatus(homeId, l -> l.onGroupAdded(id));
            return g.id;
        });
    }

    /** Checks that the devices are in the home and of the product; the list without repeats. */
    static List<String> groupDevices(TuyaCloud c, TuyaCloud.Home h, String productId, List<String> devIds) {
        List<String> ids = new ArrayList<>(new LinkedHashSet<>(devIds == null ? new ArrayList<>() : devIds));
        if (ids.isEmpty()) {
            throw new TuyaCloud.CloudError("PARAM_ILLEGAL", "Choose at least one device");
        }
        for (String devId : ids) {
            TuyaCloud.Device d = c.devices.get(devId);
            if (d == null || d.homeId != h.id) {
                throw new TuyaCloud.CloudError("DEVICE_NOT_EXIST", "A chosen device is not in this home");
            }
            if (productId != null && !productId.equals(d.productId)) {
                throw new TuyaCloud.CloudError("PARAM_ILLEGAL", d.name + " is not of this group's product");
            }
        }
        return ids;
    }

    /** The home's devices of that product, ticked when they are already in the group (groupId 0 = new group). */
    public void queryDeviceListToAddGroup(long groupId, String productId, ITuyaResultCallback<List<GroupDeviceBean>> callback) {
        TuyaCloud.call(callback, c -> {
            c.requireJoined(homeId);
            TuyaCloud.Home h = c.home(homeId);
            TuyaCloud.Group g = c.groups.get(groupId);
            List<GroupDeviceBean> list = new ArrayList<>();
            for (String devId : h.devIds) {
                TuyaCloud.Device d = c.devices.get(devId);
                if (d != null && d.productId.equals(productId)) {
                    list.add(new GroupDeviceBean(c.deviceBean(d, c.currentUid), g != null && g.devIds.contains(devId)));
                }
            }
            return list;
        });
    }

    public void registerHomeDeviceStatusListener(ITuyaHomeDeviceStatusListener listener) {
        TuyaCloud c = TuyaCloud.get();
        synchronized (c) {
            if (listener != null) {
                c.homeDeviceListeners.add(new TuyaCloud.Listener<>(homeId, listener, this));
            }
        }
    }

    public void unRegisterHomeDeviceStatusListener(ITuyaHomeDeviceStatusListener listener) {
        TuyaCloud c = TuyaCloud.get();
        synchronized (c) {
            TuyaCloud.removeListener(c.homeDeviceListeners, homeId, listener);
        }
    }

    public void registerHomeStatusListener(ITuyaHomeStatusListener listener) {
        TuyaCloud c = TuyaCloud.get();
        synchronized (c) {
            if (listener != null) {
                c.homeStatusListeners.add(new TuyaCloud.Listener<>(homeId, listener, this));
            }
        }
    }

    public void unRegisterHomeStatusListener(ITuyaHomeStatusListener listener) {
        TuyaCloud c = TuyaCloud.get();
        synchronized (c) {
            TuyaCloud.removeListener(c.homeStatusListeners, homeId, listener);
        }
    }
}
