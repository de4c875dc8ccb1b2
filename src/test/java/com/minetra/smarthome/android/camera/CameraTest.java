/*
 * Exercises the camera panel and the screens it opens against TuyaCloud, whose per-device dp map
 * the tests both read and feed reports into. Before each test a user is signed in and a device of
 * category sp is paired into a new home. openPanel then launches CameraPanelActivity with intent
 * extras built from that device's bean. Tests click or touch views by id and run the main looper
 * for fixed spans so posted work settles. They then check texts, visibility, started intents and
 * the dps the screens publish. Child screens are built from intents popped off the opener's
 * started queue, and results are handed back by hand through returnResult.
 */
package com.minetra.smarthome.android.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.TestAccounts;
import com.minetra.smarthome.android.device.DeviceDetailsActivity;
import com.minetra.smarthome.android.family.FamilyManager;
import com.tuya.smart.home.sdk.TuyaCloud;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.sdk.bean.DeviceBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Collections;

/** The camera panel and the screens it opens, for a camera paired into a signed-in user's home. */
@RunWith(RobolectricTestRunner.class)
public class CameraTest {
    /**
     * Id of the device under test. pairCamera sets it, and two tests replace it by pairing another
     * sp device before openPanel.
     */
    private String devId;
    /**
     * Kept so tests can push configuration and lifecycle changes into the panel; every openPanel
     * call reassigns it together with panel.
     */
    private ActivityController<CameraPanelActivity> panelController;
    private CameraPanelActivity panel;

    /**
     * Runs before every test, so each one starts signed in with one device paired into a home
     * named Home.
     */
    @Before
    public void pairCamera() {
        TestAccounts.signIn("13800000009");
        // createHome supplies the home id, and pairWaitingDevice returns the new device's id.
        devId = TuyaCloud.get().pairWaitingDevice(TestAccounts.createHome("Home", 0, 0, "", "Hall").getHomeId(), "sp");
    }

    @Test
    public void liveViewClarityFullScreenAndSignal() {
        openPanel();
        assertEquals("Smart Camera", text(panel, R.id.tv_title));
        assertFalse(shown(panel, R.id.pb_camera_progress));
        assertEquals(panel.getString(R.string.camera_signal) + "82%", text(panel, R.id.camera_signal));
        assertEquals(panel.getString(R.string.camera_high_quality), text(panel, R.id.camera_quality));
        // One tap on the quality label flips it from high to normal.
        click(panel, R.id.camera_quality);
        assertEquals(panel.getString(R.string.camera_normal_quality), text(panel, R.id.camera_quality));
        // Robolectric does not rotate on its own. After the full-screen tap, a landscape copy of
        // the current configuration is pushed through the controller, and only then are the title
        // bar and the full-screen back button checked.
        click(panel, R.id.iv_full_screen);
        Configuration land = new Configuration(panel.getResources().getConfiguration());
        land.orientation = Configuration.ORIENTATION_LANDSCAPE;
        panelController.configurationChange(land);
        assertFalse(shown(panel, R.id.rl_title_bar));
        assertTrue(shown(panel, R.id.camera_full_back));
    }

    @Test
    public void batteryDoorbellShowsItsChargeAndWakesUp() {
        // A second sp pairing into a new home named Porch; the asserts expect this device to open
        // as a doorbell with a charge reading.
        devId = TuyaCloud.get().pairWaitingDevice(TestAccounts.createHome("Porch", 0, 0, "", "Hall").getHomeId(), "sp");
        openPanel();
        assertEquals("Video Doorbell", text(panel, R.id.tv_title));
        assertEquals("76%", text(panel, R.id.tv_electricity_value));
        // A report of 30 on dp 145 replaces the shown 76% and switches the icon to the low-charge
        // image.
        report("145", 30);
        assertEquals("30%", text(panel, R.id.tv_electricity_value));
        assertEquals(R.mipmap.img_elec_low, shadowOf(((ImageView) panel.findViewById(R.id.tv_electricity_icon)).getDrawable()).getCreatedFromResId());
        // Reporting false on dp 149 shows the wake-up row and disables the snapshot button.
        // Tapping wake-up publishes true on the same dp and reverses both.
        report("149", false);
        assertTrue(shown(panel, R.id.ll_wake_up));
        assertFalse(panel.findViewById(R.id.photo_Txt).isEnabled());
        click(panel, R.id.ll_wake_up);
        assertEquals(true, dps().get("149"));
        assertFalse(shown(panel, R.id.ll_wake_up));
        assertTrue(panel.findViewById(R.id.photo_Txt).isEnabled());
    }

