/*
 * Draws the current month on a grid of eight rows and seven columns: a year-month title, weekday
 * initials, then up to six week rows. setCalendarDayBgColor turns each given date into a
 * year-month-day key without leading zeros and stores the keys in a set. onDraw builds the same
 * key for each day shown and paints a disk behind each one it finds. The month comes from the
 * device clock on every draw, so marks for other months are kept but not shown.
 */
package com.minetra.smarthome.android.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

/**
 * Month calendar of the current month (a title row, a weekday row, then the days, Sunday first)
 * that draws a coloured disk behind marked days.
 */
public class SignCalendar extends View {

    private static final String[] WEEK_DAYS = {"S", "M", "T", "W", "T", "F", "S"};
    private static final int DEFAULT_MARK_COLOR = Color.parseColor("#1E88E5");

    /**
     * Keys as built by key(). Because of this, inputs written with and without leading zeros land
     * on the same entry.
     */
    private final Set<String> mMarkedDays = new HashSet<>();
    private int mMarkColor = DEFAULT_MARK_COLOR;
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mMarkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SignCalendar(Context context) {
        this(context, null);
    }

    public SignCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                context.getResources().getDisplayMetrics()));
        mMarkPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Marks the given days, each "yyyy-M-d" (leading zeros optional), replacing earlier marks.
     * color is the mark's ARGB colour; 0 takes the default blue. Unreadable dates are skipped.
     */
    public void setCalendarDayBgColor(String[] dates, int color) {
        mMarkedDays.clear();
        // 0 is fully transparent black as an ARGB int, so it cannot be chosen as a mark colour.
        mMarkColor = color == 0 ? DEFAULT_MARK_COLOR : color;
        if (dates != null) {
            for (String date : dates) {
                String key = normalize(date);
                if (key != null) {
                    mMarkedDays.add(key);
                }
            }
        }
        invalidate();
    }

    private static String normalize(String date) {
        if (date == null) {
            return null;
        }
        // Only inputs that split into exactly three parts on "-" go on; a slash-separated date,
        // for example, is skipped.
        String[] parts = date.trim().split("-");
        if (parts.length != 3) {
            return null;
        }
        try {
            // parseInt drops leading zeros, which lets "03" match "3". Values are not
            // range-checked, so a month or day out of range simply never matches a drawn day.
            return key(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String key(int year, int month, int day) {
        return year + "-" + month + "-" + day;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Eight rows (title, weekdays, up to six weeks) of square-ish cells.
        int wanted = width / 7 * 8;
        // A width of 700 gives 100 per column and a wanted height of 800. resolveSize lets an
        // exact or smaller limit from the parent win.
        setMeasuredDimension(width, resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        if (w <= 0 || h <= 0) {
            return;
        }
        float cellW = w / 7f;
        // Cells are not forced to be square: whatever height the view gets is split into eight
        // rows.
        float cellH = h / 8f;
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH) + 1;
        int today = cal.get(Calendar.DAY_OF_MONTH);
        int daysInMonth = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        // DAY_OF_WEEK minus SUNDAY gives the column of the 1st, from 0 for Sunday to 6 for
        // Saturday, in the same order as WEEK_DAYS.
        int firstColumn = cal.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        // Shift from a row's centre to the baseline that centres the glyphs vertically.
        float textOffset = -(mTextPaint.ascent() + mTextPaint.descent()) / 2f;

        mTextPaint.setColor(Color.BLACK);
        canvas.drawText(year + "-" + month, w / 2f, cellH / 2f + textOffset, mTextPaint);
        mTextPaint.setColor(Color.GRAY);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK_DAYS[i], cellW * i + cellW / 2f, cellH * 1.5f + textOffset, mTextPaint);
        }
        mMarkPaint.setColor(mMarkColor);
        for (int d = 1; d <= daysInMonth; d++) {
            // In a month whose 1st is a Wednesday (column 3), day 5 falls in cell 7. That is
            // column 0 of the second week row.
            int cell = firstColumn + d - 1;
            float cx = cellW * (cell % 7) + cellW / 2f;
            // Rows 0 and 1 hold the title and the weekdays, so weeks start at row 2. The highest
            // cell is 6 + 31 - 1 = 36, which lands in row 7, the last.
            float cy = cellH * (2 + cell / 7) + cellH / 2f;
            boolean marked = mMarkedDays.contains(key(year, month, d));
            if (marked) {
                canvas.drawCircle(cx, cy, Math.min(cellW, cellH) * 0.4f, mMarkPaint);
            }
            // A marked day is white on its disk. Otherwise today is drawn in the default blue,
            // even when the mark colour was changed, and other days in black.
            mTextPaint.setColor(marked ? Color.WHITE : (d == today ? DEFAULT_MARK_COLOR : Color.BLACK));
            canvas.drawText(String.valueOf(d), cx, cy + textOffset, mTextPaint);
        }
    }
}
