package com.minetra.smarthome.android.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView whose picture is clipped to a rounded rectangle. The radius is in pixels and is capped
 * at half the shorter side, so a large radius (e.g. 200) gives a circle on a square view.
 */
public class RoundRectImageView extends ImageView {

    private int mRadius;
    private final Path mClipPath = new Path();
    private final RectF mRect = new RectF();

    public RoundRectImageView(Context context) {
        super(context);
    }

    public RoundRectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundRectImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sets the corner radius in pixels; 0 draws square corners.
     */
    public void setImageRound(int radius) {
        mRadius = Math.max(0, radius);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        if (mRadius > 0 && w > 0 && h > 0) {
            float r = Math.min(mRadius, Math.min(w, h) / 2f);
            mRect.set(0, 0, w, h);
            mClipPath.reset();
            mClipPath.addRoundRect(mRect, r, r, Path.Direction.CW);
            int save = canvas.save();
            canvas.clipPath(mClipPath);
            super.onDraw(canvas);
            canvas.restoreToCount(save);
        } else {
            super.onDraw(canvas);
        }
    }
}
