// Stand-in for the calendarview library's Calendar (f.h.a.b in the release build; the app used a
// local copy of com.haibin:calendarview, not served): one day with its scheme marks.
package f.h.a;

import java.util.ArrayList;
import java.util.List;

public class b {
    public int year, month, day, schemeColor;
    public String scheme;
    public List<a> schemes;
    public boolean currentDay, currentMonth;

    /** One labelled mark of a day; type is the caller's number (importance level here). */
    public static class a {
        private final int type;
        private final String text;

        public a(int type, String text) {
            this.type = type;
            this.text = text;
        }

        public String a() {
            return text;
        }

        public int b() {
            return type;
        }
    }

    public void f(int year) {
        this.year = year;
    }

    public int j() {
        return year;
    }

    public void c(int month) {
        this.month = month;
    }

    public int d() {
        return month;
    }

    public void a(int day) {
        this.day = day;
    }

    public int b() {
        return day;
    }

    public void d(int color) {
        schemeColor = color;
    }

    public int f() {
        return schemeColor;
    }

    public void c(String scheme) {
        this.scheme = scheme;
    }

    public String e() {
        return scheme;
    }

    public void a(int type, String text) {
        if (schemes == null) schemes = new ArrayList<>();
        schemes.add(new a(type, text));
    }

    public List<a> g() {
        return schemes;
    }

    /** Today. */
    public boolean m() {
        return currentDay;
    }

    /** In the month the page shows. */
    public boolean n() {
        return currentMonth;
    }

    /** The key CalendarView.setSchemeDate looks days up by, e.g. "20240507". */
    @Override
    public String toString() {
        return String.valueOf(year * 10000 + month * 100 + day);
    }
}
