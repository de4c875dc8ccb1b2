/*
 * Robolectric tests that drive the smart tab of HomeActivity through its editor screens and then
 * check the cloud's scenes and device datapoints. The fields hold the open screens: open sets home
 * and edit, add sets chooser, and done, deviceFunction and save finish screens and pass results
 * back up the chain picker, chooser, edit, home, so these helpers must run in that order. Every
 * test starts signed in as the owner of Flat with a socket paired. Each check against the cloud
 * goes through scenes(), which reads the list of Flow.home.
 */
package com.minetra.smarthome.android.smart;

import static com.minetra.smarthome.android.smart.Flow.*;
import static java.util.Collections.singletonMap;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.activity.HomeActivity;
import com.minetra.smarthome.android.family.FamilyManager;
import com.tuya.smart.home.sdk.*;
import com.tuya.smart.home.sdk.bean.scene.*;
import com.tuya.smart.sdk.bean.message.MessageBean;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.*;

/** The smart tab: scenes and automations made, run, edited and deleted through their screens. */
@RunWith(RobolectricTestRunner.class)
public class SmartTest {
    private String socket;
    /**
     * This is the HomeActivity screen; the current home's HomeBean is Flow.home, which is why that
     * one is always written with its class name in this test.
     */
    private HomeActivity home;
    private Activity edit;
    private Activity chooser;

    @Before
    public void signedIn() {
        signedInWithHome();
        socket = pair("cz");
    }

