/*
 * Tests the add-device flow under Robolectric: each test opens the device-type list, taps a tab
 * and its first item, then follows the started intents screen by screen through the tip, Wi-Fi and
 * pairing activities. At the end it reads the home's device categories back through the SDK. The
 * helpers share the homeId set in setUp, and they idle the main looper after every start and click
 * so that queued work, including the pairing steps, has run before an assertion reads a view.
 * startNext checks the class of each started intent before building it, so a wrong screen fails at
 * the step that opened it.
 */
package com.minetra.smarthome.android.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.TestAccounts;
import com.minetra.smarthome.android.family.FamilyManager;
import com.tuya.smart.home.sdk.TuyaCloud;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Adding devices as a signed-in user with a home: from the device-type list through the tip and
 * Wi-Fi screens to the pairing screen and the device in the home.
 */
@RunWith(RobolectricTestRunner.class)
public class AddDeviceTest {
    /**
     * SSID typed or prefilled on the Wi-Fi screen; the QR test finds it in the decoded code and
     * the wrong-password toast names it.
     */
    private static final String WIFI = "Minetra-Home";
    private static final String PASSWORD = "minetra2024";

    /**
     * Id of the home made in setUp; homeCategories queries this home, so it must be set before any
     * test body runs.
     */
    private long homeId;

    /**
     * Each test starts signed in with one fresh home, which has a Kitchen room and is made current
     * before any screen opens.
     */
    @Before
    public void setUp() throws Exception {
        // The pairing steps come at the next idle.
        TuyaCloud.get().setPairingStepMillis(0);
        TestAccounts.signIn("13800000007");
        HomeBean home = TestAccounts.createHome("Home", 0, 0, "", "Kitchen");
        FamilyManager.getInstance().setCurrentHome(home);
        homeId = home.getHomeId();
    }

    @Test
    public void ezPairsALightAndASocketIntoTheHome() {
        // pairByEz returns once every pairing step has run, so the success title and device name
        // are already final here.
        ECBindActivity light = pairByEz(R.id.tv_zm_device, PASSWORD);
        assertEquals("Colour Light", text(light, R.id.tv_device_name));
        assertEquals(light.getString(R.string.ty_ec_add_success_title), light.mTitle.getText().toString());
        // The bottom button after success finishes the pairing screen and also the type list,
        // which getInstance still refers to.
        click(light, R.id.tv_bottom_button);
        assertTrue(light.isFinishing());
        assertTrue(AddDeviceTypeActivity.getInstance().isFinishing());

        ECBindActivity socket = pairByEz(R.id.tv_dg_device, PASSWORD);
        assertEquals(View.VISIBLE, socket.mAddSuccessSpace.getVisibility());
        // Categories come back in the order of getDeviceList, here the light's dj first and the
        // socket's cz second.
        assertEquals("[dj, cz]", homeCategories().toString());
    }

    @Test
    public void apPairsOnceThePhoneIsOnTheDeviceHotspot() {
        // The phone starts on the home network, so ECActivity prefills this SSID, as the next
        // assertion on et_wifi_ssid checks.
        setPhoneWifi(WIFI);
        AddDeviceTipActivity tip = startNext(openTypeList(R.id.tv_dg_device), AddDeviceTipActivity.class);
        // tv_more on the tip leads to the AP tip screen rather than straight to ECActivity.
        click(tip, R.id.tv_more);
        AddDeviceAPTipActivity apTip = startNext(tip, AddDeviceAPTipActivity.class);
        click(apTip, R.id.bt_next);
        ECActivity ec = startNext(apTip, ECActivity.class);
        assertEquals(WIFI, text(ec, R.id.et_wifi_ssid));
        type(ec, R.id.et_wifi_password, PASSWORD);
        click(ec, R.id.bt_next);

        // setup() runs the screen through to visible; the idle after it lets the screen show the
        // AP tip, because the phone is not on a device hotspot yet.
        ActivityController<ECBindActivity> controller = Robolectric.buildActivity(ECBindActivity.class,
                shadowOf(ec).getNextStartedActivity()).setup();
        ECBindActivity bind = controller.get();
        idle();
        assertEquals(View.VISIBLE, bind.findViewById(R.id.ll_ap_tip).getVisibility());
        // The bottom button sends the user to the system Wi-Fi settings to join the hotspot.
        click(bind, R.id.tv_bottom_button);
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(bind).getNextStartedActivity().getAction());

