// Stands in for the infrared remote API (POST/PUT/DELETE /tuyaAPI/v1.0/..., a flat JSON body each) that the IR hub
// screens call through RetrofitUtils. It answers from the remotes in irapi/irdata.json and keeps, per hub
// (infrared_id), the remotes added to it, each air conditioner's state, the keys learned for DIY remotes, the learning
// state and the IR codes the hub sent. A key's IR code is the NEC frame of its remote's address and the key's command
// (its 1-based place in the remote's key set); an air conditioner sends its whole state. Learning needs a signal: a
// remote pointed at the hub is simulated by receiveSignal (or POST /irapi/test/signal {infrared_id, code}).
// Start it with main (port argument, default 8092) and point the app's "infrared.server" setting at it.
package com.minetra.smarthome.irapi;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Each request is answered by answer() under the server's lock, one at a time: token paths first,
 * then an access-token check, then the expected HTTP method, then catalogue paths served from
 * irdata.json, and last the hub paths, which work on state held only in this process's memory, so
 * stopping the server forgets every token, hub and remote.
 */
public class InfraredApiServer {
    public static final String API_PATH = "/tuyaAPI/v1.0/";
    public static final String SIGNAL_PATH = "/irapi/test/signal";
    public static final int DEFAULT_PORT = 8092;
    /** Lifetime of an access token, in seconds. */
    public static final long TOKEN_SECONDS = 7200;
    static final String TOKEN_INVALID = "1010";

    private final JSONObject data;
    private final HttpServer server;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Token> accessTokens = new HashMap<>();
    private final Map<String, Token> refreshTokens = new HashMap<>();
    private final Map<String, Hub> hubs = new HashMap<>();
    private int nextRemoteId = 1;

    private static class Token {
        String access;
        String refresh;
        String uid;
        long expiresAt;
    }

    private static class Remote {
        String remoteId;
        String remoteName;
        String categoryId;
        String brandId;
        String brandName;
        String remoteIndex;
        String operatorId;
        String areaId;
        /** air conditioners: power, mode, temp, wind */
        Map<String, String> ac;
        /** DIY remotes: {name, code} */
        List<Map<String, String>> codes;
    }

    private static class Hub {
        final List<Remote> remotes = new ArrayList<>();
        boolean learning;
        String captured;
        final List<String> sent = new ArrayList<>();
        /** the state last sent to each air conditioner model (remote_index) while trying it */
        final Map<String, Map<String, String>> triedAc = new HashMap<>();
    }

