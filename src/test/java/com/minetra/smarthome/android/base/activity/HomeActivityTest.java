/*
 * Robolectric tests of HomeActivity that sign alice in before each test. Each test builds homes,
 * rooms, devices, scenes and invitations through the Tuya SDK and TuyaCloud, starts the screen,
 * and reads its views or the next activity it starts. Every activity is started through start(),
 * which records its controller so tearDown can destroy it. Most steps idle the main looper for 50
 * ms so posted work runs. Tests whose answers come from other threads poll in sleep-and-idle
 * loops. The weather tests point the "weather.server" system property at a local WeatherServer or
 * at a closed port.
 */
package com.minetra.smarthome.android.base.activity;

import static com.minetra.smarthome.android.TestAccounts.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;


import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.TestAccounts;
import com.minetra.smarthome.android.base.fragment.DeviceListFragment;
import com.minetra.smarthome.android.device.SwitchActivity;
import com.minetra.smarthome.android.family.FamilyManager;
import com.minetra.smarthome.android.family.activity.FamilyEmptyActivity;
import com.minetra.smarthome.android.family.activity.FamilyIndexActivity;
import com.minetra.smarthome.android.personal.HelpCenterActivity;
import com.minetra.smarthome.android.personal.MessageCenterActivity;
import com.minetra.smarthome.android.personal.MoreServiceActivity;
import com.minetra.smarthome.android.personal.SettingActivity;
import com.tuya.smart.home.sdk.TuyaCloud;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.scene.SceneTask;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.home.sdk.callback.ITuyaRoomResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.openweathermap.server.WeatherServer;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The home screen as a signed-in user sees it: its three tabs, the device list of the current home
 * (rooms, rows, the switch, the home drop-down, invitations), the weather from the replacement
 * server, and the "me" tab.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * Controllers of the started activities, destroyed by tearDown in start order.
     * dropDownSwitchesHomes removes the home screen's controller early to destroy it itself.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Every test starts with alice signed in; a helper that signs bob in must sign alice in
        // again afterwards.
        signIn("alice@example.com");
    }

    @After
    public void tearDown() {
        for (ActivityController<?> controller : controllers) {
            // The lifecycle is walked in order, pause, stop and destroy, and the idle that follows
            // runs anything the teardown posted.
            controller.pause().stop().destroy();
        }
        idle();
        // Cleared so that a server address set by one weather test does not reach the next test.
        System.clearProperty("weather.server");
    }

    @Test
    public void accountWithoutHomeOpensNoHomeScreen() {
        HomeActivity home = startHome();
        // With no home at all, the screen starts FamilyEmptyActivity and finishes itself.
        assertEquals(FamilyEmptyActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
    }

    @Test
    public void homeShowsItsNameRoomsAndDeviceAndRowOpensPanel() {
        // The rooms are created in the order Living room, Kitchen. The room tab row puts "All
        // devices" first, so child 1 is Living room and child 2 is Kitchen.
        HomeBean flat = createHome("Flat", 121.47, 31.23, "Living room", "Kitchen");
        // Category "cz" pairs a device that the list names Smart Socket, and this one goes into
        // Kitchen only.
        String socket = pair(flat, "cz", "Kitchen");
        HomeActivity home = startHome();
        assertEquals("Flat", text(home, R.id.tv_family_name));
        assertEquals(Arrays.asList("All devices", "Living room", "Kitchen"), rowTexts(home.findViewById(R.id.rv_room_list), R.id.tv_room_name));
        assertEquals(Arrays.asList("Smart Socket"), deviceRows(home));

        // The Kitchen tab lists the socket, the Living room tab nothing.
        ((RecyclerView) home.findViewById(R.id.rv_room_list)).getChildAt(1).performClick();
        idle();
        assertEquals(Arrays.asList(), deviceRows(home));
        ((RecyclerView) home.findViewById(R.id.rv_room_list)).getChildAt(2).performClick();
        idle();
        assertEquals(Arrays.asList("Smart Socket"), deviceRows(home));

        deviceList(home).getChildAt(0).performClick();
        Intent panel = shadowOf(home).getNextStartedActivity();
        assertEquals(SwitchActivity.class.getName(), panel.getComponent().getClassName());
        // The panel receives the device's id under the "intent_devid" extra.
        assertEquals(socket, panel.getStringExtra("intent_devid"));
    }

    @Test
    public void rowSwitchTogglesDpOne() throws Exception {
        HomeBean flat = createHome("Flat", 121.47, 31.23, "Kitchen");
        // With a null room, the socket belongs to the home but to none of its rooms.
        String socket = pair(flat, "cz", null);
        HomeActivity home = startHome();
        // A newly paired socket is shown as "Off" before any command is sent.
        assertEquals("Off", firstRowState(home));

        deviceList(home).getChildAt(0).findViewById(R.id.iv_device_switch).performClick();
        // The command goes out on its own thread; its answer comes back through the main looper.
        for (int i = 0; i < 500 && !"On".equals(firstRowState(home)); i++) {
            Thread.sleep(20);
            idle();
        }
        // Checking TuyaCloud's stored DP "1" shows the command reached the device, not only that
        // the row changed.
        assertEquals(Boolean.TRUE, TuyaCloud.get().dps(socket).get("1"));
        assertEquals("On", firstRowState(home));
    }

    @Test
    public void homeLoadsWhenTheNetworkReturnsAfterAnOfflineStart() {
        createHome("Flat", 121.47, 31.23, "Kitchen");
        // The screen starts while TuyaCloud reports no network. Once the network returns, an idle
        // alone must let it load and show the home, without a restart.
        TuyaCloud.get().setNetworkAvailable(false);
        HomeActivity home = startHome();
        TuyaCloud.get().setNetworkAvailable(true);
        idle();
        assertEquals("Flat", text(home, R.id.tv_family_name));
    }

    @Test
    public void homeOfTheAccountSignedInBeforeGivesWayToOwnHome() {
        // Alice's Flat is stored as the current home, then bob signs in. The screen must show
        // bob's own Cabin instead, and FamilyManager must switch to it as well.
        FamilyManager.getInstance().setCurrentHome(createHome("Flat", 121.47, 31.23, "Kitchen"));
        signIn("bob@example.com");
        createHome("Cabin", 13.4, 52.5, "Attic");
        HomeActivity home = startHome();
        assertEquals("Cabin", text(home, R.id.tv_family_name));
        assertEquals("Cabin", FamilyManager.getInstance().getCurrentHome().getName());
    }

    @Test
    public void smartTabShowsTheScenesOfTheCurrentHome() {
        HomeBean flat = createHome("Flat", 121.47, 31.23, "Kitchen");
        HomeBean cabin = createHome("Cabin", 13.4, 52.5, "Attic");
        FamilyManager.getInstance().setCurrentHome(flat);
        HomeActivity home = startHome();
        // The scene is created in Cabin after the screen is up and while Flat is current. It must
        // appear once Cabin is chosen from the drop-down.
        TuyaHomeSdk.getSceneManagerInstance().createScene(cabin.getHomeId(), "Movie night", false, "bg", null,
                Arrays.asList(SceneTask.createPushMessage()), 1, null);
        home.findViewById(R.id.tv_family_name).performClick();
        idle();
        ((ViewGroup) home.findViewById(R.id.ll_family_list)).getChildAt(1).performClick();
        idle();
        home.findViewById(R.id.tv_tab_smart).performClick();
        idle();
        assertEquals(Arrays.asList("Movie night"), rowTexts(home.findViewById(R.id.rv_scenes), R.id.tv_scene_name));
    }

    @Test
    public void dropDownSwitchesHomes() {
        HomeBean flat = createHome("Flat", 121.47, 31.23, "Kitchen");
        // Flat gets a socket in no room, and Cabin gets a "dj" device, named Colour Light, in
        // Attic.
        pair(flat, "cz", null);
        HomeBean cabin = createHome("Cabin", 13.4, 52.5, "Attic");
        pair(cabin, "dj", "Attic");
        FamilyManager.getInstance().setCurrentHome(flat);
        HomeActivity home = startHome();
        assertEquals(Arrays.asList("Smart Socket"), deviceRows(home));

        home.findViewById(R.id.tv_family_name).performClick();
        idle();
        ViewGroup drop = home.findViewById(R.id.ll_family_list);
        assertEquals(Arrays.asList("Flat", "Cabin"), rowTexts(drop, R.id.tv_home_family_name));
        drop.getChildAt(1).performClick();
        idle();
        assertEquals("Cabin", text(home, R.id.tv_family_name));
        assertEquals(Arrays.asList("All devices", "Attic"), rowTexts(home.findViewById(R.id.rv_room_list), R.id.tv_room_name));
        assertEquals(Arrays.asList("Colour Light"), deviceRows(home));

        // Flat's listeners are gone: a device paired into Flat does not reload Cabin (its new room stays unseen).
        TuyaHomeSdk.newHomeInstance(cabin.getHomeId()).addRoom("Cellar", new ITuyaRoomResultCallback() {
            @Override
            public void onSuccess(RoomBean bean) {
            }

            @Override
            public void onError(String code, String error) {
                throw new AssertionError(error);
            }
        });
        pair(flat, "cz", null);
        assertEquals(Arrays.asList("All devices", "Attic"), rowTexts(home.findViewById(R.id.rv_room_list), R.id.tv_room_name));

        // Once the screen is gone, renaming Cabin reaches no presenter, which would reload and show Flat.
        controllers.remove(0).pause().stop().destroy();
        TuyaHomeSdk.newHomeInstance(cabin.getHomeId()).updateHome("Cabin 2", 13.4, 52.5, "Berlin", FAIL_ON_ERROR);
        idle();
        // Cabin is still current, which shows that no presenter reloaded after the update.
        assertEquals(cabin.getHomeId(), FamilyManager.getInstance().getCurrentHome().getHomeId());
    }

    @Test
    public void renamingTheCurrentHomeKeepsItShownWithOneSetOfListeners() {
        createHome("Flat", 121.47, 31.23, "Kitchen");
        createHome("Cabin", 13.4, 52.5, "Attic");
        HomeBean loft = createHome("Loft", 0, 0, "Studio"); // at 0,0 each load of it asks for its location
        FamilyManager.getInstance().setCurrentHome(loft);
        HomeActivity home = startHome();
        // The rename keeps Loft at 0,0, so every later load of it shows the location toast again.
        TuyaHomeSdk.newHomeInstance(loft.getHomeId()).updateHome("Loft 2", 0, 0, "", FAIL_ON_ERROR);
        idle();
        assertEquals("Loft 2", text(home, R.id.tv_family_name));
        assertEquals(loft.getHomeId(), FamilyManager.getInstance().getCurrentHomeId());
        // Toasts are counted from this point. Each load of Loft shows one toast, so a count of
        // exactly one means one reload, that is, one set of listeners rather than two.
        ShadowToast.reset();
        pair(loft, "cz", null); // heard by the home's listeners, which reload it once
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void invitationJoinedFromTheDropDownIsShown() {
        createHome("Flat", 121.47, 31.23, "Kitchen");
        // After this call, alice has her Flat plus a pending invitation to Bob's house.
        invite("Bob's house");
        HomeActivity home = startHome();
        home.findViewById(R.id.tv_family_name).performClick();
        idle();
        ((ViewGroup) home.findViewById(R.id.ll_family_list)).getChildAt(1).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_right_button).performClick();
        idle();
        assertEquals("Bob's house", text(home, R.id.tv_family_name));
        assertEquals(2, FamilyManager.getInstance().getCurrentHome().getHomeStatus());
    }

    @Test
    public void decliningTheOnlyHomeOpensTheNoHomeScreen() {
        invite("Bob's house");
        HomeActivity home = startHome();
        // With the invitation as alice's only home, its dialog is already up when the screen
        // starts, and the left-hand button declines it.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_left_button).performClick();
        idle();
        assertEquals(FamilyEmptyActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
    }

    @Test
    public void acceptedInvitationAddsTheHome() {
        invite("Bob's house");
        HomeActivity home = startHome();
        Dialog invitation = ShadowDialog.getLatestDialog();
        // The dialog message is the home's name followed directly by the sure_join_family string,
        // with nothing between them.
        assertEquals("Bob's house" + home.getString(R.string.sure_join_family), ((TextView) invitation.findViewById(R.id.dialog_message)).getText().toString());
        invitation.findViewById(R.id.dialog_right_button).performClick();
        idle();
        assertEquals(2, FamilyManager.getInstance().getCurrentHome().getHomeStatus());
        assertEquals("Bob's house", text(home, R.id.tv_family_name));
        // The joined home's rooms come from bob's createHome call in invite(), which gives it a
        // Hall.
        assertEquals(Arrays.asList("All devices", "Hall"), rowTexts(home.findViewById(R.id.rv_room_list), R.id.tv_room_name));
    }

    @Test
    public void weatherComesFromTheReplacementServer() throws Exception {
        // Port 0 lets the server take any free port, and getUrl then reports the actual address.
        WeatherServer server = new WeatherServer(0);
        server.start();
        try {
            System.setProperty("weather.server", server.getUrl());
            createHome("Flat", 121.47, 31.23, "Kitchen");
            HomeActivity home = startHome();
            // The loop waits up to about ten seconds for the weather answer to arrive from the
            // server's thread and be shown.
            for (int i = 0; i < 500 && text(home, R.id.tv_weather_temp).isEmpty(); i++) {
                Thread.sleep(20);
                idle();
            }
            // The expected values come from the server's own answer for latitude 31.23, longitude
            // 121.47 and language "en", not from fixed numbers.
            JSONObject answer = JSON.parseObject(server.answer(31.23, 121.47, "en"));
            // The temperature is converted from kelvin to Celsius, then cut, not rounded, after
            // the first decimal place. For example, a string "21.5789" has its dot at index 2, so
            // substring(0, 4) gives "21.5" and the shown text is "21.5℃".
            double celsius = answer.getJSONObject("main").getDoubleValue("temp") - 273.15;
            String shown = String.valueOf(celsius);
            assertEquals(shown.substring(0, shown.indexOf('.') + 2) + "℃", text(home, R.id.tv_weather_temp));
            assertEquals("Clouds", text(home, R.id.tv_weather_main));
            assertEquals(answer.getJSONObject("main").getDoubleValue("humidity") + "%", text(home, R.id.tv_weather_hum));

            home.findViewById(R.id.ll_weather).performClick();
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals(WeatherDetailActivity.class.getName(), next.getComponent().getClassName());
            // The detail screen is started with the very intent the home screen built, so the
            // extras it passed are the ones checked.
            WeatherDetailActivity detail = start(WeatherDetailActivity.class, next);
            assertEquals("Shanghai", text(detail, R.id.tv_weather_pos));
            assertEquals("Clouds", text(detail, R.id.tv_weather));
            assertEquals(text(home, R.id.tv_weather_temp), text(detail, R.id.tv_weather_temp));
            assertEquals("Southeast wind / Level 4.1", text(detail, R.id.tv_weather_wind));
        } finally {
            server.stop();
        }
    }

    @Test
    public void unreachableWeatherServerLeavesTheWeatherBlankWithoutAToast() throws Exception {
        int port;
        // Binding port 0 and closing the socket at once gives a local port on which nothing is
        // listening.
        try (ServerSocket closed = new ServerSocket(0)) {
            port = closed.getLocalPort();
        }
        System.setProperty("weather.server", "http://127.0.0.1:" + port);
        createHome("Flat", 121.47, 31.23, "Kitchen");
        HomeActivity home = startHome();
        // The loop allows about half a second, 25 rounds of 20 ms, for the failed request to come
        // back.
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            idle();
        }
        assertEquals("", text(home, R.id.tv_weather_temp));
        // The failure must stay silent: no toast of any kind was shown.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void homeAtZeroZeroAsksForItsLocation() {
        // With latitude 0, the helper also gives the home an empty geo name.
        createHome("Flat", 0, 0, "Kitchen");
        HomeActivity home = startHome();
        assertEquals(home.getString(R.string.set_family_location), ShadowToast.getTextOfLatestToast());
        assertEquals("", text(home, R.id.tv_weather_temp));
    }

    @Test
    public void meTabShowsTheUserAndItsRowsOpenTheirScreens() {
        createHome("Flat", 121.47, 31.23, "Kitchen");
        HomeActivity home = startHome();
        home.findViewById(R.id.tv_tab_personal).performClick();
        idle();
        assertEquals(HomeActivity.TAB_PERSONAL, home.getCurrentTab());
        assertEquals("alice@example.com", text(home, R.id.tv_username));
        assertEquals("alice@example.com", text(home, R.id.tv_nickname));

        // rows[i] must open screens[i]. The two arrays are read as pairs, so their orders must
        // match.
        int[] rows = {R.id.rl_edit_person, R.id.rl_family_management, R.id.rl_question, R.id.rl_group, R.id.rl_more_service, R.id.rl_setting};
        Class<?>[] screens = {PersonalInfoActivity.class, FamilyIndexActivity.class, MessageCenterActivity.class,
                HelpCenterActivity.class, MoreServiceActivity.class, SettingActivity.class};
        for (int i = 0; i < rows.length; i++) {
            home.findViewById(rows[i]).performClick();
            idle();
            // getNextStartedActivity takes each started intent off the queue, so every round sees
            // the screen its own click started.
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    // ------------------------------------------------------------------------------------ helpers

    private static final IResultCallback FAIL_ON_ERROR = new IResultCallback() {
        @Override
        public void onSuccess() {
        }

        @Override
        public void onError(String code, String error) {
            // Any error the SDK reports through this shared callback fails the test.
            throw new AssertionError(error);
        }
    };

    /** Bob makes the home and invites alice, who is signed in again. */
    private static void invite(String homeName) {
        signIn("bob@example.com");
        TestAccounts.invite(createHome(homeName, 121.47, 31.23, "Hall").getHomeId(), "alice@example.com", "Alice");
        signIn("alice@example.com");
    }

    private static void idle() {
        // idleFor moves the looper clock forward by 50 ms, so tasks due within that time run as
        // well as those due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private static HomeBean createHome(String name, double lon, double lat, String... rooms) {
        // A home at latitude 0 gets an empty geo name; a home at any other latitude gets
        // "Shanghai".
        return TestAccounts.createHome(name, lon, lat, lat == 0 ? "" : "Shanghai", rooms);
    }

    /** Pairs a device of the category into the home, and into the named room unless null; returns its id. */
    private static String pair(HomeBean home, String category, String room) {
        TuyaCloud.get().addWaitingDevice(category);
        String devId = TuyaCloud.get().pairWaitingDevice(home.getHomeId(), category);
        // The loop stops at once when room is null. If a room name matches more than once, the
        // device is added to each matching room.
        for (int i = 0; room != null && i < home.getRooms().size(); i++) {
            if (room.equals(home.getRooms().get(i).getName())) {
                TuyaHomeSdk.newRoomInstance(home.getRooms().get(i).getRoomId()).addDevice(devId, new IResultCallback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError(String code, String error) {
                        throw new AssertionError(error);
                    }
                });
            }
        }
        // The idle runs the pairing and room callbacks before the id is returned.
        idle();
        return devId;
    }

    private HomeActivity startHome() {
        return start(HomeActivity.class, new Intent(org.robolectric.RuntimeEnvironment.getApplication(), HomeActivity.class));
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume, so the screen is live when
        // the test reads it.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        idle();
        return controller.get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static List<String> rowTexts(ViewGroup list, int textId) {
        // The list is measured at 1080 px wide and at most 1920 px tall, then laid out, which
        // makes it create its rows. Only rows that fit in that height are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    /** The device list of the room page on show. */
    private static RecyclerView deviceList(HomeActivity home) {
        ViewPager pager = DeviceListFragment.mDeviceListFragment.mViewPager;
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // ViewPager places page i at left = i × width, so the page whose left edge matches the
            // current item's offset is the one on show. For example, item 2 on a pager 1080 px
            // wide has its left edge at 2160.
            if (page.getLeft() == pager.getCurrentItem() * pager.getWidth()) {
                return page.findViewById(R.id.rv_group_list);
            }
        }
        throw new AssertionError("no page " + pager.getCurrentItem());
    }

    /** The on/off text of the first row as bound now (a change animation may still show the old row beside it). */
    private static String firstRowState(HomeActivity home) {
        // The holder is the one currently bound to position 0, not a leftover row that an
        // animation may still be showing.
        View row = deviceList(home).findViewHolderForAdapterPosition(0).itemView;
        return ((TextView) row.findViewById(R.id.tv_room)).getText().toString();
    }

    /** The names of the rows on the room page on show; none when it shows the "no devices" view. */
    private static List<String> deviceRows(HomeActivity home) {
        RecyclerView list = deviceList(home);
        // A hidden list means the room page shows its "no devices" view instead, so the result is
        // no rows.
        if (list.getVisibility() != View.VISIBLE) {
            return new ArrayList<>();
        }
        return rowTexts(list, R.id.tv_device);
    }
}