        // Changing the SSID alone does nothing; the pause and resume cycle makes the screen read
        // Wi-Fi again and start connecting, which the assertion sees before the idle runs the
        // steps.
        setPhoneWifi("SmartLife-3F2A");
        controller.pause().resume();
        assertEquals(View.VISIBLE, bind.mConnectStep.getVisibility());
        idle();
        assertEquals(View.VISIBLE, bind.mAddSuccessSpace.getVisibility());
        assertEquals("[dj]", homeCategories().toString());
    }

    @Test
    public void cameraPairsByTheQrCodeOfTheEnteredWifi() throws Exception {
        // The camera tab's tip hides tv_more, so this route has no AP choice.
        AddDeviceTipActivity tip = startNext(openTypeList(R.id.tv_af_device), AddDeviceTipActivity.class);
        assertEquals(View.GONE, tip.findViewById(R.id.tv_more).getVisibility());
        click(tip, R.id.bt_next);
        // enterWifi finishes the tip and clicks next on ECActivity; that activity's next started
        // intent is the QR tip screen.
        AddQRTipActivity qr = startNext(enterWifi(tip, PASSWORD), AddQRTipActivity.class);

        // The first tap on the option shows the QR code and relabels mNext; the second tap,
        // further down, moves on to scanning.
        click(qr, R.id.status_qr_option);
        assertEquals(qr.getString(R.string.add_qr_device_hear), qr.mNext.getText().toString());
        // The shown bitmap is decoded with ZXing: its ARGB pixels feed an RGBLuminanceSource,
        // which is binarized and read as a QR code. Only substring checks follow, so the content's
        // layout may change without breaking the test.
        Bitmap code = ((BitmapDrawable) qr.mQRImage.getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        String content = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText();
        assertTrue(content, content.contains(WIFI) && content.contains(PASSWORD));

        click(qr, R.id.status_qr_option);
        assertEquals(View.VISIBLE, qr.mQRScanSpace.getVisibility());
        // With a zero step delay, this idle runs every pairing step up to the success view.
        idle();
        assertEquals(View.VISIBLE, qr.mAddSuccess.getVisibility());
        assertEquals("[sp]", homeCategories().toString());
        click(qr, R.id.bt_finish);
        assertTrue(qr.isFinishing());
        assertTrue(AddDeviceTypeActivity.getInstance().isFinishing());
    }

    @Test
    public void emptyPasswordAndWrongPasswordEndOnTheFailureScreen() {
        // An empty password raises a toast, and the pairing screen still ends on the failure view
        // with a retry button.
        ECBindActivity bind = pairByEz(R.id.tv_dg_device, "");
        assertEquals("Enter the Wi-Fi password", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, bind.findViewById(R.id.ll_failure_view).getVisibility());
        assertEquals(bind.getString(R.string.ty_ec_retry), text(bind, R.id.tv_bottom_button));

        // The second case in this test uses the camera route with a wrong password; the failure
        // toast names the network.
        AddDeviceTipActivity tip = startNext(openTypeList(R.id.tv_af_device), AddDeviceTipActivity.class);
        click(tip, R.id.bt_next);
        AddQRTipActivity qr = startNext(enterWifi(tip, "wrong"), AddQRTipActivity.class);
        click(qr, R.id.status_qr_option);
        click(qr, R.id.status_qr_option);
        idle();
        assertEquals("The device could not join " + WIFI + ": the Wi-Fi password is wrong",
                ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, qr.mFailureSpace.getVisibility());
        assertEquals(View.VISIBLE, qr.mRetry.getVisibility());
        // Neither failed attempt adds a device, so the home's list stays empty.
        assertEquals("[]", homeCategories().toString());
    }

    /** Type list, tab, first item, tip, Wi-Fi, pairing screen run until it ends. */
    private ECBindActivity pairByEz(int tab, String password) {
        AddDeviceTipActivity tip = startNext(openTypeList(tab), AddDeviceTipActivity.class);
        click(tip, R.id.bt_next);
        ECActivity ec = enterWifi(tip, password);
        // Not idled yet: the pairing has just begun.
        ActivityController<ECBindActivity> controller = Robolectric.buildActivity(ECBindActivity.class,
                shadowOf(ec).getNextStartedActivity()).create().start().resume();
        // create, start and resume without visible, and with no idle, leave the screen at its
        // first step, the searching text checked next.
        ECBindActivity bind = controller.get();
        assertEquals(View.VISIBLE, bind.mConnectStep.getVisibility());
        assertEquals(bind.getString(R.string.ty_ec_step_searching), text(bind, R.id.tv_connect_step));
        // After visible, the idle runs the remaining steps, so the caller gets the end state,
        // success or failure.
        controller.visible();
        idle();
        return bind;
    }

    /**
     * Returns the type list itself, because the caller reads the next intent that the first item's
     * click started from it.
     */
    private AddDeviceTypeActivity openTypeList(int tab) {
        AddDeviceTypeActivity types = start(AddDeviceTypeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddDeviceTypeActivity.class));
        click(types, tab);
        types.mDeviceListView.getChildAt(0).performClick();
        idle();
        return types;
    }

    /**
     * The tip must finish when it opens ECActivity. Typing needs no idle, and the final click
     * idles, so the caller can read ec's next started intent.
     */
    private ECActivity enterWifi(Activity tip, String password) {
        ECActivity ec = startNext(tip, ECActivity.class);
        assertTrue(tip.isFinishing());
        type(ec, R.id.et_wifi_ssid, WIFI);
        type(ec, R.id.et_wifi_password, password);
        click(ec, R.id.bt_next);
        return ec;
    }

    /**
     * Collects the product category of each device in the home, in list order.
     */
    private List<String> homeCategories() {
        List<String> list = new ArrayList<>();
        TuyaHomeSdk.newHomeInstance(homeId).getHomeDetail(new ITuyaHomeResultCallback() {
            @Override
            public void onSuccess(HomeBean bean) {
                for (DeviceBean device : bean.getDeviceList()) {
                    list.add(device.getProductBean().getCategory());
                }
            }

            @Override
            public void onError(String code, String error) {
                // An error fails the test at once, not with an empty list.
                throw new AssertionError(error);
            }
        });
        // Runs queued main-looper work, so the callback has filled the list before it is returned.
        idle();
        return list;
    }

    /**
     * Gives the shadow WifiManager a connection whose SSID is ssid; screens that read the
     * connection info see this network.
     */
    private static void setPhoneWifi(String ssid) {
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(wifi).setConnectionInfo(info);
    }

    /**
     * Runs the main-looper tasks that are due now; the zero step delay from setUp makes pairing
     * steps due at once.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * setup() takes the activity through create, start, resume and visible before the idle.
     */
    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * getNextStartedActivity takes the oldest intent that from has started and not yet consumed;
     * if it started none, the getComponent call fails.
     */
    private static <T extends Activity> T startNext(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return start(type, next);
    }

    /**
     * Idles after the click, so handlers the click posted have run before the caller checks views.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Assumes the view is a TextView; EditText qualifies, so Wi-Fi fields can be read this way.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
