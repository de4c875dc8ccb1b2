package com.minetra.smarthome.android.smart;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.os.Looper;
import android.view.*;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.TestAccounts;
import com.minetra.smarthome.android.family.FamilyManager;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.*;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.*;
import com.tuya.smart.sdk.api.ITuyaDataCallback;

import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;


/** Shared steps of the smart and personal tests: a signed-in home owner, screens started and answered. */
public final class Flow {
    public static HomeBean home;
    private static Object got;

    /** Keeps a stand-in call's answer for {@link #got()}. */
    public static final class Keep<T> implements ITuyaResultCallback<T>, ITuyaDataCallback<T>, ITuyaHomeResultCallback, ILoginCallback {
        public void onSuccess(T t) { got = t; }
        public void onSuccess(HomeBean h) { got = h; }
        public void onSuccess(User u) { got = u; }
        public void onError(String code, String error) { fail(error); }
    }

    public static <T> Keep<T> keep() {
        return new Keep<>();
    }

    @SuppressWarnings("unchecked")
    public static <T> T got() {
        idle();
        return (T) got;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** 13900000001 signs in, owner of the home "Flat" in Beijing, made current as the app's home form does. */
    public static void signedInWithHome() {
        TestAccounts.signIn("13900000001");
        home = TestAccounts.createHome("Flat", 116.40, 39.91, "Beijing", "Hall");
        FamilyManager.getInstance().setCurrentHome(home);
    }

    /** Pairs a cz socket or dj light into the home; returns its id. */
    public static String pair(String category) {
        TuyaCloud.get().addWaitingDevice(category);
        return TuyaCloud.get().pairWaitingDevice(home.getHomeId(), category);
    }

    public static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    public static <T extends Activity> T start(Class<? extends T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** Starts the screen the activity asked for last; back() hands its result to the caller. */
    public static <T extends Activity> T startNext(Activity from, Class<? extends T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return start(type, next);
    }

    public static void back(Activity from, Activity to) {
        assertTrue(from.isFinishing());
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        idle();
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    public static void click(View view) {
        view.performClick();
        idle();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Row i of a list laid out on a phone screen. */
    public static View row(View list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        return ((RecyclerView) list).findViewHolderForAdapterPosition(i).itemView;
    }

    public static View row(Activity activity, int listId, int i) {
        return row(activity.findViewById(listId), i);
    }

    public static View find(View list, int textId, String text) {
        for (int i = 0; ; i++) {
            if (text.equals(text(row(list, i), textId))) {
                return row(list, i);
            }
        }
    }

    /** Taps the wheel's row that shows the item. */
    public static void pick(Activity activity, int wheelId, String item) {
        ViewGroup rows = (ViewGroup) ((ViewGroup) activity.findViewById(wheelId)).getChildAt(0);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (item.equals(((TextView) rows.getChildAt(i)).getText().toString())) {
                rows.getChildAt(i).performClick();
            }
        }
    }

    /** Types the text (unless null) into the open dialog and presses its right button. */
    public static void confirmDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (text != null) {
            ((EditText) dialog.findViewById(R.id.dialog_content)).setText(text);
        }
        click(dialog.findViewById(R.id.dialog_right_button));
    }

    public static View popup(int id) {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }
}
