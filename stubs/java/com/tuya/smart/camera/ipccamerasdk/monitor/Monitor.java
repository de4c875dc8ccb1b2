// Stand-in for the Tuya camera SDK's Monitor: the video view a P2P session renders into (the real
// one is an OpenGL surface fed by the native decoder). It shows the last I420 frame it received
// while resumed, and turns swipes into OnRenderDirectionCallback calls (posted on the main looper): one direction once the finger
// has moved 24 dp (the larger axis decides), onCancel when the finger is lifted after that.
package com.tuya.smart.camera.ipccamerasdk.monitor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.tuya.smart.camera.camerasdk.typlayer.callback.OnRenderDirectionCallback;
import com.tuya.smart.camera.middleware.p2p.CameraFrame;

import java.nio.ByteBuffer;

public class Monitor extends View {
    private final float density;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnRenderDirectionCallback directionCallback;
    private boolean resumed = true;
    private Bitmap frame;
    private float downX, downY;
    private boolean directionSent;

    public Monitor(Context context) {
        this(context, null);
    }

    public Monitor(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Monitor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
    }

    public void onResume() {
        resumed = true;
    }

    public void onPause() {
        resumed = false;
    }

    /** Shows one I420 frame (frames that arrive while paused are dropped). */
    public void receiveFrameYUVData(ByteBuffer y, ByteBuffer u, ByteBuffer v, int width, int height) {
        if (!resumed || y == null || u == null || v == null || width <= 0 || height <= 0) {
            return;
        }
        frame = Bitmap.createBitmap(CameraFrame.toArgb(y, u, v, width, height), width, height, Bitmap.Config.ARGB_8888);
        postInvalidate();
    }

    public void setOnRenderDirectionCallback(OnRenderDirectionCallback callback) {
        directionCallback = callback;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        Bitmap shown = frame;
        if (shown != null && getWidth() > 0 && getHeight() > 0) {
            float scale = Math.min(getWidth() / (float) shown.getWidth(), getHeight() / (float) shown.getHeight());
            canvas.save();
            canvas.translate((getWidth() - shown.getWidth() * scale) / 2f, (getHeight() - shown.getHeight() * scale) / 2f);
            canvas.scale(scale, scale);
            canvas.drawBitmap(shown, 0, 0, null);
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (directionCallback == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                directionSent = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!directionSent) {
                    float dx = event.getX() - downX;
                    float dy = event.getY() - downY;
                    float threshold = 24 * density;
                    if (Math.abs(dx) >= threshold || Math.abs(dy) >= threshold) {
                        directionSent = true;
                        final OnRenderDirectionCallback callback = directionCallback;
                        final boolean horizontal = Math.abs(dx) >= Math.abs(dy);
                        final boolean negative = horizontal ? dx < 0 : dy < 0;
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (horizontal) {
                                    if (negative) {
                                        callback.onLeft();
                                    } else {
                                        callback.onRight();
                                    }
                                } else if (negative) {
                                    callback.onUp();
                                } else {
                                    callback.onDown();
                                }
                            }
                        });
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (directionSent) {
                    directionSent = false;
                    final OnRenderDirectionCallback callback = directionCallback;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onCancel();
                        }
                    });
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
