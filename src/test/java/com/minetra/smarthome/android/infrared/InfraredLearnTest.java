/*
 * Drives the infrared learning screens end to end, using the hub and IR API server that IrBase
 * sets up for each test. Each test opens the hub's remote list and goes through the type grid to a
 * learning type. The server then reports signals as if a remote were pointed at the hub, and the
 * test answers the naming dialogs. Finally it checks the saved remote in the reloaded list. The
 * DIY test also presses a learned key and waits until the server has recorded exactly that code as
 * sent by the hub.
 */
package com.minetra.smarthome.android.infrared;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.minetra.smarthome.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Learning keys from a remote pointed at the hub: DIY remotes, and keys of a known type and brand. */
@RunWith(RobolectricTestRunner.class)
public class InfraredLearnTest extends IrBase {

    /** The learning types, from the DIY footer of the type grid. */
    static InfraredCustomizeTypeActivity learnTypes(InfraredDeviceActivity list) throws Exception {
        // Row 6 of the type grid must start InfraredCustomizeTypeActivity; pick asserts the class,
        // so a reordered grid fails here rather than later.
        ChooseInfraredDevTypeActivity types = types(list);
        return pick(types, types.mTypeList, 6, InfraredCustomizeTypeActivity.class);
    }

    @Test
    public void diyRemoteLearnedSavedAndUsed() throws Exception {
        InfraredDeviceActivity list = openHub();
        InfraredCustomizeTypeActivity types = learnTypes(list);
        CustomizeStudyTipActivity tip = pick(types, types.mTypeList, 5, CustomizeStudyTipActivity.class);
        click(tip, R.id.tv_customize_next);
        CustomizeStudyStatueActivity learn = next(tip, CustomizeStudyStatueActivity.class);
        String[][] keys = {{"Lamp on", "00FF30CF"}, {"Lamp off", "00FF18E7"}};
        int[] buttons = {R.id.tv_customize_next, R.id.tv_customize_continue};
        // Each round presses the start button for the key: next for the first key, continue for
        // the later ones. It waits for the listening area to show, feeds the code through the
        // server, waits for the area to hide, and names the key in the dialog. keys[i] is paired
        // with buttons[i], so both arrays must keep the same length.
        for (int i = 0; i < keys.length; i++) {
            click(learn, buttons[i]);
            await(() -> learn.mCustomizeSpace.getVisibility() == View.VISIBLE);
            server.receiveSignal(hub, keys[i][1]);
            await(() -> learn.mCustomizeSpace.getVisibility() == View.GONE);
            confirm(keys[i][0]);
            await(() -> learn.mSaveAndContinueButton.getVisibility() == View.VISIBLE);
        }
        // Row 1 is the second learned key, so this checks that the list keeps the order of
        // learning.
        assertEquals("Lamp off", text(row(learn.mLearnedList, 1), R.id.tv_botton_name));
        click(learn, R.id.tv_customize_save);
        // remotes waits until the reloaded list holds exactly one remote, then reads it as
        // name/brand; the DIY remote has an empty brand, hence the trailing slash.
        assertEquals(List.of("DIY remote 1/"), remotes(list, 1));
        backToList(learn);

        // With one remote saved, row 0 is that remote rather than the entry that opened the type
        // chooser before.
        InfraredCustomizeControlActivity diy = pick(list, list.mInfraedList, 0, InfraredCustomizeControlActivity.class);
        assertEquals("Lamp off", text(row(diy.mButtonViews, 1), R.id.tv_botton_name));
        click(row(diy.mButtonViews, 1));
        // Only the learned off code may have been sent, so a missing, extra or repeated send makes
        // the lists differ and await times out.
        await(() -> server.sentCodes(hub).equals(List.of("00FF18E7")));
    }

    @Test
    public void tvKeyLearnedFindsTheBrandsRemote() throws Exception {
        InfraredDeviceActivity list = openHub();
        InfraredCustomizeTypeActivity types = learnTypes(list);
        DevSupportBrandActivity brands = pick(types, types.mTypeList, 1, DevSupportBrandActivity.class);
        InfraredTVDevStudyActivity study = pick(brands, brands.mBrandList, 1, InfraredTVDevStudyActivity.class);
        // A code of another brand's TV finds no remote of this brand; the TV's own code finds it.
        for (String remoteIndex : new String[] {"2003", "2002"}) {
            // A long press on the power key starts listening; the tip becoming visible shows the
            // screen is waiting for a signal.
            study.findViewById(R.id.iv_devtv_power).performLongClick();
            await(() -> study.mLongPressShowTip.getVisibility() == View.VISIBLE);
            server.receiveSignal(hub, server.keyCode(remoteIndex, "power"));
            // Both conditions must hold: the dialog shows and the tip hides once the screen has
            // handled the received code.
            await(() -> ShadowDialog.getLatestDialog().isShowing() && study.mLongPressShowTip.getVisibility() == View.GONE);
            if (remoteIndex.equals("2003")) {
                // The foreign code leaves the presenter's remote_index empty; the dialog is closed
                // with no input, and the next loop round retries with the matching code.
                assertEquals("", study.mInfraredTVDevStudyPresenter.remote_index);
                confirm(null);
            }
        }
        // After the matching code, the presenter holds that remote index; naming the key and
        // pressing tv_more then saves the remote.
        assertEquals("2002", study.mInfraredTVDevStudyPresenter.remote_index);
        confirm("Power");
        click(study, R.id.tv_more);
        assertEquals(List.of("TV/Sony"), remotes(list, 1));
    }
}
