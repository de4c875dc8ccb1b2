// Stands in for the Tuya SDK device-share service (TuyaHomeSdk.getDeviceShareInstance()): share devices with other
// accounts, list and end shares, and give up a device shared with oneself. Answers from TuyaCloud.
package com.tuya.smart.home.sdk;

import com.tuya.smart.home.sdk.api.ITuyaHomeDeviceShare;
import com.tuya.smart.home.sdk.bean.SharedUserInfoBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

public class TuyaDeviceShare implements ITuyaHomeDeviceShare {

    TuyaDeviceShare() {
    }

    @Override
    public void addShareWithHomeId(long homeId, String countryCode, String userAccount, List<String> devIds,
                                   ITuyaResultCallback<SharedUserInfoBean> callback) {
        // The Tuya SDK sends a share request to its cloud. In this stub, the share lives only in
        // the in-process TuyaCloud: each listed device adds the account's uid to sharedWith, and
        // the account gets a message.
        TuyaCloud.call(callback, c -> {
            c.requireAdmin(homeId);
            TuyaCloud.Account a = c.findAccount(countryCode, userAccount);
            if (a == null) {
                throw new TuyaCloud.CloudError("USER_NOT_EXISTS", "The account " + userAccount + " is not registered");
            }
            if (a.uid.equals(c.currentUid)) {
                throw new TuyaCloud.CloudError("PARAM_ILLEGAL", "You cannot share a device with yourself");
            }
            TuyaCloud.Home h = c.home(homeId);
            if (TuyaCloud.member(h, a.uid) != null) {
                throw new TuyaCloud.CloudError("MEMBER_EXISTS", userAccount + " is a member of this home already");
            }
            if (devIds == null || devIds.isEmpty()) {
                throw new TuyaCloud.CloudError("PARAM_ILLEGAL", "Choose a device to share");
            }
            for (String devId : devIds) {
                TuyaCloud.Device d = c.device(devId);
                if (d.homeId != homeId) {
                    throw new TuyaCloud.CloudError("DEVICE_NOT_EXIST", d.name + " is not in this home");
                }
            }
            for (String devId : devIds) {
                TuyaCloud.Device d = c.devices.get(devId);
                if (!d.sharedWith.contains(a.uid)) {
                    d.sharedWith.add(a.uid);
                    c.addMessage(a, 1, "Device shared", c.currentAccount().nickName + " shared " + d.name + " with you");
                }
            }
            return c.sharedUser(a);
        });
    }

    @Override
    public void queryDevShareUserList(String devId, ITuyaResultCallback<List<SharedUserInfoBean>> callback) {
        TuyaCloud.call(callback, c -> {
            TuyaCloud.Device d = c.requireDeviceAccess(devId);
            List<SharedUserInfoBean> list = new ArrayList<>();
            for (String uid : d.sharedWith) {
                TuyaCloud.Account a = c.accounts.get(uid);
                if (a != null) {
                    list.add(c.sharedUser(a));
                }
            }
            return list;
        });
    }

    @Override
    public void disableDevShare(String devId, long memberId, IResultCallback callback) {
        TuyaCloud.call(callback, c -> {
            TuyaCloud.Device d = c.requireDeviceAdmin(devId);
            TuyaCloud.Account a = c.accountById(memberId);
            if (a == null || !d.sharedWith.remove(a.uid)) {
                throw new TuyaCloud.CloudError("SHARE_NOT_EXIST", d.name + " is not shared with this user");
            }
            return null;
        });
    }

    @Override
    public void queryShareDevFromInfo(String devId, ITuyaResultCallback<SharedUserInfoBean> callback) {
        TuyaCloud.call(callback, c -> {
            TuyaCloud.Device d = c.requireDeviceAccess(devId);
            TuyaCloud.Account owner = c.accounts.get(d.ownerUid);
            if (owner == null) {
                throw new TuyaCloud.CloudError("USER_NOT_EXISTS", "The owner of this device is unknown");
            }
            return c.sharedUser(owner);
        });
    }

    @Override
    public void removeReceivedDevShare(String devId, IResultCallback callback) {
        TuyaCloud.call(callback, c -> {
            TuyaCloud.Account me = c.requireUser();
            TuyaCloud.Device d = c.device(devId);
            if (!d.sharedWith.remove(me.uid)) {
                throw new TuyaCloud.CloudError("SHARE_NOT_EXIST", d.name + " is not shared with you");
            }
            final List<DeviceBean> left = new ArrayList<>();
            for (TuyaCloud.Device o : c.devices.values()) {
                if (o.sharedWith.contains(me.uid)) {
                    left.add(c.deviceBean(o, me.uid));
                }
            }
            c.fireHomeChange(l -> l.onSharedDeviceList(left));
            return null;
        });
    }
}
