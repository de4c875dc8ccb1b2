/*
 * Provides the shared setup and step helpers for the infrared tests. Before each test it starts an
 * IR API server, publishes its URL as a system property, and signs a test account in. It then
 * creates a home and pairs a waiting device of type qt into it; after each test it stops the
 * server and clears the property. The step helpers build each screen from the intent the previous
 * screen started, click rows and views, and fill dialogs. await polls because network answers
 * arrive on other threads, while the main looper moves only when idle is called.
 */
package com.minetra.smarthome.android.infrared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.TestAccounts;
import com.minetra.smarthome.irapi.InfraredApiServer;
import com.tuya.smart.home.sdk.TuyaCloud;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** An IR hub paired into a signed-in user's home, the IR API server, and steps through the screens. */
abstract class IrBase {
    /**
     * Per-test server: tests feed received signals in through it and read the codes the hub sent
     * out of it.
     */
    InfraredApiServer server;
    /**
     * Id of the paired hub; openHub passes it as devId, and the server calls take it to name the
     * hub.
     */
    String hub;

    @Before
    public void pairHub() throws Exception {
        server = new InfraredApiServer(0);
        server.start();
        // Set before any screen is built and cleared in stopServer, so each test's screens see
        // only that test's server URL.
        System.setProperty("infrared.server", server.getUrl());
        TestAccounts.signIn("13800000001");
        HomeBean home = TestAccounts.createHome("Flat", 121.47, 31.23, "Shanghai", "Hall");
        hub = TuyaCloud.get().pairWaitingDevice(home.getHomeId(), "qt");
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("infrared.server");
    }

    /** Runs the main looper for 100 ms (learning polls once a second). */
    static void idle() {
        // Advances the main looper by 100 ms of looper time per call and runs whatever fell due in
        // that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Idles until done: answers come on OkHttp's threads. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 1000 times, sleeping 10 ms and then idling 100 ms of looper time each round.
        // A condition therefore gets about 10 s of real time and 100 s of looper time before the
        // check below fails with "timed out".
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** The remote list as the home screen's row for the hub (qt) opens it. */
    InfraredDeviceActivity openHub() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InfraredDeviceActivity.class);
        intent.putExtra("devId", hub);
        intent.putExtra("isNetwork", true);
        // The device bean is passed as JSON from the SDK's data instance, so the list screen gets
        // the hub as the cloud currently describes it.
        intent.putExtra("devBean", JSON.toJSONString(TuyaHomeSdk.getDataInstance().getDeviceBean(hub)));
        return Robolectric.buildActivity(InfraredDeviceActivity.class, intent).setup().get();
    }

    /** Starts the screen the activity asked for last. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity consumes the intent, so each next call must match exactly one
        // earlier start, in order. If nothing was started, the intent is null and getComponent
        // throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup takes the activity through create, start and resume; the idle that follows lets
        // work those steps posted run.
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return screen;
    }

    static <T extends Activity> T pick(Activity from, RecyclerView list, int position, Class<T> type) throws InterruptedException {
        // Clicks the row, then builds the screen that the click asked for and asserts its class.
        click(row(list, position));
        return next(from, type);
    }

    static ChooseInfraredDevTypeActivity types(InfraredDeviceActivity list) throws InterruptedException {
        // In a list with no remotes yet, row 0 is the entry that opens the type chooser.
        return pick(list, list.mInfraedList, 0, ChooseInfraredDevTypeActivity.class);
    }

    /** The screen went back to the remote list (singleTask: the open one, reloaded) and closed. */
    static void backToList(Activity from) {
        // Only the class of the next started intent is checked, together with the screen
        // finishing.
        assertEquals(InfraredDeviceActivity.class.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
        assertTrue(from.isFinishing());
    }

    static View row(RecyclerView list, int position) throws InterruptedException {
        // Waits until the adapter exists and holds the row, then lays the list out. Without a
        // layout pass, findViewHolderForAdapterPosition finds no view holder, so rows beyond the
        // laid-out height would give null.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        // Measures at exactly 1080 px wide and at most 4000 px tall, then lays out at the measured
        // height.
        list.measure(1080 | View.MeasureSpec.EXACTLY, 4000 | View.MeasureSpec.AT_MOST);
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static void click(Activity screen, int id) {
        click(screen.findViewById(id));
    }

    static void click(View view) {
        view.performClick();
        // Idling after every click lets the click's posted work run before the next step reads the
        // screen.
        idle();
    }

    /** Fills the open dialog's input (unless null) and presses OK. */
    static void confirm(String input) {
        // Takes the most recently shown dialog, so an earlier dialog still open is never the one
        // filled or confirmed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (input != null) {
            ((EditText) dialog.findViewById(R.id.dialog_content)).setText(input);
        }
        click(dialog.findViewById(R.id.dialog_right_button));
    }

    /** Waits for count remotes in the list; their "name/brand". */
    static List<String> remotes(InfraredDeviceActivity list, int count) throws InterruptedException {
        // The adapter holds one item more than the remotes, so one remote means an item count of
        // 2.
        await(() -> list.mInfraedList.getAdapter().getItemCount() == count + 1);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // row is called twice per remote, and each call lays the list out again before reading
            // the name and the brand.
            rows.add(text(row(list.mInfraedList, i), R.id.iv_infraed_name) + "/" + text(row(list.mInfraedList, i), R.id.iv_infraed_brand));
        }
        return rows;
    }
}
