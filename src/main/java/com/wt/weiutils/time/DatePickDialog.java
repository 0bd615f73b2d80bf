/*
 * Lays out a dialog in code: a cancel/title/confirm bar, a message line, and then year, month and
 * day wheels of equal width. fillWheels builds the year list around the start date and puts every
 * wheel on that date. Any wheel change runs onWheelChanged, which rebuilds the day list for the
 * chosen month, updates the message and tells the change listener. getSelectDate recomputes the
 * chosen date from the wheel indexes each time it is called, using firstYear as the offset of the
 * year wheel.
 */
package com.wt.weiutils.time;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wt.weiutils.contrarywind.view.WheelView;
import com.wt.weiutils.pickerview.adapter.ArrayWheelAdapter;
import com.wt.weiutils.time.bean.DateType;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * A bottom sheet of year, month and (for TYPE_YMD) day wheels, starting at the start date (today
 * unless set) and reaching yearLimt years either side of it. Under the title a message shows the
 * chosen date in the message format. Cancel closes; confirm hands the date to the OnSureLisener,
 * which closes the dialog itself when it accepts the date.
 */
public class DatePickDialog extends Dialog {

    private final TextView titleView;
    private final TextView messageView;
    private final WheelView yearWheel;
    private final WheelView monthWheel;
    private final WheelView dayWheel;
    /**
     * Defaults to the moment the dialog is constructed. setStartDate rebuilds the wheels from the
     * new date.
     */
    private Date startDate = new Date();
    /**
     * Years shown on each side of the start year, so the year list has 2 * yearLimt + 1 entries.
     */
    private int yearLimt = 10;
    /**
     * The year at year-wheel index 0, so year = firstYear + index. For example, start year Y with
     * yearLimt 10 gives firstYear Y - 10, and Y sits at index 10.
     */
    private int firstYear;
    /**
     * SimpleDateFormat pattern for the message line under the title.
     */
    private String messageFormat = "yyyy-MM-dd";
    private OnSureLisener onSureLisener;
    private OnChangeLisener onChangeLisener;

    public DatePickDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        TextView cancel = text("取消", 0xFF999999);
        titleView = text("", 0xFF333333);
        titleView.setGravity(Gravity.CENTER);
        TextView sure = text("确定", 0xFF15D3CF);
        bar.addView(cancel);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(sure);
        root.addView(bar);
        messageView = text("", 0xFF666666);
        messageView.setGravity(Gravity.CENTER);
        root.addView(messageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout wheels = new LinearLayout(context);
        yearWheel = wheel(wheels);
        monthWheel = wheel(wheels);
        dayWheel = wheel(wheels);
        root.addView(wheels);
        setContentView(root);

        // All three wheels share one handler, so any turn refreshes the day count, the message and
        // the change listener.
        yearWheel.setOnItemSelectedListener(index -> onWheelChanged());
        monthWheel.setOnItemSelectedListener(index -> onWheelChanged());
        dayWheel.setOnItemSelectedListener(index -> onWheelChanged());
        cancel.setOnClickListener(v -> dismiss());
        sure.setOnClickListener(v -> {
            if (onSureLisener != null) {
                onSureLisener.onSure(getSelectDate());
            }
        });
        // Runs in the constructor so the wheels hold data before any setter is called. Each setter
        // that changes the range runs it again.
        fillWheels();
    }

