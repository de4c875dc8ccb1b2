/*
 * Keeps three times: the range ends mLeftTime and mRightTime, and the cursor time mCurrentTime.
 * Any time maps to an x position measured from the view's centre, at a ms-per-pixel scale taken
 * from the width. A drag turns pixel deltas back into ms and shifts only mCurrentTime, so the axis
 * slides under the fixed cursor and each invalidate redraws clips and ticks around that time.
 * Nothing is drawn until a non-empty range is set.
 */
package com.minetra.smarthome.android.base.widget.timeaxis;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Horizontal time axis with a fixed cursor line in the middle. The axis spans [left, right] set by
 * initTimebarLengthAndPosition; the width shows two hours, with a tick every ten minutes and a
 * label every hour, and recorded clips drawn as blocks. After openMove(), dragging sideways moves
 * the time under the cursor (kept inside [left, right]) and reports it to the listener while moving
 * and when the finger lifts. xTime is -1 when no recorded clip falls in [left, right].
 */
public class TimebarView extends View {

    /**
     * onBarMove fires on each ACTION_MOVE of a drag and OnBarMoveFinish once on ACTION_UP; both
     * get the unchanged range ends and the reported time.
     */
    public interface OnBarMoveListener {
        void onBarMove(long leftTime, long rightTime, long xTime);

        void OnBarMoveFinish(long leftTime, long rightTime, long xTime);
    }

    /**
     * Two hours across the full width: on a 720 px view one pixel is 10,000 ms.
     */
    private static final long VISIBLE_SPAN_MS = 2 * 60 * 60 * 1000L;
    private static final long TICK_MS = 10 * 60 * 1000L;
    /**
     * Labels fall on every sixth tick counted from mLeftTime, not on clock hours: with mLeftTime
     * at 09:30 they read 09:30, 10:30 and so on.
     */
    private static final long LABEL_MS = 60 * 60 * 1000L;

    private long mLeftTime;
    private long mRightTime;
    private long mCurrentTime;
    private boolean mCanMove;
    private float mLastX;
    /**
     * Set only by ACTION_DOWN, so MOVE or UP events without a prior DOWN move nothing.
     */
    private boolean mDragging;
    /**
     * A private copy of the list passed to setRecordDataExistTimeClipsList, so later changes to
     * that list do not reach the view.
     */
    private final List<RecordDataExistTimeSegment> mClips = new ArrayList<>();
    private OnBarMoveListener mListener;

    private final Paint mClipPaint = new Paint();
    private final Paint mTickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCursorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final SimpleDateFormat mLabelFormat = new SimpleDateFormat("HH:mm", Locale.US);
    private final SimpleDateFormat mCursorFormat = new SimpleDateFormat("HH:mm:ss", Locale.US);

    public TimebarView(Context context) {
        this(context, null);
    }

