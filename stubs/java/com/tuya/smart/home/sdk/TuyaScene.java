// Stands in for the Tuya SDK scene object (TuyaHomeSdk.newSceneInstance(sceneId)): run, change, delete, switch on or
// off a scene or automation. The cloud (TuyaCloud) runs the actions: device dps, delays, other scenes, messages; an
// enabled automation runs when a device reports dps that meet its device conditions, or at its timer condition's
// time (TuyaCloud.runDueTimers).
package com.tuya.smart.home.sdk;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.home.sdk.bean.scene.PreCondition;
import com.tuya.smart.home.sdk.bean.scene.PreConditionExpr;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.home.sdk.bean.scene.SceneCondition;
import com.tuya.smart.home.sdk.bean.scene.SceneTask;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Unlike the SDK, where scenes run and automations fire on Tuya's servers, this stub keeps the
 * scenes in the homes of the TuyaCloud model and runs their actions itself. Actions before any
 * delay run at once, and later ones run through TuyaCloud.postDelayed under a lock on the model.
 * Automations are checked by deviceReported after a device report and by timeReached for a given
 * minute. A shared static depth counter stops nested scene runs after five levels.
 */
public class TuyaScene {
    private static final int MAX_DEPTH = 5;
    private static int depth;

    private final String sceneId;

    TuyaScene(String sceneId) {
        this.sceneId = sceneId;
    }

    // ------------------------------------------------------------------------------------------------ API

    /** Runs the scene's actions now (delays are waited in the cloud). */
    public void executeScene(IResultCallback callback) {
        TuyaCloud.call(callback, c -> {
            Object[] found = find(c, sceneId);
            c.requireJoined(((TuyaCloud.Home) found[0]).id);
            execute(c, (TuyaCloud.Home) found[0], (SceneBean) found[1]);
            return null;
        });
    }

    /** Replaces the scene with the bean (same id). */
    public void modifyScene(SceneBean bean, ITuyaResultCallback<SceneBean> callback) {
        TuyaCloud.call(callback, c -> {
            Object[] found = find(c, sceneId);
            TuyaCloud.Home h = (TuyaCloud.Home) found[0];
            c.requireAdmin(h.id);
            SceneBean s = copy(bean);
            s.setId(sceneId);
            s.setHomeId(h.id);
            if (s.getConditions() != null && s.getConditions().isEmpty()) {
                s.setConditions(null);
            }
            check(c, s);
            h.scenes.set(h.scenes.indexOf(found[1]), s);
            return copy(s);
        });
    }

    public void deleteScene(IResultCallback callback) {
        TuyaCloud.call(callback, c -> {
            Object[] found = find(c, sceneId);
            TuyaCloud.Home h = (TuyaCloud.Home) found[0];
            c.requireAdmin(h.id);
            h.scenes.remove(found[1]);
            return null;
        });
    }

    public void enableScene(String sceneId, IResultCallback callback) {
        setEnabled(sceneId, true, callback);
    }

    public void disableScene(String sceneId, IResultCallback callback) {
        setEnabled(sceneId, false, callback);
    }

    private static void setEnabled(String sceneId, boolean enabled, IResultCallback callback) {
        TuyaCloud.call(callback, c -> {
            Object[] found = find(c, sceneId);
            c.requireAdmin(((TuyaCloud.Home) found[0]).id);
            ((SceneBean) found[1]).setEnabled(enabled);
            return null;
        });
    }

    public void onDestroy() {
        // nothing is held
    }

    // ------------------------------------------------------------------------------------------------ cloud side

    /** {home, stored scene}. */
    static Object[] find(TuyaCloud c, String sceneId) {
        c.requireUser();
        for (TuyaCloud.Home h : c.homes.values()) {
            for (SceneBean s : h.scenes) {
                if (s.getId().equals(sceneId)) {
                    return new Object[]{h, s};
                }
            }
        }
        throw new TuyaCloud.CloudError("SCENE_NOT_EXIST", "This scene does not exist");
    }

