/*
 * Builds a column of fixed-height TextViews inside the ScrollView: mOffset blank rows, one row per
 * item, then mOffset blank rows again. With that layout, scroll position index*itemHeight puts the
 * item at index in the middle row. onScrollChanged recolours the row nearest the middle while
 * scrolling. After a touch ends, mSettleCheck polls the scroll position until it stops moving, and
 * then pick snaps to a row and reports it. setItems and setSeletion scroll without calling pick,
 * and the rows are rebuilt whenever the items or the offset change.
 */
package com.minetra.smarthome.android.base.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker: a ScrollView over a column of rows, showing offset rows above and below the
 * selected one. When a drag or fling stops, the column snaps to the nearest row and that row is
 * reported; tapping a row picks it at once. setItems and setSeletion report nothing.
 */
public class WheelView extends ScrollView {

    /**
     * selectedIndex is the item's index in the list given to setItems.
     */
    public interface OnWheelViewListener {
        void onSelected(int selectedIndex, String item);
    }

    private static final int ITEM_HEIGHT_DP = 40;
    private static final int TEXT_SIZE_SP = 18;
    private static final int COLOR_SELECTED = Color.parseColor("#333333");
    private static final int COLOR_NORMAL = Color.parseColor("#BBBBBB");
    /**
     * A fling counts as over when two checks this far apart read the same scroll position.
     */
    private static final int SETTLE_CHECK_MS = 50;

    private final LinearLayout mColumn;
    private final int mItemHeight;
    private final List<String> mItems = new ArrayList<>();
    /**
     * Blank rows at each end that let the first and last items reach the middle row.
     */
    private int mOffset = 1;
    private int mSelectedIndex = 0;
    /**
     * Set by scrollToSelected so that the next onLayout scrolls again once the column has its real
     * height.
     */
    private boolean mScrollPending;
    private OnWheelViewListener mListener;
    /**
     * Scroll position read at the previous settle check.
     */
    private int mLastCheckedY;