    @Test
    public void batteryDoorbellDetailsShowItsOneFirmwareModule() {
        HomeBean porch = TestAccounts.createHome("Porch", 0, 0, "", "Hall");
        FamilyManager.getInstance().setCurrentHome(porch);
        devId = TuyaCloud.get().pairWaitingDevice(porch.getHomeId(), "sp");
        openPanel();
        click(panel, R.id.tv_more);
        // The details screen is started for a result, so its intent comes from
        // getNextStartedActivityForResult and is built here by hand.
        DeviceDetailsActivity details = start(DeviceDetailsActivity.class, shadowOf(panel).getNextStartedActivityForResult().intent);
        click(details, R.id.tv_device_upgrade);
        // The upgrade tap opens a dialog whose message lists a single module with its version.
        assertEquals("Main module : 1.0.4", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.dialog_message));
    }

    @Test
    public void offlineCameraShowsRetryAndRetryConnects() {
        // The device is marked offline before the panel opens. The panel then shows the retry view
        // and a connect_fail toast.
        TuyaCloud.get().setDeviceOnline(devId, false);
        openPanel();
        assertTrue(shown(panel, R.id.tv_retry));
        assertEquals(panel.getString(R.string.connect_fail), ShadowToast.getTextOfLatestToast());
        // Once the device is back online, a retry tap enables the snapshot button.
        TuyaCloud.get().setDeviceOnline(devId, true);
        click(panel, R.id.tv_retry);
        assertTrue(panel.findViewById(R.id.photo_Txt).isEnabled());
    }

    @Test
    public void snapshotAndRecordingFillTheAlbum() {
        openPanel();
        // The first snapshot tap only requests storage permission, with request code 10. After the
        // grant, the second tap takes the photo.
        click(panel, R.id.photo_Txt);
        assertEquals(10, shadowOf(panel).getLastRequestedPermission().requestCode);
        shadowOf(panel.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(panel, R.id.photo_Txt);
        // Recording disables the snapshot button. Three seconds of looper time pass before the
        // second tap stops it, and the video file checked further down comes out of this step.
        click(panel, R.id.record_Txt);
        assertFalse(panel.findViewById(R.id.photo_Txt).isEnabled());
        idle(3000);
        click(panel, R.id.record_Txt);
        // Snapshots are saved under Camera/Photo/<devId> on external storage, and the first file
        // name is kept for the deletion check.
        File photos = new File(Environment.getExternalStorageDirectory(), "Camera/Photo/" + devId);
        String photo = photos.list()[0];
        click(panel, R.id.tv_album_Txt);
        CameraAlbumActivity album = startNext(panel, CameraAlbumActivity.class);
        RecyclerView grid = album.findViewById(R.id.rv_camera_photo);
        // Row 0 only appears after real time passes. The loop polls up to 500 times with 20 ms of
        // real sleep each, about 10 seconds, and runs due looper tasks between polls.
        for (int i = 0; i < 500 && row(grid, 0) == null; i++) {
            SystemClock.sleep(20);
            idle(0);
        }
        Bitmap thumb = ((BitmapDrawable) ((ImageView) row(grid, 0).findViewById(R.id.iv_camera_album_item)).getDrawable()).getBitmap();
        // The grid shows a scaled-down bitmap, so its width must be below that of the decoded
        // file.
        assertTrue(thumb.getWidth() < BitmapFactory.decodeFile(new File(photos, photo).getPath()).getWidth());
        row(grid, 0).performClick();
        PhotoViewerActivity viewer = startNext(album, PhotoViewerActivity.class);
        assertEquals(text(row(grid, 0), R.id.tv_camera_album_item_name), text(viewer, R.id.tv_title));
        assertNotNull(((ImageView) viewer.findViewById(R.id.iv_photo)).getDrawable());

        // After tv_more, a row tap marks that row for tv_delete. Confirming with the dialog's
        // right button removes the file, and with no photo left the empty view shows.
        click(album, R.id.tv_more);
        row(grid, 0).performClick();
        click(album, R.id.tv_delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_right_button).performClick();
        assertFalse(new File(photos, photo).exists());
        assertTrue(shown(album, R.id.ll_no_photos));

        // The videos tab lists the recording, and its row opens the player with a non-empty file
        // path.
        click(album, R.id.tv_videos);
        row(album.findViewById(R.id.rv_camera_video), 0).performClick();
        VideoPlayerActivity player = startNext(album, VideoPlayerActivity.class);
        VideoView video = player.findViewById(R.id.videoView);
        assertTrue(new File(shadowOf(video).getVideoPath()).length() > 0);
        // Robolectric never prepares the video, so a 3000 ms duration is set and the prepared
        // callback is fired by hand; the total then reads 00:03.
        shadowOf(video).setDuration(3000);
        shadowOf(video).getOnPreparedListener().onPrepared(null);
        assertEquals("00:03", text(player, R.id.txt_total));
        click(player, R.id.btn_playpause);
        assertFalse(video.isPlaying());
    }

    @Test
    public void talkMutesOrUnmutesByTheIntercomMode() {
        openPanel();
        // Talking first requests audio permission, with request code 11.
        click(panel, R.id.speak_Txt);
        assertEquals(11, shadowOf(panel).getLastRequestedPermission().requestCode);
        shadowOf(panel.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        click(panel, R.id.camera_mute);
        // In the mode in effect here, starting to talk selects mute as well, and stopping talk
        // clears it.
        click(panel, R.id.speak_Txt);
        assertTrue(panel.findViewById(R.id.speak_Txt).isSelected() && panel.findViewById(R.id.camera_mute).isSelected());
        click(panel, R.id.speak_Txt);
        assertFalse(panel.findViewById(R.id.camera_mute).isSelected());
        click(panel, R.id.camera_mute);

        // Mode 2, set from the base settings that the details screen opens: talking unmutes.
        Intent base = new Intent(panel, DetectAlarmSetActivity.class).putExtra("setType", 1).putExtra("devId", devId);
        // setType 1 with the device id opens the settings page that holds the intercom mode row.
        DetectAlarmSetActivity set = start(DetectAlarmSetActivity.class, base);
        click(set, R.id.tv_intercom_mode);
        IntercomModeActivity mode = startNext(set, IntercomModeActivity.class);
        click(mode, R.id.rl_two_mode);
        click(mode, R.id.iv_back);
        // The picker's result is handed to the settings screen by hand. Its label then reads
        // value2, and after that talking leaves mute off.
        returnResult(mode, set);
        assertEquals(set.getString(R.string.intercom_mode_value2), text(set, R.id.tv_intercom_mode));
        click(panel, R.id.speak_Txt);
        assertFalse(panel.findViewById(R.id.camera_mute).isSelected());
    }

    @Test
    public void ptzPopupAndSwipesMoveTheCamera() {
        openPanel();
        click(panel, R.id.setting_Txt);
        // The PTZ tap opens a popup window, and its left arrow is reached through the latest
        // popup's content view.
        View left = shadowOf(panel.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.iv_direction_left);
        // Pressing left publishes "6" on dp 119. Releasing it after the device reports false on dp
        // 116 publishes true on 116.
        touch(left, MotionEvent.ACTION_DOWN, 0, 0);
        assertEquals("6", dps().get("119"));
        report("116", false);
        touch(left, MotionEvent.ACTION_UP, 0, 0);
        assertEquals(true, dps().get("116"));
        View monitor = panel.findViewById(R.id.camera_video_view);
        // A drag of 200 px to the right, with 10 px of vertical drift, over the video view
        // publishes "2" on dp 119.
        touch(monitor, MotionEvent.ACTION_DOWN, 100, 100);
        touch(monitor, MotionEvent.ACTION_MOVE, 300, 110);
        assertEquals("2", dps().get("119"));
    }

    @Test
    public void replayPlaysWhatTheCameraRecordedToday() {
        openPanel();
        idle(5000);
        // With dp 110 at 5, the replay tap only shows a no_sdcard toast; at 1 it starts the
        // playback screen.
        report("110", 5);
        click(panel, R.id.replay_Txt);
        assertEquals(panel.getString(R.string.no_sdcard), ShadowToast.getTextOfLatestToast());
        report("110", 1);
        click(panel, R.id.replay_Txt);
        Intent next = shadowOf(panel).getNextStartedActivity();
        // The panel is paused before the playback screen is built, matching the lifecycle order of
        // a real launch.
        panelController.pause();
        CameraPlaybackActivity playback = start(CameraPlaybackActivity.class, next);
        assertFalse(shown(playback, R.id.tv_no_camera_tip));
        // Tapping the control starts playback, which shows as the pause image. Stepping back one
        // day shows day_no_video.
        click(playback, R.id.iv_video_control);
        ImageView control = playback.findViewById(R.id.iv_video_control);
        assertEquals(R.mipmap.img_playback_pause, shadowOf(control.getDrawable()).getCreatedFromResId());
        click(playback, R.id.iv_change_date_left);
        assertEquals(playback.getString(R.string.day_no_video), text(playback, R.id.tv_no_camera_tip));
    }

    @Test
    public void detailsRenameAndRemovalReachThePanel() {
        openPanel();
        // The first panel goes through pause, stop and destroy before a second openPanel, which
        // replaces both panel and panelController.
        panelController.pause().stop().destroy();
        openPanel();
        click(panel, R.id.tv_more);
        Intent details = shadowOf(panel).getNextStartedActivityForResult().intent;
        assertEquals(DeviceDetailsActivity.class.getName(), details.getComponent().getClassName());
        // A rename through the SDK, with no callback, shows in the open panel's title once the
        // looper has run.
        TuyaHomeSdk.newDeviceInstance(devId).renameDevice("Porch", null);
        idle(100);
        assertEquals("Porch", text(panel, R.id.tv_title));
        // Result code 1 coming back from the details screen makes the panel finish.
        shadowOf(panel).receiveResult(details, 1, null);
        assertTrue(panel.isFinishing());
    }

    @Test
    public void alarmSettingsPublishTheCameraDps() {
        openPanel();
        click(panel, R.id.alarm_Txt);
        // The controller is kept here, rather than using start, so this screen can be destroyed at
        // the end.
        ActivityController<DetectAlarmSetActivity> controller =
                Robolectric.buildActivity(DetectAlarmSetActivity.class, shadowOf(panel).getNextStartedActivity()).setup();
        DetectAlarmSetActivity set = controller.get();
        assertEquals(set.getString(R.string.alarm_sensitivity_value2), text(set, R.id.tv_alarm_sensitivity));
        // Switching on the base function and mobile tracking publishes true on dps 134 and 161.
        click(set, R.id.sw_base_function_set);
        click(set, R.id.sw_mobile_tracking);
        assertTrue((Boolean) dps().get("134") && (Boolean) dps().get("161"));
        click(set, R.id.tv_alarm_sensitivity);
        AlarmSensitivityActivity choose = startNext(set, AlarmSensitivityActivity.class);
        // Choosing row 2 of the sensitivity list publishes "2" on dp 106 and changes the label to
        // value3 once the result is returned.
        row(choose.findViewById(R.id.rv_alarm_sensitivity_value), 2).performClick();
        click(choose, R.id.iv_back);
        returnResult(choose, set);
        assertEquals("2", dps().get("106"));
        assertEquals(set.getString(R.string.alarm_sensitivity_value3), text(set, R.id.tv_alarm_sensitivity));
        // A later report reaches no closed screen.
        controller.pause().stop().destroy();
        report("106", "0");
    }

    // ------------------------------------------------------------------------------------ helpers

    /** Opens the panel with the extras the home screen's row tap sends for a camera (category sp). */
    private void openPanel() {
        // The bean from the SDK's data cache supplies the JSON form, the local key and the p2pType
        // skill, which is unboxed to int.
        DeviceBean bean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        Intent intent = new Intent().putExtra("isNetwork", true).putExtra("devBean", JSON.toJSONString(bean))
                .putExtra("devId", devId).putExtra("localKey", bean.getLocalKey())
                .putExtra("p2pType", (int) bean.getSkills().get("p2pType"));
        // setup takes the panel through create, start, resume and visible, and 100 ms of looper
        // time then lets work posted during startup run before panel is read.
        panelController = Robolectric.buildActivity(CameraPanelActivity.class, intent).setup();
        idle(100);
        panel = panelController.get();
    }

    /**
     * Builds and shows any activity from an intent, then runs 100 ms of looper time so its startup
     * posts settle.
     */
    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle(100);
        return activity;
    }

    /**
     * Pops the intent the given activity started next, asserts that it targets the expected class,
     * and builds that class. Each call consumes one started intent.
     */
    private static <T extends Activity> T startNext(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return start(type, next);
    }

    private java.util.Map<String, Object> dps() {
        return TuyaCloud.get().dps(devId);
    }

    /**
     * Sends a one-dp report from the device, then runs the tasks already due so listeners update
     * before the next assert.
     */
    private void report(String dp, Object value) {
        TuyaCloud.get().deviceReport(devId, Collections.singletonMap(dp, value));
        idle(0);
    }

    /**
     * Robolectric does not route setResult back by itself. The finishing screen's result code and
     * data are delivered to the caller, keyed by the finishing screen's own start intent.
     */
    private static void returnResult(Activity from, Activity to) {
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        idle(100);
    }

    /**
     * Only VISIBLE counts as shown; INVISIBLE and GONE both return false.
     */
    private static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * idle(0) runs only the tasks already due, without moving the clock.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Runs 100 ms of looper time after the tap so that short delayed work it posts also runs.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle(100);
    }

    private static void touch(View view, int action, float x, float y) {
        // The event has down and event times of 0 and no meta state, and x and y are in the view's
        // own coordinates.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
        idle(100);
    }

    private static View row(RecyclerView list, int i) {
        // Measures the list at exactly 1080 px wide with an unspecified height and lays it out, so
        // bound rows become children. getChildAt returns null while row i is not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        return list.getChildAt(i);
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
