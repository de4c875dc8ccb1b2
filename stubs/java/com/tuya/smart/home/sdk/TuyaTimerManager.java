// Stands in for the Tuya SDK timer service (TuyaHomeSdk.getTimerManagerInstance()): timers that set dps of a device or
// group at a time of day on the ticked weekdays. Kept by TuyaCloud (TuyaCloud.runDueTimers runs them).
package com.tuya.smart.home.sdk;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.sdk.api.IGetTimerWithTaskCallback;
import com.tuya.smart.sdk.api.IResultStatusCallback;
import com.tuya.smart.sdk.bean.Timer;
import com.tuya.smart.sdk.bean.TimerTask;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TuyaTimerManager {

    TuyaTimerManager() {
    }

    private static void status(IResultStatusCallback cb, TuyaCloud.Op<?> op) {
        TuyaCloud.call(op, r -> cb.onSuccess(), cb::onError);
    }

    /** Checks access to the device (or the group, by its id); returns the device whose schema the dps follow. */
    private static TuyaCloud.Device target(TuyaCloud c, String devId) {
        if (c.devices.containsKey(devId)) {
            return c.requireDeviceAccess(devId);
        }
        long groupId;
        try {
            groupId = Long.parseLong(devId);
        } catch (NumberFormatException e) {
            throw new TuyaCloud.CloudError("DEVICE_NOT_EXIST", "This device does not exist");
        }
        TuyaCloud.Group g = c.requireGroupAccess(groupId);
        TuyaCloud.Device d = g.devIds.isEmpty() ? null : c.devices.get(g.devIds.get(0));
        if (d == null) {
            throw new TuyaCloud.CloudError("GROUP_EMPTY", g.name + " has no devices");
        }
        return d;
    }

    /** Checks access and the dps; returns them as stored. */
    private static Map<String, Object> check(TuyaCloud c, String devId, Map<String, Object> dps) {
        TuyaCloud.Device d = target(c, devId);
        if (dps == null || dps.isEmpty()) {
            throw new TuyaCloud.CloudError("PARAM_ILLEGAL", "The timer sets no data point");
        }
        Map<String, Object> checked = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : dps.entrySet()) {
            checked.put(String.valueOf(e.getKey()), c.checkDp(d, String.valueOf(e.getKey()), e.getValue()));
        }
        return checked;
    }

    private static void checkLoopsAndTime(String loops, String time) {
        if (loops == null || !loops.matches("[01]{7}")) {
            throw new TuyaCloud.CloudError("PARAM_ILLEGAL", "The repeat days must be 7 digits 0/1, Sunday first");
        }
        String t = TuyaCloud.normalTime(time);
        if (t == null || !t.matches("([01][0-9]|2[0-3]):[0-5][0-9]")) {
            throw new TuyaCloud.CloudError("PARAM_ILLEGAL", "The time must be HH:mm");
        }
    }

    private static Timer find(TuyaCloud c, String task, String devId, String timerId) {
        List<Timer> list = c.timers.get(TuyaCloud.timerKey(task, devId));
        if (list != null) {
            for (Timer t : list) {
                if (t.getTimerId().equals(timerId)) {
                    return t;
                }
            }
        }
        throw new TuyaCloud.CloudError("TIMER_NOT_EXIST", "This timer does not exist");
    }

    /** Adds an enabled timer: at time ("H:mm") on the loops days ("0000000" = once) set dps. */
    public void addTimerWithTask(String task, String devId, String loops, Map<String, Object> dps, String time,
                                 IResultStatusCallback callback) {
        status(callback, c -> {
            Map<String, Object> checked = check(c, devId, dps);
            checkLoopsAndTime(loops, time);
            Timer t = new Timer();
            t.setTimerId(String.valueOf(c.newId()));
            t.setDpId(checked.keySet().iterator().next());
            t.setTime(TuyaCloud.normalTime(time));
            t.setLoops(loops);
            t.setValue(JSON.toJSONString(checked));
            t.setStatus(1);
            t.setAliasName(task);
            c.timers.computeIfAbsent(TuyaCloud.timerKey(task, devId), k -> new ArrayList<>()).add(t);
            return t.getTimerId();
        });
    }

    /** Changes a timer: its days, the dp it sets and to which value, and its time. */
    public void updateTimerWithTask(String task, String loops, String devId, String timerId, String dpId, String time,
                                    boolean value, IResultStatusCallback callback) {
        status(callback, c -> {
            Map<String, Object> dps = new LinkedHashMap<>();
            dps.put(dpId, value);
            Map<String, Object> checked = check(c, devId, dps);
            checkLoopsAndTime(loops, time);
            Timer t = find(c, task, devId, timerId);
            t.setLoops(loops);
            t.setDpId(dpId);
            t.setTime(TuyaCloud.normalTime(time));
            t.setValue(JSON.toJSONString(checked));
            return null;
        });
    }

    /** The timers of the device or group (getTimerList() is null when there are none). */
    public void getTimerWithTask(String task, String devId, IGetTimerWithTaskCallback callback) {
        TuyaCloud.call(c -> {
            target(c, devId);
            TimerTask result = new TimerTask();
            List<Timer> list = c.timers(task, devId);
            result.setTimerList(list.isEmpty() ? null : new ArrayList<>(list));
            result.setTimerTaskStatus("1");
            return result;
        }, callback::onSuccess, callback::onError);
    }

    public void removeTimerWithTask(String task, String devId, String timerId, IResultStatusCallback callback) {
        status(callback, c -> {
            target(c, devId);
            Timer t = find(c, task, devId, timerId);
            c.timers.get(TuyaCloud.timerKey(task, devId)).remove(t);
            return null;
        });
    }

    /** Switches a timer on or off. */
    public void updateTimerStatusWithTask(String task, String devId, String timerId, boolean open,
                                          IResultStatusCallback callback) {
        status(callback, c -> {
            target(c, devId);
            find(c, task, devId, timerId).setStatus(open ? 1 : 0);
            return null;
        });
    }
}
