/*
 * Robolectric tests for adding infrared remotes to a hub and using them. Each test opens the hub's
 * remote list and picks a type, then a brand or, for a set-top box in a Chinese locale, an
 * operator. It tries the candidate remotes and keeps one with "can use". Key presses are checked
 * against the codes the test server records for the hub. Several tests stop the server or expire
 * its tokens to check how the screens behave.
 */
package com.minetra.smarthome.android.infrared;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.minetra.smarthome.android.R;
import com.tuya.smart.android.base.utils.PreferencesUtil;
import com.tuya.smart.home.sdk.TuyaCloud;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Adding remotes by type and brand (or operator) after trying them, and their control screens. */
@RunWith(RobolectricTestRunner.class)
public class InfraredAddTest extends IrBase {

    @Test
    public void tvAddedByTypeAndBrandIsControlledAndDeleted() throws Exception {
        InfraredDeviceActivity list = openHub();
        assertEquals("IR Remote Hub", list.mTitle.getText().toString());
        ChooseInfraredDevTypeActivity types = types(list);
        // Row 1 of the type grid leads to the brand screen; the remote kept below is listed as a
        // TV.
        DevSupportBrandActivity brands = pick(types, types.mTypeList, 1, DevSupportBrandActivity.class);
        row(brands.mBrandList, 3);
        // Filtering with "So" leaves the brand tried below at row 0.
        brands.mSearch.setText("So");
        InfraredDevAddTryControlActivity tryTv = pick(brands, brands.mBrandList, 0, InfraredDevAddTryControlActivity.class);
        // The button counts the brand's candidate remotes, here the first of two.
        await(() -> tryTv.mNext.getText().toString().equals("Next(1/2)"));
        click(tryTv, R.id.tv_next);
        // Next moves to the second candidate, whose key rules must load before a key is pressed.
        await(() -> tryTv.mInfraredDevAddTryControlPresenter.remotesRulesBeans.size() > 0);
        click(tryTv, R.id.tv_power);
        // The hub must have received exactly one code: the power key code of remote 2002.
        await(() -> server.sentCodes(hub).equals(List.of(server.keyCode("2002", "power"))));
        click(tryTv, R.id.tv_can_use);
        // Keeping the remote adds it to the list as its type and brand.
        assertEquals(List.of("TV/Sony"), remotes(list, 1));
        backToList(tryTv);

        // Opening a kept remote leads to its type's control screen; the mute key is used only once
        // it is enabled.
        InfraredDevControlActivity tv = pick(list, list.mInfraedList, 0, InfraredDevControlActivity.class);
        await(() -> tv.findViewById(R.id.tv_mute).isEnabled());
        click(tv, R.id.tv_mute);
        await(() -> server.sentCodes(hub).contains(server.keyCode("2002", "mute")));
        // tv_more on the control screen deletes the remote once the dialog is confirmed.
        click(tv, R.id.tv_more);
        confirm(null);
        assertEquals(List.of(), remotes(list, 0));
        backToList(tv);
    }

