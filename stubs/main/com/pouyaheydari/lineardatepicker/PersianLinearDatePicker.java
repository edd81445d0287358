/*
 * Stand-in for the Persian (Jalali) linear date picker view that DatePickerBinding inflates; the
 * library is not served by Maven Central. Three NumberPickers in a row (year, month, day) hold a
 * Jalali date, and the selected date is also given in the Gregorian calendar, converted here.
 */
package com.pouyaheydari.lineardatepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

public class PersianLinearDatePicker extends LinearLayout {

    private static final String[] MONTHS = {"فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور",
            "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"};
    private static final int MIN_YEAR = 1300;
    private static final int MAX_YEAR = 1500;

    private final NumberPicker yearPicker;
    private final NumberPicker monthPicker;
    private final NumberPicker dayPicker;

    public PersianLinearDatePicker(Context context) {
        this(context, null);
    }

    public PersianLinearDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        yearPicker = addPicker(MIN_YEAR, MAX_YEAR);
        monthPicker = addPicker(1, 12);
        monthPicker.setDisplayedValues(MONTHS);
        dayPicker = addPicker(1, 31);
        NumberPicker.OnValueChangeListener fixDays = (picker, oldVal, newVal) -> updateDayRange();
        yearPicker.setOnValueChangedListener(fixDays);
        monthPicker.setOnValueChangedListener(fixDays);
        Calendar today = Calendar.getInstance();
        int[] j = gregorianToJalali(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1,
                today.get(Calendar.DAY_OF_MONTH));
        setDate(j[0], j[1], j[2]);
    }

    private NumberPicker addPicker(int min, int max) {
        NumberPicker picker = new NumberPicker(getContext());
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setWrapSelectorWheel(false);
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return picker;
    }

    /** Sets the Jalali date; month runs from 1 to 12. Values out of range are clamped. */
    public void setDate(int year, int month, int day) {
        yearPicker.setValue(year);
        monthPicker.setValue(month);
        updateDayRange();
        dayPicker.setValue(day);
    }

    private void updateDayRange() {
        dayPicker.setMaxValue(jalaliMonthLength(yearPicker.getValue(), monthPicker.getValue()));
    }

    public int getSelectedYear() {
        return yearPicker.getValue();
    }

    public int getSelectedMonth() {
        return monthPicker.getValue();
    }

    public int getSelectedDay() {
        return dayPicker.getValue();
    }

    public int getSelectedGregorianYear() {
        return selectedGregorian()[0];
    }

    public int getSelectedGregorianMonth() {
        return selectedGregorian()[1];
    }

    public int getSelectedGregorianDay() {
        return selectedGregorian()[2];
    }

    private int[] selectedGregorian() {
        return jalaliToGregorian(getSelectedYear(), getSelectedMonth(), getSelectedDay());
    }

    private static int jalaliMonthLength(int year, int month) {
        if (month <= 6) return 31;
        if (month <= 11) return 30;
        return jalaliDayNumber(year + 1, 1, 1) - jalaliDayNumber(year, 12, 1);
    }

    /** Days since a fixed epoch for a Jalali date (month 1-based). */
    private static int jalaliDayNumber(int jy, int jm, int jd) {
        jy += 1595;
        return -355668 + 365 * jy + (jy / 33) * 8 + ((jy % 33) + 3) / 4 + jd
                + (jm < 7 ? (jm - 1) * 31 : (jm - 7) * 30 + 186);
    }

    /** Gregorian {year, month, day} (month 1-based) of a Jalali date. */
    static int[] jalaliToGregorian(int jy, int jm, int jd) {
        int days = jalaliDayNumber(jy, jm, jd);
        int gy = 400 * (days / 146097);
        days %= 146097;
        if (days > 36524) {
            days--;
            gy += 100 * (days / 36524);
            days %= 36524;
            if (days >= 365) days++;
        }
        gy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            gy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        int gd = days + 1;
        boolean leap = (gy % 4 == 0 && gy % 100 != 0) || gy % 400 == 0;
        int[] monthDays = {31, leap ? 29 : 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
        int gm = 0;
        while (gm < 12 && gd > monthDays[gm]) {
            gd -= monthDays[gm];
            gm++;
        }
        return new int[]{gy, gm + 1, gd};
    }

    /** Jalali {year, month, day} (month 1-based) of a Gregorian date (month 1-based). */
    static int[] gregorianToJalali(int gy, int gm, int gd) {
        int[] before = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};
        int gy2 = gm > 2 ? gy + 1 : gy;
        int days = 355666 + 365 * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400
                + gd + before[gm - 1];
        int jy = -1595 + 33 * (days / 12053);
        days %= 12053;
        jy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            jy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        int jm = days < 186 ? 1 + days / 31 : 7 + (days - 186) / 30;
        int jd = 1 + (days < 186 ? days % 31 : (days - 186) % 30);
        return new int[]{jy, jm, jd};
    }
}