    private TextView text(String text, int color) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(16);
        // Converts 12 dp to pixels. For example, a density of 3.0 gives 36 px.
        int pad = (int) (getContext().getResources().getDisplayMetrics().density * 12);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    private WheelView wheel(LinearLayout row) {
        WheelView wheel = new WheelView(getContext());
        wheel.setCyclic(false);
        row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    /**
     * Hiding the day wheel makes getSelectDate use day 1. fillDays still keeps the hidden wheel's
     * list up to date.
     */
    public void setType(DateType type) {
        dayWheel.setVisibility(type == DateType.TYPE_YMD ? View.VISIBLE : View.GONE);
    }

    /**
     * Rebuilds every wheel and moves it back to the start date, so any selection made before this
     * call is lost.
     */
    public void setYearLimt(int yearLimt) {
        this.yearLimt = yearLimt;
        fillWheels();
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
        fillWheels();
    }

    /**
     * The pattern is parsed at each showMessage, so an invalid pattern throws here and again on
     * every wheel turn.
     */
    public void setMessageFormat(String messageFormat) {
        this.messageFormat = messageFormat;
        showMessage();
    }

    public void setOnSureLisener(OnSureLisener onSureLisener) {
        this.onSureLisener = onSureLisener;
    }

    public void setOnChangeLisener(OnChangeLisener onChangeLisener) {
        this.onChangeLisener = onChangeLisener;
    }

    /** Puts the wheels on the start date. */
    private void fillWheels() {
        Calendar start = Calendar.getInstance();
        start.setTime(startDate);
        // For example, yearLimt 10 and start year Y give the years Y - 10 through Y + 10, which is
        // 21 items.
        firstYear = start.get(Calendar.YEAR) - yearLimt;
        yearWheel.setAdapter(new ArrayWheelAdapter<>(numbers(firstYear, start.get(Calendar.YEAR) + yearLimt, "年")));
        yearWheel.setCurrentItem(yearLimt);
        monthWheel.setAdapter(new ArrayWheelAdapter<>(numbers(1, 12, "月")));
        // Calendar.MONTH is 0-based, which already matches the month wheel's index: January is 0
        // and shows as "1月".
        monthWheel.setCurrentItem(start.get(Calendar.MONTH));
        // The day list is built for the start month before its index is set, so the start day
        // exists in it. The - 1 turns day of month 1..31 into index 0..30.
        fillDays();
        dayWheel.setCurrentItem(start.get(Calendar.DAY_OF_MONTH) - 1);
        showMessage();
    }

    private void fillDays() {
        Calendar month = Calendar.getInstance();
        month.clear();
        // clear() drops the current time of day, so only the year, the month and day 1 count. The
        // month index is 0-based, like Calendar.MONTH.
        month.set(firstYear + yearWheel.getCurrentItem(), monthWheel.getCurrentItem(), 1);
        // The old index is carried across the rebuild. For example, day 15 (index 14) stays on 15
        // when the month changes. An index past the end of the new list is passed to
        // setCurrentItem unchanged.
        int day = dayWheel.getCurrentItem();
        // getActualMaximum gives the month's real length, for example 29 for February in a leap
        // year and 28 otherwise.
        dayWheel.setAdapter(new ArrayWheelAdapter<>(numbers(1, month.getActualMaximum(Calendar.DAY_OF_MONTH), "日")));
        dayWheel.setCurrentItem(day);
    }

    /**
     * Both ends are inclusive, so numbers(1, 12, "月") gives 12 labels, from "1月" to "12月".
     */
    private static List<String> numbers(int from, int to, String unit) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(i + unit);
        }
        return list;
    }

    private void onWheelChanged() {
        // The day list is refilled first, because showMessage and the listener both read the day
        // index.
        fillDays();
        showMessage();
        if (onChangeLisener != null) {
            onChangeLisener.onChanged(getSelectDate());
        }
    }

    private void showMessage() {
        messageView.setText(new SimpleDateFormat(messageFormat).format(getSelectDate()));
    }

    /** The chosen day at midnight (day 1 when only year and month are offered). */
    private Date getSelectDate() {
        Calendar date = Calendar.getInstance();
        date.clear();
        // The + 1 turns the 0-based day index into a day of month. The month needs no change
        // because its index is already Calendar's 0-based month.
        int day = dayWheel.getVisibility() == View.VISIBLE ? dayWheel.getCurrentItem() + 1 : 1;
        date.set(firstYear + yearWheel.getCurrentItem(), monthWheel.getCurrentItem(), day);
        return date.getTime();
    }

    @Override
    public void show() {
        // Applied after super.show(). This drops the default window background and docks the
        // full-width sheet at the bottom of the screen.
        super.show();
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }
}
