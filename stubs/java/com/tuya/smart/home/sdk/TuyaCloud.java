// Stands in for the Tuya cloud behind the SDK: the in-memory state (accounts, verification codes, the session,
// homes, rooms, members, devices, groups, shares, timers, scenes, messages, feedback, pairing) that every stand-in
// service answers from. Not a Tuya class: tests and runs use its public methods to look into or prepare the cloud.
package com.tuya.smart.home.sdk;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.base.event.NetWorkStatusEventModel;
import com.tuya.smart.android.device.bean.UpgradeInfoBean;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.MemberBean;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.home.sdk.bean.SharedUserInfoBean;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.home.sdk.api.ITuyaHomeChangeListener;
import com.tuya.smart.home.sdk.api.ITuyaHomeDeviceStatusListener;
import com.tuya.smart.home.sdk.api.ITuyaHomeStatusListener;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.api.IGroupListener;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.sdk.bean.ProductBean;
import com.tuya.smart.sdk.bean.SchemaInfo;
import com.tuya.smart.sdk.bean.Timer;
import com.tuya.smart.sdk.bean.feedback.FeedbackMsgBean;
import com.tuya.smart.sdk.bean.message.MessageBean;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;
import java.util.UUID;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

/**
 * Keeps accounts, homes, devices and pairing in process memory, and takes its pairable devices and
 * Wi-Fi networks from the tuya/devices.json resource, where the Tuya SDK talks to the Tuya cloud
 * servers and real devices over the network; nothing here reaches a server or a device.
 */
public class TuyaCloud {
    /** android.util.Log tag of the stand-in (verification codes are logged with it). */
    public static final String TAG = "TuyaStub";
    static final String SESSION_PREFS = "tuya_session";
    static final long CODE_TTL_MILLIS = 5 * 60 * 1000L;
    static final long TOKEN_TTL_MILLIS = 10 * 60 * 1000L;

    /** Roles of a home member. */
    public static final int ROLE_MEMBER = 0;
    public static final int ROLE_ADMIN = 1;
    public static final int ROLE_OWNER = 2;

    private static TuyaCloud instance;

    public static synchronized TuyaCloud get() {
        if (instance == null) {
            instance = new TuyaCloud();
        }
        return instance;
    }

    /** Forgets everything: accounts, codes, homes, devices, the waiting devices and the stored session. */
    public static synchronized void reset() {
        // Unlike the Tuya cloud, whose data outlives the app on its servers, this state is dropped
        // here and by a new process; only the stored session can bring an account back.
        instance = new TuyaCloud();
        SharedPreferences prefs = sessionPrefs();
        if (prefs != null) {
            prefs.edit().clear().commit();
        }
    }

    // ------------------------------------------------------------------------------------------------ records

    static class Account {
        long id;
        String uid;
        String countryCode = "";
        String phone;
        String email;
        String password;
        String nickName = "";
        String headPic = "";
        String timezoneId = TimeZone.getDefault().getID();
        int tempUnit = 1;
        String thirdParty;
        boolean pushEnabled = true;
        long regTime;
        final List<MessageBean> messages = new ArrayList<>();
        final List<FeedbackMsgBean> feedback = new ArrayList<>();
    }

    static class Home {
        long id;
        String name;
        String geoName;
        double lat;
        double lon;
        final List<Room> rooms = new ArrayList<>();
        final List<String> devIds = new ArrayList<>();
        final List<Long> groupIds = new ArrayList<>();
        final List<Member> members = new ArrayList<>();
        final List<SceneBean> scenes = new ArrayList<>();
    }

    static class Room {
        long id;
        String name;
        final List<String> devIds = new ArrayList<>();
        final List<Long> groupIds = new ArrayList<>();
    }

    static class Member {
        long id;
        long homeId;
        String uid;
        String account;
        String countryCode;
        String nickName;
        String headPic = "";
        int role;
        boolean accepted;
    }

    static class Device {
        String devId;
        long homeId;
        String ownerUid;
        String name;
        String productId;
        String category;
        String schema;
        String iconUrl;
        String localKey;
        String uuid;
        String mac;
        String ip;
        String signal;
        boolean online = true;
        long activeTime;
        final LinkedHashMap<String, Object> dps = new LinkedHashMap<>();
        final Map<String, Object> skills = new LinkedHashMap<>();
        final List<UpgradeInfoBean> firmware = new ArrayList<>();
        final List<String> sharedWith = new ArrayList<>();
        /** Energy per day ("yyyyMMdd" → kWh) from the add_ele reports. */
        final Map<String, Double> energy = new LinkedHashMap<>();
        JSONObject p2p;
    }

    static class Group {
        long id;
        long homeId;
        String name;
        String productId;
        String iconUrl;
        final List<String> devIds = new ArrayList<>();
        final LinkedHashMap<String, Object> dps = new LinkedHashMap<>();
    }

    static class GroupShare {
        long relationId;
        long groupId;
        String uid;
    }

    static class Listener<T> {
        final Object key;
        final T listener;
        final Object owner;

        Listener(Object key, T listener, Object owner) {
            this.key = key;
            this.listener = listener;
            this.owner = owner;
        }
    }

    /** A failed cloud call: code and readable message go to the callback's onError. */
    static class CloudError extends RuntimeException {
        final String code;