    /** @param port 0 picks a free port */
    public InfraredApiServer(int port) throws IOException {
        data = loadData();
        // Binds to the loopback address only, unlike the remote service the app normally calls, so
        // only programs on the same machine can reach it.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(API_PATH, this::handleApi);
        server.createContext(SIGNAL_PATH, this::handleSignal);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The base address the app's "infrared.server" setting takes. */
    public String getUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    public static void main(String[] args) throws IOException {
        InfraredApiServer server = new InfraredApiServer(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        server.start();
        System.out.println("Infrared API server on " + server.getUrl() + API_PATH);
    }

    // ------------------------------------------------------------------------------------------- simulation hooks

    /** A remote pointed at the hub sends code: the hub keeps it if it is learning. */
    public synchronized boolean receiveSignal(String infraredId, String code) {
        Hub hub = hub(infraredId);
        if (!hub.learning) {
            return false;
        }
        hub.captured = code;
        return true;
    }

    /** The IR codes the hub has sent, oldest first. */
    public synchronized List<String> sentCodes(String infraredId) {
        return new ArrayList<>(hub(infraredId).sent);
    }

    /** Makes every access token issued so far expire, as time passing would. */
    public synchronized void expireTokens() {
        for (Token token : accessTokens.values()) {
            token.expiresAt = 0;
        }
    }

    /** The IR code a key of a remote sends, or null if the remote lacks the key. */
    public String keyCode(String remoteIndex, String keyName) {
        JSONObject remote = remoteOf(remoteIndex);
        if (remote == null) {
            return null;
        }
        List<String> keys = keyset(remote);
        int command = keys.indexOf(keyName) + 1;
        return command == 0 ? null : nec(remote.getString("address"), command);
    }

    // ------------------------------------------------------------------------------------------- HTTP

    private void handleSignal(HttpExchange exchange) throws IOException {
        JSONObject body = readBody(exchange);
        boolean kept = receiveSignal(body.getString("infrared_id"), body.getString("code"));
        send(exchange, kept ? ok(null) : fail("3001", "the hub is not learning"));
    }

    private void handleApi(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(API_PATH.length());
        JSONObject body = readBody(exchange);
        String answer;
        try {
            synchronized (this) {
                answer = answer(exchange.getRequestMethod(), path, body);
            }
        } catch (RuntimeException e) {
            answer = fail("500", "server error: " + e);
        }
        send(exchange, answer);
    }

    /** The JSON answer to one request. */
    String answer(String method, String path, JSONObject in) {
        if (path.equals("getToken")) {
            return post(method) ? issueToken(in.getString("state_code"), null) : wrongMethod();
        }
        if (path.equals("refreshToken")) {
            if (!post(method)) {
                return wrongMethod();
            }
            Token old = refreshTokens.get(String.valueOf(in.getString("refresh_token")));
            if (old == null) {
                return fail("1011", "refresh_token is invalid");
            }
            accessTokens.remove(old.access);
            return issueToken(in.getString("state_code"), old.uid);
        }
        Token token = accessTokens.get(String.valueOf(in.getString("access_token")));
        // expireTokens sets expiresAt to 0, so any token it touched fails this check just as one
        // older than 7200 seconds would.
        if (token == null || token.expiresAt < System.currentTimeMillis()) {
            return fail(TOKEN_INVALID, "access_token is invalid or expired");
        }
        String expected = path.equals("Deleteremotes") ? "DELETE"
                : path.equals("updateAlias") || path.equals("learning_state") ? "PUT" : "POST";
        if (!expected.equals(method)) {
            return wrongMethod();
        }
        switch (path) {
            case "categories":
                return ok(data.getJSONArray("categories"));
            case "brands":
                return ok(brands(in.getString("category_id")));
            case "categories_brands":
                return ok(remoteIndexes(in.getString("category_id"), in.getString("brand_id")));
            case "provinces":
                return ok(provinces());
            case "cities":
                return ok(cities(intOf(in, "province_id")));
            case "areas":
                return ok(areas(intOf(in, "province_id"), intOf(in, "city_id")));
            case "iptvs":
                return ok(iptvs(in.getString("area_id")));
            case "operators_areas":
                return operatorsAreas(in.getString("operator_id"), in.getString("area_id"));
            case "brands_country_code":
                return operatorBrands(in.getString("operator_id"));
            case "brands_iptvs":
                return operatorBrandRemotes(in.getString("operator_id"), in.getString("brand_id"));
            case "remotes_rules":
                return rules(in.getString("category_id"), in.getString("remote_index"));
            default:
                break;
        }
        String infraredId = in.getString("infrared_id");
        if (infraredId == null || infraredId.isEmpty()) {
            return fail("1100", "infrared_id is missing");
        }
        Hub hub = hub(infraredId);
        switch (path) {
            case "remotes":
                return ok(remotes(hub));
            case "normal_add_remote":
                return addRemote(hub, in, false);
            case "box_add_remote":
                return addRemote(hub, in, true);
            case "Deleteremotes": {
                Remote remote = remoteOf(hub, in.getString("remote_id"));
                if (remote == null) {
                    return fail("2002", "no such remote");
                }
                hub.remotes.remove(remote);
                return ok(true);
            }
            case "updateAlias": {
                Remote remote = remoteOf(hub, in.getString("remote_id"));
                String name = in.getString("remote_name");
                if (remote == null) {
                    return fail("2002", "no such remote");
                }
                if (name == null || name.trim().isEmpty()) {
                    return fail("2003", "remote_name is empty");
                }
                remote.remoteName = name;
                return ok(true);
            }
            case "send_keys":
                return sendKey(hub, in.getString("remote_index"), in.getString("key"));
            case "ac_status":
                return acStatus(hub, in.getString("remote_id"));
            case "ac_send_keys":
                return acSend(hub, in);
            case "learning_state":
                hub.learning = "true".equals(in.getString("state"));
                hub.captured = null;
                return ok(true);
            case "learning_codes": {
                if (!hub.learning) {
                    return fail("3001", "the hub is not learning");
                }
                JSONObject result = new JSONObject(new LinkedHashMap<>());
                result.put("success", hub.captured != null);
                result.put("code", hub.captured);
                return ok(result);
            }
            case "learning_quit":
                hub.learning = false;
                return ok(true);
            case "matching_remotes":
                return ok(matching(in.getString("category_id"), in.getString("code")));
            case "b_learning_codes":
                return saveDiy(hub, in.getJSONArray("codes"));
            case "get_learning_codes":
                return learnedCodes(hub, in.getString("remote_id"));
            case "remotes/learning_codes":
                return sendLearned(hub, in.getString("remote_id"), in.getString("code"));
            default:
                return fail("404", "unknown path " + path);
        }
    }

    // ------------------------------------------------------------------------------------------- tokens

    private String issueToken(String stateCode, String uid) {
        if (stateCode == null || !(stateCode.equals("cn") || stateCode.equals("us") || stateCode.equals("eu"))) {
            return fail("1001", "state_code must be cn, us or eu");
        }
        Token token = new Token();
        token.access = randomHex(16);
        token.refresh = randomHex(16);
        token.uid = uid != null ? uid : stateCode + randomHex(6);
        token.expiresAt = System.currentTimeMillis() + TOKEN_SECONDS * 1000;
        accessTokens.put(token.access, token);
        refreshTokens.put(token.refresh, token);
        JSONObject result = new JSONObject(new LinkedHashMap<>());
        result.put("access_token", token.access);
        result.put("refresh_token", token.refresh);
        result.put("expire_time", TOKEN_SECONDS);
        result.put("uid", token.uid);
        return ok(result);
    }

    private String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) {
            s.append(String.format("%02x", x));
        }
        return s.toString();
    }

