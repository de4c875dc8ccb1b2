// Stand-in for the mei_husky QR scanner library's com.mei_husky.library.view.QRCoverView: the mask
// over the camera preview, dimming all but a centred scan window (size in dp) whose corners are
// drawn in the given colour resource.
package com.mei_husky.library.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Each draw recomputes the scan window from the current view size, so it never exceeds the view,
 * then paints four dimmed bands around it and two bars at each corner, 16 dp long and 3 dp thick.
 */
public class QRCoverView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF window = new RectF();
    private final float density;
    private int scannerWidthDp = 250;
    private int scannerHeightDp = 250;
    private int cornerColor = Color.GREEN;

    public QRCoverView(Context context) {
        this(context, null);
    }

    public QRCoverView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QRCoverView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
    }

    public void setCoverViewScanner(int widthDp, int heightDp) {
        scannerWidthDp = Math.max(1, widthDp);
        scannerHeightDp = Math.max(1, heightDp);
        invalidate();
    }

    public void setCoverViewCornerColor(int colorRes) {
        cornerColor = getResources().getColor(colorRes, getContext().getTheme());
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = Math.min(getWidth(), scannerWidthDp * density);
        float h = Math.min(getHeight(), scannerHeightDp * density);
        window.set((getWidth() - w) / 2f, (getHeight() - h) / 2f, (getWidth() + w) / 2f, (getHeight() + h) / 2f);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x99000000);
        canvas.drawRect(0, 0, getWidth(), window.top, paint);
        canvas.drawRect(0, window.bottom, getWidth(), getHeight(), paint);
        canvas.drawRect(0, window.top, window.left, window.bottom, paint);
        canvas.drawRect(window.right, window.top, getWidth(), window.bottom, paint);
        float len = 16 * density;
        float thick = 3 * density;
        paint.setColor(cornerColor);
        canvas.drawRect(window.left, window.top, window.left + len, window.top + thick, paint);
        canvas.drawRect(window.left, window.top, window.left + thick, window.top + len, paint);
        canvas.drawRect(window.right - len, window.top, window.right, window.top + thick, paint);
        canvas.drawRect(window.right - thick, window.top, window.right, window.top + len, paint);
        canvas.drawRect(window.left, window.bottom - thick, window.left + len, window.bottom, paint);
        canvas.drawRect(window.left, window.bottom - len, window.left + thick, window.bottom, paint);
        canvas.drawRect(window.right - len, window.bottom - thick, window.right, window.bottom, paint);
        canvas.drawRect(window.right - thick, window.bottom - len, window.right, window.bottom, paint);
    }
}