        CloudError(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    interface Op<T> {
        T run(TuyaCloud c);
    }

    // ------------------------------------------------------------------------------------------------ state

    final Random random = new Random();
    private long nextId = 1000;
    private boolean networkAvailable = true;
    String currentUid;

    final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, String[]> codes = new HashMap<>();
    private final LinkedHashMap<String, String> lastCodes = new LinkedHashMap<>();
    final Map<Long, Home> homes = new LinkedHashMap<>();
    final Map<String, Device> devices = new LinkedHashMap<>();
    final Map<Long, Group> groups = new LinkedHashMap<>();
    final List<GroupShare> groupShares = new ArrayList<>();
    /** Timers by "task/devId". */
    final Map<String, List<Timer>> timers = new LinkedHashMap<>();
    /** Activator tokens → {homeId, expiry}. */
    final Map<String, long[]> tokens = new HashMap<>();
    final List<JSONObject> waiting = new ArrayList<>();
    final List<JSONObject> routers = new ArrayList<>();
    private JSONObject deviceData;
    /** Delay between the pairing steps a simulated device reports. */
    long pairingStepMillis = 1000;

    final List<Listener<IDevListener>> devListeners = new ArrayList<>();
    final List<Listener<IGroupListener>> groupListeners = new ArrayList<>();
    final List<Listener<ITuyaHomeDeviceStatusListener>> homeDeviceListeners = new ArrayList<>();
    final List<Listener<ITuyaHomeStatusListener>> homeStatusListeners = new ArrayList<>();
    final List<ITuyaHomeChangeListener> homeChangeListeners = new ArrayList<>();

    private boolean inCall;
    private final List<Runnable> pending = new ArrayList<>();

    TuyaCloud() {
        loadDeviceData();
    }

    long newId() {
        return ++nextId;
    }

    // ------------------------------------------------------------------------------------------------ delivery

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    static void postDelayed(Runnable r, long millis) {
        new Handler(Looper.getMainLooper()).postDelayed(r, millis);
    }

    /**
     * Runs one cloud call under the cloud's lock. The result (or the error) is posted to the main looper, then the
     * listener events the call raised.
     */
    static <T> void call(Op<T> op, Consumer<T> onSuccess, BiConsumer<String, String> onError) {
        TuyaCloud c = get();
        final T result;
        final List<Runnable> events;
        synchronized (c) {
            c.inCall = true;
            c.pending.clear();
            try {
                result = op.run(c);
            } catch (CloudError e) {
                c.pending.clear();
                Log.d(TAG, "call failed: " + e.code + " " + e.getMessage());
                if (onError != null) {
                    post(() -> onError.accept(e.code, e.getMessage()));
                }
                return;
            } finally {
                c.inCall = false;
            }
            events = new ArrayList<>(c.pending);
            c.pending.clear();
        }
        if (onSuccess != null) {
            post(() -> onSuccess.accept(result));
        }
        for (Runnable r : events) {
            post(r);
        }
    }

    static void call(IResultCallback cb, Op<?> op) {
        call(op, r -> {
            if (cb != null) {
                cb.onSuccess();
            }
        }, (code, msg) -> {
            if (cb != null) {
                cb.onError(code, msg);
            }
        });
    }

    static <T> void call(ITuyaResultCallback<T> cb, Op<T> op) {
        call(op, r -> {
            if (cb != null) {
                cb.onSuccess(r);
            }
        }, (code, msg) -> {
            if (cb != null) {
                cb.onError(code, msg);
            }
        });
    }

    static <T> void call(ITuyaDataCallback<T> cb, Op<T> op) {
        call(op, r -> {
            if (cb != null) {
                cb.onSuccess(r);
            }
        }, (code, msg) -> {
            if (cb != null) {
                cb.onError(code, msg);
            }
        });
    }

    /** Queues a listener event: sent after the current call's result, or at once outside a call. */
    void emit(Runnable event) {
        if (inCall) {
            pending.add(event);
        } else {
            post(event);
        }
    }

    // ------------------------------------------------------------------------------------------------ network

    /** Simulates losing or regaining the network: calls fail with code "103" while it is down. */
    public void setNetworkAvailable(boolean available) {
        synchronized (this) {
            networkAvailable = available;
        }
        TuyaSdk.getEventBus().post(new NetWorkStatusEventModel(available));
    }

    public synchronized boolean isNetworkAvailable() {
        return networkAvailable;
    }

    void requireNetwork() {
        if (!networkAvailable) {
            // Going offline is only the networkAvailable flag that setNetworkAvailable sets; the
            // phone's real connection is never checked, so calls succeed offline unless a test
            // clears the flag.
            throw new CloudError("103", "The network is not available");
        }
    }

    // ------------------------------------------------------------------------------------------------ accounts

    static String digits(String s) {
        return s == null ? "" : s.replaceAll("[^0-9]", "");
    }

    static boolean isEmail(String s) {
        return s != null && s.contains("@");
    }

    static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** Finds an account by country code + phone ("86", "13800000000" or "86-13800000000") or by e-mail. */
    Account findAccount(String countryCode, String account) {
        if (isEmpty(account)) {
            return null;
        }
        String acc = account.trim();
        if (isEmail(acc)) {
            for (Account a : accounts.values()) {
                if (a.email != null && a.email.equalsIgnoreCase(acc)) {
                    return a;
                }
            }
            return null;
        }
        String cc = digits(countryCode);
        String phone = digits(acc);
        int dash = acc.indexOf('-');
        if (dash > 0) {
            cc = digits(acc.substring(0, dash));
            phone = digits(acc.substring(dash + 1));
        }
        for (Account a : accounts.values()) {
            if (a.phone != null && a.phone.equals(phone) && (cc.isEmpty() || cc.equals(a.countryCode))) {
                return a;
            }
        }
        return null;
    }

    Account newAccount(String countryCode, String phone, String email, String password) {
        Account a = new Account();
        a.id = newId();
        a.uid = "ay" + Long.toString(Math.abs(random.nextLong()), 36);
        a.countryCode = digits(countryCode);
        a.phone = isEmpty(phone) ? null : digits(phone);
        a.email = isEmpty(email) ? null : email.trim();
        a.password = password;
        a.nickName = username(a) == null ? "" : username(a);
        a.regTime = System.currentTimeMillis();
        accounts.put(a.uid, a);
        addMessage(a, 0, "Welcome", "Your account " + username(a) + " is ready.");
        return a;
    }

    /** Creates an account directly, as if it had signed up (phone with country code, or e-mail); returns its uid. */
    public synchronized String addAccount(String countryCode, String account, String password) {
        Account a = findAccount(countryCode, account);
        if (a == null) {
            a = isEmail(account) ? newAccount(countryCode, null, account, password)
                    : newAccount(countryCode, account, null, password);
        }
        a.password = password;
        return a.uid;
    }

    static String username(Account a) {
        if (a.phone != null) {
            return a.phone;
        }
        if (a.email != null) {
            return a.email;
        }
        return a.thirdParty;
    }

    /** The account as a member list shows it: "cc-phone" or the e-mail. */
    static String accountText(Account a) {
        if (a.phone != null) {
            return a.countryCode + "-" + a.phone;
        }
        return a.email != null ? a.email : a.thirdParty;
    }

    Account requireUser() {
        requireNetwork();
        Account a = currentUid == null ? null : accounts.get(currentUid);
        if (a == null) {
            throw new CloudError("USER_SESSION_LOSS", "You are not signed in");
        }
        return a;
    }

    Account currentAccount() {
        return currentUid == null ? null : accounts.get(currentUid);
    }

    User userBean(Account a) {
        User u = new User();
        u.setUid(a.uid);
        u.setUsername(username(a));
        u.setNickName(a.nickName);
        u.setHeadPic(a.headPic);
        u.setMobile(a.phone == null ? "" : a.countryCode + "-" + a.phone);
        u.setEmail(a.email == null ? "" : a.email);
        u.setPhoneCode(a.countryCode);
        u.setTimezoneId(a.timezoneId);
        u.setTempUnit(a.tempUnit);
        u.setSid("sid-" + a.uid);
        u.setRegFrom(a.thirdParty == null ? 0 : 1);
        return u;
    }

    // ------------------------------------------------------------------------------------------------ codes

    static String codeKey(String countryCode, String account) {
        if (isEmail(account)) {
            return account.trim().toLowerCase(Locale.ROOT);
        }
        String acc = account == null ? "" : account.trim();
        int dash = acc.indexOf('-');
        if (dash > 0) {
            return digits(acc.substring(0, dash)) + "-" + digits(acc.substring(dash + 1));
        }
        return digits(countryCode) + "-" + digits(acc);
    }

    /** Issues a 6-digit code for the account, remembers it for 5 minutes and logs it (tag TuyaStub). */
    String issueCode(String countryCode, String account) {
        // The code is only returned and written to the log under TAG; the Tuya cloud sends
        // verification codes by text message or e-mail instead, so tests read them through
        // lastCode.
        if (isEmpty(account)) {
            throw new CloudError("PARAM_ILLEGAL", "Enter a phone number or e-mail address");
        }
        String key = codeKey(countryCode, account);
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        codes.put(key, new String[]{code, String.valueOf(System.currentTimeMillis() + CODE_TTL_MILLIS)});
        lastCodes.remove(key);
        lastCodes.put(key, code);
        Log.i(TAG, "verification code for " + key + ": " + code);
        return code;
    }

    /** Checks a code issued for the account; a right code is used up. */
    void useCode(String countryCode, String account, String code) {
        String key = codeKey(countryCode, account);
        String[] rec = codes.get(key);
        if (rec == null || Long.parseLong(rec[1]) < System.currentTimeMillis()) {
            codes.remove(key);
            throw new CloudError("CODE_EXPIRED", "Get a verification code first (codes last 5 minutes)");
        }
        if (code == null || !rec[0].equals(code.trim())) {
            throw new CloudError("CODE_WRONG", "The verification code is wrong");
        }
        codes.remove(key);
    }

    /**
     * The last verification code issued for an account: "13800000000", "86-13800000000" or an e-mail address.
     * Null when none was issued.
     */
    public static String lastCode(String account) {
        TuyaCloud c = get();
        synchronized (c) {
            if (isEmpty(account)) {
                return null;
            }
            String acc = account.trim();
            if (isEmail(acc)) {
                return c.lastCodes.get(acc.toLowerCase(Locale.ROOT));
            }
            String found = null;
            String wanted = acc.contains("-") ? codeKey(null, acc) : null;
            for (Map.Entry<String, String> e : c.lastCodes.entrySet()) {
                String key = e.getKey();
                if (key.equals(wanted) || (wanted == null && key.endsWith("-" + digits(acc)))) {
                    found = e.getValue();
                }
            }
            return found;
        }
    }

    // ------------------------------------------------------------------------------------------------ session

    static SharedPreferences sessionPrefs() {
        try {
            Application app = TuyaSdk.getApplication();
            return app == null ? null : app.getSharedPreferences(SESSION_PREFS, Context.MODE_PRIVATE);
        } catch (RuntimeException e) {
            return null;
        }
    }

    void signIn(Account a) {
        currentUid = a.uid;
        saveSession();
    }

    void signOut() {
        currentUid = null;
        SharedPreferences prefs = sessionPrefs();
        if (prefs != null) {
            prefs.edit().clear().apply();
        }
    }

    /** Keeps the signed-in user in the app's SharedPreferences, as the SDK keeps its session. */
    void saveSession() {
        Account a = currentAccount();
        SharedPreferences prefs = sessionPrefs();
        if (a == null || prefs == null) {
            return;
        }
        JSONObject o = new JSONObject();
        o.put("id", a.id);
        o.put("uid", a.uid);
        o.put("countryCode", a.countryCode);
        o.put("phone", a.phone);
        o.put("email", a.email);
        o.put("nickName", a.nickName);
        o.put("headPic", a.headPic);
        o.put("timezoneId", a.timezoneId);
        o.put("tempUnit", a.tempUnit);
        o.put("thirdParty", a.thirdParty);
        prefs.edit().putString("uid", a.uid).putString("user", o.toJSONString()).apply();
    }

    /** Signs the stored session back in (at TuyaHomeSdk.init). */
    synchronized void restoreSession() {
        // Only the account comes back from SharedPreferences; a cloud started afresh has no homes,
        // devices or groups for it, while the Tuya cloud would still hold them.
        currentUid = null;
        SharedPreferences prefs = sessionPrefs();
        if (prefs == null) {
            return;
        }
        String uid = prefs.getString("uid", null);
        if (uid == null) {
            return;
        }
        if (!accounts.containsKey(uid)) {
            // The cloud outlives the app; a cloud started afresh takes the account back from the session.
            String text = prefs.getString("user", null);
            if (text == null) {
                return;
            }
            JSONObject o = JSON.parseObject(text);
            Account a = new Account();
            a.id = o.getLongValue("id");
            a.uid = uid;
            a.countryCode = o.getString("countryCode");
            a.phone = o.getString("phone");
            a.email = o.getString("email");
            a.nickName = o.getString("nickName");
            a.headPic = o.getString("headPic");
            a.timezoneId = o.getString("timezoneId");
            a.tempUnit = o.getIntValue("tempUnit");
            a.thirdParty = o.getString("thirdParty");
            nextId = Math.max(nextId, a.id);
            accounts.put(uid, a);
        }
        currentUid = uid;
    }

    /** The uid of the signed-in user, or null. */
    public synchronized String currentUid() {
        return currentUid;
    }

    // ------------------------------------------------------------------------------------------------ messages

    void addMessage(Account a, int msgType, String typeContent, String content) {
        MessageBean m = new MessageBean();
        m.setId("msg" + newId());
        m.setMsgType(msgType);
        m.setMsgTypeContent(typeContent);
        m.setMsgContent(content);
        m.setTime(System.currentTimeMillis() / 1000L);
        m.setDateTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new java.util.Date()));
        a.messages.add(0, m);
    }

