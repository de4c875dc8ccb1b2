// Stand-in for the mei_husky QR scanner library's com.mei_husky.library.view.QRCodeScannerView: a
// camera preview that decodes QR codes. There is no camera on a JVM, so the camera's preview frames
// are fed in: feedPreviewFrame(yuv, width, height) (an NV21/YUV420 frame; its first width*height
// bytes are the luminance) or feedFrame(Bitmap). While the camera is started (startCamera() after the
// permission check passed, until stopCamera()) each fed frame is decoded with ZXing; a QR code found
// in it goes to the OnQRCodeScannerListener (posted on the main looper) with its corner points.
package com.mei_husky.library.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.EnumMap;
import java.util.Map;

public class QRCodeScannerView extends View {

    public interface OnQRCodeScannerListener {
        void onDecodeFinish(String text, PointF[] points);
    }

    public interface OnCheckCameraPermissionListener {
        boolean onCheckCameraPermission();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final QRCodeReader reader = new QRCodeReader();
    private OnQRCodeScannerListener qrCodeListener;
    private OnCheckCameraPermissionListener permissionListener;
    private long autofocusInterval = 2000L;
    private boolean torchEnabled;
    private boolean backCamera = true;
    private boolean cameraStarted;
    private Bitmap lastFrame;

    public QRCodeScannerView(Context context) {
        this(context, null);
    }

    public QRCodeScannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QRCodeScannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAutofocusInterval(long intervalMillis) {
        autofocusInterval = intervalMillis;
    }

    public void setTorchEnabled(boolean enabled) {
        torchEnabled = enabled;
    }

    public void setOnQRCodeReadListener(OnQRCodeScannerListener listener) {
        qrCodeListener = listener;
    }

    public void setOnCheckCameraPermissionListener(OnCheckCameraPermissionListener listener) {
        permissionListener = listener;
    }

    public void setBackCamera() {
        backCamera = true;
    }

    /** Opens the camera, unless the permission listener says the permission is missing. */
    public void startCamera() {
        if (permissionListener != null && !permissionListener.onCheckCameraPermission()) {
            cameraStarted = false;
            return;
        }
        cameraStarted = true;
    }

    public void stopCamera() {
        cameraStarted = false;
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Feeds one camera preview frame (NV21/YUV420; only the luminance plane is read). Returns true
     * when the camera is started and a QR code was found (the listener then gets it).
     */
    public boolean feedPreviewFrame(byte[] yuv, int width, int height) {
        if (!cameraStarted || yuv == null || yuv.length < width * height) {
            return false;
        }
        int[] pixels = new int[width * height];
        for (int i = 0; i < pixels.length; i++) {
            int l = yuv[i] & 0xff;
            pixels[i] = Color.rgb(l, l, l);
        }
        showFrame(Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888));
        return decode(new PlanarYUVLuminanceSource(yuv, width, height, 0, 0, width, height, false));
    }

    /** Feeds one camera frame as a bitmap; see feedPreviewFrame. */
    public boolean feedFrame(Bitmap frame) {
        if (!cameraStarted || frame == null) {
            return false;
        }
        int width = frame.getWidth();
        int height = frame.getHeight();
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        showFrame(frame);
        return decode(new RGBLuminanceSource(width, height, pixels));
    }

    private void showFrame(Bitmap frame) {
        lastFrame = frame;
        invalidate();
    }

    private boolean decode(LuminanceSource source) {
        Result result;
        try {
            Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
            result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)), hints);
        } catch (ReaderException e) {
            return false;
        } finally {
            reader.reset();
        }
        final String text = result.getText();
        ResultPoint[] resultPoints = result.getResultPoints();
        final PointF[] points = new PointF[resultPoints == null ? 0 : resultPoints.length];
        for (int i = 0; i < points.length; i++) {
            points[i] = new PointF(resultPoints[i].getX(), resultPoints[i].getY());
        }
        final OnQRCodeScannerListener listener = qrCodeListener;
        if (listener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (cameraStarted) {
                        listener.onDecodeFinish(text, points);
                    }
                }
            });
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        if (cameraStarted && lastFrame != null && getWidth() > 0 && getHeight() > 0) {
            float scale = Math.max(getWidth() / (float) lastFrame.getWidth(), getHeight() / (float) lastFrame.getHeight());
            canvas.save();
            canvas.translate((getWidth() - lastFrame.getWidth() * scale) / 2f, (getHeight() - lastFrame.getHeight() * scale) / 2f);
            canvas.scale(scale, scale);
            canvas.drawBitmap(lastFrame, 0, 0, null);
            canvas.restore();
        }
    }
}
