/*
 * Scans a QR code with the back camera and returns its text to the caller. onStart configures the
 * scanner and the cover overlay and installs the decode and permission callbacks; onResume starts
 * the camera and onPause stops it. When a code is decoded, its text goes back in an Intent extra
 * named "result" with RESULT_OK, and the activity finishes. Camera permission is checked through
 * the scanner's callback, which requests it with request code 1 when it is missing.
 */
package com.minetra.smarthome.android.device;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PointF;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.mei_husky.library.view.QRCodeScannerView;
import com.mei_husky.library.view.QRCoverView;
import com.tuya.smart.android.common.utils.L;
import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.activity.MyBaseActivity;

public class Scan2DCodeActivity extends MyBaseActivity
{


    @BindView(R.id.scanner_view)
    public QRCodeScannerView mScannerView;
    @BindView(R.id.cover_view)
    public QRCoverView       coverView;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_scan_2d_code);
    }

    @OnClick(R.id.iv_back)
    public void goBack()
    {
        onBackPressed();
    }

    /**
     * 初始化扫描布局
     */
    private void initScanView()
    {

        // Refocus interval is 2000 ms. The torch is switched on every time the scanner is set up.
        mScannerView.setAutofocusInterval(2000L);
        mScannerView.setTorchEnabled(true);
        coverView.setCoverViewScanner(200,200);
        coverView.setCoverViewCornerColor(R.color.text_color_yellow);
        mScannerView.setOnQRCodeReadListener(new QRCodeScannerView.OnQRCodeScannerListener()
        {
            @Override
            public void onDecodeFinish(String text, PointF[] points)
            {
                L.d("Scan2DCodeActivity", "扫描结果 ： " + text);
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("result", text);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        mScannerView.setOnCheckCameraPermissionListener(new QRCodeScannerView.OnCheckCameraPermissionListener()
        {
            @Override
            public boolean onCheckCameraPermission()
            {
                // Returns true only when CAMERA is already granted. Otherwise it starts the system
                // permission request and returns false.
                if (ContextCompat.checkSelfPermission(Scan2DCodeActivity.this, Manifest.permission.CAMERA) ==
                        PackageManager.PERMISSION_GRANTED)
                {
                    return true;
                }
                else
                {
                    ActivityCompat.requestPermissions(Scan2DCodeActivity.this, new String[]{Manifest.permission.CAMERA}, 1);
                    return false;
                }
            }
        });
        mScannerView.setBackCamera();
    }


    @Override
    protected void onStart()
    {
        super.onStart();
        // Done in onStart rather than onCreate, so settings and listeners are reapplied each time
        // the screen becomes visible. It always runs before onResume starts the camera.
        initScanView();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // The camera runs only between onResume and onPause, so it is released whenever another
        // screen covers this one.
        mScannerView.startCamera();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        mScannerView.stopCamera();
    }
}
