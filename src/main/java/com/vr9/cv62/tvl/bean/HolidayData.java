/*
 * The constructor stores year, month and day exactly as passed, with no range checks. The month's
 * numbering base is therefore whatever the caller uses, and only getters are offered, though the
 * fields stay public.
 */
package com.vr9.cv62.tvl.bean;

/**
 * A public holiday ("rest") or make-up work day ("work").
 */
public class HolidayData {
    public int year;
    public int month;
    public int day;
    public String tag;

    public HolidayData(int year, int month, int day, String tag) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.tag = tag;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public String getTag() {
        return tag;
    }
}
