/*
 * Runs the QR-code pairing screen for a camera device. The presenter built in onCreate fetches an
 * activation token. createQrcode then passes that token, with the Wi-Fi SSID and password from the
 * intent, to a camera activator, which returns a QR URL that onQRCodeSuccess turns into a bitmap.
 * The first tap of mNext reveals the code, and the second asks the presenter to start the search;
 * the presenter in turn calls start, showConnectPage and later cancel on this class. Activator
 * callbacks stop the presenter's loop and switch the screen to the success or failure page.
 */
package com.minetra.smarthome.android.config;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.builder.TuyaCameraActivatorBuilder;
import com.tuya.smart.sdk.api.ITuyaCameraDevActivator;
import com.tuya.smart.sdk.api.ITuyaSmartCameraActivatorListener;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.activity.MyBaseActivity;
import com.minetra.smarthome.android.base.utils.ActivityUtils;
import com.minetra.smarthome.android.base.utils.ToastUtil;
import com.minetra.smarthome.android.base.utils.ViewUtils;
import com.minetra.smarthome.android.base.widget.circleprogress.CircleProgressView;
import com.minetra.smarthome.android.config.bean.ErrorMsg;
import com.minetra.smarthome.android.utils.QRCodeUtil;

/**
 * 二维码扫描
 */
public class AddQRTipActivity extends MyBaseActivity implements IAddQRTipView, ITuyaSmartCameraActivatorListener {

    /**
     * Null until a token reaches createQrcode. start and cancel skip it while it is null, so a
     * search begun before then runs its progress loop with no activator.
     */
    private ITuyaCameraDevActivator mTuyaActivator;

    @BindView(R.id.tv_title)
    public TextView mTitle;

    @BindView(R.id.status_qr_imageview)
    public ImageView mQRImage;

    @BindView(R.id.status_qr_option)
    public Button mNext;

    @BindView(R.id.status_qr_tip)
    public LinearLayout mTipSpace;

    @BindView(R.id.device_add_help)
    public TextView mHelp;

    @BindView(R.id.ll_qr_content)
    public LinearLayout mQRCodeSpace;

    @BindView(R.id.ll_qr_scan)
    public RelativeLayout mQRScanSpace;

    @BindView(R.id.ec_connecting)
    public LinearLayout mQRConnSpace;

    @BindView(R.id.tv_add_device_success)
    public TextView mAddSuccess;

    @BindView(R.id.bt_finish)
    public Button mFinish;

    @BindView(R.id.ll_failure_view)
    public LinearLayout mFailureSpace;

    @BindView(R.id.ll_bind_success)
    public LinearLayout mDeviceBindSussessTip;

    @BindView(R.id.tv_retry_button)
    public Button mRetry;

    @BindView(R.id.circleView)
    public CircleProgressView mCircleView;

    private AddQRTipPresenter mAddQRTipPresenter;

    /**
     * Shared by toNext and onQRCodeSuccess. It stays true until the first tap of mNext, which
     * switches that button from revealing the code to starting the search.
     */
    private boolean isFirst = true;

    /**
     * The QR image, built in onQRCodeSuccess for each URL the activator returns.
     */
    private Bitmap bitmapQR;

