/*
 * Drives the "me" tab screens after Flow's signedInWithHome has signed a user in with a home.
 * Steps such as start, startNext, click, popup, confirmDialog, keep and got come from Flow. This
 * file adds answer, which replies to a screen's last request for a result, and page, which reads a
 * web view's last loaded URL. Each test checks the views and also the state the SDK keeps, such as
 * the user, the push status, the feedback list and the messages.
 */
package com.minetra.smarthome.android.personal;

import static com.minetra.smarthome.android.smart.Flow.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.activity.*;
import com.minetra.smarthome.android.base.utils.FileUtils;
import com.tuya.smart.android.base.utils.PreferencesUtil;
import com.tuya.smart.home.sdk.*;
import com.tuya.smart.sdk.bean.feedback.FeedbackBean;
import com.tuya.smart.sdk.bean.push.PushStatusBean;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.io.*;
import java.lang.reflect.Field;
import java.util.*;

/** The "me" tab's screens, started as its rows start them (no extras), and feedback as a device starts it. */
@RunWith(RobolectricTestRunner.class)
public class PersonalTest {
    @Before
    public void signedIn() {
        signedInWithHome();
    }

    @Test
    public void infoRenamesSetsUnitUploadsAvatarAndAccountIsDisabled() throws Exception {
        PersonalInfoActivity info = start(PersonalInfoActivity.class);
        click(info, R.id.tv_nickname);
        // Renaming goes through a dialog and updates both the row and the SDK's user.
        confirmDialog("Ann");
        assertEquals("Ann", text(info, R.id.tv_nickname));
        assertEquals("Ann", TuyaHomeSdk.getUserInstance().getUser().getNickName());
        click(info, R.id.tv_temp_unit);
        // Picking the unit option in the popup changes both the row and the stored TempUnit
        // preference.
        click(popup(R.id.temp_unit_f));
        assertEquals("\u2109", text(info, R.id.tv_temp_unit));
        assertEquals("\u2109", PreferencesUtil.getString("TempUnit"));

        FileUtils.envIsOk = true; // a phone's storage is mounted, Robolectric's is not when the app starts
        shadowOf(info).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // The avatar change runs once offline and once online, with the same picker and crop
        // answers each round.
        for (boolean online : new boolean[]{false, true}) {
            TuyaCloud.get().setNetworkAvailable(online);
            click(info, R.id.iv_head_icon);
            click(popup(R.id.choose_one));
            File picture = new File(info.getCacheDir(), "me.png");
            // Writes an 8x8 PNG into the cache dir to serve as the picked picture.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(picture));
            // The picker's answer makes the screen start the crop step; its EXTRA_OUTPUT names
            // where the cropped file must appear.
            answer(info, new Intent().setData(Uri.fromFile(picture)));
            // peek leaves the crop intent queued, so the next answer consumes it as its request.
            Uri crop = shadowOf(info).peekNextStartedActivity().getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            // Moving the picture to the crop output path, then answering with no data, completes
            // the crop.
            assertTrue(picture.renameTo(new File(crop.getPath())));
            answer(info, null);
        }
        // exit_success must not have toasted during either upload round.
        assertFalse(ShadowToast.showedToast(info.getString(R.string.exit_success)));
        // After the online round, the user's head picture is a path under smart/avatar/.
        assertTrue(TuyaHomeSdk.getUserInstance().getUser().getHeadPic().startsWith("smart/avatar/"));

        click(info, R.id.tv_account_safe);
        AccountSafeActivity safe = startNext(info, AccountSafeActivity.class);
        // The account screen shows the signed-in phone with its prefix, followed by the region
        // name.
        assertEquals("86-13900000001 China", text(safe, R.id.tv_phone_number) + " " + text(safe, R.id.tv_account_address));
        click(safe, R.id.tv_top_account);
        confirmDialog(null);
        // Disabling the account shows a loading dialog, signs the user out and opens the entry
        // screen.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.loading_message));
        assertNull(TuyaHomeSdk.getUserInstance().getUser());
        startNext(safe, RegisterOrLoginActivity.class);
    }

