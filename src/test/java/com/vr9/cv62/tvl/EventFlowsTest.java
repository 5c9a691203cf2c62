/*
 * Robolectric tests that seed Realm with RecordEventData rows through save, build MainActivity,
 * and drive its home, calendar and week tabs, the details screen and the back key with view clicks
 * and touch events. Each test then checks views, toasts and, through ids(), which event ids are
 * left in Realm. BaseActivity.lastClickTime is a static shared with the app's click guard, so
 * setUp and idle() reset it so that every scripted click is accepted. Every test saves its events
 * before main() builds the activity, and it pauses with idle() between steps so that posted work
 * runs first.
 */
package com.vr9.cv62.tvl;

import static com.vr9.cv62.tvl.AppStartTest.follow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.bean.HolidayData;
import com.vr9.cv62.tvl.bean.RecordEventData;
import com.vr9.cv62.tvl.fragment.HomeFragment;
import com.vr9.cv62.tvl.fragment.WeekFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import app.calendar.util.CalendarUtil;
import app.calendar.util.CommonUtils;
import io.realm.Realm;
import io.realm.ImportFlag;

/** The event jobs through MainActivity's tabs: details, delete, swipe menus, day and week dialogs, leaving. */
@RunWith(RobolectricTestRunner.class)
public class EventFlowsTest {
    /**
     * The default Realm instance for this test. It is read only by ids() to see which events are
     * still stored.
     */
    private Realm realm;

    @Before
    public void setUp() {
        // Opened per test; save() opens and closes its own instance, so this one only reads.
        realm = Realm.getDefaultInstance();
        // The static field outlives the previous test, so without this reset the first click here
        // could be dropped as a fast click.
        BaseActivity.lastClickTime = 0;
    }

