/*
 * Robolectric tests of the total tab's day count, pie and week bars, MoreTotalActivity's week,
 * month and year pages, the reminder notification MainActivity posts through its handler once
 * stopped, the stub settings screen, and DeviceIdHelper. Events are stored with
 * EventFlowsTest.save under ids from a static counter. setUp moves the clock to now and clears
 * library state that survives from one test to the next, so these checks run after every earlier
 * test. Views are driven by clicks, and the looper is idled between steps so that posted work runs
 * first.
 */
package com.vr9.cv62.tvl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.bafenyi.settings.ui.SettingActivity;
import com.github.mikephil.charting.data.PieDataSet;
import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.bean.NotifyContentDataBean;
import com.vr9.cv62.tvl.bean.TotalData;
import com.vr9.cv62.tvl.fragment.DateTotalFragment;
import com.vr9.cv62.tvl.fragment.TotalFragment;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Calendar;
import java.util.Scanner;

import app.calendar.DependencyList;
import app.calendar.adapter.EventPagerAdapter;
import app.calendar.core.common.util.event.EventMessage;
import app.calendar.util.DeviceIdHelper;

/** Total tab, MoreTotalActivity, background reminders and the maker's SDK as the app uses them. */
@RunWith(RobolectricTestRunner.class)
public class TotalAndReminderTest {
    /**
     * Counter that gives each saved event a fresh id: e0, e1 and so on.
     */
    private static int saved;

    @Before
    public void setUp() throws Exception {
        // App code reads Robolectric's clock, which starts near 1970, inside the 10-minute gap.
        SystemClock.setCurrentTimeMillis(Calendar.getInstance().getTimeInMillis());
        // Library singletons outlive each test's app: drop earlier tests' bus subscribers,
        // started-activity count, stored push times and last click.
        field(EventBus.class, "defaultInstance").set(null, null);
        Class<?> life = Class.forName("com.blankj.utilcode.util.UtilsActivityLifecycleImpl");
        field(life, "mForegroundCount").set(field(life, "INSTANCE").get(null), 0);
        // True makes SPUtils commit at once, so the stored values are gone before the test goes
        // on.
        SPUtils.getInstance().clear(true);
        BaseActivity.lastClickTime = 0;
    }

    /**
     * getDeclaredField finds private fields of exactly this class; setAccessible lets them be read
     * and set. The static fields here take null as their target.
     */
    static Field field(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /**
     * Month is 1-based here and becomes Calendar's 0-based month; the time of day stays the
     * current one.
     */
    private static Calendar day(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.set(year, month - 1, day);
        return c;
    }

    /**
     * A one-off event at 10:00 with the given importance level.
     */
    private static void save(Calendar c, int level) {
        EventFlowsTest.save("e" + saved++, "0", 0, c, 600, level);
    }

    /**
     * Reads the count text of page 0 (week), 1 (month) or 2 (year) from the adapter's fragment
     * list.
     */
    private static String count(MoreTotalActivity more, int page) {
        EventPagerAdapter adapter = (EventPagerAdapter) more.viewPager.getAdapter();
        return ((DateTotalFragment) adapter.fragments.get(page)).tv_num.getText().toString();
    }

    @Test
    public void totalTabShowsTodayPieAndWeek() {
        Calendar today = Calendar.getInstance();
        // DAY_OF_WEEK runs from Sunday 1 to Saturday 7, so Monday (2) gives 0 and Sunday (1) gives
        // 6.
        int weekday = (today.get(Calendar.DAY_OF_WEEK) + 5) % 7; // Monday 0 .. Sunday 6
        Calendar other = Calendar.getInstance();
        // A second day in the same Monday-to-Sunday week: tomorrow on a Monday, yesterday on any
        // other day.
        other.add(Calendar.DAY_OF_MONTH, weekday == 0 ? 1 : -1);
        save(today, 0);
        save(today, 0);
        save(today, 3);
        save(other, 2);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rl_main_total).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TotalFragment total = main.totalFragment;
        assertTrue(total.isVisible());
        assertEquals("今日日程：3", total.tv_day_num.getText().toString());

        PieDataSet slices = total.pie_chart1.data.dataSet;
        // Only today's events make slices: levels 0, 0 and 3 give two slices. Slice 0 holds 1, the
        // level-3 event, and slice 1 holds 2, the level-0 events. The level-2 event is on another
        // day and makes none.
        assertEquals(2, slices.entries.size());
        assertEquals(1f, slices.entries.get(0).value, 0f);
        assertEquals(2f, slices.entries.get(1).value, 0f);
        assertEquals(Integer.valueOf(0xffFF5E4D), slices.colors.get(0));
        assertEquals(Integer.valueOf(0xff33B6FF), slices.colors.get(1));

        int[] expected = new int[7];
        expected[weekday] = 3;
        expected[weekday == 0 ? 1 : weekday - 1] = 1;
        int[] counts = new int[7];
        assertEquals(7, total.totalAdapter.getItemCount());
        // Adds up every level entry of each day, so counts holds the events per day, Monday first.
        for (int i = 0; i < 7; i++) {
            for (TotalData.EventLevel level : total.totalAdapter.list.get(i).getEventLevelList()) {
                counts[i] += level.getNum();
            }
        }
        assertArrayEquals(expected, counts);
        // Today's first level entry holds 2, matching the two level-0 events.
        assertEquals(2, total.totalAdapter.list.get(weekday).getEventLevelList().get(0).getNum());

    }