    @Test
    public void airConditionerTriedAddedAndControlled() throws Exception {
        InfraredDeviceActivity list = openHub();
        ChooseInfraredDevTypeActivity types = types(list);
        DevSupportBrandActivity brands = pick(types, types.mTypeList, 4, DevSupportBrandActivity.class);
        InfraredKTDevAddTryControlActivity tryAc = pick(brands, brands.mBrandList, 0, InfraredKTDevAddTryControlActivity.class);
        await(() -> tryAc.mNext.getText().toString().equals("Next(1/2)"));
        // For air conditioners, Next moves to the second candidate before the switch and
        // temperature keys are tried.
        click(tryAc, R.id.tv_next);
        click(tryAc, R.id.ll_air_conditioning_switch);
        // The switch turns the unit on, hiding the off view.
        await(() -> tryAc.mDevOff.getVisibility() == View.GONE);
        click(tryAc, R.id.iv_plus_temp);
        await(() -> tryAc.mTempNumber.getText().toString().equals("18"));
        // The whole state goes to the second candidate (address 62): on, cool, 18 degrees, auto wind.
        assertEquals(List.of("6210010", "6210020"), server.sentCodes(hub));
        click(tryAc, R.id.tv_can_use);
        assertEquals(List.of("Air conditioner/Gree"), remotes(list, 1));

        InfraredKTDevControlActivity ac = pick(list, list.mInfraedList, 0, InfraredKTDevControlActivity.class);
        // The control screen starts from the state kept while trying, 18 degrees.
        await(() -> ac.mTempNumber.getText().toString().equals("18"));
        click(ac, R.id.iv_set_mode);
        await(() -> "Mode:Heat".equals(ShadowToast.getTextOfLatestToast()));
        // Changing the mode sends a third code for the same remote.
        assertEquals("6211020", server.sentCodes(hub).get(2));

        // Without the server the status can't load; a key then tries to load it again and sends nothing.
        server.stop();
        InfraredKTDevControlActivity down = pick(list, list.mInfraedList, 0, InfraredKTDevControlActivity.class);
        await(() -> "The request failed. Please check the network.".equals(ShadowToast.getTextOfLatestToast()));
        click(down, R.id.ll_air_conditioning_switch);
        // No key code reaches the hub while the status is missing, so the count stays at the three
        // codes sent earlier.
        assertEquals(3, server.sentCodes(hub).size());
    }

    @Test
    public void brandSearchBeforeTheBrandsLoadFindsNothing() throws Exception {
        InfraredDeviceActivity list = openHub();
        ChooseInfraredDevTypeActivity types = types(list);
        row(types.mTypeList, 1);
        // The type grid loaded first, so only the brand list fails.
        server.stop();
        DevSupportBrandActivity brands = pick(types, types.mTypeList, 1, DevSupportBrandActivity.class);
        await(() -> "The request failed. Please check the network.".equals(ShadowToast.getTextOfLatestToast()));
        brands.mSearch.setText("So");
        // Searching a list that never loaded finds no rows and does not fail.
        assertEquals(0, brands.mBrandList.getAdapter().getItemCount());
    }

