// Stands in for the Tuya SDK scene manager (TuyaHomeSdk.getSceneManagerInstance()): a home's scenes and automations,
// creating them, and the data the scene screens offer (weather condition kinds, cities, cover pictures, a device's
// functions). Scenes are kept by TuyaCloud; the offered data comes from stubs/resources/tuya/scene.json.
package com.tuya.smart.home.sdk;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.home.sdk.bean.scene.PlaceFacadeBean;
import com.tuya.smart.home.sdk.bean.scene.PreCondition;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.home.sdk.bean.scene.SceneCondition;
import com.tuya.smart.home.sdk.bean.scene.SceneTask;
import com.tuya.smart.home.sdk.bean.scene.condition.ConditionListBean;
import com.tuya.smart.home.sdk.bean.scene.condition.property.EnumProperty;
import com.tuya.smart.home.sdk.bean.scene.condition.property.ValueProperty;
import com.tuya.smart.home.sdk.bean.scene.dev.TaskListBean;
import com.tuya.smart.home.sdk.bean.scene.dev.ValueSchemaBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Unlike the SDK, which asks the Tuya cloud, this stub reads the cover pictures, weather condition
 * kinds and cities once from the classpath resource tuya/scene.json and caches the parsed object
 * in a static field. A device's scene functions are built from the device's own schema text.
 * Creating and listing scenes works on the TuyaCloud model: createScene checks the new scene with
 * TuyaScene.check and stores a copy, and the scenes handed back are further copies.
 */
public class TuyaSceneManager {
    /** Text of a bool function's false value (the app's R.string.close_clock must read the same). */
    public static final String BOOL_OFF = "Off";
    /** Text of a bool function's true value. */
    public static final String BOOL_ON = "On";

    private static JSONObject data;

    TuyaSceneManager() {
    }

    static synchronized JSONObject data() {
        if (data == null) {
            try (InputStream in = TuyaSceneManager.class.getClassLoader().getResourceAsStream("tuya/scene.json")) {
                if (in == null) {
                    throw new IllegalStateException("tuya/scene.json is missing");
                }
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
                data = JSON.parseObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new IllegalStateException("cannot read tuya/scene.json", e);
            }
        }
        return data;
    }

    /** The home's scenes and automations (copies); manual scenes have getConditions() == null. */
    public void getSceneList(long homeId, ITuyaResultCallback<List<SceneBean>> callback) {
        TuyaCloud.call(callback, c -> {
            c.requireJoined(homeId);
            List<SceneBean> list = new ArrayList<>();
            for (SceneBean s : c.home(homeId).scenes) {
                list.add(TuyaScene.copy(s));
            }
            return list;
        });
    }

    /** Creates a manual scene (no conditions) or an automation. */
    public void createScene(long homeId, String name, boolean stickyOnTop, String background,
                            List<SceneCondition> conditions, List<SceneTask> tasks, int matchType,
                            ITuyaResultCallback<SceneBean> callback) {
        createScene(homeId, name, stickyOnTop, background, conditions, tasks, null, matchType, callback);
    }

    /** Creates an automation with an effective period (preConditions), or a manual scene. */
    public void createScene(long homeId, String name, boolean stickyOnTop, String background,
                            List<SceneCondition> conditions, List<SceneTask> tasks, List<PreCondition> preConditions,
                            int matchType, ITuyaResultCallback<SceneBean> callback) {
        TuyaCloud.call(callback, c -> {
            c.requireAdmin(homeId);
            SceneBean s = new SceneBean();
            s.setId("sc" + c.newId());
            s.setHomeId(homeId);
            s.setName(name);
            s.setStickyOnTop(stickyOnTop);
            s.setBackground(background);
            s.setConditions(conditions == null || conditions.isEmpty() ? null : new ArrayList<>(conditions));
            s.setActions(tasks == null ? new ArrayList<>() : new ArrayList<>(tasks));
            s.setPreConditions(preConditions == null || preConditions.isEmpty() ? null : new ArrayList<>(preConditions));
            s.setMatchType(matchType);
            s.setEnabled(true);
            TuyaScene.check(c, s);
            SceneBean stored = TuyaScene.copy(s);
            c.home(homeId).scenes.add(stored);
            return TuyaScene.copy(stored);
        });
    }

    /** The cover pictures a scene can have. */
    public void getSceneBgs(ITuyaResultCallback<ArrayList<String>> callback) {
        TuyaCloud.call(callback, c -> {
            c.requireUser();
            ArrayList<String> list = new ArrayList<>();
            for (Object o : data().getJSONArray("backgrounds")) {
                list.add(String.valueOf(o));
            }
            return list;
        });
    }

    /** The weather condition kinds: temp (a value), humidity, condition, pm25, aqi, sunsetrise (enums). */
    public void getConditionList(boolean fahrenheit, ITuyaResultCallback<List<ConditionListBean>> callback) {
        TuyaCloud.call(callback, c -> {
            c.requireUser();
            List<ConditionListBean> list = new ArrayList<>();
            JSONArray arr = data().getJSONArray("conditions");
            for (int i = 0; i < arr.size(); i++) {
                JSONObject o = arr.getJSONObject(i);
                ConditionListBean b = new ConditionListBean();
                b.setId(o.getLongValue("id"));
                b.setType(o.getString("type"));
                b.setEntityName(o.getString("entityName"));
                b.setNewIcon(o.getString("newIcon"));
                if (o.containsKey("value")) {
                    JSONObject v = o.getJSONObject("value").getJSONObject(fahrenheit ? "fahrenheit" : "celsius");
                    ValueProperty p = new ValueProperty();
                    p.setUnit(v.getString("unit"));
                    p.setMin(v.getIntValue("min"));
                    p.setMax(v.getIntValue("max"));
                    b.setProperty(p);
                } else {
                    EnumProperty p = new EnumProperty();
                    JSONObject enums = o.getJSONObject("enums");
                    for (String k : enums.keySet()) {
                        p.getEnums().put(k, enums.getString(k));
                    }
                    b.setProperty(p);
                }
                list.add(b);
            }
            return list;
        });
    }