    /**
     * Adds a message to an account's message center (msgType 4 alarm, 0 notice, anything else family), e.g. an
     * alarm a device raised.
     */
    public synchronized void addMessage(String uid, int msgType, String typeContent, String content) {
        Account a = accounts.get(uid);
        if (a != null) {
            addMessage(a, msgType, typeContent, content);
        }
    }

    // ------------------------------------------------------------------------------------------------ homes

    Home home(long homeId) {
        Home h = homes.get(homeId);
        if (h == null) {
            throw new CloudError("HOME_NOT_EXIST", "This home does not exist");
        }
        return h;
    }

    static Member member(Home h, String uid) {
        for (Member m : h.members) {
            if (uid != null && uid.equals(m.uid)) {
                return m;
            }
        }
        return null;
    }

    /** The signed-in user's membership of a home (invited or joined); an error when they have none. */
    Member requireMember(long homeId) {
        Account a = requireUser();
        Member m = member(home(homeId), a.uid);
        if (m == null) {
            throw new CloudError("HOME_NOT_EXIST", "You are not a member of this home");
        }
        return m;
    }

    /** As requireMember, and the user must have accepted the invitation. */
    Member requireJoined(long homeId) {
        Member m = requireMember(homeId);
        if (!m.accepted) {
            throw new CloudError("PERMISSION_DENIED", "Accept the invitation to this home first");
        }
        return m;
    }