    @Test
    public void fanAddedRenamedAndControlled() throws Exception {
        InfraredDeviceActivity list = openHub();
        ChooseInfraredDevTypeActivity types = types(list);
        DevSupportBrandActivity brands = pick(types, types.mTypeList, 5, DevSupportBrandActivity.class);
        InfraredFanDevAddTryControlActivity tryFan = pick(brands, brands.mBrandList, 0, InfraredFanDevAddTryControlActivity.class);
        // The fan needs no Next; the first candidate's rules load and it is kept.
        await(() -> tryFan.mInfraredFanDevAddTryControlPresenter.remotesRulesBeans.size() > 0);
        click(tryFan, R.id.tv_can_use);
        assertEquals(List.of("Fan/Xiaomi"), remotes(list, 1));

        // Empty and too long names are refused with a toast; a good one renames the row.
        String[][] tries = {{"", "The name cannot be empty"}, {"A name longer than twenty", "The name is too long"}, {"Bedroom fan", "The name is too long"}};
        // Each try renames row 0 and reads the latest toast; the last name is accepted and shows
        // no new toast, so the toast from the try before it is still the latest.
        for (String[] name : tries) {
            click(row(list.mInfraedList, 0).findViewById(R.id.iv_infraed_name));
            confirm(name[0]);
            assertEquals(name[1], ShadowToast.getTextOfLatestToast());
        }
        await(() -> list.mInfraredDevicePresenter.remotesBeans.get(0).getremote_name().equals("Bedroom fan"));
        assertEquals(List.of("Bedroom fan/Xiaomi"), remotes(list, 1));
        InfraredFanDevControlActivity fan = pick(list, list.mInfraedList, 0, InfraredFanDevControlActivity.class);
        await(() -> fan.mInfraredFanDevControlPresenter.remotesRulesBeans.size() > 0);
        click(fan, R.id.tv_fan_speed);
        await(() -> server.sentCodes(hub).equals(List.of(server.keyCode("8001", "fan_speed"))));

        // Without the server the keys are refused (nothing sent, no crash) and a toast says why.
        server.stop();
        InfraredFanDevControlActivity down = pick(list, list.mInfraedList, 0, InfraredFanDevControlActivity.class);
        await(() -> "The request failed. Please check the network.".equals(ShadowToast.getTextOfLatestToast()));
        click(down, R.id.tv_fan_speed);
        // Only the one code sent before the server stopped is recorded.
        assertEquals(1, server.sentCodes(hub).size());
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void setTopBoxAddedThroughTheOperatorOfTheArea() throws Exception {
        // With the Chinese locale and a stored area, the set-top box type leads to an operator
        // list for that area instead of brands.
        PreferencesUtil.set("CurrentAddress", "Shanghai Pudong");
        PreferencesUtil.set("CurrentProvince", "Shanghai");
        PreferencesUtil.set("CurrentArea", "Pudong");
        InfraredDeviceActivity list = openHub();
        ChooseInfraredDevTypeActivity types = types(list);
        row(types.mTypeList, 0);
        // Tokens expire after the type grid has loaded, so the screens after it run with expired
        // tokens.
        server.expireTokens();
        IPTVListActivity operators = pick(types, types.mTypeList, 0, IPTVListActivity.class);
        // The location line shows the stored address.
        assertEquals("Shanghai Pudong", operators.mLocation.getText().toString());
        DevSupportBrandActivity brands = pick(operators, operators.mBrandList, 1, DevSupportBrandActivity.class);
        InfraredTopBoxDevAddTryControlActivity tryBox = pick(brands, brands.mBrandList, 1, InfraredTopBoxDevAddTryControlActivity.class);
        await(() -> tryBox.mInfraredTopBoxDevAddTryControlPresenter.remotesRulesBeans.size() > 0);
        click(tryBox, R.id.tv_power);
        await(() -> server.sentCodes(hub).equals(List.of(server.keyCode("1004", "power"))));
        click(tryBox, R.id.tv_can_use);
        assertEquals(List.of("Set-top box/Skyworth"), remotes(list, 1));
    }

    @Test
    public void setTopBoxWithEnglishUiTriesTheBrandsRemotes() throws Exception {
        InfraredDeviceActivity list = openHub();
        ChooseInfraredDevTypeActivity types = types(list);
        row(types.mTypeList, 0);
        server.expireTokens();
        // In the English UI the same type goes straight to the brand list.
        DevSupportBrandActivity brands = pick(types, types.mTypeList, 0, DevSupportBrandActivity.class);
        InfraredTopBoxDevAddTryControlActivity tryBox = pick(brands, brands.mBrandList, 0, InfraredTopBoxDevAddTryControlActivity.class);
        await(() -> tryBox.mNext.getText().toString().equals("Next(1/2)"));
        click(tryBox, R.id.tv_can_use);
        assertEquals(List.of("Set-top box/Huawei"), remotes(list, 1));
        // The brand screen refreshed the expired token; the type grid, handed the same pair, refreshes too.
        row(pick(list, list.mInfraedList, 1, ChooseInfraredDevTypeActivity.class).mTypeList, 0);
    }

    @Test
    public void offlineHubShowsThePanel() throws Exception {
        InfraredDeviceActivity list = openHub();
        // Marking the hub offline in the cloud shows the offline tip and panel on the open list.
        TuyaCloud.get().setDeviceOnline(hub, false);
        idle();
        assertEquals("The device is offline", list.mNetworkTip.getText().toString());
        assertEquals(View.VISIBLE, list.mOffLine.getVisibility());
    }
}