    @Test
    public void moreOpensPagesCountingWeekMonthAndYear() {
        Calendar today = Calendar.getInstance();
        int y = today.get(Calendar.YEAR), m = today.get(Calendar.MONTH) + 1;
        int weekday = (today.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        int monday = today.get(Calendar.DAY_OF_MONTH) - weekday; // < 1 when the week began last month
        save(today, 1);
        // In this month but not this week: the 1st if the week starts after it, else the last day.
        save(monday > 1 ? day(y, m, 1) : day(y, m, today.getActualMaximum(Calendar.DAY_OF_MONTH)), 2);
        // This year but outside this month: 1 January, or 31 December when this month is January.
        save(m > 1 ? day(y, 1, 1) : day(y, 12, 31), 3);
        // Last year's event must appear on no page.
        save(day(y - 1, 6, 15), 0);

        // Opened from the total tab: MainActivity has set today's day number.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rl_main_total).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.totalFragment.tv_total_more.performClick();
        MoreTotalActivity more = AppStartTest.follow(main, MoreTotalActivity.class);
        assertEquals("累计事件：1件", count(more, 0));
        // The month page is empty until its tab is chosen, which shows a page loads its count only
        // when shown.
        assertEquals("", count(more, 1));
        assertTrue(more.tabs[0].isSelected());

        more.findViewById(R.id.tv_month).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, more.viewPager.getCurrentItem());
        assertTrue(more.tabs[1].isSelected());
        // The selected tab reads in its own colour (res/color/color_tab_text).
        assertNotEquals(((TextView) more.tabs[0]).getCurrentTextColor(), ((TextView) more.tabs[1]).getCurrentTextColor());
        // Month counts today's event and the other day in this month.
        assertEquals("累计事件：2件", count(more, 1));
        assertEquals("", count(more, 2));

        more.findViewById(R.id.tv_year).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2, more.viewPager.getCurrentItem());
        // Year adds the third event; last year's stays out.
        assertEquals("累计事件：3件", count(more, 2));

        // A second load of a page counts from zero again.
        ((DateTotalFragment) ((EventPagerAdapter) more.viewPager.getAdapter()).fragments.get(0)).loadData();
        assertEquals("累计事件：1件", count(more, 0));
    }

    @Test
    public void backgroundPostsFirstReminderOnceAndForegroundStopsIt() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notifications are enabled so the manager keeps what the app posts.
        shadowOf(manager).setNotificationsEnabled(true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        // No reminder is pending while the activity is in the foreground.
        assertFalse(main.handler.hasCallbacks(main.notifyRunnable));

        controller.pause().stop();
        // Stopping the activity posts notifyRunnable on the handler.
        assertTrue(main.handler.hasCallbacks(main.notifyRunnable));
        // Six seconds is enough for the posted reminder to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Notification shown = shadowOf(manager).getNotification(10284);
        String config = new Scanner(app.getAssets().open("bfy_config.json"), "UTF-8").useDelimiter("\\A").next();
        // The expected title is the first item of wakeupPushContent in the same assets file the
        // app reads.
        String title = new JSONObject(config).getJSONObject("wakeupPushContent").getJSONArray("item").getJSONObject(0).getString("title");
        assertEquals(title, NotifyContentDataBean.getInstance().getNotifyContentDataList().get(0).getTitle());
        assertEquals(title, shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        // The notification's intent opens SplashActivity with an empty "url" extra.
        assertEquals(SplashActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("", open.getStringExtra("url"));

        // A second attempt within 10 minutes posts nothing new.
        EventBus.getDefault().post(new EventMessage(3, null));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // The same notification object is still there, so nothing new was posted.
        assertSame(shown, shadowOf(manager).getNotification(10284));

        controller.start().resume();
        // Coming back to the foreground removes the pending reminder.
        assertFalse(main.handler.hasCallbacks(main.notifyRunnable));
    }

    @Test
    public void settingsListDependenciesAndClearPrivacyDot() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // The dot is visible before the settings screen has been opened.
        assertEquals(View.VISIBLE, main.homeFragment.viewTag.getVisibility());
        main.homeFragment.iv_setting.performClick();
        SettingActivity settings = AppStartTest.follow(main, SettingActivity.class);
        ViewGroup list = (ViewGroup) ((ViewGroup) settings.findViewById(android.R.id.content)).getChildAt(0);
        // The settings content is a ScrollView holding the list of lines.
        list = (ViewGroup) list.getChildAt(0);
        String[] dependencies = DependencyList.dependencies;
        // The icon, the text, then one line per dependency, in DependencyList order.
        assertEquals(dependencies.length + 2, list.getChildCount());
        for (int i = 0; i < dependencies.length; i++) {
            assertEquals(dependencies[i], ((TextView) list.getChildAt(i + 2)).getText().toString());
        }
        // Once the settings screen has stored the privacy policy value, MainActivity's resume
        // hides the dot.
        controller.pause().resume();
        assertEquals(View.GONE, main.homeFragment.viewTag.getVisibility());
    }

    @Test
    public void deviceIdHelperAnswersWithTheId() {
        // Slot 0 takes the id and slot 1 the error. An array lets the anonymous callback write
        // values the test reads.
        String[] answer = new String[2];
        new DeviceIdHelper(new DeviceIdHelper.DeviceIdCallback() {
            public void onSuccess(String deviceId) {
                answer[0] = deviceId;
            }

            public void onError(String msg) {
                answer[1] = msg;
            }
        }).fetchDeviceIds(RuntimeEnvironment.getApplication());
        // The checks run right after the call, so the answer must arrive before fetchDeviceIds
        // returns; the stub MDID SDK answers at once with a random id.
        assertFalse(answer[0].isEmpty());
        assertEquals(null, answer[1]);
    }
}