    @Test
    public void settingsSwitchPushClearCacheOpenPagesAndLogOut() {
        SettingActivity settings = start(SettingActivity.class);
        Switch push = settings.findViewById(R.id.sw_notice_control);
        // Push starts on; one click turns it off, and the SDK then reports the enable flag as "0".
        assertTrue(push.isChecked());
        click(push);
        TuyaHomeSdk.getPushInstance().getPushStatus(keep());
        assertEquals("0", ((PushStatusBean) got()).getIsPushEnable());
        View clearRow = settings.findViewById(R.id.ll_setting_clear_cash); // tapped at its start, on the label
        clearRow.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 40, 20, 0));
        clearRow.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 40, 20, 0));
        idle();
        // Once the cache is cleared, the size reads 0KB.
        assertEquals("0KB", text(settings, R.id.tv_setting_clear));
        click(settings, R.id.tv_setting_about);
        AboutActivity about = startNext(settings, AboutActivity.class);
        assertEquals("1.0.0", text(about, R.id.tv_current_version));
        click(about, R.id.tv_about_yinsi);
        WebViewActivity web = startNext(about, WebViewActivity.class);
        // The privacy page opens in a web view screen titled with the privacy string.
        assertEquals(about.getString(R.string.privacy), text(web, R.id.tv_title));
        assertEquals("http://203.0.113.10:8080/#/privacyPolicy", page(web, R.id.webview));
        Locale.setDefault(Locale.FRENCH); // not en/zh: English page, spinner gone once loaded
        // Built while the default locale is French; the locale is restored right after, so later
        // screens are unaffected.
        HelpCenterActivity help = start(HelpCenterActivity.class);
        Locale.setDefault(Locale.ENGLISH);
        assertEquals("http://203.0.113.10:8080/#/en/helpCenter", page(help, R.id.wv_web_help));
        // Finishing the page load through the web view client closes the loading dialog.
        shadowOf(help.mWebHelp).getWebViewClient().onPageFinished(help.mWebHelp, page(help, R.id.wv_web_help));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        MoreServiceActivity more = start(MoreServiceActivity.class);
        click(more, R.id.ll_service_alexa);
        assertEquals("http://203.0.113.10:8080/#/Alexa", page(startNext(more, WebViewActivity.class), R.id.webview));

        // The settings screen is still live after the other screens; logging out there signs the
        // user out and opens the entry screen.
        click(settings, R.id.tv_setting_loginout);
        confirmDialog(null);
        assertNull(TuyaHomeSdk.getUserInstance().getUser());
        startNext(settings, RegisterOrLoginActivity.class);
    }

    @Test
    public void deviceFeedbackIsFiledUnderTheDevice() {
        // pair returns the new device's id, which the filed feedback must carry.
        String socket = pair("cz");
        FeedbackActivity feedback = start(FeedbackActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FeedbackActivity.class).putExtra("deviceName", "Smart Socket"));
        ((EditText) feedback.findViewById(R.id.et_fault_content)).setText("It clicks");
        click(feedback, R.id.tv_submit);
        // Submitting with content but no contact info only toasts.
        assertEquals(feedback.getString(R.string.input_contact_info), ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.et_contact_way)).setText("ann@example.com");
        click(feedback, R.id.tv_problem_type);
        // find picks the row in the popup list whose item_text reads the given type.
        click(find(popup(R.id.rv_feedback_type), R.id.item_text, "Device problem"));
        click(feedback, R.id.tv_submit);
        assertEquals(feedback.getString(R.string.submit_success), ShadowToast.getTextOfLatestToast());
        TuyaHomeSdk.getTuyaFeekback().getFeedbackManager().getFeedbackList(keep());
        // The newest feedback, at index 0, carries the socket's id.
        assertEquals(socket, ((List<FeedbackBean>) got()).get(0).getHdId());
        pair("dj"); // no device chosen: no earlier type's id kept
        feedback = start(FeedbackActivity.class);
        for (int id : new int[]{R.id.et_fault_content, R.id.et_contact_way}) {
            ((EditText) feedback.findViewById(id)).setText("a@b.cn");
        }
        // The type is picked twice, ending on Device problem. Started without a device name, the
        // screen then refuses to submit and asks for a problem class.
        for (String type : new String[]{"App problem", "Device problem"}) {
            click(feedback, R.id.tv_problem_type);
            click(find(popup(R.id.rv_feedback_type), R.id.item_text, type));
        }
        click(feedback, R.id.tv_submit);
        assertEquals("\u8bf7" + feedback.getString(R.string.select_problem_class), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void alarmsRefreshAndDelete() throws Exception {
        // One message exists before the screen opens and a second is added after, so only a
        // refresh can show the second.
        TuyaCloud.get().addMessage(TuyaCloud.get().currentUid(), 4, "Alarm", "Smoke in the hall");
        MessageCenterActivity messages = start(MessageCenterActivity.class);
        // Page 0 of the view pager holds the alarm list.
        View alarms = messages.mVpMessage.getChildAt(0);
        TuyaCloud.get().addMessage(TuyaCloud.get().currentUid(), 4, "Alarm", "Door open");
        // The refresh listener is read from SwipeRefreshLayout's private field by reflection and
        // called directly, as a pull would call it.
        Field pull = SwipeRefreshLayout.class.getDeclaredField("mListener"); // a pull on the list
        pull.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) pull.get(alarms.findViewById(R.id.wrl_info))).onRefresh();
        idle();
        // The message added after opening shows at row 0, so the refresh loaded it.
        assertEquals("Door open", text(row(alarms.findViewById(R.id.rv_info), 0), R.id.tv_message_content));
        // tv_more turns on selection; the older message is ticked through its iv_choose and then
        // deleted.
        click(messages, R.id.tv_more);
        click(find(alarms.findViewById(R.id.rv_info), R.id.tv_message_content, "Smoke in the hall").findViewById(R.id.iv_choose));
        click(messages, R.id.tv_sure_delete);
        assertEquals(messages.getString(R.string.delete_success), ShadowToast.getTextOfLatestToast());
        // One row remains, the message that was not ticked.
        assertEquals(1, ((RecyclerView) alarms.findViewById(R.id.rv_info)).getChildCount());
    }

    /** Answers the screen's last request for a result with RESULT_OK and the data. */
    private static void answer(Activity activity, Intent data) {
        // The request is taken with getNextStartedActivity, which consumes that start;
        // receiveResult matches the request code by it.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, data);
        idle();
    }

    private static String page(Activity activity, int webViewId) {
        // Returns the URL the shadow recorded for the web view's last load.
        return shadowOf((WebView) activity.findViewById(webViewId)).getLastLoadedUrl();
    }
}
