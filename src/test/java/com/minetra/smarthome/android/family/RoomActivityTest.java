/*
 * Robolectric tests for room management of a home that holds Kitchen, Study and one paired device
 * in no room. setUp makes that home current and opens the home screen and the room manager. Each
 * change is checked against the cloud through cloudRooms and against the manager rows and the home
 * screen's room tabs. Sorting is driven through drag, and tv_more switches the manager between
 * view and edit mode, saving when edit mode is left.
 */
package com.minetra.smarthome.android.family;

import static com.minetra.smarthome.android.TestAccounts.signIn;
import static com.minetra.smarthome.android.family.FamilyTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.activity.HomeActivity;
import com.minetra.smarthome.android.family.activity.RoomAddActivity;
import com.minetra.smarthome.android.family.activity.RoomManagerActivity;
import com.minetra.smarthome.android.family.activity.RoomSettingActivity;
import com.tuya.smart.home.sdk.TuyaCloud;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.RoomBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RoomActivityTest {
    private HomeBean home;
    private Activity homeScreen;
    private RoomManagerActivity manager;
    private RecyclerView rooms;

    @Before
    public void setUp() throws Exception {
        signIn("13800000001");
        home = createHome("Home", "Kitchen", "Study");
        // The paired device starts outside every room, so cloudRooms begins as "[Kitchen0,
        // Study0]".
        TuyaCloud.get().pairWaitingDevice(home.getHomeId(), "dj");
        // The home screen opened next shows this home's rooms as tabs.
        FamilyManager.getInstance().setCurrentHome(home);
        homeScreen = start(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        manager = start(RoomManagerActivity.class, new Intent(RuntimeEnvironment.getApplication(), RoomManagerActivity.class)
                .putExtra("homeId", home.getHomeId()));
        rooms = manager.findViewById(R.id.rv_family_room_list);
    }

    /**
     * Room names in cloud order, each followed by its device count, e.g. "Den1" for a room Den
     * holding one device.
     */
    private String cloudRooms() {
        List<String> names = new ArrayList<>();
        for (RoomBean room : homeDetail(home.getHomeId()).getRooms()) {
            names.add(room.getName() + room.getDeviceList().size());
        }
        return names.toString();
    }

    /** Drags the row at from onto the row at to, as a long press and move would. */
    private void drag(int from, int to) {
        // Skips the gesture and calls the presenter's move callback with the two view holders, so
        // both rows must already be laid out.
        manager.mRoomManagerPresenter.callback.onMove(rooms, rooms.findViewHolderForAdapterPosition(from),
                rooms.findViewHolderForAdapterPosition(to));
        idle();
    }

    @Test
    public void addsPresetRoomDeletesAndSortsRooms() {
        assertEquals(2, rooms.getAdapter().getItemCount());
        click(manager, R.id.tv_family_room_add);
        RoomAddActivity add = startNext(manager, RoomAddActivity.class);
        click(add, R.id.tv_more);
        // Saving with no name shows the not-empty toast; a recommended room then fills the name.
        assertEquals(add.getString(R.string.room_not_empty), ShadowToast.getTextOfLatestToast());
        ((RecyclerView) add.findViewById(R.id.tv_recommend_list)).getChildAt(0).performClick();
        idle();
        assertEquals("Living room", text(add, R.id.et_add_room_name));
        click(add, R.id.tv_more);
        returnResult(add, manager);
        // The added room goes to the end, both in the cloud and in the list.
        assertEquals("[Kitchen0, Study0, Living room0]", cloudRooms());
        assertEquals("Living room", text(rooms.getChildAt(2), R.id.tv_room_name));

        // The first tap enters edit mode, which shows each row's remove icon.
        click(manager, R.id.tv_more);
        rooms.getChildAt(1).findViewById(R.id.iv_remove_room).performClick();
        confirmDialog(null);
        // Removing asks for confirmation and takes Study off the cloud at once.
        assertEquals("[Kitchen0, Living room0]", cloudRooms());

        drag(1, 0);
        // Leaving edit mode saves the dragged order and toasts success.
        click(manager, R.id.tv_more);
        assertEquals("[Living room0, Kitchen0]", cloudRooms());
        assertEquals(manager.getString(R.string.save_success), ShadowToast.getTextOfLatestToast());
        click(manager, R.id.tv_more);
        // A second round of edit, drag and save moves Living room back after Kitchen.
        drag(1, 0);
        click(manager, R.id.tv_more);
        assertEquals("[Kitchen0, Living room0]", cloudRooms());
        // one drag helper, built for view mode: rows don't drag outside edit mode
        assertEquals(1, rooms.getItemDecorationCount());
        RecyclerView tabs = homeScreen.findViewById(R.id.rv_room_list);
        // Room tabs start at index 1 (see the next test), so two rooms give three tabs.
        assertEquals(3, tabs.getAdapter().getItemCount());
    }

    @Test
    public void sortedRoomsReachTheHomeScreenTabs() {
        click(manager, R.id.tv_more);
        // Moving Study above Kitchen and saving reorders both the cloud and the tabs.
        drag(1, 0);
        click(manager, R.id.tv_more);
        assertEquals("[Study0, Kitchen0]", cloudRooms());
        RecyclerView tabs = homeScreen.findViewById(R.id.rv_room_list);
        assertEquals("Study", text(tabs.getChildAt(1), R.id.tv_room_name));
    }

    @Test
    public void renamesRoomAndMovesDeviceInAndOut() {
        rooms.getChildAt(0).performClick();
        RoomSettingActivity setting = startNext(manager, RoomSettingActivity.class);
        RecyclerView out = setting.findViewById(R.id.rv_device_list_not_in_room);
        // Tapping the device's control icon in the out-of-room list moves it into the room's list.
        out.getChildAt(0).findViewById(R.id.iv_device_control).performClick();
        idle();
        assertEquals(1, ((RecyclerView) setting.findViewById(R.id.rv_device_list_in_room)).getAdapter().getItemCount());
        click(setting, R.id.tv_room_name);
        confirmDialog("Den");
        // Done saves the name and the device move together and closes the screen.
        click(setting, R.id.tv_more);
        assertTrue(setting.isFinishing());
        returnResult(setting, manager);
        assertEquals("[Den1, Study0]", cloudRooms());
        assertEquals("Den", text(rooms.getChildAt(0), R.id.tv_room_name));
        RecyclerView tabs = homeScreen.findViewById(R.id.rv_room_list);
        // Tab 1 holds the first room, now renamed.
        assertEquals("Den", text(tabs.getChildAt(1), R.id.tv_room_name));

        rooms.getChildAt(0).performClick();
        setting = startNext(manager, RoomSettingActivity.class);
        RecyclerView in = setting.findViewById(R.id.rv_device_list_in_room);
        // Moving the device back out and saving leaves Den with no device.
        in.getChildAt(0).findViewById(R.id.iv_device_control).performClick();
        idle();
        click(setting, R.id.tv_more);
        assertEquals("[Den0, Study0]", cloudRooms());
    }

    @Test
    public void secondTapOnDoneKeepsTheDevicesThatStayInTheRoom() {
        // A second device is paired, so each pass can move one device into Kitchen.
        TuyaCloud.get().pairWaitingDevice(home.getHomeId(), "cz");
        // Pass 0 taps Done once and pass 1 taps it twice; the extra tap must not drop devices
        // already in the room, so Kitchen ends with both.
        for (int pass = 0; pass < 2; pass++) {
            rooms.getChildAt(0).performClick();
            RoomSettingActivity setting = startNext(manager, RoomSettingActivity.class);
            RecyclerView out = setting.findViewById(R.id.rv_device_list_not_in_room);
            out.getChildAt(0).findViewById(R.id.iv_device_control).performClick();
            idle();
            for (int tap = 0; tap <= pass; tap++) {
                click(setting, R.id.tv_more);
            }
            returnResult(setting, manager);
        }
        assertEquals("[Kitchen2, Study0]", cloudRooms());
    }
}
