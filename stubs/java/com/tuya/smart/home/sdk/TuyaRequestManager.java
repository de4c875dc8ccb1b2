// Stands in for the Tuya SDK API request service (TuyaHomeSdk.getRequestInstance()): the cloud APIs the app calls by
// name, answered from TuyaCloud as JSON (the callers read the result's toString()).
package com.tuya.smart.home.sdk;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.sdk.api.IRequestCallback;
import com.tuya.smart.sdk.api.ITuyaDataCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

public class TuyaRequestManager {

    TuyaRequestManager() {
    }

    /**
     * Answers tuya.m.device.get, tuya.m.ipc.config.get, tuya.m.sharing.device.group.account.add / .member.list /
     * .remove, tuya.m.dp.rang.stat.month.list / .day.list. The result is a JSONObject or JSONArray.
     */
    public void requestWithApiName(String apiName, String version, Map<String, Object> params, IRequestCallback callback) {
        // Unlike the real SDK, which sends the version with the request, this stub ignores it;
        // only the API names that answer handles work, and any other fails with API_NOT_EXIST
        // instead of reaching the cloud.
        TuyaCloud.call(c -> answer(c, apiName, params), callback::onSuccess, callback::onFailure);
    }

    /** As above, with the answer turned into clazz (String gives the JSON text). */
    public <T> void requestWithApiName(String apiName, String version, Map params, Class<T> clazz,
                                       ITuyaDataCallback<T> callback) {
        TuyaCloud.call(callback, c -> {
            String text = JSON.toJSONString(answer(c, apiName, params));
            return clazz == String.class ? clazz.cast(text) : JSON.parseObject(text, clazz);
        });
    }

    private static String str(Map params, String key) {
        Object v = params == null ? null : params.get(key);
        if (v == null) {
            throw new TuyaCloud.CloudError("PARAM_ILLEGAL", "Missing parameter " + key);
        }
        return String.valueOf(v);
    }

    private static Object answer(TuyaCloud c, String api, Map params) {
        switch (api == null ? "" : api) {
            case "tuya.m.device.get":
                return deviceInfo(c, str(params, "devId"));
            case "tuya.m.ipc.config.get":
                return cameraConfig(c, str(params, "devId"));
            case "tuya.m.sharing.device.group.account.add":
                return addGroupShare(c, params);
            case "tuya.m.sharing.device.group.member.list":
                return groupShareList(c, Long.parseLong(str(params, "devGroupId")));
            case "tuya.m.sharing.device.group.remove":
                return removeGroupShare(c, Long.parseLong(str(params, "relationId")), Long.parseLong(str(params, "devGroupId")));
            case "tuya.m.dp.rang.stat.month.list":
                return energy(c, params, "startMonth", "endMonth", "yyyyMM", Calendar.MONTH);
            case "tuya.m.dp.rang.stat.day.list":
                return energy(c, params, "startDay", "endDay", "yyyyMMdd", Calendar.DAY_OF_MONTH);
            default:
                throw new TuyaCloud.CloudError("API_NOT_EXIST", "Unknown API " + api);
        }
    }

    private static JSONObject deviceInfo(TuyaCloud c, String devId) {
        TuyaCloud.Device d = c.requireDeviceAccess(devId);
        JSONObject o = new JSONObject();
        o.put("devId", d.devId);
        o.put("name", d.name);
        o.put("productId", d.productId);
        o.put("uuid", d.uuid);
        o.put("ip", d.ip);
        o.put("mac", d.mac);
        o.put("online", d.online);
        o.put("activeTime", d.activeTime / 1000L);
        return o;
    }

    private static JSONObject cameraConfig(TuyaCloud c, String devId) {
        TuyaCloud.Device d = c.requireDeviceAccess(devId);
        if (d.p2p == null) {
            throw new TuyaCloud.CloudError("DEVICE_NOT_SUPPORT", d.name + " is not a camera");
        }
        JSONObject o = new JSONObject();
        o.put("id", d.devId);
        Object type = d.skills.get("p2pType");
        o.put("p2pSpecifiedType", type == null ? 2 : type);
        o.put("p2pId", d.p2p.getString("p2pId"));
        o.put("password", d.p2p.getString("password"));
        JSONObject cfg = new JSONObject();
        cfg.put("initStr", d.p2p.getString("initStr"));
        cfg.put("p2pKey", d.p2p.getString("p2pKey"));
        cfg.put("ices", d.p2p.getJSONArray("ices"));
        o.put("p2pConfig", cfg);
        return o;
    }