    // ------------------------------------------------------------------------------------------- catalogue

    private JSONArray brands(String categoryId) {
        JSONArray out = new JSONArray();
        for (Object o : data.getJSONArray("brands")) {
            JSONObject brand = (JSONObject) o;
            if (brand.getJSONArray("categories").contains(categoryId)) {
                out.add(brandRow(brand.getString("brand_id"), brand.getString("brand_name"), "brand_name"));
            }
        }
        return out;
    }

    private static JSONObject brandRow(String id, String name, String nameKey) {
        JSONObject row = new JSONObject(new LinkedHashMap<>());
        row.put("brand_id", id);
        row.put(nameKey, name);
        return row;
    }

    private String brandName(String brandId) {
        JSONObject box = data.getJSONObject("operator_box_brand");
        if (box.getString("brand_id").equals(brandId)) {
            return box.getString("brand_name");
        }
        for (Object o : data.getJSONArray("brands")) {
            JSONObject brand = (JSONObject) o;
            if (brand.getString("brand_id").equals(brandId)) {
                return brand.getString("brand_name");
            }
        }
        return null;
    }

    private JSONArray remoteIndexes(String categoryId, String brandId) {
        JSONArray out = new JSONArray();
        for (Object o : data.getJSONArray("remotes")) {
            JSONObject remote = (JSONObject) o;
            if (remote.getString("category_id").equals(categoryId) && remote.getJSONArray("brand_ids").contains(brandId)) {
                out.add(indexRow(remote.getString("remote_index")));
            }
        }
        return out;
    }

    private static JSONObject indexRow(String remoteIndex) {
        JSONObject row = new JSONObject();
        row.put("remote_index", remoteIndex);
        return row;
    }