    Member requireAdmin(long homeId) {
        Member m = requireJoined(homeId);
        if (m.role < ROLE_ADMIN) {
            throw new CloudError("PERMISSION_DENIED", "Only the home owner or an administrator can do this");
        }
        return m;
    }

    Room findRoom(long roomId) {
        for (Home h : homes.values()) {
            for (Room r : h.rooms) {
                if (r.id == roomId) {
                    return r;
                }
            }
        }
        return null;
    }

    Home homeOfRoom(long roomId) {
        for (Home h : homes.values()) {
            for (Room r : h.rooms) {
                if (r.id == roomId) {
                    return h;
                }
            }
        }
        return null;
    }

    Room roomOfDevice(Home h, String devId) {
        for (Room r : h.rooms) {
            if (r.devIds.contains(devId)) {
                return r;
            }
        }
        return null;
    }

    Room roomOfGroup(Home h, long groupId) {
        for (Room r : h.rooms) {
            if (r.groupIds.contains(groupId)) {
                return r;
            }
        }
        return null;
    }

    /** The homes the signed-in user owns, joined or is invited to. */
    List<Home> homesOf(String uid) {
        List<Home> list = new ArrayList<>();
        for (Home h : homes.values()) {
            if (member(h, uid) != null) {
                list.add(h);
            }
        }
        return list;
    }

    HomeBean homeBean(Home h, String uid, boolean detail) {
        HomeBean b = new HomeBean();
        Member m = member(h, uid);
        b.setHomeId(h.id);
        b.setName(h.name);
        b.setGeoName(h.geoName);
        b.setLat(h.lat);
        b.setLon(h.lon);
        b.setRole(m == null ? ROLE_MEMBER : m.role);
        b.setAdmin(m != null && m.role >= ROLE_ADMIN);
        b.setHomeStatus(m == null || m.accepted ? 2 : 1);
        for (Room r : h.rooms) {
            b.getRooms().add(roomBean(r, uid));
        }
        if (detail) {
            for (String devId : h.devIds) {
                b.getDeviceList().add(deviceBean(devices.get(devId), uid));
            }
            for (Long gid : h.groupIds) {
                b.getGroupList().add(groupBean(groups.get(gid), uid));
            }
            for (Device d : devices.values()) {
                if (d.sharedWith.contains(uid)) {
                    b.getSharedDeviceList().add(deviceBean(d, uid));
                }
            }
            b.getSharedGroupList().addAll(sharedGroups(uid));
        }
        return b;
    }

    RoomBean roomBean(Room r, String uid) {
        RoomBean b = new RoomBean();
        b.setRoomId(r.id);
        b.setName(r.name);
        Home h = homeOfRoom(r.id);
        b.setDisplayOrder(h == null ? 0 : h.rooms.indexOf(r));
        for (String devId : r.devIds) {
            b.getDeviceList().add(deviceBean(devices.get(devId), uid));
        }
        for (Long gid : r.groupIds) {
            b.getGroupList().add(groupBean(groups.get(gid), uid));
        }
        return b;
    }

    MemberBean memberBean(Member m) {
        MemberBean b = new MemberBean();
        b.setMemberId(m.id);
        b.setHomeId(m.homeId);
        b.setUid(m.uid);
        b.setAccount(m.account);
        b.setNickName(m.nickName);
        b.setHeadPic(m.headPic);
        b.setCountryCode(m.countryCode);
        b.setRole(m.role);
        b.setAdmin(m.role >= ROLE_ADMIN);
        b.setMemberStatus(m.accepted ? 2 : 1);
        return b;
    }

    void fireHomeChange(Consumer<ITuyaHomeChangeListener> event) {
        for (ITuyaHomeChangeListener l : new ArrayList<>(homeChangeListeners)) {
            emit(() -> event.accept(l));
        }
    }

    /** Removes a home with its devices, groups and timers. */
    void deleteHome(Home h) {
        for (String devId : new ArrayList<>(h.devIds)) {
            deleteDevice(devices.get(devId));
        }
        for (Long gid : new ArrayList<>(h.groupIds)) {
            deleteGroup(groups.get(gid));
        }
        homes.remove(h.id);
    }

    // ------------------------------------------------------------------------------------------------ devices

