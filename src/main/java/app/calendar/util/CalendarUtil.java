package app.calendar.util;

import android.content.Context;

import com.google.gson.Gson;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.application.App;
import com.vr9.cv62.tvl.bean.DayEventData;
import com.vr9.cv62.tvl.bean.HolidayData;
import com.vr9.cv62.tvl.bean.RecordEventData;
import com.vr9.cv62.tvl.bean.RepeatData;
import com.vr9.cv62.tvl.bean.TestData;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Event grouping, repeat dates, level labels and colours, chart labels and the holiday list.
 * Importance levels: 0 neither, 1 important, 2 urgent, 3 both; repeat levels: 0 never, 1 daily,
 * 2 weekly, 3 monthly, 4 yearly.
 */
public class CalendarUtil {
    public static final int[] LEVEL_COLORS = {0xFF33B6FF, 0xFF7966FF, 0xFFFFB833, 0xFFFF5E4D};

    // Groups events into days ("yyyy-MM-dd"), days and events in input order.
    public static List<DayEventData> groupByDate(List<RecordEventData> events) {
        Map<String, DayEventData> days = new LinkedHashMap<>();
        for (RecordEventData event : events) {
            String date = CommonUtils.formatDate(event.getYear(), event.getMonth(), event.getDay());
            DayEventData day = days.get(date);
            if (day == null) {
                day = new DayEventData();
                day.setDate(date);
                day.setRecordEventDataList(new ArrayList<>());
                days.put(date, day);
            }
            day.getRecordEventDataList().add(event);
        }
        return new ArrayList<>(days.values());
    }

    // Dates of a series from the chosen day to the end of App's endYear. A monthly or yearly
    // series skips the months (or years) that have no such day, e.g. the 31st or 29 February.
    public static List<RepeatData> generateRepeats(int year, int month, int day, int repeatLevel) {
        List<RepeatData> dates = new ArrayList<>();
        int endYear = App.getInstance().endYear;
        if (repeatLevel == 1 || repeatLevel == 2) {
            Calendar c = CommonUtils.utcDay(year, month, day);
            while (c.get(Calendar.YEAR) <= endYear) {
                dates.add(new RepeatData(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)));
                c.add(Calendar.DAY_OF_MONTH, repeatLevel == 1 ? 1 : 7);
            }
        } else {
            for (int y = year, m = month; y <= endYear; ) {
                if (day <= getDaysInMonth(y, m)) {
                    dates.add(new RepeatData(y, m, day));
                }
                if (repeatLevel == 4) {
                    y++;
                } else if (++m > 12) {
                    m = 1;
                    y++;
                }
            }
        }
        return dates;
    }

    public static int getDaysInMonth(int year, int month) {
        if (month == 2) {
            return isLeapYear(year) ? 29 : 28;
        }
        return month == 4 || month == 6 || month == 9 || month == 11 ? 30 : 31;
    }

    public static boolean isLeapYear(int year) {
        return (year % 4 == 0 && year % 100 != 0) || year % 400 == 0;
    }

    public static String getImportanceName(int level) {
        return new String[]{"不紧急不重要", "重要不紧急", "紧急不重要", "紧急且重要"}[level];
    }

    public static String getRepeatTypeName(int level) {
        return new String[]{"从不", "每天", "每周", "每月", "每年"}[level];
    }

    // Text on a level's tag: white on the solid colour, or the level colour for past events and on
    // plain backgrounds.
    public static int getTextColor(int level, boolean isPast) {
        return isPast ? LEVEL_COLORS[level] : 0xFFFFFFFF;
    }

    // Bar colour in the month view: the level colour, or its pale tint for past events.
    public static int getPriorityColor(int level, boolean isPast) {
        return isPast ? (LEVEL_COLORS[level] & 0x00FFFFFF) | 0x26000000 : LEVEL_COLORS[level];
    }

    // Title background of an event row: the level's solid tag, or none (0) for a past event,
    // whose title is then drawn in the level colour.
    public static int getImportDrawable(int level, boolean isPast) {
        int[] solid = {R.drawable.bg_home_week_bg_0, R.drawable.bg_home_week_bg_1, R.drawable.bg_home_week_bg_2, R.drawable.bg_home_week_bg_3};
        return isPast ? 0 : solid[level];
    }

    // Column label of the week chart, index 0 = Monday.
    public static String getWeekLabel(int index) {
        return new String[]{"周一", "周二", "周三", "周四", "周五", "周六", "周日"}[index];
    }

    // Column label of the month chart: the day number on day 1 and every fifth day.
    public static String getIntervalText(int index) {
        return index == 0 || (index + 1) % 5 == 0 ? String.valueOf(index + 1) : "";
    }

    public static String formatMonthLabel(int index) {
        return (index + 1) + "月";
    }

    // Public holidays ("rest") and make-up work days ("work") from assets/holiday.json.
    public static List<HolidayData> loadHolidays(Context context) {
        List<HolidayData> holidays = new ArrayList<>();
        TestData data;
        try (Reader reader = new InputStreamReader(context.getAssets().open("holiday.json"), "UTF-8")) {
            data = new Gson().fromJson(reader, TestData.class);
        } catch (IOException e) {
            return holidays;
        }
        addHolidays(holidays, data.getRest_date(), "rest");
        addHolidays(holidays, data.getWork_date(), "work");
        return holidays;
    }

    public static void addHolidays(List<HolidayData> holidays, String[] dates, String tag) {
        for (String date : dates) {
            String[] p = date.split("-");
            holidays.add(new HolidayData(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]), tag));
        }
    }
}
