/*
 * Tests a device's settings screen, opened from its panel, using the DeviceTestSupport steps: sign
 * in with paired devices, open the panel from the home screen, click views and confirm dialogs.
 * Each test checks both the screens and what the SDK and TuyaCloud hold afterwards, such as a
 * device's name, room, shares and data points.
 */
package com.minetra.smarthome.android.device;

import static com.minetra.smarthome.android.device.DeviceTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.minetra.smarthome.android.R;
import com.tuya.smart.home.sdk.TuyaCloud;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A device's settings from its panel's "more": name, room, information, sharing, remove, reset. */
@RunWith(RobolectricTestRunner.class)
public class DeviceDetailsTest {

    @Test
    public void lampIsRenamedMovedInspectedAndRemoved() throws Exception {
        // signInWith returns the ids of the paired devices in category order; here the lamp is the
        // only one.
        String lamp = signInWith("owner@example.com", "dj")[0];
        LightActivity light = openFromHome(0, LightActivity.class);
        DeviceDetailsActivity details = open(light, R.id.tv_more, DeviceDetailsActivity.class);
        click(details, R.id.tv_device_name);
        // confirm types into the rename dialog and presses its confirm button; the new name
        // appears on the details screen and the panel title.
        confirm("Desk lamp");
        assertEquals("Desk lamp Desk lamp", text(details, R.id.tv_device_name) + " " + text(light, R.id.tv_title));
        SetDeviceRoomActivity rooms = open(details, R.id.tv_device_position, SetDeviceRoomActivity.class);
        // Row 0 is the home's only room, Kitchen; giveBack hands the saved choice to the details
        // screen so that its position text updates.
        tick(rooms.mDeviceRoom, 0);
        click(rooms, R.id.tv_more);
        giveBack(rooms, details);
        assertEquals("Kitchen", text(details, R.id.tv_device_position));
        assertEquals("Kitchen", TuyaHomeSdk.getDataInstance().getDeviceRoomBean(lamp).getName());
        int toasts = ShadowToast.shownToastCount(); // one offline toast after a rename and a move
        // Going offline and back online adds exactly one toast to the count taken above.
        TuyaCloud.get().setDeviceOnline(lamp, false);
        TuyaCloud.get().setDeviceOnline(lamp, true);
        idle();
        assertEquals(toasts + 1, ShadowToast.shownToastCount());

        DeviceInfoActivity info = open(details, R.id.tv_device_info, DeviceInfoActivity.class);
        // The information screen shows the device id followed by its Wi-Fi signal.
        assertEquals(lamp + " -48dBm", text(info, R.id.tv_virtual_id) + " " + text(info, R.id.tv_wifi_signal));
        click(details, R.id.rl_device_checknetwork);
        assertEquals(details.getString(R.string.wifi_signals_good), dialogText(R.id.dialog_message));

        click(details, R.id.bt_device_delete);
        confirm(null);
        // After a confirmed delete, both screens finish and TuyaCloud holds no data points for the
        // lamp.
        assertTrue(details.isFinishing() && light.isFinishing() && TuyaCloud.get().dps(lamp) == null);
    }

    @Test
    public void lampIsSharedUnsharedAndGivenBack() throws Exception {
        signInWith("owner@example.com", "dj");
        DeviceDetailsActivity details = open(openFromHome(0, LightActivity.class), R.id.tv_more, DeviceDetailsActivity.class);
        DeviceShareActivity shares = open(details, R.id.tv_device_share, DeviceShareActivity.class);
        // share creates the account in TuyaCloud first, then adds it as a member.
        share(shares, "bob@example.com");
        share(shares, "13800000002");
        // tv_more puts the share list into edit mode; row 1 is the second share, and confirming
        // its delete leaves one.
        click(shares, R.id.tv_more);
        row(shares.mShareList, 1).performClick();
        click(shares, R.id.tv_sure_delete_share);
        confirm(null);
        assertEquals(1, shares.mShareList.getAdapter().getItemCount());

        // The second account is paired with nothing, so row 0 on its home screen is the lamp
        // shared with it.
        signInWith("bob@example.com");
        DeviceDetailsActivity shared = open(openFromHome(0, LightActivity.class), R.id.tv_more, DeviceDetailsActivity.class);
        assertEquals("owner@example.com", text(shared, R.id.tv_dev_share_from));
        // Removing a share on the receiving side empties that home's shared device list.
        click(shared, R.id.tv_device_share_delete);
        confirm(null);
        assertTrue(shared.isFinishing() && home().getSharedDeviceList().isEmpty());
    }

    @Test
    public void badNameAndUntickedRoomAreNotSavedAndResetUnbinds() throws Exception {
        String socket = signInWith("owner@example.com", "cz")[0];
        SwitchActivity panel = openFromHome(0, SwitchActivity.class);
        DeviceDetailsActivity details = open(panel, R.id.tv_more, DeviceDetailsActivity.class);
        // The empty name and the 21-character name are both refused, each with its own toast, and
        // the name stays unchanged.
        for (String name : new String[]{"", "A name of twenty-one!"}) {
            click(details, R.id.tv_device_name);
            confirm(name);
        }
        assertTrue(ShadowToast.showedToast(details.getString(R.string.can_not_null)));
        assertEquals(details.getString(R.string.ty_modify_device_name_length_limit), ShadowToast.getTextOfLatestToast());
        assertEquals("Smart Socket", TuyaHomeSdk.getDataInstance().getDeviceBean(socket).getName());
        SetDeviceRoomActivity rooms = open(details, R.id.tv_device_position, SetDeviceRoomActivity.class);
        // A second tick on row 0 unticks it, so saving leaves the socket with no room.
        tick(rooms.mDeviceRoom, 0);
        tick(rooms.mDeviceRoom, 0);
        click(rooms, R.id.tv_more);
        assertTrue(rooms.isFinishing() && TuyaHomeSdk.getDataInstance().getDeviceRoomBean(socket) == null);

        // A confirmed factory reset shows the success toast, closes both screens and unbinds the
        // socket.
        click(details, R.id.tv_device_reset);
        confirm(null);
        assertEquals(details.getString(R.string.ty_control_panel_factory_reset_succ), ShadowToast.getTextOfLatestToast());
        assertTrue(details.isFinishing() && panel.isFinishing() && TuyaCloud.get().dps(socket) == null);
    }
}