    private JSONObject remoteOf(String remoteIndex) {
        for (Object o : data.getJSONArray("remotes")) {
            JSONObject remote = (JSONObject) o;
            if (remote.getString("remote_index").equals(remoteIndex)) {
                return remote;
            }
        }
        return null;
    }

    private List<String> keyset(JSONObject remote) {
        return data.getJSONObject("keysets").getJSONArray(remote.getString("keyset")).toJavaList(String.class);
    }

    /** An NEC frame: address, its complement, command, its complement. */
    static String nec(String addressHex, int command) {
        int address = Integer.parseInt(addressHex, 16) & 0xFF;
        int cmd = command & 0xFF;
        return String.format("%02X%02X%02X%02X", address, ~address & 0xFF, cmd, ~cmd & 0xFF);
    }

    private String rules(String categoryId, String remoteIndex) {
        JSONObject remote = remoteOf(remoteIndex);
        if (remote == null || !remote.getString("category_id").equals(categoryId)) {
            return fail("2001", "no such remote_index in this category");
        }
        JSONArray out = new JSONArray();
        List<String> keys = keyset(remote);
        for (int i = 0; i < keys.size(); i++) {
            JSONObject rule = new JSONObject(new LinkedHashMap<>());
            rule.put("key", String.valueOf(i + 1));
            rule.put("key_name", keys.get(i));
            rule.put("desc", keys.get(i));
            rule.put("code", nec(remote.getString("address"), i + 1));
            out.add(rule);
        }
        return ok(out);
    }

    private JSONArray matching(String categoryId, String code) {
        JSONArray out = new JSONArray();
        if (code == null) {
            return out;
        }
        for (Object o : data.getJSONArray("remotes")) {
            JSONObject remote = (JSONObject) o;
            if (!remote.getString("category_id").equals(categoryId)) {
                continue;
            }
            List<String> keys = keyset(remote);
            for (int i = 0; i < keys.size(); i++) {
                if (nec(remote.getString("address"), i + 1).equals(code)) {
                    JSONArray brands = new JSONArray();
                    for (Object b : remote.getJSONArray("brand_ids")) {
                        brands.add(brandRow((String) b, brandName((String) b), "brandname"));
                    }
                    JSONObject row = indexRow(remote.getString("remote_index"));
                    row.put("brands", brands);
                    out.add(row);
                    break;
                }
            }
        }
        return out;
    }

    // ------------------------------------------------------------------------------------------- regions, operators

    private JSONArray provinces() {
        JSONArray out = new JSONArray();
        for (Object o : data.getJSONArray("provinces")) {
            JSONObject p = (JSONObject) o;
            JSONObject row = new JSONObject(new LinkedHashMap<>());
            row.put("province_id", p.getIntValue("province_id"));
            row.put("province_name", p.getString("province_name"));
            out.add(row);
        }
        return out;
    }

