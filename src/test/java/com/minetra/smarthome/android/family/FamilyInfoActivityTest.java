/*
 * Robolectric tests for the home detail screen, which is opened through infoIntent with a home id.
 * They cover what an owner and a plain member see, and renaming and relocating a home. They also
 * cover the case where the detail never loaded, deleting homes down to the no-home screen, and a
 * member leaving. The location picker is not run; its result is fed straight back, and
 * confirmDialog answers each dialog the screen opens.
 */
package com.minetra.smarthome.android.family;

import static com.minetra.smarthome.android.TestAccounts.invite;
import static com.minetra.smarthome.android.TestAccounts.signIn;
import static com.minetra.smarthome.android.family.FamilyTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.activity.HomeActivity;
import com.minetra.smarthome.android.family.activity.FamilyAddActivity;
import com.minetra.smarthome.android.family.activity.FamilyEmptyActivity;
import com.minetra.smarthome.android.family.activity.FamilyIndexActivity;
import com.minetra.smarthome.android.family.activity.FamilyInfoActivity;
import com.tuya.smart.home.sdk.TuyaCloud;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FamilyInfoActivityTest {

    @Before
    public void setUp() throws Exception {
        signIn("13800000001");
    }

    /**
     * Also used by MemberActivityTest; the screen is given the home id in the "home_id" extra.
     */
    static Intent infoIntent(long homeId) {
        return new Intent(RuntimeEnvironment.getApplication(), FamilyInfoActivity.class).putExtra("home_id", homeId);
    }

    @Test
    public void showsHomeAndKeepsRenameAndNewLocationTogether() {
        HomeBean home = createHome("Home", "Kitchen", "Study");
        FamilyInfoActivity info = start(FamilyInfoActivity.class, infoIntent(home.getHomeId()));
        assertEquals("Home", text(info, R.id.tv_family_name));
        // The room count line follows the home's two rooms.
        assertEquals("2 rooms", text(info, R.id.tv_room_manager));
        RecyclerView members = info.findViewById(R.id.family_info_rv);
        assertEquals(2, members.getAdapter().getItemCount());
        // For a home with only its owner the member list holds two items, and the owner's row is
        // child 1.
        assertEquals("Home owner", text(members.getChildAt(1), R.id.family_member_admin_txt));
        // An owner gets the remove button and no exit button; the member test checks the reverse.
        assertEquals(View.VISIBLE, info.findViewById(R.id.family_info_remove).getVisibility());
        assertEquals(View.GONE, info.findViewById(R.id.family_exit).getVisibility());

        click(info, R.id.tv_family_name);
        confirmDialog("Flat");
        assertEquals("Flat", text(info, R.id.tv_family_name));
        click(info, R.id.tv_family_address);
        // Request code 1 with a latitude and longitude is handed back as the picker's result, so
        // the map screen itself never runs.
        Intent picked = new Intent().putExtra("Latitude", 39.98412).putExtra("Longitude", 116.31845);
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivity(), 1, picked);
        idle();

        // Both changes must reach the cloud: the later address change must not undo the rename.
        HomeBean saved = homeDetail(home.getHomeId());
        assertEquals("Flat", saved.getName());
        assertEquals("Zhongguancun Street, Haidian District, Beijing, China", saved.getGeoName());
        // The label keeps the first ten characters of the stored address and appends "...", giving
        // "Zhongguanc" plus "...".
        assertEquals("Zhongguanc...", text(info, R.id.tv_family_address));
    }

    @Test
    public void homeThatFailedToLoadIsLeftUnchangedByRenameAndAddress() {
        HomeBean home = createHome("Home");
        // The detail load fails while the network is off, so the screen holds no loaded home once
        // the network is back.
        TuyaCloud.get().setNetworkAvailable(false);
        FamilyInfoActivity info = start(FamilyInfoActivity.class, infoIntent(home.getHomeId()));
        assertEquals("The network is not available", ShadowToast.getTextOfLatestToast());
        TuyaCloud.get().setNetworkAvailable(true);
        click(info, R.id.tv_family_name);
        confirmDialog("Flat");
        click(info, R.id.tv_family_address);
        // Neither the rename nor the address tap may change the stored home after the failed load.
        assertEquals("Home", homeDetail(home.getHomeId()).getName());
    }

    @Test
    public void ownerDeletesHomesAndTheLastOneLeadsToNoHomeScreen() {
        HomeBean first = createHome("First");
        createHome("Second");
        // Kept as a controller so the list can be paused and resumed after a deletion.
        ActivityController<FamilyIndexActivity> index = Robolectric.buildActivity(FamilyIndexActivity.class).setup();
        idle();
        RecyclerView list = index.get().findViewById(R.id.family_index_rv);
        // Three rows are listed after the two homes are created here.
        assertEquals(3, list.getAdapter().getItemCount());

        list.getChildAt(0).performClick();
        FamilyInfoActivity info = startNext(index.get(), FamilyInfoActivity.class);
        assertEquals(first.getHomeId(), info.getHomeId());
        click(info, R.id.family_info_remove);
        confirmDialog(null);
        assertTrue(info.isFinishing());
        // Resuming must reload the list, which then lacks the deleted home.
        index.pause().resume();
        idle();
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Second", text(list.getChildAt(0), R.id.recycler_family_item_name));

        list.getChildAt(0).performClick();
        info = startNext(index.get(), FamilyInfoActivity.class);
        click(info, R.id.family_info_remove);
        confirmDialog(null);
        // Deleting the last home also finishes the list, and the info screen starts the no-home
        // screen.
        assertTrue(index.get().isFinishing());
        FamilyEmptyActivity empty = startNext(info, FamilyEmptyActivity.class);

        click(empty, R.id.activity_family_empty_btn);
        FamilyAddActivity add = startNext(empty, FamilyAddActivity.class);
        type(add, R.id.family_name_add_edit, "Third");
        click(add, R.id.tv_more);
        // A home made from the no-home screen leads to the home screen and becomes current.
        assertEquals(HomeActivity.class.getName(), shadowOf(add).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Third", FamilyManager.getInstance().getCurrentHome().getName());
    }

    @Test
    public void memberLeavesHomeAndWithNoHomeLeftSeesNoHomeScreen() {
        HomeBean home = createHome("Shared");
        TuyaCloud.get().addAccount("86", "13800000002", PASSWORD);
        // The owner invites the second account, which then signs in and accepts; ok() fails the
        // test if acceptance reports an error.
        invite(home.getHomeId(), "13800000002", "Bob");
        signIn("13800000002");
        TuyaHomeSdk.getMemberInstance().processInvitation(home.getHomeId(), true, ok());
        idle();

        FamilyInfoActivity info = start(FamilyInfoActivity.class, infoIntent(home.getHomeId()));
        // A member sees neither the delete-home nor the add-member control.
        assertEquals(View.GONE, info.findViewById(R.id.family_info_remove).getVisibility());
        assertEquals(View.GONE, info.findViewById(R.id.tv_member_add).getVisibility());
        TuyaCloud.get().setNetworkAvailable(false);
        click(info, R.id.family_exit);
        confirmDialog(null);
        // A failed exit leaves the screen open and shows the error after a fixed prefix in the
        // toast.
        assertEquals("Could not remove the member: The network is not available", ShadowToast.getTextOfLatestToast());
        TuyaCloud.get().setNetworkAvailable(true);
        click(info, R.id.family_exit);
        confirmDialog(null);
        assertTrue(info.isFinishing());
        // With no home left, the member lands on the no-home screen.
        assertEquals(FamilyEmptyActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
    }
}