    @Test
    public void sceneIsMadeRunEditedAndDeleted() {
        // The activity starts while Flat is current. Cabin is then made current and gets its own
        // socket, so the scene made below belongs to Cabin, and scenes() reads Cabin's list.
        home = start(HomeActivity.class); // then a switch to a second home
        TuyaHomeSdk.getHomeManagerInstance().createHome("Cabin", 116.40, 39.91, "Beijing", Arrays.asList("Hall"), keep());
        // got() idles the main looper so the create callback has already stored Cabin. The
        // assignment also moves Flow.home, which pair and scenes() use.
        FamilyManager.getInstance().setCurrentHome(Flow.home = got());
        socket = pair("cz");
        click(home, R.id.tv_tab_smart);
        // open skips its HomeActivity start here because home is already set, so the tab click
        // above is the one that counts.
        open(R.id.tv_scenes, SceneEditActivity.class);
        add(R.id.scene_action_add, R.id.tv_device);
        deviceFunction("Smart Socket", "Switch", "On");
        save("Evening");
        View row = row(home, R.id.rv_scenes, 0);
        assertEquals("Evening", text(row, R.id.tv_scene_name));
        click(row.findViewById(R.id.item_run));
        // Running the scene sets the socket's datapoint "1" to true, as picked with "Switch" /
        // "On".
        assertEquals(true, TuyaCloud.get().dps(socket).get("1"));

        // A null editor reopens the first scene through its edit button.
        open(R.id.tv_scenes, null);
        add(R.id.scene_action_add, R.id.tv_timing);
        Activity delay = startNext(chooser, SetDelayTimeActivity.class);
        pick(delay, R.id.wv_timing_minute, "1");
        pick(delay, R.id.wv_timing_second, "30");
        done(delay);
        // The delay is action 1, after the socket action at 0.
        assertEquals("1 min 30 s", text(row(edit, R.id.rv_scene_action_list, 1), R.id.tv_action_data));
        click(row(edit, R.id.rv_scene_action_list, 1));
        delay = startNext(edit, SetDelayTimeActivity.class);
        delay.onBackPressed(); // the next action is then added
        back(delay, edit);
        // A second delay confirmed with the wheels untouched makes three actions in total, as
        // checked below.
        add(R.id.scene_action_add, R.id.tv_timing);
        done(startNext(chooser, SetDelayTimeActivity.class));
        click(edit, R.id.iv_scene_setbg);
        Activity cover = startNext(edit, ChooseSceneBgActivity.class);
        click(row(cover, R.id.rv_scenes_bg, 1));
        back(cover, edit);
        // No name is passed because the scene already has one, so no naming dialog opens.
        save(null);
        SceneBean saved = scenes().get(0);
        // For 1 min 30 s, "seconds" holds only the 30.
        assertEquals("30", saved.getActions().get(1).getExecutorProperty().get("seconds"));
        assertTrue(saved.getBackground().endsWith("scene_bg_away"));
        assertEquals(3, saved.getActions().size());
        SceneBean runs = new SceneBean(); // a scene that runs Evening shows it by name
        runs.setActions(Arrays.asList(SceneTask.createSceneTask(saved)));
        Activity runner = start(SceneEditActivity.class, new Intent(home, SceneEditActivity.class).putExtra("sceneData", runs));
        assertEquals("Evening", text(row(runner, R.id.rv_scene_action_list, 0), R.id.tv_action_name));

        open(R.id.tv_scenes, null);
        click(edit, R.id.tv_delete);
        // The popup's confirm button has the id temp_unit_f.
        click(popup(R.id.temp_unit_f));
        back(edit, home);
        assertTrue(scenes().isEmpty());
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_no_scenes).getVisibility());
    }

    @Test
    public void automationOnSocketRunsSceneAndRemindsUntilSwitchedOff() {
        String light = pair("dj");
        for (int i = 0; i < 4; i++) {
            // Four spares come first, so Socket on ends up at row 4 of the automation list and at
            // index 5 of scenes(), giving the list enough rows to scroll.
            TuyaHomeSdk.getSceneManagerInstance().createScene(Flow.home.getHomeId(), "Spare", true, "bg",
                    Arrays.asList(new SceneCondition()), Arrays.asList(SceneTask.createPushMessage()), 1, keep());
        }
        TuyaHomeSdk.getSceneManagerInstance().createScene(Flow.home.getHomeId(), "Lights off", true, "bg", null,
                Arrays.asList(SceneTask.createDpTask(light, singletonMap("1", false))), 2, keep());
        open(R.id.tv_automation, AutomationEditActivity.class);
        add(R.id.automation_term_add, R.id.tv_device);
        deviceFunction("Smart Socket", "Switch", "On");
        add(R.id.automation_action_add, R.id.tv_run_scence);
        Activity scenes = startNext(chooser, TriggerAutomationActivity.class);
        // Row 0 of the trigger list is Lights off, as the assertion below confirms.
        click(row(scenes, R.id.rv_scene_action_list, 0).findViewById(R.id.item_checkbox));
        done(scenes);
        add(R.id.automation_action_add, R.id.tv_send_remind);
        Activity remind = startNext(chooser, SendRemindActivity.class);
        click(row(remind, R.id.rv_choose_remind, 0).findViewById(R.id.item_checkbox));
        done(remind);
        assertEquals("Lights off", text(row(edit, R.id.rv_automation_action_list, 0), R.id.tv_action_name));
        save("Socket on");

        // The socket turning on fires Socket on, which switches the light's "1" off and posts a
        // message.
        TuyaCloud.get().deviceReport(socket, singletonMap("1", true));
        idle();
        assertEquals(false, TuyaCloud.get().dps(light).get("1"));
        TuyaHomeSdk.getMessageInstance().getMessageList(keep());
        assertEquals("The scene Socket on ran in Flat", ((List<MessageBean>) got()).get(0).getMsgContent());
        RecyclerView autos = home.findViewById(R.id.rv_automation);
        int high = row(autos, 4).getHeight(); // Socket on, switched off, then scrolled
        click(row(autos, 4).findViewById(R.id.sw_turn_onoff));
        // The list is made exactly one row high, so each scrollBy moves one row. Four steps down
        // and four up bring it back to the top, and the rows get reused on the way.
        autos.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(high, View.MeasureSpec.EXACTLY));
        autos.layout(0, 0, 1080, high);
        for (int i = 0; i < 8; i++) {
            autos.scrollBy(0, i < 4 ? high : -high);
        }
        idle();
        // Only Socket on (index 5) is switched off. The spare at index 3 must still be enabled
        // after the scrolled rows were reused.
        assertFalse(scenes().get(5).isEnabled());
        assertTrue(scenes().get(3).isEnabled());
    }

    @Test
    public void weatherTimerAndEffectivePeriodAreKept() {
        open(R.id.tv_automation, AutomationEditActivity.class);
        // Kind 0 leaves the chooser open so that Humidity can be found in its list.
        add(R.id.automation_term_add, 0);
        click(find(chooser.findViewById(R.id.rv_term_list), R.id.tv_item_name, "Humidity"));
        Activity weather = startNext(chooser, EditTermActivity.class);
        click(find(weather.findViewById(R.id.rv_data_list), R.id.item_text, "Dry").findViewById(R.id.item_checkbox));
        done(weather);
        add(R.id.automation_term_add, R.id.tv_timing);
        Activity timer = startNext(chooser, TimingActivity.class);
        pick(timer, R.id.wv_timing_hour, "7");
        pick(timer, R.id.wv_timing_minute, "5");
        done(timer);
        period(R.id.checkbox_night_time);
        assertEquals(edit.getString(R.string.night_time), text(edit, R.id.tv_lookwhole));
        View terms = edit.findViewById(R.id.rv_automation_term_list); // swipe condition 0 left
        float y = row(terms, 0).getHeight() / 2f;
        // These are eleven touch events 100 ms apart, running from x = 1000 to 0: DOWN first, UP
        // last, MOVE between.
        for (int x = 1000; x >= 0; x -= 100) {
            terms.dispatchTouchEvent(MotionEvent.obtain(0, 1000 - x, x == 1000 ? MotionEvent.ACTION_DOWN : x == 0 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // The looper runs for two seconds so the swipe's follow-up finishes before the views are
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        add(R.id.automation_action_add, R.id.tv_device);
        deviceFunction("Smart Socket", "Switch", "Off");
        // The swipe reveals remove only on the swiped condition row; the action row is left
        // without one.
        assertEquals(View.VISIBLE, row(terms, 0).findViewById(R.id.tv_term_remove).getVisibility());
        assertEquals(View.GONE, row(edit, R.id.rv_automation_action_list, 0).findViewById(R.id.tv_action_remove).getVisibility());
        View humid = row(edit, R.id.rv_automation_term_list, 0);
        assertEquals("Humidity:Dry Beijing", text(humid, R.id.tv_term_name) + " " + text(humid, R.id.tv_term_addr));
        assertTrue(text(row(edit, R.id.rv_automation_term_list, 1), R.id.tv_term_name).endsWith(" 07:05"));
        save("Damp morning");

        SceneBean saved = scenes().get(0);
        assertEquals("$humidity", ((List<?>) saved.getConditions().get(0).getExpr().get(0)).get(0));
        // Night time is stored as a period that ends at 06:00; all day, set below, ends at 23:59.
        assertEquals("06:00", saved.getPreConditions().get(0).getExpr().getEnd());
        // The saved bean is reopened in a new editor. The field home still holds the tab, so
        // save() hands its result there.
        edit = start(AutomationEditActivity.class, new Intent(home, AutomationEditActivity.class).putExtra("sceneData", saved));
        assertEquals(edit.getString(R.string.night_time), text(edit, R.id.tv_lookwhole)); // shown when edited
        period(R.id.checkbox_all_day);
        save(null);
        assertEquals("23:59", scenes().get(0).getPreConditions().get(0).getExpr().getEnd());
    }

    /** The automation editor's effective period set by the box. */
    private void period(int box) {
        click(edit, R.id.tv_lookwhole);
        Activity period = startNext(edit, SetEffectiveTimeActivity.class);
        click(period, box);
        // tv_more confirms the chosen box and finishes the period screen.
        click(period, R.id.tv_more);
        back(period, edit);
    }

    /** The smart tab's page, then its add button (editor given) or the first scene's edit button. */
    private void open(int page, Class<? extends Activity> editor) {
        if (home == null) {
            home = start(HomeActivity.class);
            click(home, R.id.tv_tab_smart);
        }
        click(home, page);
        // With no editor class given, the first scene's row is edited and SceneEditActivity is
        // expected.
        click(editor != null ? home.findViewById(R.id.intelligence_add) : row(home, R.id.rv_scenes, 0).findViewById(R.id.item_edit));
        edit = startNext(home, editor != null ? editor : SceneEditActivity.class);
    }

    /** The editor's add button, then the kind (unless 0) on the chooser it opens. */
    private void add(int button, int kind) {
        click(edit, button);
        // Only the condition add button opens ChooseTermActivity; every other button opens
        // ChooseActionActivity.
        chooser = startNext(edit, button == R.id.automation_term_add ? ChooseTermActivity.class : ChooseActionActivity.class);
        if (kind != 0) {
            click(chooser, kind);
        }
    }

    private void done(Activity picker) {
        click(picker, R.id.tv_more);
        // back asserts that each screen is finishing, so the chooser must close itself once the
        // picker's result arrives.
        back(picker, chooser);
        back(chooser, edit);
    }

    private void deviceFunction(String device, String function, String value) {
        Activity devices = startNext(chooser, DeviceListAcitivity.class);
        // The device is found on the first page of the device pager.
        click(find(((ViewPager) devices.findViewById(R.id.vp_device_list)).getChildAt(0).findViewById(R.id.rv_group_list), R.id.tv_device, device));
        Activity functions = startNext(devices, ChooseFunctionActivity.class);
        click(find(functions.findViewById(R.id.rv_device_list), R.id.tv_item_name, function));
        Activity values = startNext(functions, EditFunctionActivity.class);
        click(find(values.findViewById(R.id.rv_switch_on_off), R.id.item_text, value).findViewById(R.id.item_checkbox));
        // Results go back in the reverse order of the four screens opened.
        back(values, functions);
        back(functions, devices);
        back(devices, chooser);
        back(chooser, edit);
    }

    private void save(String name) {
        if (name != null) {
            // The first tv_more opens the naming dialog. The second, below, saves and finishes the
            // editor.
            click(edit, R.id.tv_more);
            confirmDialog(name);
        }
        click(edit, R.id.tv_more);
        back(edit, home);
    }

    private static List<SceneBean> scenes() {
        // got() idles the looper, so the list has arrived before it is returned.
        TuyaHomeSdk.getSceneManagerInstance().getSceneList(Flow.home.getHomeId(), keep());
        return got();
    }
}
