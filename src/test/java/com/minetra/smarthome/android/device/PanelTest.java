/*
 * Tests the light, socket and group panels as opened from the home screen, checking the data
 * points that TuyaCloud holds after each control. Taps on switches send from worker threads, so
 * each one is followed by await on the resulting data point or view before assertions; seek-bar
 * changes are checked right after setProgress. The timer and group tests move between screens with
 * open, next and giveBack, returning each child's result to the screen that started it. They then
 * read the saved timers or groups back from TuyaCloud or the home.
 */
package com.minetra.smarthome.android.device;

import static com.minetra.smarthome.android.device.DeviceTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import androidx.test.platform.app.InstrumentationRegistry;

import com.minetra.smarthome.android.R;
import com.tuya.smart.home.sdk.TuyaCloud;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.sdk.bean.Timer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Map;

/** The light, socket and group panels as the home screen opens them, and their timers: what the devices do. */
@RunWith(RobolectricTestRunner.class)
public class PanelTest {

    @Test
    public void lightSwitchesDimsColoursAndPlaysScenes() throws Exception {
        String lamp = signInWith("owner@example.com", "dj")[0];
        LightActivity light = openFromHome(0, LightActivity.class);
        // The lamp starts on, so this tap switches it off: data point 1 becomes false and the
        // mOnShow view hides.
        click(light, R.id.iv_light);
        await(() -> light.mOnShow.getVisibility() == View.GONE);
        assertEquals(false, dp(lamp, "1"));
        // No await is needed here: the label and data point 3 are already updated when setProgress
        // returns.
        light.mSingleBrSeekBar.setProgress(50);
        assertEquals("50% 140", text(light, R.id.tv_single_color_brightness_value) + " " + dp(lamp, "3"));
        click(light, R.id.tv_color_mode);
        await(() -> "colour".equals(dp(lamp, "2")));
        light.mSaSeekBar.setProgress(50);
        // Only the part from index 6 on is compared after the saturation change.
        assertEquals("000082ff", ((String) dp(lamp, "5")).substring(6));
        click(light, R.id.tv_scenes_mode);
        await(() -> "scene".equals(dp(lamp, "2")));
        // Row 4 of the scene list sets both the mode and data point 7 to the values asserted
        // below.
        row(light.mRecyclerView, 4).performClick();
        assertEquals("scene_1 ffff500100ff00", dp(lamp, "2") + " " + dp(lamp, "7"));
        // Switched on elsewhere, with the mode in the same report: the panel opens.
        TuyaCloud.get().deviceReport(lamp, Map.of("1", true, "2", "white"));
        idle();
        assertEquals(View.VISIBLE, light.mOnShow.getVisibility());
    }