    Device device(String devId) {
        Device d = devId == null ? null : devices.get(devId);
        if (d == null) {
            throw new CloudError("DEVICE_NOT_EXIST", "This device does not exist or was removed");
        }
        return d;
    }

    /** The device, if the signed-in user may use it (member of its home, or it is shared with them). */
    Device requireDeviceAccess(String devId) {
        Account a = requireUser();
        Device d = device(devId);
        Home h = homes.get(d.homeId);
        Member m = h == null ? null : member(h, a.uid);
        if ((m == null || !m.accepted) && !d.sharedWith.contains(a.uid)) {
            throw new CloudError("PERMISSION_DENIED", "You have no access to this device");
        }
        return d;
    }

    /** The device, if the signed-in user is owner or admin of its home. */
    Device requireDeviceAdmin(String devId) {
        Device d = requireDeviceAccess(devId);
        Home h = homes.get(d.homeId);
        Member m = h == null ? null : member(h, currentUid);
        if (m == null || m.role < ROLE_ADMIN) {
            throw new CloudError("PERMISSION_DENIED", "Only the home owner or an administrator can do this");
        }
        return d;
    }

    DeviceBean deviceBean(Device d, String uid) {
        DeviceBean b = new DeviceBean();
        b.setDevId(d.devId);
        b.setName(d.name);
        b.setIconUrl(d.iconUrl);
        b.setProductId(d.productId);
        b.setUuid(d.uuid);
        b.setLocalKey(d.localKey);
        b.setParentId(null);
        Account owner = accounts.get(d.ownerUid);
        b.setTimezoneId(owner == null ? TimeZone.getDefault().getID() : owner.timezoneId);
        b.setUiName(d.category + "_panel");
        b.setIp(d.ip);
        b.setMac(d.mac);
        b.setAttribute(0L);
        b.setIsOnline(d.online);
        b.isShare = uid != null && d.sharedWith.contains(uid);
        b.setHomeId(d.homeId);
        b.setTime(d.activeTime / 1000L);
        b.setDps(new LinkedHashMap<>(d.dps));
        b.setSkills(new LinkedHashMap<>(d.skills));
        ProductBean p = new ProductBean();
        p.setProductId(d.productId);
        p.setCategory(d.category);
        p.setName(d.name);
        p.setIcon(d.iconUrl);
        SchemaInfo s = new SchemaInfo();
        s.setSchema(d.schema);
        p.setSchemaInfo(s);
        b.setProductBean(p);
        return b;
    }

    /** The schema entry of a dp, or null. */
    JSONObject schemaOf(Device d, String dpId) {
        JSONArray arr = JSON.parseArray(d.schema);
        for (int i = 0; i < arr.size(); i++) {
            JSONObject o = arr.getJSONObject(i);
            if (dpId.equals(o.getString("id"))) {
                return o;
            }
        }
        return null;
    }

    /** Checks a dp value against the device's schema; returns the value to store. */
    Object checkDp(Device d, String dpId, Object value) {
        JSONObject s = schemaOf(d, dpId);
        if (s == null) {
            throw new CloudError("DP_NOT_EXIST", d.name + " has no data point " + dpId);
        }
        JSONObject p = s.getJSONObject("property");
        String type = p == null ? "raw" : p.getString("type");
        String what = s.getString("name") + " (dp " + dpId + ")";
        switch (type == null ? "raw" : type) {
            case "bool":
                if (!(value instanceof Boolean)) {
                    throw new CloudError("DP_VALUE_ILLEGAL", what + " takes true or false");
                }
                return value;
            case "value":
                if (!(value instanceof Number)) {
                    throw new CloudError("DP_VALUE_ILLEGAL", what + " takes a number");
                }
                long v = ((Number) value).longValue();
                if ((p.containsKey("min") && v < p.getLongValue("min")) || (p.containsKey("max") && v > p.getLongValue("max"))) {
                    throw new CloudError("DP_VALUE_ILLEGAL", what + " must lie between " + p.get("min") + " and " + p.get("max"));
                }
                return (int) v;
            case "enum":
                JSONArray range = p.getJSONArray("range");
                if (!(value instanceof String) || (range != null && !range.contains(value))) {
                    throw new CloudError("DP_VALUE_ILLEGAL", what + " takes one of " + range);
                }
                return value;
            case "string":
                if (!(value instanceof String)) {
                    throw new CloudError("DP_VALUE_ILLEGAL", what + " takes text");
                }
                if (p.containsKey("maxlen") && ((String) value).length() > p.getIntValue("maxlen")) {
                    throw new CloudError("DP_VALUE_ILLEGAL", what + " is too long");
                }
                return value;
            default:
                return value;
        }
    }

