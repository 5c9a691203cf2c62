// Stand-in for the calendarview library's Calendar (the app used a local copy of
// com.haibin:calendarview, not served): one day with its scheme marks.
package com.haibin.calendarview;

import java.util.ArrayList;
import java.util.List;

public class Calendar {
    public int year, month, day, schemeColor;
    public String scheme;
    public List<Scheme> schemes;
    public boolean currentDay, currentMonth;

    /** One labelled mark of a day; shcemeColor carries the caller's number (importance level here). */
    public static class Scheme {
        private final int shcemeColor;
        private final String scheme;

        public Scheme(int shcemeColor, String scheme) {
            this.shcemeColor = shcemeColor;
            this.scheme = scheme;
        }

        public String getScheme() {
            return scheme;
        }

        public int getShcemeColor() {
            return shcemeColor;
        }
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getYear() {
        return year;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getMonth() {
        return month;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getDay() {
        return day;
    }

    public void setSchemeColor(int color) {
        schemeColor = color;
    }

    public int getSchemeColor() {
        return schemeColor;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public String getScheme() {
        return scheme;
    }

    public void addScheme(int schemeColor, String scheme) {
        if (schemes == null) schemes = new ArrayList<>();
        schemes.add(new Scheme(schemeColor, scheme));
    }

    public List<Scheme> getSchemes() {
        return schemes;
    }

    /** Today. */
    public boolean isCurrentDay() {
        return currentDay;
    }

    /** In the month the page shows. */
    public boolean isCurrentMonth() {
        return currentMonth;
    }

    /** The key CalendarView.setSchemeDate looks days up by, e.g. "20240507". */
    @Override
    public String toString() {
        return String.valueOf(year * 10000 + month * 100 + day);
    }
}
