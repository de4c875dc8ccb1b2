/*
 * Robolectric tests for creating a home and for keeping the current home. The first test drives
 * the add screen through its child screens and hands each child's result back with returnResult.
 * It then checks the cloud copy of the home and the family list reached from the home screen. The
 * second test checks that the current home comes back after the family manager is forgotten. Each
 * test signs in first, so the homes it creates belong to that account.
 */
package com.minetra.smarthome.android.family;

import static com.minetra.smarthome.android.TestAccounts.signIn;
import static com.minetra.smarthome.android.family.FamilyTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.TestSmartApp;
import com.minetra.smarthome.android.base.activity.HomeActivity;
import com.minetra.smarthome.android.family.activity.FamilyAddActivity;
import com.minetra.smarthome.android.family.activity.FamilyIndexActivity;
import com.minetra.smarthome.android.family.activity.FamilyLocationActivity;
import com.minetra.smarthome.android.family.activity.RoomAddActivity;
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
public class FamilyAddActivityTest {

    @Before
    public void setUp() throws Exception {
        // Every test here runs as this signed-in account.
        signIn("13800000001");
    }

    @Test
    public void createdHomeHasNameLocationAndChosenRoomsIsListedAndCurrent() {
        FamilyAddActivity add = start(FamilyAddActivity.class, new Intent(RuntimeEnvironment.getApplication(), FamilyAddActivity.class));
        click(add, R.id.tv_more);
        // Saving with no name only shows the not-empty toast; the name is typed next.
        assertEquals(add.getString(R.string.family_name_not_empty), ShadowToast.getTextOfLatestToast());

        type(add, R.id.family_name_add_edit, "Beach house");
        RecyclerView rooms = add.findViewById(R.id.family_add_rv);
        // Toggles the checkbox of the second preset room row; the room list asserted below is what
        // the home keeps after this toggle, plus the added Garage.
        rooms.getChildAt(1).findViewById(R.id.recycler_family_default_checkbox).performClick();
        click(add, R.id.add_another_room);
        RoomAddActivity roomAdd = startNext(add, RoomAddActivity.class);
        type(roomAdd, R.id.et_add_room_name, "Garage");
        click(roomAdd, R.id.tv_more);
        // The room screen's result reaches the add screen only through this hand-back, since the
        // runner starts no screen by itself.
        returnResult(roomAdd, add);

        click(add, R.id.family_location_add_edit);
        FamilyLocationActivity map = startNext(add, FamilyLocationActivity.class);
        // Confirms the map's starting position unchanged; its result fills the address field
        // checked next.
        click(map, R.id.tv_more);
        returnResult(map, add);
        String address = ((TextView) add.findViewById(R.id.family_location_add_edit)).getText().toString();
        assertEquals("Dongchang'an Street, Dongcheng District, Beijing, China", address);

        // With a name set, saving finishes the screen and makes the new home current.
        click(add, R.id.tv_more);
        assertTrue(add.isFinishing());
        HomeBean current = FamilyManager.getInstance().getCurrentHome();
        assertEquals("Beach house", current.getName());
        // Reads the home back through the SDK, so address and rooms are checked as stored, not
        // just as shown.
        HomeBean detail = homeDetail(current.getHomeId());
        assertEquals(address, detail.getGeoName());
        List<String> names = new ArrayList<>();
        for (RoomBean room : detail.getRooms()) {
            names.add(room.getName());
        }
        assertEquals("[Living room, Second bedroom, Dining room, Kitchen, Study, Garage]", names.toString());

        // A fresh home screen, through its personal tab, must list the new home first in family
        // management.
        HomeActivity homeScreen = start(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        click(homeScreen, R.id.tv_tab_personal);
        click(homeScreen, R.id.rl_family_management);
        FamilyIndexActivity index = startNext(homeScreen, FamilyIndexActivity.class);
        RecyclerView list = index.findViewById(R.id.family_index_rv);
        assertEquals("Beach house", ((TextView) list.getChildAt(0).findViewById(R.id.recycler_family_item_name)).getText().toString());
    }

    @Test
    public void currentHomeSurvivesRestart() throws Exception {
        HomeBean home = createHome("Flat", "Kitchen");
        FamilyManager.getInstance().setCurrentHome(homeDetail(home.getHomeId()));
        // Acts as a restart by discarding the manager; the next getInstance() must still yield the
        // same home id and its Kitchen room.
        TestSmartApp.forgetFamilyManager();
        HomeBean restored = FamilyManager.getInstance().getCurrentHome();
        assertEquals(home.getHomeId(), restored.getHomeId());
        assertEquals("Kitchen", restored.getRooms().get(0).getName());
    }
}
