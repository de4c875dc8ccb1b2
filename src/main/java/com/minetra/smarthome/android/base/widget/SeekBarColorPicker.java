/*
 * Draws a hue ring from a SweepGradient, a filled middle disk and a thumb on the ring, and turns
 * touches into a hue. onTouchEvent accepts a gesture only if ACTION_DOWN lands near the ring. Each
 * later move calls moveTo, which turns the touch angle into a hue and repaints the disk in that
 * fully saturated colour. ACTION_UP moves once more and then calls report, so the listener hears
 * only the final pick. setInnerColor sets the colour from code and never notifies the listener.
 * Every draw and touch recomputes the geometry from the view size and padding.
 */
package com.minetra.smarthome.android.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Locale;

/**
 * Hue ring with a filled disk in the middle. Touching or dragging on the ring moves the thumb to
 * that hue; when the finger lifts, the listener gets the hue in degrees (0-359) as progress and the
 * fully saturated colour as "#rrggbb". The angle runs clockwise from the right: red at 3 o'clock,
 * green at 7, blue at 11.
 */
public class SeekBarColorPicker extends View {

    public interface SeekBarColorPickerChangeListener {
        void onProgressChange(SeekBarColorPicker picker, int progress, String colorStr);
    }

    /**
     * The sweep spaces these seven stops evenly, 60 degrees apart, which matches the HSV hue
     * wheel. Red is repeated at the end so the ring closes without a seam.
     */
    private static final int[] HUE_COLORS = {
            Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED
    };

    private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mInnerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mThumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mInnerColor = Color.WHITE;
    /**
     * Thumb angle in degrees, from 0 up to but not including 360.
     */
    private float mHue = 0f;
    /**
     * True between an accepted ACTION_DOWN and the UP or CANCEL that ends it.
     */
    private boolean mTracking;
    private SeekBarColorPickerChangeListener mListener;

    public SeekBarColorPicker(Context context) {
        this(context, null);
    }

    public SeekBarColorPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SeekBarColorPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRingPaint.setStyle(Paint.Style.STROKE);
        mInnerPaint.setStyle(Paint.Style.FILL);
        mThumbPaint.setStyle(Paint.Style.STROKE);
        mThumbPaint.setColor(Color.WHITE);
    }

    /**
     * Fills the middle disk with color and, when it has a hue, moves the thumb to that hue.
     */
    public void setInnerColor(int color) {
        mInnerColor = color;
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        // Greys, white and black have zero saturation and no meaningful hue, so for them the thumb
        // stays where it was.
        if (hsv[1] > 0f) {
            mHue = hsv[0];
        }
        invalidate();
    }

    public void setSeekBarColorPickerChangeListener(SeekBarColorPickerChangeListener listener) {
        mListener = listener;
    }

    private float outerRadius() {
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        // Radius of the largest circle inside the padded area. It is zero or negative before
        // layout.
        return Math.min(w, h) / 2f;
    }

    private float ringWidth() {
        return outerRadius() * 0.2f;
    }

    private float centerX() {
        return getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
    }

    private float centerY() {
        return getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float outer = outerRadius();
        if (outer <= 0) {
            return;
        }
        float cx = centerX();
        float cy = centerY();
        float ring = ringWidth();
        // A stroke is centred on its path, so drawing at outer - ring/2 puts the ring's outer edge
        // exactly on outer. With outer 100 the ring is 20 wide and spans 80 to 100.
        float ringRadius = outer - ring / 2f;

        mRingPaint.setStrokeWidth(ring);
        mRingPaint.setShader(new SweepGradient(cx, cy, HUE_COLORS, null));
        canvas.drawCircle(cx, cy, ringRadius, mRingPaint);

        mInnerPaint.setColor(mInnerColor);
        // The disk radius outer - 2*ring leaves a gap one ring wide. For outer 100 the disk has
        // radius 60 and the gap runs from 60 to 80.
        canvas.drawCircle(cx, cy, outer - ring * 2f, mInnerPaint);

        // Uses the same clockwise, y-down angle as the sweep gradient and atan2, so the thumb sits
        // on the colour it stands for.
        double angle = Math.toRadians(mHue);
        float tx = cx + (float) (ringRadius * Math.cos(angle));
        float ty = cy + (float) (ringRadius * Math.sin(angle));
        mThumbPaint.setStrokeWidth(ring / 6f);
        canvas.drawCircle(tx, ty, ring / 2f, mThumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float dx = event.getX() - centerX();
        float dy = event.getY() - centerY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                float outer = outerRadius();
                // With outer 100, distances from 60 to 120 are accepted. That covers the gap
                // inside the ring and a band one ring wide outside it.
                double dist = Math.sqrt(dx * dx + dy * dy);
                // Only a touch on the ring (with a little slack on both sides) starts a pick.
                if (outer <= 0 || dist < outer - ringWidth() * 2f || dist > outer + ringWidth()) {
                    return false;
                }
                mTracking = true;
                if (getParent() != null) {
                    // Stops a scrolling parent from taking the drag while a pick is running.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                moveTo(dx, dy);
                return true;
            }
            case MotionEvent.ACTION_MOVE:
                if (mTracking) {
                    moveTo(dx, dy);
                }
                // A move without an accepted down is declined.
                return mTracking;
            case MotionEvent.ACTION_UP:
                if (mTracking) {
                    mTracking = false;
                    moveTo(dx, dy);
                    report();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                mTracking = false;
                return true;
            default:
                return mTracking;
        }
    }

    private void moveTo(float dx, float dy) {
        // A touch exactly on the centre has no direction. atan2(0, 0) would return 0 and snap the
        // thumb to red.
        if (dx == 0 && dy == 0) {
            return;
        }
        float deg = (float) Math.toDegrees(Math.atan2(dy, dx));
        // atan2 returns -180 to 180 degrees. Adding 360 and taking the remainder maps that to 0 up
        // to 360, so -90 (12 o'clock) becomes 270.
        mHue = (deg + 360f) % 360f;
        // The disk follows the finger live, while the listener waits for report on lift.
        mInnerColor = Color.HSVToColor(new float[]{mHue, 1f, 1f});
        invalidate();
    }

    private void report() {
        if (mListener == null) {
            return;
        }
        int color = Color.HSVToColor(new float[]{mHue, 1f, 1f});
        // Masks off the alpha byte and zero-pads to six hex digits, so pure green gives "#00ff00".
        String colorStr = String.format(Locale.US, "#%06x", color & 0xFFFFFF);
        // A hue such as 359.6 rounds to 360, and the modulo folds that back to 0.
        mListener.onProgressChange(this, Math.round(mHue) % 360, colorStr);
    }
}