    /**
     * Today moved by offset days with the current time of day kept; save() reads only the year,
     * month and day from it.
     */
    private static Calendar day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        return c;
    }

    // eventId and title are the id; minute is the minute of the day.
    static void save(String id, String repeatType, int repeatLevel, Calendar c, int minute, int importance) {
        // Builds one event whose id and title are both id, and whose content is "about " plus the
        // id; the tests assert on that content text.
        RecordEventData e = new RecordEventData();
        // Calendar months are 0-based, so 1 is added to store 1-based months.
        int y = c.get(Calendar.YEAR), m = c.get(Calendar.MONTH) + 1, d = c.get(Calendar.DAY_OF_MONTH);
        e.setEventId(id);
        e.setTitle(id);
        e.setContent("about " + id);
        e.setRepeatType(repeatType);
        e.setRepeatLevel(repeatLevel);
        e.setImportanceLevel(importance);
        e.setYear(y);
        e.setMonth(m);
        e.setDay(d);
        e.setDateNum(CommonUtils.daysSinceBase(y, m, d));
        // Minutes since the base day, so events sort by day and then by minute: minute 1439 on
        // dateNum n gives n*1440+1439, one less than minute 0 of day n+1.
        e.setTimeNum(e.getDateNum() * 1440L + minute);
        // The minute of the day as hours and minutes: 600 gives "10:00" and 1439 gives "23:59".
        e.setStartTime(String.format("%02d:%02d", minute / 60, minute % 60));
        e.setEndTime("23:59");
        // Its own instance because the method is static and is also called from
        // TotalAndReminderTest. It is closed after the commit.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.copyToRealm(e, new ImportFlag[0]);
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Stored ids, sorted and joined by spaces, so assertions compare the remaining set whatever
     * the storage order. An empty table gives "".
     */
    private String ids() {
        List<String> ids = new ArrayList<>();
        for (RecordEventData e : realm.where(RecordEventData.class).findAll()) ids.add(e.getEventId());
        Collections.sort(ids);
        return String.join(" ", ids);
    }

    // A pause of a second: runs what is due, and lets the next click pass isFastClick, which reads
    // the real clock (Robolectric's clock does not move System.currentTimeMillis() here).
    private static void idle() {
        // Advances the main looper's clock by a second and runs every task that falls due in that
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        BaseActivity.lastClickTime = 0;
    }

    /**
     * setup() takes the activity through create, start and resume; idle() then lets its posted
     * loading finish before any clicks.
     */
    private static MainActivity main() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    /**
     * getChildAt counts only laid-out child views, so row means the visible row, which matches the
     * adapter position while the list is not scrolled.
     */
    private static String rowTitle(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.tv_title)).getText().toString();
    }

    /**
     * The click goes to cl_item inside the row, which is the view the tests use to open a row.
     */
    private static void clickRow(RecyclerView list, int row) {
        list.getChildAt(row).findViewById(R.id.cl_item).performClick();
    }

    // The swipe menu's delete item (menu position 1) as SwipeRecyclerView builds it for the row.
    private static void swipeDelete(RecyclerView list, int row) {
        ((ViewGroup) list.getChildAt(row).findViewById(R.id.swipe_right)).getChildAt(1).performClick();
        // Runs the work posted by the menu click so the deletion and the list refresh have
        // happened when this returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void homeRowOpensDetailsWithItsFieldsAndIcons() {
        // Minutes 0 and 1439 put the two events at the ends of today, so the current time falls
        // between them and "Past" and "Soon" land in different home lists.
        save("Past", "0", 0, day(0), 0, 1);
        save("Soon", "0", 0, day(0), 1439, 2);
        MainActivity main = main();
        HomeFragment home = main.homeFragment;
        clickRow(home.rv_today_after, 0);
        EventInfoActivity info = follow(main, EventInfoActivity.class);
        // The home list passes the permissions as intent extras. Both are true for the future row.
        assertTrue(info.getIntent().getBooleanExtra("delete", false));
        assertTrue(info.getIntent().getBooleanExtra("edit", false));
        assertEquals("Soon", info.getIntent().getStringExtra("eventId"));
        assertEquals("Soon", info.tv_title.getText().toString());
        assertEquals("about Soon", info.tv_content.getText().toString());
        Calendar c = day(0);
        // The date reads year.month.day with no zero padding, as built here.
        assertEquals(c.get(Calendar.YEAR) + "." + (c.get(Calendar.MONTH) + 1) + "." + c.get(Calendar.DAY_OF_MONTH),
                info.tv_event_date.getText().toString());
        // The two rows differ in importance (2 here and 1 below), and each background is checked
        // against a fixed colour.
        assertEquals(0xFFFFB833, ((ColorDrawable) info.cl_bg.getBackground()).getColor());
        assertEquals(View.VISIBLE, info.iv_delete.getVisibility());
        assertEquals(View.VISIBLE, info.iv_edit.getVisibility());

        // Lets the details screen settle and clears the click guard before the second row is
        // clicked.
        idle();
        clickRow(home.rv_today_before, 0);
        info = follow(main, EventInfoActivity.class);
        // Default true, so this passes only if the extra is present and false for the past row.
        assertFalse(info.getIntent().getBooleanExtra("edit", true));
        assertEquals("Past", info.tv_title.getText().toString());
        assertEquals(0xFF7966FF, ((ColorDrawable) info.cl_bg.getBackground()).getColor());
        assertEquals(View.VISIBLE, info.iv_delete.getVisibility());
        assertEquals(View.GONE, info.iv_edit.getVisibility());
    }

    /**
     * Opens row 0 of list and presses delete. The idle() in between lets the delete click pass the
     * click guard. The screen is returned so the caller can check for the choice dialog or
     * finishing.
     */
    private EventInfoActivity openAndDelete(MainActivity main, RecyclerView list) {
        clickRow(list, 0);
        EventInfoActivity info = follow(main, EventInfoActivity.class);
        idle();
        info.iv_delete.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return info;
    }

    @Test
    public void detailsDeletePastOrSingleEventAtOnce() {
        // "Past" and "Later" share repeat type "P" on today and tomorrow; "Single" is a one-off at
        // 23:59.
        save("Past", "P", 1, day(0), 0, 0);
        save("Later", "P", 1, day(1), 0, 0);
        save("Single", "0", 0, day(0), 1439, 0);
        MainActivity main = main();
        EventInfoActivity info = openAndDelete(main, main.homeFragment.rv_today_before);
        // No this-one-or-later choice appears for a past event; only that event goes, and "Later"
        // stays.
        assertNull(info.findViewById(R.id.cl_delete_now));
        assertEquals("删除成功", toast());
        assertTrue(info.isFinishing());
        assertEquals("Later Single", ids());

        idle();
        info = openAndDelete(main, main.homeFragment.rv_today_after);
        assertNull(info.findViewById(R.id.cl_delete_now));
        assertTrue(info.isFinishing());
        assertEquals("Later", ids());
        // "Single" was the only future row, so the home list is empty once the details screen
        // closes.
        assertEquals(0, main.homeFragment.afterAdapter.getItemCount());
    }

    /**
     * Deletes the first future row through the choice dialog. Not finishing shows the dialog is
     * up; mode picks its option before tv_sure confirms.
     */
    private void deleteRepeat(MainActivity main, int mode) {
        idle();
        EventInfoActivity info = openAndDelete(main, main.homeFragment.rv_today_after);
        assertFalse(info.isFinishing());
        info.findViewById(mode).performClick();
        info.findViewById(R.id.tv_sure).performClick();
        assertEquals("删除成功", toast());
        assertTrue(info.isFinishing());
    }

    @Test
    public void detailsDeleteOfFutureRepeatAsksThisOneOrTheLaterOnes() {
        for (int i = 0; i < 4; i++) {
            // Yesterday to two days ahead, each at 23:58 for "A" and 23:59 for "B". A1 is
            // therefore the first future row today, and B1 becomes first once A1 is gone.
            save("A" + i, "A", 1, day(i - 1), 1438, 0);
            save("B" + i, "B", 1, day(i - 1), 1439, 0);
        }
        MainActivity main = main();
        deleteRepeat(main, R.id.cl_delete_now);
        // "This one" removes only A1.
        assertEquals("A0 A2 A3 B0 B1 B2 B3", ids());
        deleteRepeat(main, R.id.cl_delete_after);
        // "The later ones" removes B1, B2 and B3 and keeps the earlier B0.
        assertEquals("A0 A2 A3 B0", ids());
    }

    @Test
    public void homeSwipeMenuDeleteRemovesTheRow() {
        save("One", "0", 0, day(0), 1438, 0);
        save("Two", "0", 0, day(0), 1439, 0);
        MainActivity main = main();
        RecyclerView list = main.homeFragment.rv_today_after;
        // Deletes "One", the first row, because 23:58 sorts before 23:59.
        swipeDelete(list, 0);
        assertEquals("删除成功", toast());
        assertEquals("Two", ids());
        idle();
        // After the refresh runs, the adapter holds only "Two".
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Two", rowTitle(list, 0));
    }

    @Test
    public void calendarTabDrawsTheEventAndItsDayDialogStepsAndDeletes() {
        // A day of this month that holds no holiday mark (a holiday's scheme takes the day's place).
        Calendar c = day(0);
        // Dates in the same formatDate form as below, so the loop can skip any day the holiday
        // list marks.
        List<String> holidays = new ArrayList<>();
        for (HolidayData h : CalendarUtil.loadHolidays(RuntimeEnvironment.getApplication())) {
            holidays.add(CommonUtils.formatDate(h.getYear(), h.getMonth(), h.getDay()));
        }
        c.set(Calendar.DAY_OF_MONTH, 1);
        // Column of the 1st in a Sunday-first grid: DAY_OF_WEEK runs from Sunday 1 to Saturday 7,
        // so a Wednesday 1st gives column 3.
        int firstCell = c.get(Calendar.DAY_OF_WEEK) - 1;
        while (holidays.contains(CommonUtils.formatDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)))) {
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        String date = CommonUtils.formatDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
        // Grid index of the chosen day. With firstCell 3, day 10 gives 12, which is row 1, column
        // 5.
        int cell = firstCell + c.get(Calendar.DAY_OF_MONTH) - 1;
        // "Cal" at 10:00 with importance 3 on the chosen day, and "Next" on the following day for
        // the day-step check.
        save("Cal", "0", 0, c, 600, 3);
        c.add(Calendar.DAY_OF_MONTH, 1);
        save("Next", "0", 0, c, 600, 1);

        MainActivity main = main();
        main.findViewById(R.id.rl_main_calendar).performClick();
        idle();
        // Child 1 of the calendar view is cast to the month ViewPager.
        ViewPager pager = (ViewPager) main.calendarFragment.mCalendarView.getChildAt(1);
        View page = null;
        for (int n = 0; n < pager.getChildCount(); n++) {
            // The shown page is the child whose left edge equals the pager's scroll offset.
            if (pager.getChildAt(n).getLeft() == pager.getScrollX()) page = pager.getChildAt(n);
        }
        List<String> texts = new ArrayList<>();
        // Draws the page into a throwaway bitmap through a canvas that records every drawText
        // string, so the test sees what text the month cells paint.
        page.draw(new Canvas(Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
            }
        });
        // The recorded strings are the failure message, to show what was drawn instead.
        assertTrue(texts.toString(), texts.contains("Cal"));

        // Centre of the cell, taking the page as seven equal columns and six equal rows. Cell 12
        // gives x = 5.5·w/7 and y = 1.5·h/6.
        float x = (cell % 7 + 0.5f) * page.getWidth() / 7, y = (cell / 7 + 0.5f) * page.getHeight() / 6;
        page.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        // A down and an up at the same point make a tap on that day.
        page.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        idle();
        TextView tvDate = main.findViewById(R.id.tv_date);
        RecyclerView list = main.findViewById(R.id.rv_event);
        // The dialog shows the date with dots where formatDate puts dashes.
        assertEquals(date.replace("-", "."), tvDate.getText().toString());
        assertEquals("Cal", rowTitle(list, 0));
        // The right arrow moves the dialog one day on, to "Next"; the left arrow below comes back.
        main.findViewById(R.id.iv_right).performClick();
        idle();
        assertEquals(CommonUtils.addDays(date, 1).replace("-", "."), tvDate.getText().toString());
        assertEquals("Next", rowTitle(list, 0));
        main.findViewById(R.id.iv_left).performClick();
        idle();
        assertEquals(date.replace("-", "."), tvDate.getText().toString());
        assertEquals("Cal", rowTitle(list, 0));

        swipeDelete(list, 0);
        assertEquals("Next", ids());
        // With its only event deleted, the day's dialog shows the empty picture.
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_event_null).getVisibility());
    }

    @Test
    public void calendarTabFollowsTheYearAndTodayReturns() {
        MainActivity main = main();
        main.findViewById(R.id.rl_main_calendar).performClick();
        idle();
        TextView time = main.calendarFragment.tv_calendar_time;
        String now = time.getText().toString();
        // The today button is hidden while the current month is shown.
        assertEquals(View.INVISIBLE, main.calendarFragment.tv_today.getVisibility());
        ViewPager pager = (ViewPager) main.calendarFragment.mCalendarView.getChildAt(1);
        // Twelve pages on, with no animation, is the same month next year.
        pager.setCurrentItem(pager.getCurrentItem() + 12, false);
        idle();
        Calendar c = day(0);
        // The header reads year.month with no padding, here one year ahead.
        assertEquals((c.get(Calendar.YEAR) + 1) + "." + (c.get(Calendar.MONTH) + 1), time.getText().toString());
        assertEquals(View.VISIBLE, main.calendarFragment.tv_today.getVisibility());
        // The today button returns to the starting month and hides again.
        main.calendarFragment.tv_today.performClick();
        idle();
        assertEquals(now, time.getText().toString());
        assertEquals(View.INVISIBLE, main.calendarFragment.tv_today.getVisibility());
    }

    @Test
    public void weekTabBoxListsTheEventAndItsDialogDeletes() {
        // An importance-3 event at 23:59 today, which the week tab places in box 3.
        save("Wk", "0", 0, day(0), 1439, 3);
        MainActivity main = main();
        main.findViewById(R.id.rl_main_week).performClick();
        idle();
        WeekFragment week = main.weekFragment;
        assertEquals("Wk", ((TextView) week.rv_week_importance_3.getChildAt(0)).getText().toString());
        // The box's empty marker is hidden while it lists an event.
        assertEquals(View.INVISIBLE, week.iv_week_null_3.getVisibility());

        // Tapping box 3 opens a dialog of its events under the box's heading text.
        week.getView().findViewById(R.id.v_week_importance_3).performClick();
        idle();
        assertEquals("紧急且重要", ((TextView) main.findViewById(R.id.tv_home_today)).getText().toString());
        RecyclerView list = main.findViewById(R.id.rv_event);
        assertEquals("Wk", rowTitle(list, 0));
        swipeDelete(list, 0);
        // The only event is gone, so both the box and the dialog show their empty markers.
        assertEquals("", ids());
        assertEquals(View.VISIBLE, week.iv_week_null_3.getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_event_null).getVisibility());
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        MainActivity main = main();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        String exit = main.getString(R.string.press_exit_again);
        // The first press only shows the exit toast.
        main.dispatchKeyEvent(back);
        assertEquals(exit, toast());
        assertFalse(main.isFinishing());
        // Moves the first press 2.5 s into the past, outside the two-second window, so this press
        // toasts again and starts a new window.
        main.lastExitPressTime -= 2500; // the second press comes too late (the real clock is read)
        // Cleared so the next assertion sees a new toast and not the old one.
        ShadowToast.reset();
        main.dispatchKeyEvent(back);
        assertEquals(exit, toast());
        assertFalse(main.isFinishing());
        // The third press comes within two seconds of the second, so the activity finishes.
        main.dispatchKeyEvent(back);
        assertTrue(main.isFinishing());
    }
}