    @Test
    public void socketSwitchesCountsDownAndShowsItsEnergy() throws Exception {
        String socket = signInWith("owner@example.com", "cz")[0];
        SwitchActivity panel = openFromHome(0, SwitchActivity.class);
        // The socket starts off, so the tap switches it on.
        click(panel, R.id.iv_switch);
        await(() -> Boolean.TRUE.equals(dp(socket, "1")));
        click(panel, R.id.iv_switch_countdown);
        View popup = shadowOf(panel.getApplication()).getLatestPopupWindow().getContentView();
        // Hour row 1 and minute row 30 give 1 h 30 min, which is 5400 seconds in data point 9 and
        // 01:30:00 in the panel's timer.
        wheelRow(popup.findViewById(R.id.wv_one_hour), 1).performClick();
        wheelRow(popup.findViewById(R.id.wv_two_minute), 30).performClick();
        popup.findViewById(R.id.tv_commit).performClick();
        await(() -> Integer.valueOf(5400).equals(dp(socket, "9")) && "01:30:00".equals(panel.mTimer.getText().toString()));
        assertEquals("01:30:00", panel.mTimer.getText().toString());

        SwitchEleActivity energy = open(panel, R.id.ll_ele_space, SwitchEleActivity.class);
        assertEquals("0.1 220.0 0.10", text(energy, R.id.tv_today_ele) + " " + text(energy, R.id.tv_current_voltage)
                + " " + text(energy, R.id.tv_month_Ele_data));
        // The month chart holds one entry for each day of the month so far.
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_MONTH), open(energy, R.id.tv_month_Ele_data,
                SwitchEleDetailsActivity.class).mLineChart.getData().getDataSetByIndex(0).getEntryCount());
        click(panel, R.id.iv_switch); // off: the countdown ends
        await(() -> Boolean.FALSE.equals(dp(socket, "1")) && panel.mTimer.getVisibility() == View.GONE);
        assertEquals(View.GONE, panel.mTimer.getVisibility());
    }

    @Test
    public void socketTimerIsAddedSwitchedOffEditedAndDeleted() throws Exception {
        String socket = signInWith("owner@example.com", "cz")[0];
        AddTimingActivity list = open(openFromHome(0, SwitchActivity.class), R.id.iv_switch_settime, AddTimingActivity.class);
        TimingEditActivity edit = open(list, R.id.tv_add_timing, TimingEditActivity.class);
        // This makes a timer for 07:05; clicking mStatus sets the action shown as Switch:On and
        // saved as data point 1 true.
        wheelRow(edit.wvHour, 7).performClick();
        wheelRow(edit.wvminute, 5).performClick();
        edit.mStatus.performClick();
        SetRepeatActivity repeat = open(edit, R.id.tv_set_repeat, SetRepeatActivity.class);
        // Rows 1 and 5 show as Monday,Friday, and the saved loops string below has a 1 at
        // positions 1 and 5.
        tick(repeat.mRepeatChoose, 1);
        tick(repeat.mRepeatChoose, 5);
        // The choice is returned even when leaving by back, so giveBack passes it to the edit
        // screen.
        click(repeat, R.id.iv_back);
        giveBack(repeat, edit);
        click(edit, R.id.tv_more);
        giveBack(edit, list);
        View timer = row(list.mTimingList, 0);
        assertEquals("07:05 Monday,Friday Switch:On", text(timer, R.id.tv_timing_time) + " "
                + text(timer, R.id.tv_timing_loop) + " " + text(timer, R.id.tv_timing_action));
        // The timer is switched off before editing, so the saved status below is 0.
        timer.findViewById(R.id.sw_timing_status).performClick(); // switched off
        timer.performClick();
        TimingEditActivity change = next(list, TimingEditActivity.class);
        wheelRow(change.wvHour, 22).performClick();
        click(change, R.id.tv_more);
        // The first timer TuyaCloud holds for the socket, after only its hour was changed to 22.
        Timer saved = TuyaCloud.get().timers(socket, socket).get(0);
        assertEquals("22:05 0100010 {\"1\":true} 0", saved.getTime() + " " + saved.getLoops() + " " + saved.getValue()
                + " " + saved.getStatus());
        giveBack(change, list);
        // tv_more enters edit mode; row 0 is selected and its delete is confirmed, which leaves
        // the list empty and shows mNoTiming.
        click(list, R.id.tv_more);
        row(list.mTimingList, 0).performClick();
        click(list, R.id.tv_delete_timing);
        confirm(null);
        assertTrue(TuyaCloud.get().timers(socket, socket).isEmpty() && list.mNoTiming.getVisibility() == View.VISIBLE);
    }

    @Test
    public void lampGroupIsMadeRunRenamedReMemberedAndDismissed() throws Exception {
        String[] lamps = signInWith("owner@example.com", "dj", "dj");
        LightActivity light = openFromHome(0, LightActivity.class);
        DeviceDetailsActivity details = open(light, R.id.tv_more, DeviceDetailsActivity.class);
        CreateGroupActivity create = open(details, R.id.tv_device_group, CreateGroupActivity.class);
        // Ticking row 1 adds the second lamp to the lamp whose details opened the screen; the
        // devIds check below shows both lamps in the group.
        tick(create.mGroupDeviceList, 1);
        click(create, R.id.tv_more);
        confirm("Lamps");
        giveBack(create, details);
        giveBack(details, light);
        // Passing the result back to the light panel finishes it.
        assertTrue(light.isFinishing());
        assertEquals(Arrays.asList(lamps), group().getDevIds());

        // Row 2 is the group, listed after the two devices.
        LightGroupActivity panel = openFromHome(2, LightGroupActivity.class);
        click(panel, R.id.iv_light);
        await(() -> Boolean.FALSE.equals(dp(lamps[1], "1")));

        GroupDetailsActivity group = open(panel, R.id.tv_more, GroupDetailsActivity.class);
        click(group, R.id.tv_group_name);
        confirm("Desk lamps");
        // Reopening the rename dialog shows the saved name; confirm(null) then closes it with
        // nothing typed.
        click(group, R.id.tv_group_name);
        assertEquals("Desk lamps", dialogText(R.id.dialog_content));
        confirm(null);
        giveBack(group, panel);
        assertEquals("Desk lamps", text(panel, R.id.tv_title));
        CreateGroupActivity members = open(group, R.id.tv_group_manager, CreateGroupActivity.class);
        // A second tick on row 1 removes the second lamp, which leaves only lamps[0].
        tick(members.mGroupDeviceList, 1);
        click(members, R.id.tv_more);
        assertEquals("Desk lamps " + Arrays.asList(lamps[0]), group().getName() + " " + group().getDevIds());
        click(group, R.id.bt_group_delete);
        confirm(null);
        giveBack(group, panel);
        assertTrue(panel.isFinishing() && home().getGroupList().isEmpty());
    }

    @Test
    public void socketGroupSwitchesBothSockets() throws Exception {
        String[] sockets = signInWith("owner@example.com", "cz", "cz");
        // The group is made through the SDK directly, with no screens involved.
        TuyaHomeSdk.newHomeInstance(homeId).createGroup("cz_metering_socket", "Sockets", Arrays.asList(sockets), null);
        SwitchGroupActivity panel = openFromHome(2, SwitchGroupActivity.class);
        click(panel, R.id.iv_group_switch);
        await(() -> Boolean.TRUE.equals(dp(sockets[1], "1")));
        assertEquals(true, dp(sockets[0], "1"));
        // The timer screen opened from the group panel works on this group's id.
        assertEquals(group().getId(), open(panel, R.id.iv_group_switch_settime, AddTimingActivity.class).groupId);
        GroupDetailsActivity details = open(panel, R.id.tv_more, GroupDetailsActivity.class);
        click(details, R.id.tv_group_name);
        confirm("Plugs");
        click(details, R.id.iv_back);
        giveBack(details, panel);
        assertEquals("Plugs", text(panel, R.id.tv_title));
        // Destroying the panel removes exactly one group listener from TuyaCloud.
        int listeners = groupListeners();
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(panel);
        assertEquals(listeners - 1, groupListeners());
    }

    private static View wheelRow(ViewGroup wheel, int item) {
        // Item n is child n + 1 of the wheel's first child; for example, hour 7 is child 8.
        return ((ViewGroup) wheel.getChildAt(0)).getChildAt(item + 1);
    }

    private static GroupBean group() {
        // Each call fetches the home again and takes its first group, so it sees the latest name
        // and members.
        return home().getGroupList().get(0);
    }
}
