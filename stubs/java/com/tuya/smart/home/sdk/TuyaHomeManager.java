// Stands in for the Tuya SDK home manager (TuyaHomeSdk.getHomeManagerInstance()): the signed-in user's homes, creating
// one, and the home-change listeners. Answers from TuyaCloud.
package com.tuya.smart.home.sdk;

import com.tuya.smart.home.sdk.api.ITuyaHomeChangeListener;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaGetHomeListCallback;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;

import java.util.ArrayList;
import java.util.List;

public class TuyaHomeManager {

    TuyaHomeManager() {
    }

    /** The homes the user owns, joined or is invited to (homeStatus 1 = invitation not answered yet). */
    public void queryHomeList(ITuyaGetHomeListCallback callback) {
        TuyaCloud.call(c -> {
            TuyaCloud.Account a = c.requireUser();
            List<HomeBean> list = new ArrayList<>();
            for (TuyaCloud.Home h : c.homesOf(a.uid)) {
                list.add(c.homeBean(h, a.uid, false));
            }
            return list;
        }, callback::onSuccess, callback::onError);
    }

    /** Creates a home owned by the signed-in user, with the named rooms. */
    public void createHome(String name, double lon, double lat, String geoName, List<String> rooms,
                           ITuyaHomeResultCallback callback) {
        TuyaCloud.call(c -> {
            TuyaCloud.Account a = c.requireUser();
            if (TuyaCloud.isEmpty(name)) {
                throw new TuyaCloud.CloudError("PARAM_ILLEGAL", "The home needs a name");
            }
            TuyaCloud.Home h = new TuyaCloud.Home();
            h.id = c.newId();
            h.name = name.trim();
            h.lon = lon;
            h.lat = lat;
            h.geoName = geoName == null ? "" : geoName;
            if (rooms != null) {
                for (String roomName : rooms) {
                    if (!TuyaCloud.isEmpty(roomName)) {
                        TuyaCloud.Room r = new TuyaCloud.Room();
                        r.id = c.newId();
                        r.name = roomName.trim();
                        h.rooms.add(r);
                    }
                }
            }
            TuyaCloud.Member m = new TuyaCloud.Member();
            m.id = c.newId();
            m.homeId = h.id;
            m.uid = a.uid;
            m.account = TuyaCloud.accountText(a);
            m.countryCode = a.countryCode;
            m.nickName = a.nickName;
            m.headPic = a.headPic;
            m.role = TuyaCloud.ROLE_OWNER;
            m.accepted = true;
            h.members.add(m);
            c.homes.put(h.id, h);
            final long id = h.id;
            c.fireHomeChange(l -> l.onHomeAdded(id));
            return c.homeBean(h, a.uid, true);
        }, callback::onSuccess, callback::onError);
    }

    public void registerTuyaHomeChangeListener(ITuyaHomeChangeListener listener) {
        TuyaCloud c = TuyaCloud.get();
        synchronized (c) {
            if (listener != null && !c.homeChangeListeners.contains(listener)) {
                c.homeChangeListeners.add(listener);
            }
        }
    }

    public void unRegisterTuyaHomeChangeListener(ITuyaHomeChangeListener listener) {
        TuyaCloud c = TuyaCloud.get();
        synchronized (c) {
            c.homeChangeListeners.remove(listener);
        }
    }
}
