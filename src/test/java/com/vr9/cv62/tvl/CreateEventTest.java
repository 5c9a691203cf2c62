/*
 * Drives CreateEventActivity as a user would: opening it from the home tab, filling fields,
 * choosing values in its wheel and calendar dialogs with synthetic touches, then checking what
 * Realm holds, the latest toast and whether the screen finished. The helpers share the main looper
 * and BaseActivity.lastClickTime: each click clears the debounce and then drains the looper so a
 * dialog is showing before the next step. The tests cover a single event, the refusals for bad
 * input, a repeat series per level built on a worker thread, and editing a saved record from
 * EventInfoActivity.
 */
package com.vr9.cv62.tvl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.vr9.cv62.tvl.application.App;
import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.bean.RecordEventData;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;

import app.calendar.util.CalendarUtil;
import io.realm.Realm;
import io.realm.ImportFlag;
import io.realm.RealmQuery;

/** CreateEventActivity: one event, its refusals, repeat series and edit, through its dialogs. */
@RunWith(RobolectricTestRunner.class)
public class CreateEventTest {

    /**
     * Runs everything posted to the main thread, such as dialog shows and toasts.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void setUp() throws Exception {
        // Details screens left open by earlier tests would also take the bus messages posted here.
        TotalAndReminderTest.field(EventBus.class, "defaultInstance").set(null, null);
    }

    // BaseActivity.isFastClick drops a click within 500 ms of the last (real time, which
    // Robolectric's clock does not move in app code), so each click starts clear of it.
    private static void click(Activity a, int id) {
        BaseActivity.lastClickTime = 0;
        a.findViewById(id).performClick();
        idle();
    }

    private static void touch(View v, int action, float x, float y) {
        // A synthetic event at the given point with down time and event time 0, returned to the
        // pool once dispatched.
        MotionEvent e = MotionEvent.obtain(0, 0, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    private static void tap(View v, float x, float y) {
        // Down then up at one point reads as a tap.
        touch(v, MotionEvent.ACTION_DOWN, x, y);
        touch(v, MotionEvent.ACTION_UP, x, y);
    }

    // Wheel: a long drag down stops at the first item (up: the last), then taps go `pos` rows on.
    private static void wheel(Activity a, int id, int pos) {
        View w = a.findViewById(id);
        // A row is a fifth of the wheel's height; the drag runs 99 rows past the middle, far
        // enough to reach the first or last item, and a negative pos drags upward with no taps
        // after.
        float mid = w.getHeight() / 2f, row = w.getHeight() / 5f, end = mid + (pos < 0 ? -99 : 99) * row;
        touch(w, MotionEvent.ACTION_DOWN, 0, mid);
        touch(w, MotionEvent.ACTION_MOVE, 0, end);
        touch(w, MotionEvent.ACTION_UP, 0, end);
        // Taps at most two rows below the middle each time, e.g. pos 3 taps 2 rows, then 1, each
        // tap moving the wheel on by that many items.
        for (; pos > 0; pos -= Math.min(2, pos)) {
            tap(w, 0, mid + Math.min(2, pos) * row);
        }
    }

    // Date dialog showing next month: a tap on the day's cell of the calendar stand-in's page.
    private static void tapNextMonthDay(Activity a, int day) {
        // The second child of the calendar view is taken as its month pager.
        ViewPager pager = (ViewPager) ((ViewGroup) a.findViewById(R.id.mCalendarView)).getChildAt(1);
        View page = null;
        for (int n = 0; n < pager.getChildCount(); n++) {
            // The page whose left edge equals the pager's scroll offset is the one on screen.
            if (pager.getChildAt(n).getLeft() == pager.getScrollX()) page = pager.getChildAt(n);
        }
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, 1);
        c.set(Calendar.DAY_OF_MONTH, 1);
        // Cell in a Sunday-first 7-column grid: the first day's weekday offset plus day-1, e.g. a
        // month starting on Wednesday (offset 3) puts the 15th at cell 17, row 2, column 3.
        int cell = c.get(Calendar.DAY_OF_WEEK) - 1 + day - 1;
        // Taps the centre of that cell, with the page split into 7 columns and 6 rows.
        tap(page, (cell % 7 + 0.5f) * page.getWidth() / 7, (cell / 7 + 0.5f) * page.getHeight() / 6);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static CreateEventActivity openFromHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // The home add button starts CreateEventActivity, which follow then builds from that
        // intent.
        main.iv_home_add.performClick();
        return AppStartTest.follow(main, CreateEventActivity.class);
    }

    private static RealmQuery<RecordEventData> where() {
        return Realm.getDefaultInstance().where(RecordEventData.class);
    }

    @Test
    public void createsOneEventThroughItsDialogs() {
        CreateEventActivity create = openFromHome();
        create.et_title.setText("Dentist");
        // Typed or pasted text reaches the newline filter as a range of its source.
        create.et_content.getText().append("Bring\n the card!", 0, 15);
        click(create, R.id.tv_importance_level);
        // Two rows on from the first item, stored below as importance level 2.
        wheel(create, R.id.wheelpicker_level, 2);
        click(create, R.id.tv_sure);
        assertEquals("紧急不重要", text(create, R.id.tv_importance_level));
        assertEquals("从不", text(create, R.id.tv_repeat));

        click(create, R.id.tv_event_date);
        // iv_right moves the dialog to next month, so the chosen day is in the future.
        click(create, R.id.iv_right);
        tapNextMonthDay(create, 15);
        click(create, R.id.tv_sure);
        Calendar next = Calendar.getInstance();
        next.add(Calendar.MONTH, 1);
        int year = next.get(Calendar.YEAR), month = next.get(Calendar.MONTH) + 1;
        // The date field shows year.month.day with no zero padding.
        assertEquals(year + "." + month + ".15", text(create, R.id.tv_event_date));

        click(create, R.id.ll_start_time);
        // Hour wheel two items on gives 02, and the minute wheel left at its first item gives 00,
        // as the saved 02:00 shows.
        wheel(create, R.id.wheelpicker_hour, 2);
        wheel(create, R.id.wheelpicker_min, 0);
        click(create, R.id.tv_sure);
        click(create, R.id.ll_end_time);
        // A negative pos drags to the last items, 23 and 59, so the end is 23:59.
        wheel(create, R.id.wheelpicker_hour, -1);
        wheel(create, R.id.wheelpicker_min, -1);
        click(create, R.id.tv_sure);
        click(create, R.id.tv_create_event);

        List<RecordEventData> saved = where().findAll();
        assertEquals(1, saved.size());
        RecordEventData event = saved.get(0);
        assertEquals("Dentist", event.getTitle());
        assertEquals("Bring the card", event.getContent());
        assertEquals(2, event.getImportanceLevel());
        assertEquals("0", event.getRepeatType());
        // Packs year, month and day into one number, so month 6 day 15 adds 615 and one assertion
        // compares the whole date.
        assertEquals(year * 10000 + month * 100 + 15, event.getYear() * 10000 + event.getMonth() * 100 + event.getDay());
        assertEquals("02:00", event.getStartTime());
        assertEquals("23:59", event.getEndTime());
        // Saving also refreshes the day list held by App.
        assertEquals("Dentist", App.getInstance().dayEventDataList.get(0).getRecordEventDataList().get(0).getTitle());
        assertEquals("日程创建成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(create.isFinishing());
    }

    @Test
    public void refusesEmptyTitleStartBeforeNowEndBeforeStartAndPastDay() {
        CreateEventActivity create = openFromHome();
        // No title yet, so the first refusal is for the empty title.
        click(create, R.id.tv_create_event);
        assertEquals("标题不能为空!", ShadowToast.getTextOfLatestToast());
        create.et_title.setText("Call");
        click(create, R.id.tv_create_event);
        // With a title set, the next check fails on a start time not later than now.
        assertEquals("开始时间不可小于当前时间", ShadowToast.getTextOfLatestToast());

        click(create, R.id.ll_start_time);
        // Start set to 23:59, the last hour and minute.
        wheel(create, R.id.wheelpicker_hour, -1);
        wheel(create, R.id.wheelpicker_min, -1);
        click(create, R.id.tv_sure);
        click(create, R.id.ll_end_time);
        // End hour at the first item with the start at 23:59 puts the end before the start, so the
        // dialog refuses and the field still shows 23:59.
        wheel(create, R.id.wheelpicker_hour, 0);
        click(create, R.id.tv_sure);
        assertEquals("结束时间不可小于开始时间！", ShadowToast.getTextOfLatestToast());
        assertEquals("23:59", text(create, R.id.tv_end_time));

        String today = text(create, R.id.tv_event_date);
        click(create, R.id.tv_event_date);
        // iv_left moves the date dialog to the previous month, where the chosen day is past.
        click(create, R.id.iv_left);
        click(create, R.id.tv_sure);
        assertEquals("已过去事件不可创建哦！", ShadowToast.getTextOfLatestToast());
        // The date dialog stays open after the refusal.
        assertNotNull(create.findViewById(R.id.mCalendarView));
        assertEquals(today, text(create, R.id.tv_event_date));
        assertEquals(0, where().findAll().size());
        assertFalse(create.isFinishing());
    }

    @Test
    public void createsEachRepeatSeries() throws InterruptedException {
        for (int level = 1; level <= 4; level++) {
            CreateEventActivity create = openFromHome();
            create.et_title.setText("Run " + level);
            click(create, R.id.tv_event_date);
            click(create, R.id.iv_right);
            click(create, R.id.tv_sure);
            click(create, R.id.tv_repeat);
            // Wheel position n gives repeat level n, which the label check against
            // getRepeatTypeName confirms.
            wheel(create, R.id.wheelpicker_level, level);
            click(create, R.id.tv_sure);
            assertEquals(CalendarUtil.getRepeatTypeName(level), text(create, R.id.tv_repeat));
            // No idle here: the worker thread may finish the series before the check.
            BaseActivity.lastClickTime = 0;
            create.tv_create_event.performClick();
            // Read right after the click, before the worker has finished the series.
            assertEquals("日程创建中...", text(create, R.id.tvProgress));
            // Polls up to 800 times at 25 ms, about 20 s, draining the looper so the worker's
            // callbacks run, until the activity finishes.
            for (int n = 0; n < 800 && !create.isFinishing(); n++) {
                Thread.sleep(25);
                idle();
            }
            assertEquals("日程创建成功！", ShadowToast.getTextOfLatestToast());
            assertNull(create.findViewById(R.id.tvProgress));
            // create.eventId is the id of the series' first record.
            RecordEventData first = where().equalTo("eventId", create.eventId).findFirst();
            assertEquals(level, first.getRepeatLevel());
            // The date field still shows the chosen day, which must be the stored first record's
            // date.
            assertEquals(first.getYear() + "." + first.getMonth() + "." + first.getDay(), text(create, R.id.tv_event_date));
            // The series must hold exactly as many records as generateRepeats gives for the same
            // start and level, all sharing the repeatType and the title.
            int count = CalendarUtil.generateRepeats(first.getYear(), first.getMonth(), first.getDay(), level).size();
            assertEquals(count, where().equalTo("repeatType", first.getRepeatType()).findAll().size());
            assertEquals(count, where().equalTo("title", "Run " + level).findAll().size());
        }
    }

    @Test
    public void editReplacesTheRecordAndEventInfoShowsIt() {
        // Tomorrow, so the edited event is not refused as past.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 1);
        RecordEventData old = new RecordEventData();
        old.setEventId("old");
        old.setRepeatType("0");
        old.setYear(day.get(Calendar.YEAR));
        old.setMonth(day.get(Calendar.MONTH) + 1);
        old.setDay(day.get(Calendar.DAY_OF_MONTH));
        old.setTitle("Old");
        old.setContent("Notes");
        old.setStartTime("09:05");
        old.setEndTime("10:30");
        // Level 3 shows in the editor as the label checked below.
        old.setImportanceLevel(3);
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.copyToRealm(old, new ImportFlag[0]);
        realm.commitTransaction();

        // The record reaches EventInfoActivity through its eventId extra.
        Intent intent = new Intent(App.getInstance(), EventInfoActivity.class).putExtra("eventId", "old").putExtra("edit", true);
        EventInfoActivity info = Robolectric.buildActivity(EventInfoActivity.class, intent).setup().get();
        click(info, R.id.iv_edit);
        // The edit icon starts CreateEventActivity filled from the record.
        CreateEventActivity edit = AppStartTest.follow(info, CreateEventActivity.class);
        assertEquals("Old", edit.et_title.getText().toString());
        assertEquals("Notes", edit.et_content.getText().toString());
        assertEquals(old.getYear() + "." + old.getMonth() + "." + old.getDay(), text(edit, R.id.tv_event_date));
        assertEquals("09:05", text(edit, R.id.tv_start_time));
        assertEquals("10:30", text(edit, R.id.tv_end_time));
        assertEquals("紧急且重要", text(edit, R.id.tv_importance_level));

        edit.et_title.setText("New");
        click(edit, R.id.tv_create_event);
        // The old record is deleted and the edit saved under a new eventId, so exactly one record
        // remains.
        assertNull(where().equalTo("eventId", "old").findFirst());
        assertEquals("New", where().equalTo("eventId", edit.eventId).findFirst().getTitle());
        assertEquals(1, where().findAll().size());
        // The details screen, still open, now shows the new title.
        assertEquals("New", info.tv_title.getText().toString());
        assertEquals("日程修改成功", ShadowToast.getTextOfLatestToast());

        // An edit whose save then fails posts 6 with no 5 after it: the details screen lets its
        // deleted record go, and a later delete tap or empty-id redraw leaves it alone.
        BaseActivity.postEventBus(6, null);
        // Handling 6 deletes the record the details screen holds, leaving Realm empty.
        assertEquals(0, where().findAll().size());
        click(info, R.id.iv_delete);
        BaseActivity.postEventBus(5, "");
        // Neither the delete tap nor the empty-id redraw changed the screen, so the title stays.
        assertEquals("New", info.tv_title.getText().toString());
    }
}