    private String wifiSSId = "";
    private String wifiPwd = "";
    private String tokenStr = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_add_qr_tip);

        // Both extras go into the activator builder in createQrcode.
        wifiSSId = getIntent().getStringExtra("config_ssid");
        wifiPwd = getIntent().getStringExtra("config_password");

        // Built after setContentView because its constructor already requests the token, and
        // success on that request leads to createQrcode and onQRCodeSuccess here.
        mAddQRTipPresenter = new AddQRTipPresenter(AddQRTipActivity.this,AddQRTipActivity.this);


    }

    @OnClick(R.id.device_add_help)
    public void getHelp(){
        Intent intent = new Intent(AddQRTipActivity.this, AddQRHelpActivity.class);
        ActivityUtils.startActivity(AddQRTipActivity.this, intent, 0, false);
    }

    @OnClick(R.id.status_qr_option)
    public void toNext(){
        if (isFirst){
            isFirst = false;
            mTipSpace.setVisibility(View.GONE);
            mHelp.setVisibility(View.VISIBLE);
            mNext.setText(getString(R.string.add_qr_device_hear));
            // bitmapQR may still be null at this point. isFirst is false from now on, so
            // onQRCodeSuccess puts the bitmap on the image as soon as the code is ready.
            mQRImage.setImageBitmap(bitmapQR);
            mQRImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }else{
            mAddQRTipPresenter.startSearch();
        }
    }

    @Override
    public void setConnectProgress(float progress, int time) {
        mCircleView.setValueAnimated(progress, time);
    }

    @OnClick(R.id.iv_back)
    public void goBack(){
        onBackPressed();
    }

    @OnClick(R.id.tv_retry_button)
    public void onClickRetry() {
        // Retry does not restart pairing here: it zeroes the ring and goes back, so pairing starts
        // again from whatever screen opened this one.
        mCircleView.setValue(0);
        goBack();
    }

    @OnClick(R.id.bt_finish)
    public void onClickFinish() {
        goBack();
        // Besides closing this screen, it also asks the AddDeviceTypeActivity instance to go back.
        AddDeviceTypeActivity.getInstance().goBack();
    }

    @Override
    public void createQrcode(String token) {
        L.d("执行到这",  "token==" + token + "----wifiPwd==" + wifiPwd + "----wifiSSId==" + wifiSSId );
        // The activator is built only for a non-empty token. Its listener is this activity, so
        // onQRCodeSuccess, onActiveSuccess and onError all arrive here.
        if (!token.equals("")) {
            TuyaCameraActivatorBuilder mBuilder = new TuyaCameraActivatorBuilder()
                    .setToken(token)
                    .setPassword(wifiPwd)
                    .setSsid(wifiSSId)
                    .setListener(this);
            // A new activator replaces any earlier one held in mTuyaActivator, and createQRCode
            // answers through onQRCodeSuccess.
            mTuyaActivator = TuyaHomeSdk.getActivatorInstance().newCameraDevActivator(mBuilder);
            mTuyaActivator.createQRCode();
        }
    }

    @Override
    public void onQRCodeSuccess(String qrcodeUrl) {
        L.d("执行到这", qrcodeUrl);
        // A 300 by 300 pixel bitmap, shown on the first tap of mNext, or at once if that tap came
        // first.
        bitmapQR = QRCodeUtil.createQRCodeBitmap(qrcodeUrl,300,300);
        if (!isFirst) {
            mQRImage.setImageBitmap(bitmapQR);
        }
    }

    @Override
    public void onError(String errorCode, String errorMsg) {
        L.d("执行到这", "onError----->" + errorMsg);
        // errorMsg is parsed as a JSON array of ErrorMsg, and only the message of its first
        // element is shown.
        ErrorMsg errorResponseBean = JSON.parseArray(errorMsg, ErrorMsg.class).get(0);

        ToastUtil.showToast(AddQRTipActivity.this, errorResponseBean.getErrorMsg());
        // Stopping first ends the timeout loop, and through cancel it also stops and destroys the
        // activator before the failure page appears.
        mAddQRTipPresenter.stopSearch();

        showFailurePage();
    }

    @Override
    public void onActiveSuccess(DeviceBean deviceBean) {
        L.d("执行到这", "DeviceBean----->" + JSON.toJSONString(deviceBean));
        // Ends the timeout loop and releases the activator before the screen switches to success.
        mAddQRTipPresenter.stopSearch();

        showSuccessPage();
    }

    @Override
    public void showSuccessPage() {
        setAddDeviceTipGone();
        setViewVisible(mAddSuccess);
        setViewVisible(mFinish);
        setViewGone(mQRConnSpace);
    }

    @Override
    public void setAddDeviceTipGone() {
        setViewGone(mDeviceBindSussessTip);
    }

    @Override
    public void showFailurePage() {
        setAddDeviceTipGone();

        // failure strings
        mTitle.setText(R.string.ty_ap_error_title);
        // mHelp is reused for the error description; showNetWorkFailurePage later overwrites it
        // again.
        mHelp.setText(R.string.ty_ap_error_description);

        // views visibility
        setViewGone(mQRConnSpace);
        setViewVisible(mFailureSpace);

        setViewVisible(mRetry);
    }

    @Override
    public void showConnectPage() {
        mTitle.setText(R.string.ty_ez_connecting_device_title);
        setViewVisible(mQRScanSpace);
        // One theme color drives the whole ring. The rim uses alpha 51 of 255, and 51/255 = 0.2,
        // so the rim is the same color at 20% opacity.
        int mThemeColor = ViewUtils.getColor(AddQRTipActivity.this, R.color.navbar_font_color);
        mCircleView.setBarColor(mThemeColor);
        mCircleView.setSpinBarColor(mThemeColor);
        mCircleView.setTextColor(mThemeColor);
        mCircleView.setUnitColor(mThemeColor);
        mCircleView.setRimColor(Color.argb(51, Color.red(mThemeColor), Color.green(mThemeColor), Color.blue(mThemeColor)));
        // Linear interpolation makes each one-second animated step from the presenter advance at a
        // constant rate.
        mCircleView.setValueInterpolator(new LinearInterpolator());

        setViewGone(mQRCodeSpace);
        setViewGone(mFailureSpace);
        setViewGone(mRetry);
    }

    @Override
    public void showNetWorkFailurePage() {
        showFailurePage();
        // Must come after showFailurePage, which sets mHelp to the general error text.
        mHelp.setText(R.string.network_time_out);
    }

    @Override
    public void start() {
        if(mTuyaActivator!=null){
            // Called by the presenter's startSearch just before the connect page and the timeout
            // loop begin.
            mTuyaActivator.start();
        }
    }

    @Override
    public void cancel() {

        if(mTuyaActivator!=null){
            // Reached through the presenter's stopSearch after success, error, timeout or destroy.
            mTuyaActivator.stop();
            mTuyaActivator.onDestroy();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the timeout loop so no further ticks reach this activity, and through cancel
        // releases the activator.
        mAddQRTipPresenter.stopSearch();
    }
}
