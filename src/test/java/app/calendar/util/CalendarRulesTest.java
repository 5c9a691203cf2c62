/*
 * Checks the calendar helpers against java.util.GregorianCalendar: day counts from 2010-10-10,
 * date formatting and shifting, weekday labels, repeat-date generation, grouping of sorted Realm
 * records into days, and the holiday list loaded through the application context. Each test builds
 * its expected values independently with Calendar loops and compares them with CommonUtils or
 * CalendarUtil output, so a wrong rule shows up as one mismatching date. Robolectric supplies the
 * App instance, Realm and the context these helpers need.
 */
package app.calendar.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.vr9.cv62.tvl.application.App;
import com.vr9.cv62.tvl.bean.DayEventData;
import com.vr9.cv62.tvl.bean.HolidayData;
import com.vr9.cv62.tvl.bean.RecordEventData;
import com.vr9.cv62.tvl.bean.RepeatData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import io.realm.Realm;
import io.realm.ImportFlag;
import io.realm.Sort;

/** Day numbers, repeat dates, grouping by day and the holiday list the tabs rest on. */
@RunWith(RobolectricTestRunner.class)
public class CalendarRulesTest {
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus 1, so Sunday (value 1) maps to index 0; the order must
     * follow Calendar's Sunday-first numbering.
     */
    private static final String[] WEEKDAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    /**
     * Locale.US keeps the digits ASCII whatever the default locale; JUnit builds a new test
     * instance per method, so the holiday test turning leniency off does not reach the others.
     */
    private final SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    /**
     * Calendar months are 0-based, hence the +1; the first test checks that this output equals the
     * yyyy-MM-dd form.
     */
    private static String date(Calendar c) {
        return CommonUtils.formatDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
    }