    /** The functions of a device a scene can use as condition or action (bool, enum and value dps). */
    public void getDeviceConditionOperationList(String devId, ITuyaResultCallback<List<TaskListBean>> callback) {
        TuyaCloud.call(callback, c -> {
            TuyaCloud.Device d = c.requireDeviceAccess(devId);
            List<TaskListBean> list = new ArrayList<>();
            JSONArray schema = JSON.parseArray(d.schema);
            for (int i = 0; i < schema.size(); i++) {
                JSONObject s = schema.getJSONObject(i);
                JSONObject p = s.getJSONObject("property");
                String type = p == null ? null : p.getString("type");
                if (!"bool".equals(type) && !"enum".equals(type) && !"value".equals(type)) {
                    continue;
                }
                TaskListBean t = new TaskListBean();
                t.setName(s.getString("name"));
                t.setType(type);
                t.setDpId(s.getLongValue("id"));
                t.setCode(s.getString("code"));
                if ("bool".equals(type)) {
                    t.getTasks().put(true, BOOL_ON);
                    t.getTasks().put(false, BOOL_OFF);
                } else if ("enum".equals(type)) {
                    for (Object v : p.getJSONArray("range")) {
                        t.getTasks().put(v, String.valueOf(v));
                    }
                } else {
                    t.getOperators().add("<");
                    t.getOperators().add("==");
                    t.getOperators().add(">");
                    ValueSchemaBean v = new ValueSchemaBean();
                    v.setMin(p.getIntValue("min"));
                    v.setMax(p.getIntValue("max"));
                    v.setStep(p.containsKey("step") ? p.getIntValue("step") : 1);
                    v.setScale(p.getIntValue("scale"));
                    v.setUnit(p.getString("unit") == null ? "" : p.getString("unit"));
                    t.setValueSchemaBean(v);
                }
                list.add(t);
            }
            return list;
        });
    }

    static PlaceFacadeBean place(JSONObject o) {
        PlaceFacadeBean p = new PlaceFacadeBean();
        p.setCityId(o.getLongValue("cityId"));
        p.setProvince(o.getString("province"));
        p.setCity(o.getString("city"));
        p.setArea(o.getString("area"));
        p.setPinyin(o.getString("pinyin"));
        p.setLat(o.getDoubleValue("lat"));
        p.setLon(o.getDoubleValue("lon"));
        return p;
    }

    /** The nearest known city to a place (longitude first, as decimal text), within 500 km. */
    public void getCityByLatLng(String lon, String lat, ITuyaResultCallback<PlaceFacadeBean> callback) {
        TuyaCloud.call(callback, c -> {
            c.requireNetwork();
            double x;
            double y;
            try {
                x = Double.parseDouble(lon);
                y = Double.parseDouble(lat);
            } catch (NumberFormatException | NullPointerException e) {
                throw new TuyaCloud.CloudError("PARAM_ILLEGAL", "The position is not a number");
            }
            // Where the SDK asks a cloud service, the stub picks the nearest entry of its fixed
            // city list by great-circle distance on a 6371 km sphere. For example, two points on
            // the equator one degree of longitude apart are about 111 km apart. No city is
            // returned if the nearest one is more than 500 km away.
            JSONObject best = null;
            double bestKm = Double.MAX_VALUE;
            JSONArray cities = data().getJSONArray("cities");
            for (int i = 0; i < cities.size(); i++) {
                JSONObject o = cities.getJSONObject(i);
                double km = distanceKm(y, x, o.getDoubleValue("lat"), o.getDoubleValue("lon"));
                if (km < bestKm) {
                    bestKm = km;
                    best = o;
                }
            }
            if (best == null || bestKm > 500) {
                throw new TuyaCloud.CloudError("CITY_NOT_FOUND", "No city is known near this place");
            }
            return place(best);
        });
    }

    static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double p1 = Math.toRadians(lat1);
        double p2 = Math.toRadians(lat2);
        double dp = p2 - p1;
        double dl = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    public void getCityByCityIndex(long cityId, ITuyaResultCallback<PlaceFacadeBean> callback) {
        TuyaCloud.call(callback, c -> {
            c.requireNetwork();
            JSONArray cities = data().getJSONArray("cities");
            for (int i = 0; i < cities.size(); i++) {
                if (cities.getJSONObject(i).getLongValue("cityId") == cityId) {
                    return place(cities.getJSONObject(i));
                }
            }
            throw new TuyaCloud.CloudError("CITY_NOT_FOUND", "Unknown city " + cityId);
        });
    }

    /** The known cities of a country ("cn", "us" ...). */
    public void getCityListByCountryCode(String countryCode, ITuyaResultCallback<List<PlaceFacadeBean>> callback) {
        TuyaCloud.call(callback, c -> {
            c.requireNetwork();
            List<PlaceFacadeBean> list = new ArrayList<>();
            JSONArray cities = data().getJSONArray("cities");
            for (int i = 0; i < cities.size(); i++) {
                JSONObject o = cities.getJSONObject(i);
                if (countryCode != null && countryCode.toLowerCase(Locale.ROOT).equals(o.getString("country"))) {
                    list.add(place(o));
                }
            }
            return list;
        });
    }

    public void onDestroy() {
        // nothing is held
    }
}