    private static Boolean addGroupShare(TuyaCloud c, Map params) {
        long groupId = Long.parseLong(str(params, "devGroupId"));
        TuyaCloud.Group g = c.group(groupId);
        c.requireAdmin(g.homeId);
        TuyaCloud.Account a = c.findAccount(str(params, "countryCode"), str(params, "userAccount"));
        if (a == null) {
            throw new TuyaCloud.CloudError("USER_NOT_EXISTS", "The account " + params.get("userAccount") + " is not registered");
        }
        if (a.uid.equals(c.currentUid) || TuyaCloud.member(c.home(g.homeId), a.uid) != null) {
            throw new TuyaCloud.CloudError("MEMBER_EXISTS", "This account can use the group already");
        }
        if (!c.isGroupSharedWith(groupId, a.uid)) {
            TuyaCloud.GroupShare s = new TuyaCloud.GroupShare();
            s.relationId = c.newId();
            s.groupId = groupId;
            s.uid = a.uid;
            c.groupShares.add(s);
            c.addMessage(a, 1, "Group shared", c.currentAccount().nickName + " shared the group " + g.name + " with you");
        }
        return Boolean.TRUE;
    }

    private static JSONArray groupShareList(TuyaCloud c, long groupId) {
        TuyaCloud.Group g = c.requireGroupAccess(groupId);
        JSONArray arr = new JSONArray();
        for (TuyaCloud.GroupShare s : c.groupShares) {
            TuyaCloud.Account a = c.accounts.get(s.uid);
            if (s.groupId == g.id && a != null) {
                JSONObject o = new JSONObject();
                o.put("id", s.relationId);
                o.put("uid", a.uid);
                o.put("userName", TuyaCloud.username(a));
                o.put("nickName", a.nickName);
                o.put("headPic", a.headPic == null ? "" : a.headPic);
                arr.add(o);
            }
        }
        return arr;
    }

    private static Boolean removeGroupShare(TuyaCloud c, long relationId, long groupId) {
        TuyaCloud.Group g = c.group(groupId);
        c.requireAdmin(g.homeId);
        if (!c.groupShares.removeIf(s -> s.relationId == relationId && s.groupId == groupId)) {
            throw new TuyaCloud.CloudError("SHARE_NOT_EXIST", "This share does not exist");
        }
        return Boolean.TRUE;
    }

    /** Energy sums ("0.00" kWh) per month or per day from start to end, from the device's add_ele reports. */
    private static JSONObject energy(TuyaCloud c, Map params, String startKey, String endKey, String pattern, int field) {
        TuyaCloud.Device d = c.requireDeviceAccess(str(params, "devId"));
        String addEle = c.dpIdOfCode(d, "add_ele");
        if (addEle.isEmpty() || !addEle.equals(str(params, "dpId"))) {
            throw new TuyaCloud.CloudError("DP_NOT_EXIST", d.name + " does not measure energy on dp " + params.get("dpId"));
        }
        SimpleDateFormat fmt = new SimpleDateFormat(pattern, Locale.ROOT);
        fmt.setLenient(false);
        Calendar from = Calendar.getInstance();
        Calendar to = Calendar.getInstance();
        try {
            from.setTime(fmt.parse(str(params, startKey)));
            to.setTime(fmt.parse(str(params, endKey)));
        } catch (ParseException e) {
            throw new TuyaCloud.CloudError("PARAM_ILLEGAL", "Dates must look like " + pattern);
        }
        JSONObject result = new JSONObject(true);
        double min = Double.MAX_VALUE;
        int guard = 0;
        while (!from.after(to) && guard++ < 400) {
            String key = fmt.format(from.getTime());
            double sum = 0;
            for (Map.Entry<String, Double> e : d.energy.entrySet()) {
                if (e.getKey().startsWith(key)) {
                    sum += e.getValue();
                }
            }
            min = Math.min(min, sum);
            result.put(key, String.format(Locale.ROOT, "%.2f", sum));
            from.add(field, 1);
        }
        JSONObject o = new JSONObject(true);
        o.put("result", result);
        o.put("min", String.format(Locale.ROOT, "%.2f", min == Double.MAX_VALUE ? 0 : min));
        return o;
    }
}