    public TimebarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mClipPaint.setColor(Color.parseColor("#661E88E5"));
        mTickPaint.setColor(Color.GRAY);
        mTickPaint.setStrokeWidth(dp(1));
        mCursorPaint.setColor(Color.RED);
        mCursorPaint.setStrokeWidth(dp(2));
        mTextPaint.setColor(Color.DKGRAY);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10,
                context.getResources().getDisplayMetrics()));
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Sets the axis range and puts the cursor at cursorTime (kept inside the range).
     */
    public void initTimebarLengthAndPosition(long leftTime, long rightTime, long cursorTime) {
        mLeftTime = leftTime;
        // A rightTime below leftTime becomes an empty range, which onDraw skips and clamp turns
        // into leftTime for any cursor.
        mRightTime = Math.max(leftTime, rightTime);
        // Must follow the two assignments, as clamp reads the new ends.
        mCurrentTime = clamp(cursorTime);
        invalidate();
    }

    public void setRecordDataExistTimeClipsList(List<RecordDataExistTimeSegment> clips) {
        mClips.clear();
        if (clips != null) {
            mClips.addAll(clips);
        }
        invalidate();
    }

    /**
     * Lets the user drag the axis; until then touches are ignored.
     */
    public void openMove() {
        mCanMove = true;
    }

    public long getCurrentTimeInMillisecond() {
        return mCurrentTime;
    }

    public void setOnBarMoveListener(OnBarMoveListener listener) {
        mListener = listener;
    }

    /**
     * Example: range 1000..5000 turns 7000 into 5000 and 200 into 1000.
     */
    private long clamp(long time) {
        return Math.max(mLeftTime, Math.min(mRightTime, time));
    }

    private boolean hasClipInRange() {
        for (RecordDataExistTimeSegment clip : mClips) {
            // Inclusive overlap: a clip ending exactly at mLeftTime still counts.
            if (clip.getEndTimeInMillisecond() >= mLeftTime && clip.getStartTimeInMillisecond() <= mRightTime) {
                return true;
            }
        }
        return false;
    }

    private long reportedTime() {
        // Depends on the range only, not on whether the cursor itself sits inside a clip.
        return hasClipInRange() ? mCurrentTime : -1;
    }

    private float msPerPixel() {
        int w = getWidth();
        // Before layout the width is 0, so a width of 1000 px is assumed, giving 7,200 ms per
        // pixel instead of a division by zero.
        return VISIBLE_SPAN_MS / (float) (w > 0 ? w : 1000);
    }

    private float timeToX(long time) {
        // Example: width 720 gives 10,000 ms per pixel, so a time ten minutes after the cursor
        // lands at 360 + 60 = 420.
        return getWidth() / 2f + (time - mCurrentTime) / msPerPixel();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mCanMove || !isEnabled()) {
            // Returning false to ACTION_DOWN means the rest of that gesture is not sent to this
            // view.
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getX();
                mDragging = true;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragging) {
                    moveBy(event.getX() - mLastX);
                    mLastX = event.getX();
                    if (mListener != null) {
                        mListener.onBarMove(mLeftTime, mRightTime, reportedTime());
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    mDragging = false;
                    // Applies the distance moved since the last MOVE before reporting the final
                    // time.
                    moveBy(event.getX() - mLastX);
                    if (mListener != null) {
                        mListener.OnBarMoveFinish(mLeftTime, mRightTime, reportedTime());
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // Ends the drag without moving and without calling OnBarMoveFinish.
                mDragging = false;
                return true;
            default:
                return true;
        }
    }

    /**
     * Example: 30 px to the right at 10,000 ms per pixel subtracts 300,000 ms; the cast drops any
     * fraction of a millisecond.
     */
    private void moveBy(float dx) {
        // Dragging right brings earlier times under the cursor.
        mCurrentTime = clamp(mCurrentTime - (long) (dx * msPerPixel()));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        if (w <= 0 || h <= 0 || mRightTime <= mLeftTime) {
            return;
        }
        float axisTop = h * 0.35f;
        // Covers a full span on each side of the cursor, twice what fits on screen; the canvas
        // clips the rest.
        long visibleFrom = Math.max(mLeftTime, mCurrentTime - VISIBLE_SPAN_MS);
        long visibleTo = Math.min(mRightTime, mCurrentTime + VISIBLE_SPAN_MS);

        for (RecordDataExistTimeSegment clip : mClips) {
            long start = Math.max(clip.getStartTimeInMillisecond(), visibleFrom);
            long end = Math.min(clip.getEndTimeInMillisecond(), visibleTo);
            if (end > start) {
                // At least one pixel wide, so very short clips still show.
                canvas.drawRect(timeToX(start), axisTop, Math.max(timeToX(end), timeToX(start) + 1), h, mClipPaint);
            }
        }

        // Rounds visibleFrom up to the next ten-minute step counted from mLeftTime: 25 minutes
        // after mLeftTime gives (1,500,000 + 599,999) / 600,000 = 3, so the first tick is at 30
        // minutes.
        long firstTick = mLeftTime + ((visibleFrom - mLeftTime + TICK_MS - 1) / TICK_MS) * TICK_MS;
        for (long t = firstTick; t <= visibleTo; t += TICK_MS) {
            float x = timeToX(t);
            boolean label = (t - mLeftTime) % LABEL_MS == 0;
            canvas.drawLine(x, axisTop, x, axisTop + (label ? h * 0.3f : h * 0.15f), mTickPaint);
            if (label) {
                canvas.drawText(mLabelFormat.format(new Date(t)), x, h - dp(2), mTextPaint);
            }
        }

        float cx = w / 2f;
        canvas.drawLine(cx, axisTop - dp(4), cx, h, mCursorPaint);
        canvas.drawText(mCursorFormat.format(new Date(mCurrentTime)), cx, axisTop - dp(6), mTextPaint);
    }
}