    /** Stores dps a device reports and sends them to every listener of the device, its home and its groups. */
    void reportDps(Device d, Map<String, Object> dps) {
        d.dps.putAll(dps);
        Object added = dps.get(dpIdOfCode(d, "add_ele"));
        if (added instanceof Number) {
            String day = new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new java.util.Date());
            Double sum = d.energy.get(day);
            d.energy.put(day, (sum == null ? 0 : sum) + ((Number) added).doubleValue() / 1000.0);
        }
        final String devId = d.devId;
        final String json = JSON.toJSONString(dps);
        for (Listener<IDevListener> l : new ArrayList<>(devListeners)) {
            if (devId.equals(l.key)) {
                emit(() -> l.listener.onDpUpdate(devId, json));
            }
        }
        for (Listener<ITuyaHomeDeviceStatusListener> l : listenersOfDevice(d)) {
            emit(() -> l.listener.onDeviceDpUpdate(devId, json));
        }
        TuyaScene.deviceReported(this, d, dps);
    }

    /** The home device-status listeners that hear about a device: its home's, and every one of a user it is shared with. */
    List<Listener<ITuyaHomeDeviceStatusListener>> listenersOfDevice(Device d) {
        List<Listener<ITuyaHomeDeviceStatusListener>> list = new ArrayList<>();
        for (Listener<ITuyaHomeDeviceStatusListener> l : homeDeviceListeners) {
            if (((Long) l.key) == d.homeId || (currentUid != null && d.sharedWith.contains(currentUid))) {
                list.add(l);
            }
        }
        return list;
    }

    String dpIdOfCode(Device d, String code) {
        JSONArray arr = JSON.parseArray(d.schema);
        for (int i = 0; i < arr.size(); i++) {
            JSONObject o = arr.getJSONObject(i);
            if (code.equals(o.getString("code"))) {
                return o.getString("id");
            }
        }
        return "";
    }

    void fireDevice(String devId, Consumer<IDevListener> event) {
        for (Listener<IDevListener> l : new ArrayList<>(devListeners)) {
            if (devId.equals(l.key)) {
                emit(() -> event.accept(l.listener));
            }
        }
    }

    void fireHomeStatus(long homeId, Consumer<ITuyaHomeStatusListener> event) {
        for (Listener<ITuyaHomeStatusListener> l : new ArrayList<>(homeStatusListeners)) {
            if (((Long) l.key) == homeId) {
                emit(() -> event.accept(l.listener));
            }
        }
    }

    /** Removes a device from the cloud (unbound, as after a reset), with its timers and group memberships. */
    void deleteDevice(Device d) {
        if (d == null) {
            return;
        }
        devices.remove(d.devId);
        Home h = homes.get(d.homeId);
        if (h != null) {
            h.devIds.remove(d.devId);
            for (Room r : h.rooms) {
                r.devIds.remove(d.devId);
            }
        }
        for (Group g : groups.values()) {
            g.devIds.remove(d.devId);
        }
        timers.keySet().removeIf(k -> k.endsWith("/" + d.devId));
        final String devId = d.devId;
        fireDevice(devId, l -> l.onRemoved(devId));
        fireHomeStatus(d.homeId, l -> l.onDeviceRemoved(devId));
    }

    /**
     * A device reporting dps by itself (a button pressed on it, a sensor reading, the socket's energy use): the dps
     * are stored and sent to the listeners, as the device would.
     */
    public void deviceReport(String devId, Map<String, Object> dps) {
        // Devices report only through this call; no real device sends dps here, so nothing changes
        // on its own unless a test or run calls it.
        synchronized (this) {
            Device d = devices.get(devId);
            if (d != null) {
                reportDps(d, new LinkedHashMap<>(dps));
            }
        }
    }

    /** A device going offline or coming back: stored and told to the listeners. */
    public void setDeviceOnline(String devId, boolean online) {
        synchronized (this) {
            Device d = devices.get(devId);
            if (d == null) {
                return;
            }
            d.online = online;
            fireDevice(devId, l -> l.onStatusChanged(devId, online));
            for (Listener<ITuyaHomeDeviceStatusListener> l : listenersOfDevice(d)) {
                emit(() -> l.listener.onDeviceStatusChanged(devId, online));
            }
        }
    }

    /** The current dps of a device (a copy), or null. */
    public synchronized Map<String, Object> dps(String devId) {
        Device d = devices.get(devId);
        return d == null ? null : new LinkedHashMap<>(d.dps);
    }

    // ------------------------------------------------------------------------------------------------ groups

    Group group(long groupId) {
        Group g = groups.get(groupId);
        if (g == null) {
            throw new CloudError("GROUP_NOT_EXIST", "This group does not exist");
        }
        return g;
    }

    Group requireGroupAccess(long groupId) {
        Account a = requireUser();
        Group g = group(groupId);
        Home h = homes.get(g.homeId);
        Member m = h == null ? null : member(h, a.uid);
        if ((m == null || !m.accepted) && !isGroupSharedWith(g.id, a.uid)) {
            throw new CloudError("PERMISSION_DENIED", "You have no access to this group");
        }
        return g;
    }

    boolean isGroupSharedWith(long groupId, String uid) {
        for (GroupShare s : groupShares) {
            if (s.groupId == groupId && s.uid.equals(uid)) {
                return true;
            }
        }
        return false;
    }

    List<GroupBean> sharedGroups(String uid) {
        List<GroupBean> list = new ArrayList<>();
        for (GroupShare s : groupShares) {
            Group g = groups.get(s.groupId);
            if (g != null && s.uid.equals(uid)) {
                list.add(groupBean(g, uid));
            }
        }
        return list;
    }

    GroupBean groupBean(Group g, String uid) {
        GroupBean b = new GroupBean();
        b.setId(g.id);
        b.setName(g.name);
        b.setProductId(g.productId);
        b.setIconUrl(g.iconUrl);
        b.setHomeId(g.homeId);
        b.setDevIds(new ArrayList<>(g.devIds));
        b.setDeviceNum(g.devIds.size());
        for (String devId : g.devIds) {
            Device d = devices.get(devId);
            if (d != null) {
                b.getDeviceBeans().add(deviceBean(d, uid));
            }
        }
        b.setDps(new LinkedHashMap<>(g.dps));
        b.isShare = uid != null && isGroupSharedWith(g.id, uid);
        return b;
    }

    void deleteGroup(Group g) {
        if (g == null) {
            return;
        }
        groups.remove(g.id);
        Home h = homes.get(g.homeId);
        if (h != null) {
            h.groupIds.remove(g.id);
            for (Room r : h.rooms) {
                r.groupIds.remove(g.id);
            }
        }
        groupShares.removeIf(s -> s.groupId == g.id);
        timers.keySet().removeIf(k -> k.endsWith("/" + g.id));
        final long id = g.id;
        for (Listener<IGroupListener> l : new ArrayList<>(groupListeners)) {
            if (((Long) l.key) == id) {
                emit(() -> l.listener.onGroupRemoved(id));
            }
        }
        fireHomeStatus(g.homeId, l -> l.onGroupRemoved(id));
    }

    // ------------------------------------------------------------------------------------------------ shares

    SharedUserInfoBean sharedUser(Account a) {
        SharedUserInfoBean b = new SharedUserInfoBean();
        b.setMemeberId(a.id);
        b.setUid(a.uid);
        b.setUserName(username(a));
        b.setRemarkName(a.nickName);
        b.setMobile(a.phone == null ? "" : a.countryCode + "-" + a.phone);
        b.setIconUrl(a.headPic == null ? "" : a.headPic);
        return b;
    }

    Account accountById(long id) {
        for (Account a : accounts.values()) {
            if (a.id == id) {
                return a;
            }
        }
        return null;
    }

    // ------------------------------------------------------------------------------------------------ pairing

    private void loadDeviceData() {
        try (InputStream in = TuyaCloud.class.getClassLoader().getResourceAsStream("tuya/devices.json")) {
            if (in == null) {
                Log.w(TAG, "tuya/devices.json not found: no devices wait to pair");
                deviceData = new JSONObject();
                return;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            deviceData = JSON.parseObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
        } catch (java.io.IOException e) {
            throw new IllegalStateException("cannot read tuya/devices.json", e);
        }
        JSONArray list = deviceData.getJSONArray("devices");
        for (int i = 0; list != null && i < list.size(); i++) {
            waiting.add(list.getJSONObject(i));
        }
        JSONArray r = deviceData.getJSONArray("routers");
        for (int i = 0; r != null && i < r.size(); i++) {
            routers.add(r.getJSONObject(i));
        }
    }

    /** Adds one more device waiting to pair, a copy of the data file's device of that category (dj, cz, qt, sp). */
    public synchronized void addWaitingDevice(String category) {
        JSONArray list = deviceData.getJSONArray("devices");
        for (int i = 0; list != null && i < list.size(); i++) {
            if (category.equals(list.getJSONObject(i).getString("category"))) {
                waiting.add(JSON.parseObject(list.getJSONObject(i).toJSONString()));
                return;
            }
        }
        throw new IllegalArgumentException("no device of category " + category + " in tuya/devices.json");
    }

    /** The categories of the devices waiting to pair, in the order they pair. */
    public synchronized List<String> waitingDevices() {
        List<String> list = new ArrayList<>();
        for (JSONObject o : waiting) {
            list.add(o.getString("category"));
        }
        return list;
    }

    /** Drops every device waiting to pair (so a pairing finds none and times out). */
    public synchronized void clearWaitingDevices() {
        waiting.clear();
    }

    /** Adds a Wi-Fi network the simulated devices can join. */
    public synchronized void addRouter(String ssid, String password) {
        JSONObject o = new JSONObject();
        o.put("ssid", ssid);
        o.put("password", password);
        routers.add(o);
    }

    /** Sets the delay between pairing steps (default 1000 ms; 0 makes pairing finish at the next idle). */
    public synchronized void setPairingStepMillis(long millis) {
        pairingStepMillis = millis;
    }

    /** The next waiting device that pairs by that mode (EZ, AP or QR), or null. */
    JSONObject nextWaiting(String mode) {
        for (JSONObject o : waiting) {
            JSONArray modes = o.getJSONArray("pairing");
            if (modes != null && modes.contains(mode)) {
                return o;
            }
        }
        return null;
    }

    /** Null when the Wi-Fi network and password are right, else why the device cannot join. */
    String wifiProblem(String ssid, String password) {
        if (isEmpty(ssid)) {
            return "Choose the Wi-Fi network the device should join";
        }
        if (password == null || password.isEmpty()) {
            return "Enter the Wi-Fi password";
        }
        for (JSONObject r : routers) {
            if (ssid.equals(r.getString("ssid"))) {
                return password.equals(r.getString("password")) ? null
                        : "The device could not join " + ssid + ": the Wi-Fi password is wrong";
            }
        }
        return "The device could not find the Wi-Fi network " + ssid;
    }

    String issueToken(long homeId) {
        Member m = requireJoined(homeId);
        if (m.role < ROLE_ADMIN) {
            throw new CloudError("PERMISSION_DENIED", "Only the home owner or an administrator can add devices");
        }
        String token = "tk" + Long.toString(Math.abs(random.nextLong()), 36);
        tokens.put(token, new long[]{homeId, System.currentTimeMillis() + TOKEN_TTL_MILLIS});
        return token;
    }

    /** The home a pairing token was issued for; an error if unknown or expired. */
    long tokenHome(String token) {
        long[] t = token == null ? null : tokens.get(token);
        if (t == null || t[1] < System.currentTimeMillis()) {
            throw new CloudError("TOKEN_EXPIRED", "The pairing token is unknown or expired: start again");
        }
        if (!homes.containsKey(t[0])) {
            throw new CloudError("HOME_NOT_EXIST", "The home to add the device to no longer exists");
        }
        return t[0];
    }

    /** Binds a waiting device to a home: it becomes a cloud device of the token's owner. */
    Device bind(JSONObject data, long homeId, String ownerUid) {
        waiting.remove(data);
        Home h = homes.get(homeId);
        Device d = new Device();
        d.devId = "vdevo" + Long.toString(Math.abs(random.nextLong()), 36);
        d.homeId = homeId;
        d.ownerUid = ownerUid;
        d.category = data.getString("category");
        d.productId = data.getString("productId");
        d.iconUrl = data.getString("iconUrl");
        d.schema = data.getJSONArray("schema").toJSONString();
        d.localKey = Long.toHexString(random.nextLong());
        d.uuid = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        d.mac = String.format(Locale.ROOT, "10:d5:61:%02x:%02x:%02x", random.nextInt(256), random.nextInt(256),
                random.nextInt(256));
        d.ip = "192.168.1." + (100 + random.nextInt(100));
        d.signal = data.getString("signal");
        d.activeTime = System.currentTimeMillis();
        String base = data.getString("name");
        d.name = base;
        int n = 1;
        while (nameTaken(h, d.name)) {
            d.name = base + " " + (++n);
        }
        JSONObject dps = data.getJSONObject("dps");
        if (dps != null) {
            for (String k : dps.keySet()) {
                d.dps.put(k, dps.get(k));
            }
        }
        JSONObject skills = data.getJSONObject("skills");
        if (skills != null) {
            d.skills.putAll(skills);
        }
        JSONArray fw = data.getJSONArray("firmware");
        for (int i = 0; fw != null && i < fw.size(); i++) {
            d.firmware.add(fw.getObject(i, UpgradeInfoBean.class));
        }
        if (data.getJSONObject("p2p") != null) {
            d.p2p = JSON.parseObject(data.getJSONObject("p2p").toJSONString());
            // The P2P id and password are made up at random, so they open no real camera
            // connection.
            d.p2p.put("p2pId", "TUYA-" + Long.toString(Math.abs(random.nextLong()), 36).toUpperCase(Locale.ROOT));
            d.p2p.put("password", Long.toHexString(random.nextLong()).substring(0, 8));
        }
        String addEle = dpIdOfCode(d, "add_ele");
        if (d.dps.get(addEle) instanceof Number) {
            String day = new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new java.util.Date());
            d.energy.put(day, ((Number) d.dps.get(addEle)).doubleValue() / 1000.0);
        }
        devices.put(d.devId, d);
        h.devIds.add(d.devId);
        for (Member m : h.members) {
            Account a = accounts.get(m.uid);
            if (a != null && m.accepted) {
                addMessage(a, 1, "Device added", d.name + " was added to " + h.name);
            }
        }
        final String devId = d.devId;
        fireHomeStatus(homeId, l -> l.onDeviceAdded(devId));
        Log.i(TAG, "device " + d.name + " (" + d.category + ") paired as " + devId + " in home " + homeId);
        return d;
    }

    private boolean nameTaken(Home h, String name) {
        for (String id : h.devIds) {
            Device o = devices.get(id);
            if (o != null && o.name.equals(name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Pairs the next waiting device of a category (dj, cz, qt, sp) straight into a home of the signed-in user, as a
     * finished pairing would; returns its devId. For tests and runs that need a device without the pairing screens.
     */
    public String pairWaitingDevice(long homeId, String category) {
        synchronized (this) {
            Account a = currentAccount();
            if (a == null) {
                throw new IllegalStateException("sign in first");
            }
            home(homeId);
            for (JSONObject o : waiting) {
                if (category.equals(o.getString("category"))) {
                    return bind(o, homeId, a.uid).devId;
                }
            }
            throw new IllegalStateException("no " + category + " device waits to pair");
        }
    }

    // ------------------------------------------------------------------------------------------------ timers

    static String timerKey(String task, String devId) {
        return task + "/" + devId;
    }

    /** The timers of a device or group (task and id as the app passes them), copies. */
    public synchronized List<Timer> timers(String task, String devId) {
        List<Timer> list = new ArrayList<>();
        List<Timer> stored = timers.get(timerKey(task, devId));
        if (stored != null) {
            for (Timer t : stored) {
                list.add(JSON.parseObject(JSON.toJSONString(t), Timer.class));
            }
        }
        return list;
    }

    /**
     * Runs the timers due at that moment (enabled, same "HH:mm", the weekday ticked or a one-off "0000000"): their dps
     * are sent to the device or group as the cloud would. One-off timers switch themselves off. Automations whose
     * timer condition is due run too.
     */
    public void runDueTimers(Calendar when) {
        // Timers and timed automations run only when this method is called with a moment; the Tuya
        // cloud runs them on its own clock.
        synchronized (this) {
            TuyaScene.timeReached(this, when);
            String hhmm = String.format(Locale.ROOT, "%02d:%02d", when.get(Calendar.HOUR_OF_DAY), when.get(Calendar.MINUTE));
            int day = when.get(Calendar.DAY_OF_WEEK) - 1;
            for (Map.Entry<String, List<Timer>> e : timers.entrySet()) {
                String id = e.getKey().substring(e.getKey().indexOf('/') + 1);
                for (Timer t : e.getValue()) {
                    String loops = t.getLoops() == null ? "0000000" : t.getLoops();
                    boolean once = !loops.contains("1");
                    if (t.getStatus() != 1 || !hhmm.equals(normalTime(t.getTime()))
                            || (!once && (loops.length() <= day || loops.charAt(day) != '1'))) {
                        continue;
                    }
                    Map<String, Object> dps = new LinkedHashMap<>(JSON.parseObject(t.getValue()));
                    Device d = devices.get(id);
                    if (d != null) {
                        reportDps(d, dps);
                    } else {
                        try {
                            Group g = groups.get(Long.parseLong(id));
                            if (g != null) {
                                groupReport(g, dps);
                            }
                        } catch (NumberFormatException ignored) {
                            // neither device nor group
                        }
                    }
                    if (once) {
                        t.setStatus(0);
                    }
                }
            }
        }
    }

    /** "7:5" → "07:05". */
    static String normalTime(String time) {
        if (time == null || !time.contains(":")) {
            return time;
        }
        String[] p = time.split(":");
        try {
            return String.format(Locale.ROOT, "%02d:%02d", Integer.parseInt(p[0].trim()), Integer.parseInt(p[1].trim()));
        } catch (NumberFormatException e) {
            return time;
        }
    }

    /** Sends group dps to every member device that has them, and to the group's listeners. */
    void groupReport(Group g, Map<String, Object> dps) {
        g.dps.putAll(dps);
        for (String devId : g.devIds) {
            Device d = devices.get(devId);
            if (d == null) {
                continue;
            }
            Map<String, Object> own = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : dps.entrySet()) {
                if (schemaOf(d, e.getKey()) != null) {
                    own.put(e.getKey(), e.getValue());
                }
            }
            if (!own.isEmpty()) {
                reportDps(d, own);
            }
        }
        final long id = g.id;
        final String json = JSON.toJSONString(dps);
        final Map<String, Object> codes = new LinkedHashMap<>();
        Device first = g.devIds.isEmpty() ? null : devices.get(g.devIds.get(0));
        for (Map.Entry<String, Object> e : dps.entrySet()) {
            JSONObject s = first == null ? null : schemaOf(first, e.getKey());
            codes.put(s == null ? e.getKey() : s.getString("code"), e.getValue());
        }
        for (Listener<IGroupListener> l : new ArrayList<>(groupListeners)) {
            if (((Long) l.key) == id) {
                emit(() -> l.listener.onDpUpdate(id, json));
                emit(() -> l.listener.onDpCodeUpdate(id, codes));
            }
        }
    }

    // ------------------------------------------------------------------------------------------------ listeners

    void removeListenersOf(Object owner) {
        devListeners.removeIf(l -> l.owner == owner);
        groupListeners.removeIf(l -> l.owner == owner);
    }

    /** Iterates and removes the listener entries whose listener is that object. */
    static <T> void removeListener(List<Listener<T>> list, Object key, T listener) {
        for (Iterator<Listener<T>> it = list.iterator(); it.hasNext(); ) {
            Listener<T> l = it.next();
            if (l.listener == listener && (key == null || key.equals(l.key))) {
                it.remove();
            }
        }
    }
}
