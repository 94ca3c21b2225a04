package com.draverix.wlha.ui.signIn;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Month calendar of the sign-in screen: a row of weekday names (Sunday first) over six rows of
 * days. It opens on the current month; a horizontal swipe shows the next month (to the left) or
 * the previous one (to the right) and reports the new month to the listener.
 * <p>
 * Marked days (the days signed in) are drawn on a coloured disc. Marks are kept by date, so they
 * stay when the shown month changes.
 */
public class KCalendar extends View {

    private static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int ROWS = 6;
    private static final int MARK_COLOR = 0xFFF4511E;

    /** Shown year and month; the month counts from 1. */
    private int year;
    private int month;
    /** Marked days, "yyyy-MM-dd", with the mark id given for each. */
    private final Map<String, Integer> marks = new HashMap<>();
    private final SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    private OnCalendarDateChangedListener onCalendarDateChangedListener;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float downX;
    private float downY;

    public KCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        Calendar today = Calendar.getInstance();
        year = today.get(Calendar.YEAR);
        month = today.get(Calendar.MONTH) + 1;
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                getResources().getDisplayMetrics()));
        markPaint.setColor(MARK_COLOR);
    }

    public int getCalendarYear() {
        return year;
    }

    /** The shown month, 1 to 12. */
    public int getCalendarMonth() {
        return month;
    }

    public void setOnCalendarDateChangedListener(OnCalendarDateChangedListener listener) {
        onCalendarDateChangedListener = listener;
    }

    /**
     * Marks one day. id is a drawable resource drawn behind the day number, or 0 for the
     * built-in coloured disc.
     */
    public void addMark(Date date, int id) {
        marks.put(dayFormat.format(date), id);
        invalidate();
    }

    /** Marks each day given as "yyyy-MM-dd"; id as in addMark(Date, int). */
    public void addMarks(List<String> dates, int id) {
        for (String date : dates) {
            marks.put(date, id);
        }
        invalidate();
    }

    /** Clears the background of every marked day, so no day stays marked. */
    public void removeAllBgColor() {
        marks.clear();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Square day cells plus a weekday row of 2/3 cell height.
        int wanted = width / 7 * ROWS + width / 7 * 2 / 3;
        setMeasuredDimension(width, resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = getWidth() / 7f;
        float headerHeight = getHeight() / (ROWS + 2 / 3f) * 2 / 3f;
        float cellHeight = (getHeight() - headerHeight) / ROWS;
        float textOffset = -(textPaint.ascent() + textPaint.descent()) / 2;

        textPaint.setColor(Color.GRAY);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK_DAYS[i], cellWidth * (i + 0.5f), headerHeight / 2 + textOffset, textPaint);
        }

        Calendar first = Calendar.getInstance();
        first.clear();
        first.set(year, month - 1, 1);
        int offset = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = first.getActualMaximum(Calendar.DAY_OF_MONTH);
        float radius = Math.min(cellWidth, cellHeight) * 0.4f;
        for (int day = 1; day <= days; day++) {
            int cell = offset + day - 1;
            float cx = cellWidth * (cell % 7 + 0.5f);
            float cy = headerHeight + cellHeight * (cell / 7 + 0.5f);
            Integer mark = marks.get(String.format(Locale.US, "%04d-%02d-%02d", year, month, day));
            if (mark != null) {
                if (mark == 0) {
                    canvas.drawCircle(cx, cy, radius, markPaint);
                } else {
                    Drawable drawable = getResources().getDrawable(mark);
                    drawable.setBounds((int) (cx - radius), (int) (cy - radius),
                            (int) (cx + radius), (int) (cy + radius));
                    drawable.draw(canvas);
                }
                textPaint.setColor(Color.WHITE);
            } else {
                textPaint.setColor(Color.BLACK);
            }
            canvas.drawText(String.valueOf(day), cx, cy + textOffset, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                // A swipe: mostly horizontal and longer than one day cell.
                if (Math.abs(dx) > getWidth() / 7f && Math.abs(dx) > Math.abs(dy)) {
                    showMonth(dx < 0 ? 1 : -1);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    /** Moves the shown month by step (1 or -1) and tells the listener. */
    private void showMonth(int step) {
        month += step;
        if (month > 12) {
            month = 1;
            year++;
        } else if (month < 1) {
            month = 12;
            year--;
        }
        invalidate();
        if (onCalendarDateChangedListener != null) {
            onCalendarDateChangedListener.onCalendarDateChanged(year, month);
        }
    }

    public interface OnCalendarDateChangedListener {
        void onCalendarDateChanged(int year, int month);
    }
}