    private JSONObject province(int provinceId) {
        for (Object o : data.getJSONArray("provinces")) {
            if (((JSONObject) o).getIntValue("province_id") == provinceId) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    private JSONArray cities(int provinceId) {
        JSONArray out = new JSONArray();
        JSONObject p = province(provinceId);
        if (p != null) {
            for (Object o : p.getJSONArray("cities")) {
                JSONObject c = (JSONObject) o;
                JSONObject row = new JSONObject(new LinkedHashMap<>());
                row.put("province_id", provinceId);
                row.put("city_id", c.getIntValue("city_id"));
                row.put("city_name", c.getString("city_name"));
                out.add(row);
            }
        }
        return out;
    }

    private JSONArray areas(int provinceId, int cityId) {
        JSONArray out = new JSONArray();
        JSONObject p = province(provinceId);
        if (p == null) {
            return out;
        }
        for (Object o : p.getJSONArray("cities")) {
            JSONObject c = (JSONObject) o;
            if (c.getIntValue("city_id") != cityId) {
                continue;
            }
            for (Object a : c.getJSONArray("areas")) {
                JSONObject area = (JSONObject) a;
                JSONObject row = new JSONObject(new LinkedHashMap<>());
                row.put("province_id", provinceId);
                row.put("city_id", cityId);
                row.put("area_id", area.getIntValue("area_id"));
                row.put("area_name", area.getString("area_name"));
                out.add(row);
            }
        }
        return out;
    }

    private JSONArray iptvs(String areaId) {
        JSONArray out = new JSONArray();
        for (Object o : data.getJSONArray("operators")) {
            JSONObject op = (JSONObject) o;
            if (op.getJSONObject("areas").containsKey(String.valueOf(areaId))) {
                JSONObject row = new JSONObject(new LinkedHashMap<>());
                row.put("operator_id", op.getString("operator_id"));
                row.put("operator_name", op.getString("operator_name"));
                row.put("country_code", "CN");
                row.put("iptv_type", op.getIntValue("iptv_type"));
                out.add(row);
            }
        }
        return out;
    }

    private JSONObject operator(String operatorId) {
        for (Object o : data.getJSONArray("operators")) {
            if (((JSONObject) o).getString("operator_id").equals(operatorId)) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    private String operatorsAreas(String operatorId, String areaId) {
        JSONObject op = operator(operatorId);
        if (op == null || op.getIntValue("iptv_type") != 0) {
            return fail("2004", "the operator has no box of its own");
        }
        JSONArray out = new JSONArray();
        JSONArray indexes = op.getJSONObject("areas").getJSONArray(String.valueOf(areaId));
        if (indexes != null) {
            for (Object i : indexes) {
                out.add(indexRow((String) i));
            }
        }
        return ok(out);
    }

    private String operatorBrands(String operatorId) {
        JSONObject op = operator(operatorId);
        if (op == null || op.getJSONObject("brands") == null) {
            return fail("2004", "the operator offers no box brands");
        }
        JSONArray out = new JSONArray();
        for (String brandId : op.getJSONObject("brands").keySet()) {
            out.add(brandRow(brandId, brandName(brandId), "brand_name"));
        }
        return ok(out);
    }

    private String operatorBrandRemotes(String operatorId, String brandId) {
        JSONObject op = operator(operatorId);
        JSONArray indexes = op == null || op.getJSONObject("brands") == null ? null
                : op.getJSONObject("brands").getJSONArray(brandId);
        if (indexes == null) {
            return fail("2004", "the operator offers no box of this brand");
        }
        JSONArray out = new JSONArray();
        for (Object i : indexes) {
            out.add(indexRow((String) i));
        }
        return ok(out);
    }

    // ------------------------------------------------------------------------------------------- a hub's remotes

    private Hub hub(String infraredId) {
        Hub hub = hubs.get(infraredId);
        if (hub == null) {
            hub = new Hub();
            hubs.put(infraredId, hub);
        }
        return hub;
    }

    private static Remote remoteOf(Hub hub, String remoteId) {
        for (Remote remote : hub.remotes) {
            if (remote.remoteId.equals(remoteId)) {
                return remote;
            }
        }
        return null;
    }

    private JSONArray remotes(Hub hub) {
        JSONArray out = new JSONArray();
        for (Remote r : hub.remotes) {
            JSONObject row = new JSONObject(new LinkedHashMap<>());
            row.put("remote_id", r.remoteId);
            row.put("remote_name", r.remoteName);
            row.put("category_id", r.categoryId);
            row.put("brand_id", r.brandId);
            row.put("brand_name", r.brandName);
            row.put("remote_index", r.remoteIndex);
            out.add(row);
        }
        return out;
    }

    private String addRemote(Hub hub, JSONObject in, boolean box) {
        String remoteIndex = in.getString("remote_index");
        JSONObject known = remoteOf(remoteIndex);
        if (known == null) {
            return fail("2001", "no such remote_index");
        }
        String categoryId = in.getString("category_id");
        if (!known.getString("category_id").equals(categoryId)) {
            return fail("2001", "remote_index is not of category " + categoryId);
        }
        Remote remote = new Remote();
        remote.remoteId = String.valueOf(nextRemoteId++);
        remote.categoryId = categoryId;
        remote.brandId = in.getString("brand_id");
        remote.brandName = in.getString("brand_name");
        remote.remoteIndex = remoteIndex;
        String name = in.getString("remote_name");
        remote.remoteName = name == null || name.isEmpty() ? remote.brandName : name;
        if (box) {
            remote.operatorId = in.getString("operator_id");
            remote.areaId = in.getString("area_id");
        }
        if (categoryId.equals("5")) {
            // The air conditioner is in the state last sent to it while it was tried, else off at 26.
            remote.ac = hub.triedAc.get(remoteIndex);
            if (remote.ac == null) {
                remote.ac = new LinkedHashMap<>();
                remote.ac.put("power", "0");
                remote.ac.put("mode", "0");
                remote.ac.put("temp", "26");
                remote.ac.put("wind", "0");
            }
        }
        hub.remotes.add(remote);
        JSONObject result = new JSONObject();
        result.put("remote_id", remote.remoteId);
        return ok(result);
    }

    private String sendKey(Hub hub, String remoteIndex, String key) {
        JSONObject remote = remoteOf(remoteIndex);
        if (remote == null) {
            return fail("2001", "no such remote_index");
        }
        List<String> keys = keyset(remote);
        int command;
        try {
            command = Integer.parseInt(key);
        } catch (RuntimeException e) {
            command = 0;
        }
        // The key is taken as the 1-based command number as a string; a key name such as "power"
        // fails to parse, becomes 0 and is refused with 2005.
        if (command < 1 || command > keys.size()) {
            return fail("2005", "the remote has no key " + key);
        }
        hub.sent.add(nec(remote.getString("address"), command));
        return ok(true);
    }

    private String acStatus(Hub hub, String remoteId) {
        Remote remote = remoteOf(hub, remoteId);
        if (remote == null || remote.ac == null) {
            return fail("2002", "no such air conditioner");
        }
        JSONObject result = new JSONObject(new LinkedHashMap<>());
        result.put("remote_id", remote.remoteId);
        result.putAll(remote.ac);
        return ok(result);
    }

    private String acSend(Hub hub, JSONObject in) {
        JSONObject known = remoteOf(in.getString("remote_index"));
        if (known == null || !known.getString("category_id").equals("5")) {
            return fail("2001", "no such air conditioner remote_index");
        }
        Map<String, String> state = new LinkedHashMap<>();
        int[][] ranges = {{0, 1}, {0, 4}, {16, 30}, {0, 3}};
        String[] names = {"power", "mode", "temp", "wind"};
        for (int i = 0; i < names.length; i++) {
            int value;
            try {
                value = Integer.parseInt(in.getString(names[i]));
            } catch (RuntimeException e) {
                return fail("2006", names[i] + " is missing or not a number");
            }
            if (value < ranges[i][0] || value > ranges[i][1]) {
                return fail("2006", names[i] + " must be " + ranges[i][0] + " to " + ranges[i][1]);
            }
            state.put(names[i], String.valueOf(value));
        }
        String remoteId = in.getString("remote_id");
        if (remoteId != null && !remoteId.isEmpty()) {
            Remote remote = remoteOf(hub, remoteId);
            if (remote == null || remote.ac == null) {
                return fail("2002", "no such air conditioner");
            }
            remote.ac = state;
        } else {
            hub.triedAc.put(in.getString("remote_index"), state);
        }
        // The frame carries the whole state: power, mode, temperature above 16 and wind.
        int address = Integer.parseInt(known.getString("address"), 16);
        // The air conditioner frame here is its own format, not an NEC frame; for example address
        // "1A" with power 1, mode 2, temp 24 and wind 3 gives "1A" "1" "2" "08" "3", that is
        // "1A12083".
        hub.sent.add(String.format("%02X%X%X%02X%X", address, Integer.parseInt(state.get("power")),
                Integer.parseInt(state.get("mode")), Integer.parseInt(state.get("temp")) - 16,
                Integer.parseInt(state.get("wind"))));
        return ok(true);
    }

    private String saveDiy(Hub hub, JSONArray codes) {
        if (codes == null || codes.isEmpty()) {
            return fail("2007", "codes is empty");
        }
        Remote remote = new Remote();
        remote.remoteId = String.valueOf(nextRemoteId++);
        remote.categoryId = "";
        remote.brandId = "";
        remote.brandName = "";
        remote.remoteIndex = "";
        int count = 1;
        for (Remote r : hub.remotes) {
            if (r.codes != null) {
                count++;
            }
        }
        remote.remoteName = data.getString("diy_name") + " " + count;
        remote.codes = new ArrayList<>();
        for (Object o : codes) {
            JSONObject c = (JSONObject) o;
            if (c.getString("code") == null || c.getString("code").isEmpty()) {
                return fail("2007", "a code is empty");
            }
            Map<String, String> code = new LinkedHashMap<>();
            code.put("name", c.getString("name"));
            code.put("code", c.getString("code"));
            remote.codes.add(code);
        }
        hub.remotes.add(remote);
        JSONObject result = new JSONObject();
        result.put("remote_id", remote.remoteId);
        return ok(result);
    }

    private String learnedCodes(Hub hub, String remoteId) {
        Remote remote = remoteOf(hub, remoteId);
        if (remote == null || remote.codes == null) {
            return fail("2002", "no such DIY remote");
        }
        JSONArray out = new JSONArray();
        for (Map<String, String> code : remote.codes) {
            JSONObject row = new JSONObject(new LinkedHashMap<>());
            row.putAll(code);
            row.put("remote_id", remote.remoteId);
            out.add(row);
        }
        return ok(out);
    }

    private String sendLearned(Hub hub, String remoteId, String code) {
        Remote remote = remoteOf(hub, remoteId);
        if (remote == null || remote.codes == null) {
            return fail("2002", "no such DIY remote");
        }
        for (Map<String, String> c : remote.codes) {
            if (c.get("code").equals(code)) {
                hub.sent.add(code);
                return ok(true);
            }
        }
        return fail("2005", "the remote has not learned this code");
    }

    // ------------------------------------------------------------------------------------------- plumbing

    private static int intOf(JSONObject in, String key) {
        try {
            return Integer.parseInt(in.getString(key));
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static boolean post(String method) {
        return "POST".equals(method);
    }

    private static String wrongMethod() {
        return fail("405", "method not allowed");
    }

    private static String ok(Object result) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("success", true);
        answer.put("result", result);
        answer.put("t", System.currentTimeMillis());
        return JSON.toJSONString(answer);
    }

    private static String fail(String code, String msg) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("success", false);
        answer.put("code", code);
        answer.put("msg", msg);
        answer.put("t", System.currentTimeMillis());
        return JSON.toJSONString(answer);
    }

    private static JSONObject readBody(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] chunk = new byte[4096];
            int n;
            while ((n = in.read(chunk)) > 0) {
                buffer.write(chunk, 0, n);
            }
        }
        String text = buffer.toString(StandardCharsets.UTF_8.name()).trim();
        if (text.isEmpty()) {
            return new JSONObject();
        }
        try {
            return JSON.parseObject(text);
        } catch (RuntimeException e) {
            return new JSONObject();
        }
    }

    /** Every answer is HTTP 200 with the JSON envelope; failures say so in it. */
    private static void send(HttpExchange exchange, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JSONObject loadData() throws IOException {
        try (InputStream in = InfraredApiServer.class.getClassLoader().getResourceAsStream("irapi/irdata.json")) {
            if (in == null) {
                throw new IOException("irapi/irdata.json is not on the class path");
            }
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            int n;
            while ((n = in.read(chunk)) > 0) {
                buffer.write(chunk, 0, n);
            }
            return JSON.parseObject(buffer.toString(StandardCharsets.UTF_8.name()));
        }
    }
}
