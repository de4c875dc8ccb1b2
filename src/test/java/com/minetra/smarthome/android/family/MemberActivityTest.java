/*
 * Robolectric test of the owner's member flow: adding a member through the add screen, editing the
 * name and admin role on the member screen, and removing the member. After each child screen
 * closes, its result is handed back to the home detail screen. That screen's member list is then
 * checked row by row.
 */
package com.minetra.smarthome.android.family;

import static com.minetra.smarthome.android.TestAccounts.signIn;
import static com.minetra.smarthome.android.family.FamilyTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.family.activity.AddMemberActivity;
import com.minetra.smarthome.android.family.activity.FamilyInfoActivity;
import com.minetra.smarthome.android.family.activity.MemberInfoActivity;
import com.tuya.smart.home.sdk.TuyaCloud;
import com.tuya.smart.home.sdk.bean.HomeBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MemberActivityTest {

    @Before
    public void setUp() throws Exception {
        signIn("13800000001");
        // The account must exist before it can be added as a member.
        TuyaCloud.get().addAccount("86", "13800000002", PASSWORD);
    }

    @Test
    public void ownerAddsEditsAndRemovesMember() {
        HomeBean home = createHome("Home");
        FamilyInfoActivity info = start(FamilyInfoActivity.class, FamilyInfoActivityTest.infoIntent(home.getHomeId()));
        RecyclerView members = info.findViewById(R.id.family_info_rv);

        click(info, R.id.tv_member_add);
        AddMemberActivity add = startNext(info, AddMemberActivity.class);
        click(add, R.id.tv_more);
        // The checks run in order: the name is refused first, then the account, each with its own
        // toast.
        assertEquals(add.getString(R.string.input_family_member_name), ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_member_name, "Bob");
        click(add, R.id.tv_more);
        assertEquals(add.getString(R.string.input_member_account), ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_account, "13800000002");
        click(add, R.id.tv_more);
        assertTrue(add.isFinishing());
        returnResult(add, info);
        assertEquals(3, members.getAdapter().getItemCount());
        assertEquals("Bob", text(members.getChildAt(2), R.id.family_member_name_txt));
        // The account shows with its country code in front, as "86-13800000002".
        assertEquals("86-13800000002", text(members.getChildAt(2), R.id.family_member_account_txt));

        members.getChildAt(2).performClick();
        MemberInfoActivity member = startNext(info, MemberInfoActivity.class);
        assertEquals(View.VISIBLE, member.findViewById(R.id.tv_delete_member).getVisibility());
        click(member, R.id.tv_member_name);
        confirmDialog("Bobby");
        // The admin switch is clicked without idling; the back click below idles, and the returned
        // result must carry both the new name and the role.
        member.findViewById(R.id.sw_set_admin).performClick();
        click(member, R.id.iv_back);
        returnResult(member, info);
        assertEquals("Bobby", text(members.getChildAt(2), R.id.family_member_name_txt));
        assertEquals("Administrator", text(members.getChildAt(2), R.id.family_member_admin_txt));

        members.getChildAt(2).performClick();
        member = startNext(info, MemberInfoActivity.class);
        click(member, R.id.tv_delete_member);
        confirmDialog(null);
        // Deleting toasts success; the list drops back to two items once the result is handed
        // back.
        assertEquals(member.getString(R.string.delete_success), ShadowToast.getTextOfLatestToast());
        returnResult(member, info);
        assertEquals(2, members.getAdapter().getItemCount());
    }
}