    /** A deep copy (scene beans are Serializable). */
    static SceneBean copy(SceneBean s) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
                out.writeObject(s);
            }
            try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
                return (SceneBean) in.readObject();
            }
        } catch (IOException | ClassNotFoundException e) {
            throw new TuyaCloud.CloudError("PARAM_ILLEGAL", "The scene cannot be stored: " + e);
        }
    }

    static void check(TuyaCloud c, SceneBean s) {
        if (TuyaCloud.isEmpty(s.getName())) {
            throw new TuyaCloud.CloudError("PARAM_ILLEGAL", "The scene needs a name");
        }
        if (s.getActions() == null || s.getActions().isEmpty()) {
            throw new TuyaCloud.CloudError("PARAM_ILLEGAL", "The scene needs at least one action");
        }
        for (SceneTask t : s.getActions()) {
            if ("dpIssue".equals(t.getActionExecutor())) {
                TuyaCloud.Device d = c.device(t.getEntityId());
                for (Map.Entry<String, Object> e : t.getExecutorProperty().entrySet()) {
                    c.checkDp(d, e.getKey(), e.getValue());
                }
            }
        }
    }

    /** Runs a scene's actions: those before the first delay at once, the others when their delays are over. */
    static void execute(TuyaCloud c, TuyaCloud.Home h, SceneBean s) {
        if (depth >= MAX_DEPTH) {
            return;
        }
        long offset = 0;
        for (SceneTask t : s.getActions()) {
            if ("delay".equals(t.getActionExecutor())) {
                // The stub waits for delays in this process, not on a server. For example, a delay
                // with minutes 1 and seconds "30" adds 90000 ms. Missing or non-numeric fields
                // count as 0, and each later action waits for the sum of all delays before it.
                offset += 1000L * (60L * number(t.getExecutorProperty().get("minutes"))
                        + number(t.getExecutorProperty().get("seconds")));
                continue;
            }
            final long homeId = h.id;
            final String sceneName = s.getName();
            if (offset == 0) {
                run(c, homeId, sceneName, t);
            } else {
                TuyaCloud.postDelayed(() -> {
                    synchronized (c) {
                        run(c, homeId, sceneName, t);
                    }
                }, offset);
            }
        }
    }

    private static long number(Object o) {
        try {
            return o == null ? 0 : Long.parseLong(String.valueOf(o).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static void run(TuyaCloud c, long homeId, String sceneName, SceneTask t) {
        TuyaCloud.Home h = c.homes.get(homeId);
        if (h == null) {
            return;
        }
        depth++;
        try {
            switch (String.valueOf(t.getActionExecutor())) {
                case "dpIssue": {
                    TuyaCloud.Device d = c.devices.get(t.getEntityId());
                    if (d == null || !d.online) {
                        return;
                    }
                    Map<String, Object> dps = new LinkedHashMap<>();
                    for (Map.Entry<String, Object> e : t.getExecutorProperty().entrySet()) {
                        dps.put(e.getKey(), c.checkDp(d, e.getKey(), e.getValue()));
                    }
                    c.reportDps(d, dps);
                    break;
                }
                case "ruleTrigger":
                case "ruleEnable":
                case "ruleDisable":
                    for (SceneBean other : new ArrayList<>(h.scenes)) {
                        if (other.getId().equals(t.getEntityId())) {
                            if ("ruleTrigger".equals(t.getActionExecutor())) {
                                execute(c, h, other);
                            } else {
                                other.setEnabled("ruleEnable".equals(t.getActionExecutor()));
                            }
                        }
                    }
                    break;
                case "appPushTrigger":
                    for (TuyaCloud.Member m : h.members) {
                        TuyaCloud.Account a = c.accounts.get(m.uid);
                        if (a != null && m.accepted) {
                            c.addMessage(a, 1, "Scene", "The scene " + sceneName + " ran in " + h.name);
                        }
                    }
                    break;
                default:
                    break;
            }
        } catch (TuyaCloud.CloudError e) {
            // an action the device refuses is skipped, as the cloud would
        } finally {
            depth--;
        }
    }

    /** After a device report: runs the enabled automations of its home whose device conditions it meets. */
    static void deviceReported(TuyaCloud c, TuyaCloud.Device d, Map<String, Object> dps) {
        TuyaCloud.Home h = c.homes.get(d.homeId);
        if (h == null || depth >= MAX_DEPTH) {
            return;
        }
        for (SceneBean s : new ArrayList<>(h.scenes)) {
            List<SceneCondition> conds = s.getConditions();
            if (!s.isEnabled() || conds == null || conds.isEmpty() || !inEffect(s)) {
                continue;
            }
            boolean touched = false;
            for (SceneCondition cond : conds) {
                if (cond.getEntityType() == SceneCondition.TYPE_DEVICE && d.devId.equals(cond.getEntityId())
                        && dps.containsKey(cond.getEntitySubIds()) && holds(c, cond)) {
                    touched = true;
                }
            }
            if (touched && (s.getMatchType() != 2 || allHold(c, conds, null))) {
                execute(c, h, s);
            }
        }
    }

    /** At a minute: runs the enabled automations whose timer condition is due (and, when all must hold, the rest). */
    static void timeReached(TuyaCloud c, Calendar when) {
        String hhmm = String.format(Locale.ROOT, "%02d:%02d", when.get(Calendar.HOUR_OF_DAY), when.get(Calendar.MINUTE));
        String date = String.format(Locale.ROOT, "%04d%02d%02d", when.get(Calendar.YEAR), when.get(Calendar.MONTH) + 1,
                when.get(Calendar.DAY_OF_MONTH));
        int day = when.get(Calendar.DAY_OF_WEEK) - 1;
        for (TuyaCloud.Home h : new ArrayList<>(c.homes.values())) {
            for (SceneBean s : new ArrayList<>(h.scenes)) {
                List<SceneCondition> conds = s.getConditions();
                if (!s.isEnabled() || conds == null || !inEffect(s)) {
                    continue;
                }
                SceneCondition due = null;
                for (SceneCondition cond : conds) {
                    if (cond.getEntityType() == SceneCondition.TYPE_TIMER && !cond.getExpr().isEmpty()) {
                        JSONObject e = JSON.parseObject(JSON.toJSONString(cond.getExpr().get(0)));
                        String loops = e.getString("loops") == null ? "0000000" : e.getString("loops");
                        boolean once = !loops.contains("1");
                        boolean dayOk = once ? date.equals(String.valueOf(e.getString("date")).replace("-", ""))
                                : loops.length() > day && loops.charAt(day) == '1';
                        if (dayOk && hhmm.equals(TuyaCloud.normalTime(e.getString("time")))) {
                            due = cond;
                        }
                    }
                }
                if (due != null && (s.getMatchType() != 2 || allHold(c, conds, due))) {
                    execute(c, h, s);
                }
            }
        }
    }

    /** All conditions hold: device ones are checked; weather has no feed here, so it never holds. */
    private static boolean allHold(TuyaCloud c, List<SceneCondition> conds, SceneCondition dueTimer) {
        for (SceneCondition cond : conds) {
            if (cond == dueTimer) {
                continue;
            }
            if (cond.getEntityType() != SceneCondition.TYPE_DEVICE || !holds(c, cond)) {
                return false;
            }
        }
        return true;
    }

    /** A device condition ["$dp", op, value] against the device's current dps. */
    static boolean holds(TuyaCloud c, SceneCondition cond) {
        TuyaCloud.Device d = c.devices.get(cond.getEntityId());
        if (d == null || cond.getExpr() == null || cond.getExpr().isEmpty() || !(cond.getExpr().get(0) instanceof List)) {
            return false;
        }
        List<?> e = (List<?>) cond.getExpr().get(0);
        if (e.size() < 3) {
            return false;
        }
        Object current = d.dps.get(String.valueOf(e.get(0)).replace("$", ""));
        String op = String.valueOf(e.get(1));
        Object want = e.get(2);
        if (current == null) {
            return false;
        }
        if ("==".equals(op)) {
            return String.valueOf(current).equals(String.valueOf(want));
        }
        try {
            double a = Double.parseDouble(String.valueOf(current));
            double b = Double.parseDouble(String.valueOf(want));
            return "<".equals(op) ? a < b : ">".equals(op) && a > b;
        } catch (NumberFormatException ex) {
            return false;
        }
    }

    /** The automation's effective period (PreCondition "HH:mm" start/end on the ticked days) contains now. */
    static boolean inEffect(SceneBean s) {
        if (s.getPreConditions() == null) {
            return true;
        }
        Calendar now = Calendar.getInstance();
        int minute = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        for (PreCondition p : s.getPreConditions()) {
            PreConditionExpr e = p.getExpr();
            if (e == null) {
                continue;
            }
            String loops = e.getLoops();
            int day = now.get(Calendar.DAY_OF_WEEK) - 1;
            if (loops != null && loops.contains("1") && (loops.length() <= day || loops.charAt(day) != '1')) {
                return false;
            }
            int start = minutes(e.getStart(), 0);
            int end = minutes(e.getEnd(), 24 * 60 - 1);
            boolean inside = start <= end ? minute >= start && minute <= end : minute >= start || minute <= end;
            if (!inside) {
                return false;
            }
        }
        return true;
    }

    private static int minutes(String hhmm, int def) {
        String t = TuyaCloud.normalTime(hhmm);
        if (t == null || !t.matches("\\d{2}:\\d{2}")) {
            return def;
        }
        return Integer.parseInt(t.substring(0, 2)) * 60 + Integer.parseInt(t.substring(3));
    }
}