    private final Runnable mSettleCheck = new Runnable() {
        @Override
        public void run() {
            int y = getScrollY();
            if (y != mLastCheckedY) {
                // Still moving (a fling): look again shortly.
                mLastCheckedY = y;
                postDelayed(this, SETTLE_CHECK_MS);
            } else {
                settle();
            }
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        mItemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ITEM_HEIGHT_DP,
                context.getResources().getDisplayMetrics());
        mColumn = new LinearLayout(context);
        mColumn.setOrientation(LinearLayout.VERTICAL);
        addView(mColumn, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Number of rows shown above and below the selected row.
     */
    public void setOffset(int offset) {
        // A negative offset becomes 0, which shows only the selected row. The scroll target
        // index*mItemHeight does not depend on the offset, so no rescroll follows.
        mOffset = Math.max(0, offset);
        buildRows();
    }

    public void setItems(List<String> items) {
        mItems.clear();
        if (items != null) {
            mItems.addAll(items);
        }
        // Keeps the earlier selection, clamped to the new list.
        mSelectedIndex = clampIndex(mSelectedIndex);
        buildRows();
        scrollToSelected();
    }

    /**
     * Selects the item at position; a position past either end selects the first or last item.
     */
    public void setSeletion(int position) {
        // While there are no items every position becomes 0, so setItems must come before this
        // call for the position to stick.
        mSelectedIndex = clampIndex(position);
        scrollToSelected();
    }

    public void setOnWheelViewListener(OnWheelViewListener listener) {
        mListener = listener;
    }

    private int clampIndex(int index) {
        if (mItems.isEmpty()) {
            return 0;
        }
        // With 5 items, -2 gives 0 and 9 gives 4.
        return Math.max(0, Math.min(index, mItems.size() - 1));
    }

    private void buildRows() {
        mColumn.removeAllViews();
        if (mItems.isEmpty()) {
            requestLayout();
            return;
        }
        for (int i = 0; i < mOffset; i++) {
            mColumn.addView(createRow(""));
        }
        for (int i = 0; i < mItems.size(); i++) {
            TextView row = createRow(mItems.get(i));
            final int index = i;
            // Tapping a row scrolls it smoothly to the middle and reports it.
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pick(index, true);
                }
            });
            mColumn.addView(row);
        }
        for (int i = 0; i < mOffset; i++) {
            mColumn.addView(createRow(""));
        }
        refreshRowColors(mSelectedIndex);
        requestLayout();
    }

    private TextView createRow(String text) {
        TextView tv = new TextView(getContext());
        // Every row gets the same height, which the scroll formula index*mItemHeight relies on.
        tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, mItemHeight));
        tv.setGravity(Gravity.CENTER);
        tv.setSingleLine(true);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP);
        tv.setText(text);
        return tv;
    }

    private void scrollToSelected() {
        refreshRowColors(mSelectedIndex);
        // Before the first layout the ScrollView cannot scroll yet, so onLayout repeats this.
        mScrollPending = true;
        // The blank leading rows fill exactly the rows above the middle, so y is the selected
        // index times the row height. With 120 px rows and index 3, y is 360.
        scrollTo(0, mSelectedIndex * mItemHeight);
    }

    private void pick(int index, boolean smooth) {
        mSelectedIndex = clampIndex(index);
        int target = mSelectedIndex * mItemHeight;
        // Skips scrolling when already in place, so a tap on the middle row only recolours and
        // reports.
        if (getScrollY() != target) {
            if (smooth) {
                smoothScrollTo(0, target);
            } else {
                scrollTo(0, target);
            }
        }
        refreshRowColors(mSelectedIndex);
        // Reports even when the index did not change, such as after a drag that settles back on
        // the same row.
        if (mListener != null && !mItems.isEmpty()) {
            mListener.onSelected(mSelectedIndex, mItems.get(mSelectedIndex));
        }
    }

    private void settle() {
        if (mItems.isEmpty() || mItemHeight <= 0) {
            return;
        }
        // Rounds to the nearest row. With 120 px rows, a scroll of 170 gives 1.42, which is row 1,
        // and a scroll of 190 gives row 2.
        pick(Math.round(getScrollY() / (float) mItemHeight), true);
    }

    private void refreshRowColors(int selected) {
        for (int i = 0; i < mItems.size(); i++) {
            // Item rows start after the mOffset blank rows.
            View row = mColumn.getChildAt(i + mOffset);
            if (row instanceof TextView) {
                ((TextView) row).setTextColor(i == selected ? COLOR_SELECTED : COLOR_NORMAL);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The wheel is always exactly as tall as the rows it shows.
        int height = mItemHeight * (mOffset * 2 + 1) + getPaddingTop() + getPaddingBottom();
        // The height is (2*offset + 1) rows plus padding, so offset 1 with 40 dp rows gives 120
        // dp. Whatever height the parent offers is overridden.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (mScrollPending) {
            mScrollPending = false;
            // Repeats the scroll made by scrollToSelected, which ScrollView clamps to 0 while the
            // column is still unmeasured.
            scrollTo(0, mSelectedIndex * mItemHeight);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mItemHeight > 0) {
            // Highlights the row that would win if the wheel stopped now, without changing
            // mSelectedIndex.
            refreshRowColors(clampIndex(Math.round(t / (float) mItemHeight)));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean handled = super.onTouchEvent(ev);
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Restarts polling from the release point. The DOWN branch cancels polling, so a fling
            // caught by the finger is not snapped while the finger is still down.
            removeCallbacks(mSettleCheck);
            mLastCheckedY = getScrollY();
            postDelayed(mSettleCheck, SETTLE_CHECK_MS);
        } else if (action == MotionEvent.ACTION_DOWN) {
            removeCallbacks(mSettleCheck);
        }
        return handled;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops polling so that no pick or report runs after the view leaves the window.
        removeCallbacks(mSettleCheck);
        super.onDetachedFromWindow();
    }
}
