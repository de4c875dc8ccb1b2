/*
 * Draws a 0-100 value as a ring: a full rim circle, a round-capped arc from 12 o'clock, a dot at
 * the arc's head, and the rounded value with a "%" beside it. setValue and setValueAnimated both
 * cancel any running ValueAnimator and clamp the value first. The animator writes mValue on every
 * frame and invalidates, so only onDraw turns mValue into shapes. All sizes scale from the shorter
 * padded side.
 */
package com.minetra.smarthome.android.base.widget.circleprogress;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Circular progress on a 0-100 scale: a rim circle, an arc clockwise from 12 o'clock for the value
 * with a dot at its head, and the value with a "%" unit in the middle.
 */
public class CircleProgressView extends View {

    private static final float MAX_VALUE = 100f;

    private int mBarColor = Color.parseColor("#1E88E5");
    /**
     * Colour of the dot at the head of the arc.
     */
    private int mSpinBarColor = Color.parseColor("#1E88E5");
    private int mTextColor = Color.BLACK;
    private int mUnitColor = Color.BLACK;
    private int mRimColor = Color.parseColor("#331E88E5");
    /**
     * Applies only to animators started after it is set; a running animation keeps the
     * interpolator it started with.
     */
    private TimeInterpolator mInterpolator = new LinearInterpolator();
    private float mValue;
    private ValueAnimator mAnimator;

    private final Paint mRimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mArcRect = new RectF();

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRimPaint.setStyle(Paint.Style.STROKE);
        mBarPaint.setStyle(Paint.Style.STROKE);
        mBarPaint.setStrokeCap(Paint.Cap.ROUND);
        mDotPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setBarColor(int color) {
        mBarColor = color;
        invalidate();
    }

    public void setSpinBarColor(int color) {
        mSpinBarColor = color;
        invalidate();
    }

    public void setTextColor(int color) {
        mTextColor = color;
        invalidate();
    }

    public void setUnitColor(int color) {
        mUnitColor = color;
        invalidate();
    }

    public void setRimColor(int color) {
        mRimColor = color;
        invalidate();
    }

    public void setValueInterpolator(TimeInterpolator interpolator) {
        // null falls back to linear, so mInterpolator is never null.
        mInterpolator = interpolator == null ? new LinearInterpolator() : interpolator;
    }

    /**
     * Shows value at once (clamped to 0-100), stopping any running animation.
     */
    public void setValue(float value) {
        cancelAnimation();
        mValue = clamp(value);
        invalidate();
    }

    /**
     * Moves from the shown value to value over duration ms, through the value interpolator.
     */
    public void setValueAnimated(float value, long duration) {
        cancelAnimation();
        // Starts from the value on screen, which during an animation is the partly animated value,
        // so a new target continues without a jump.
        mAnimator = ValueAnimator.ofFloat(mValue, clamp(value));
        // ValueAnimator.setDuration throws on a negative duration, so the duration is floored at
        // 0.
        mAnimator.setDuration(Math.max(0, duration));
        mAnimator.setInterpolator(mInterpolator);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // ofFloat produces Float values, so this cast holds.
                mValue = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.start();
    }

    private void cancelAnimation() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    private static float clamp(float value) {
        return Math.max(0f, Math.min(MAX_VALUE, value));
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels the animator so its update listener stops writing mValue and invalidating once
        // the view is detached.
        cancelAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        float size = Math.min(w, h);
        if (size <= 0) {
            return;
        }
        float cx = getPaddingLeft() + w / 2f;
        float cy = getPaddingTop() + h / 2f;
        // The stroke is 8% of the size, and the radius leaves one stroke of margin. For size 200
        // that gives stroke 16 and radius 84, a ring from 76 to 92 from the centre, and room for
        // the head dot of radius 11.2.
        float stroke = size * 0.08f;
        float radius = size / 2f - stroke;
        mArcRect.set(cx - radius, cy - radius, cx + radius, cy + radius);

        mRimPaint.setColor(mRimColor);
        mRimPaint.setStrokeWidth(stroke);
        canvas.drawCircle(cx, cy, radius, mRimPaint);

        // A value of 25 sweeps 90 degrees and ends at 3 o'clock. A value of 0 draws neither arc
        // nor dot.
        float sweep = mValue / MAX_VALUE * 360f;
        if (sweep > 0f) {
            mBarPaint.setColor(mBarColor);
            mBarPaint.setStrokeWidth(stroke);
            // -90 degrees is 12 o'clock in Android's clockwise, y-down angles.
            canvas.drawArc(mArcRect, -90f, sweep, false, mBarPaint);
            // Uses the same -90 offset as the arc, so the dot lands on the arc's end.
            double head = Math.toRadians(sweep - 90f);
            mDotPaint.setColor(mSpinBarColor);
            canvas.drawCircle(cx + (float) (radius * Math.cos(head)), cy + (float) (radius * Math.sin(head)),
                    stroke * 0.7f, mDotPaint);
        }

        // Rounded for display, so 33.6 shows as 34. During an animation the text counts through
        // whole numbers.
        String text = String.valueOf(Math.round(mValue));
        mTextPaint.setTextSize(size * 0.25f);
        mTextPaint.setColor(mTextColor);
        float textWidth = mTextPaint.measureText(text);
        // Baseline that centres the number's glyphs on cy.
        float baseline = cy - (mTextPaint.ascent() + mTextPaint.descent()) / 2f;
        canvas.drawText(text, cx, baseline, mTextPaint);
        mTextPaint.setTextSize(size * 0.12f);
        mTextPaint.setColor(mUnitColor);
        // The number is centred on cx, so its right edge is at cx + textWidth/2. The "%" is
        // centred one of its own widths further right, which leaves a gap of half its width, and
        // it shares the number's baseline.
        canvas.drawText("%", cx + textWidth / 2f + mTextPaint.measureText("%"), baseline, mTextPaint);
    }
}
