/*
 * Shared steps for the device tests, keeping their state in statics: signInWith sets homeId and
 * home, home() refreshes home through Answer, and next, open and giveBack move between activities
 * through the intents and results left on their shadows. Nearly every step idles the main looper
 * after acting, so posted work runs before a test reads views; await also sleeps, for work that
 * finishes on other threads. A test calls signInWith first, because home(), openFromHome and the
 * ids passed to dp rely on what it sets.
 */
package com.minetra.smarthome.android.device;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.TestAccounts;
import com.minetra.smarthome.android.base.activity.HomeActivity;
import com.minetra.smarthome.android.base.fragment.DeviceListFragment;
import com.minetra.smarthome.android.family.FamilyManager;
import com.tuya.smart.home.sdk.TuyaCloud;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Steps of the device tests: a user's home with paired devices, its home screen, the screens and dialogs. */
final class DeviceTestSupport {
    /**
     * Static, so each signInWith overwrites them and home() replaces home with the latest answer.
     */
    static long homeId;
    static HomeBean home;

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles until done holds: panels send from worker threads. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds of a 20 ms sleep plus an idle, about ten seconds. A timeout does not
        // fail here; the caller's next assertion does.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        // A last idle runs any work posted after the condition turned true.
        idle();
    }

    /** Signs a new account in with a current home (Kitchen) and devices of the categories paired; their ids. */
    static String[] signInWith(String email, String... categories) {
        TestAccounts.signIn(email);
        home = TestAccounts.createHome("Flat", 121.47, 31.23, "Shanghai", "Kitchen");
        homeId = home.getHomeId();
        FamilyManager.getInstance().setCurrentHome(home);
        String[] ids = new String[categories.length];
        // Each device is added as waiting, then paired into homeId, so the ids follow the order of
        // categories. With no categories the array is empty, which signs in a second user who owns
        // no devices.
        for (int i = 0; i < ids.length; i++) {
            TuyaCloud.get().addWaitingDevice(categories[i]);
            ids[i] = TuyaCloud.get().pairWaitingDevice(homeId, categories[i]);
        }
        return ids;
    }

    /** The home as the cloud has it now. */
    static HomeBean home() {
        // Answer stores the result into home, and the idle lets the callback run; if it never
        // runs, the previous home is returned.
        TuyaHomeSdk.newHomeInstance(homeId).getHomeDetail(new Answer());
        idle();
        return home;
    }

    /** Keeps the home a call answers; an error fails the test. */
    static class Answer implements ITuyaHomeResultCallback {
        public void onSuccess(HomeBean bean) {
            home = bean;
        }

        public void onError(String code, String error) {
            throw new AssertionError(error);
        }
    }

    /** Taps row i (devices, then groups) on a new home screen; the screen it opens. */
    static <T extends Activity> T openFromHome(int i, Class<T> type) {
        // A new HomeActivity is built on every call; the list is read through the static
        // mDeviceListFragment that it set up.
        HomeActivity main = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        ViewPager pager = DeviceListFragment.mDeviceListFragment.mViewPager;
        for (int p = 0; p < pager.getChildCount(); p++) {
            // Only the pager page at left 0, the one on screen, gets the tap; row forces a layout
            // first, so the row exists.
            if (pager.getChildAt(p).getLeft() == 0) {
                row(pager.getChildAt(p).findViewById(R.id.rv_group_list), i).performClick();
            }
        }
        return next(main, type);
    }

    /** Clicks the view; the screen it starts. */
    static <T extends Activity> T open(Activity from, int id, Class<T> type) {
        click(from, id);
        return next(from, type);
    }

    /**
     * Takes the oldest unconsumed intent from, checks its class, and builds and sets up that
     * screen.
     */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, next).setup().get();
        idle();
        return activity;
    }

    static void giveBack(Activity from, Activity to) {
        // Passes from's own start intent, so the shadow can match the result to the request that
        // to made; the result code and data are whatever from set.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        idle();
    }

    static View row(RecyclerView list, int i) {
        // A RecyclerView has no rows until it is measured and laid out. It is 1080 wide and at
        // most 1920 high here, so only rows fitting that height exist, and child i is item i only
        // while the list is unscrolled.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        return list.getChildAt(i);
    }

    static void tick(RecyclerView list, int i) {
        row(list, i).findViewById(R.id.item_checkbox).performClick();
        // Lays out again, so a change the click made to the adapter shows in the rows.
        row(list, i);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String dialogText(int id) {
        // Reads from the latest dialog's window, because dialog views are not in any activity.
        return text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), id);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** Types into the dialog (unless null) and confirms it. */
    static void confirm(String input) {
        // Acts on the most recent dialog; the right button is the one that confirms.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (input != null) {
            ((EditText) dialog.findViewById(R.id.dialog_content)).setText(input);
        }
        dialog.findViewById(R.id.dialog_right_button).performClick();
        idle();
    }

    static void share(DeviceShareActivity shares, String account) {
        // The account must exist in TuyaCloud before it can be added as a member.
        TuyaCloud.get().addAccount("86", account, "pw123456");
        AddShareMemberActivity add = open(shares, R.id.add_new_share, AddShareMemberActivity.class);
        add.mMemberId.setText(account);
        click(add, R.id.tv_more);
        giveBack(add, shares);
    }

    /** How many group listeners the stand-in cloud holds. */
    static int groupListeners() throws ReflectiveOperationException {
        // Reads the private groupListeners list by reflection; PanelTest compares its size before
        // and after a group panel is destroyed.
        Field f = TuyaCloud.class.getDeclaredField("groupListeners");
        f.setAccessible(true);
        return ((List<?>) f.get(TuyaCloud.get())).size();
    }

    static Object dp(String devId, String dpId) {
        // Fails with a NullPointerException once the device is removed, because dps then returns
        // null.
        return TuyaCloud.get().dps(devId).get(dpId);
    }
}