    // Every day from day 0 (2010-10-10) to a year from now: leap days, year ends, DST changes.
    @Test
    public void dayNumbersDatesAndWeekdaysAgree() {
        // Day 0 of the count; the month constant hides the 0-based month index.
        Calendar c = new GregorianCalendar(2010, Calendar.OCTOBER, 10);
        Calendar end = Calendar.getInstance();
        end.add(Calendar.YEAR, 1);
        String previous = null;
        // n and c advance together, so n is always the number of days added to 2010-10-10; adding
        // by DAY_OF_MONTH rolls months and years and keeps the wall-clock time across DST changes.
        for (int n = 0; c.before(end); n++, c.add(Calendar.DAY_OF_MONTH, 1)) {
            String s = date(c);
            assertEquals(iso.format(c.getTime()), s);
            assertEquals(n, CommonUtils.daysSinceBase(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)));
            // The string-based count must agree with daysSinceBase, e.g. 2010-10-11 gives 1.
            assertEquals(n, CommonUtils.daysBetween("2010-10-10", s));
            assertEquals(s, CommonUtils.addDays("2010-10-10", n));
            if (previous != null) {
                // Stepping one day from the previous string must reach this one, covering
                // rollovers such as 2010-12-31 to 2011-01-01.
                assertEquals(s, CommonUtils.addDays(previous, 1));
                assertEquals(previous, CommonUtils.addDays(s, -1));
            }
            // The date string is the failure message, naming the day whose weekday label differs.
            assertEquals(s, WEEKDAYS[c.get(Calendar.DAY_OF_WEEK) - 1],
                    CommonUtils.getChineseWeekday(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)));
            previous = s;
        }
    }

    // Each level against every day from the chosen one to the end of endYear that falls on the rule
    // (a monthly 31st or a yearly 29 February skips the months or years without that day).
    @Test
    public void repeatsRunFromTheChosenDayToTheEndOfEndYear() {
        // leap starts at the current year and climbs to the first leap year, so the 29 February
        // start always exists.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        int leap = year;
        while (!new GregorianCalendar().isLeapYear(leap)) leap++;
        // Expected dates stop at 31 December of this year, the same limit generateRepeats must
        // keep.
        int endYear = App.getInstance().endYear;
        // Each start probes an edge: 31 January meets months with no 31st, 29 February meets
        // non-leap years, and 15 March is a plain day.
        for (int[] start : new int[][]{{year, 1, 31}, {leap, 2, 29}, {year, 3, 15}}) {
            for (int level = 1; level <= 4; level++) {
                List<String> expected = new ArrayList<>();
                Calendar c = new GregorianCalendar(start[0], start[1] - 1, start[2]);
                // n counts days since the start, so for level 2 every n divisible by 7 lands on
                // the start's weekday.
                for (int n = 0; c.get(Calendar.YEAR) <= endYear; n++, c.add(Calendar.DAY_OF_MONTH, 1)) {
                    int m = c.get(Calendar.MONTH) + 1, d = c.get(Calendar.DAY_OF_MONTH);
                    // Level 1 is daily, 2 weekly, 3 the same day of month, 4 the same month and
                    // day; from 31 January, level 3 gives 31 Jan, 31 Mar, 31 May and skips
                    // February and April.
                    if (level == 1 || level == 2 && n % 7 == 0 || level == 3 && d == start[2]
                            || level == 4 && d == start[2] && m == start[1]) {
                        expected.add(date(c));
                    }
                }
                List<String> actual = new ArrayList<>();
                for (RepeatData r : CalendarUtil.generateRepeats(start[0], start[1], start[2], level)) {
                    actual.add(CommonUtils.formatDate(r.getYear(), r.getMonth(), r.getDay()));
                }
                // The series must begin with the chosen day itself, whatever the level.
                assertEquals(CommonUtils.formatDate(start[0], start[1], start[2]), actual.get(0));
                assertEquals("level " + level, expected, actual);
            }
        }
    }

    /**
     * Builds an unmanaged record; timeNum adds the minute of day to dateNum*1440, e.g. day 5 at
     * 09:00 gives 5*1440+540 = 7740, so sorting by timeNum sorts by day, then time.
     */
    private static RecordEventData event(String id, String date, int minute) {
        String[] p = date.split("-");
        RecordEventData e = new RecordEventData();
        e.setEventId(id);
        e.setYear(Integer.parseInt(p[0]));
        e.setMonth(Integer.parseInt(p[1]));
        e.setDay(Integer.parseInt(p[2]));
        e.setDateNum(CommonUtils.daysBetween("2010-10-10", date));
        e.setTimeNum(e.getDateNum() * 1440L + minute);
        return e;
    }

    // Saved out of order, read back sorted by timeNum as MainActivity does, then grouped.
    @Test
    public void groupsSortedEventsByDayInOrder() {
        Calendar c = Calendar.getInstance();
        String today = date(c);
        c.add(Calendar.DAY_OF_MONTH, 1);
        String tomorrow = date(c);
        c.add(Calendar.DAY_OF_MONTH, 40);
        String later = date(c);
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Saved out of order: the later day first, and tomorrow's 10:00 before its 08:00.
        for (RecordEventData e : new RecordEventData[]{event("late", later, 60), event("t10", tomorrow, 600),
                event("d9", today, 540), event("t8", tomorrow, 480)}) {
            realm.copyToRealm(e, new ImportFlag[0]);
        }
        realm.commitTransaction();
        // The query sorts, so groupByDate receives the records already in timeNum order.
        List<DayEventData> days = CalendarUtil.groupByDate(realm.where(RecordEventData.class).sort("timeNum", Sort.ASCENDING).findAll());
        // Each row is a day followed by its event ids in order; t8 must precede t10 because minute
        // 480 is before 600.
        String[][] expected = {{today, "d9"}, {tomorrow, "t8", "t10"}, {later, "late"}};
        assertEquals(expected.length, days.size());
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i][0], days.get(i).getDate());
            List<RecordEventData> events = days.get(i).getRecordEventDataList();
            assertEquals(expected[i].length - 1, events.size());
            for (int j = 1; j < expected[i].length; j++) {
                assertEquals(expected[i][j], events.get(j - 1).getEventId());
            }
        }
        realm.close();
    }

    // The shipped file: valid dates, each either a holiday or a make-up work day, never both.
    @Test
    public void loadsTheShippedHolidays() throws Exception {
        // Loaded through the Robolectric application context, as the app does at run time.
        List<HolidayData> holidays = CalendarUtil.loadHolidays(RuntimeEnvironment.getApplication());
        Map<String, String> tags = new HashMap<>();
        // With leniency off, parse rejects a day such as 2025-02-30 instead of rolling it into
        // March, so the round trip below catches invalid entries.
        iso.setLenient(false);
        for (HolidayData h : holidays) {
            String s = CommonUtils.formatDate(h.getYear(), h.getMonth(), h.getDay());
            assertEquals(s, iso.format(iso.parse(s)));
            assertTrue(h.getTag(), h.getTag().equals("rest") || h.getTag().equals("work"));
            // Map.put returns the tag already stored for the date, so a non-null return means the
            // date appears twice.
            assertNull(s, tags.put(s, h.getTag()));
        }
        // Spot checks that known entries were read with the right tag, not only that the list is
        // well formed.
        assertEquals("rest", tags.get("2025-01-01"));
        assertEquals("rest", tags.get("2025-10-08"));
        assertEquals("work", tags.get("2025-09-28"));
    }
}
