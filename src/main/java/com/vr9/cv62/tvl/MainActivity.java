/*
 * Hosts the app's four main tabs, the add-event button, startup work and a repeating notification
 * task. initView sets up crash reporting and the new-version flag, shows the first tab, handles
 * how the app was launched, registers event-bus listeners and loads data. refreshData is the
 * central reload, also triggered by event code 4. It reads all stored events, updates App's shared
 * day, current-minute and per-day values, and then tells each fragment to reload. All four
 * fragments share one container and are hidden or shown, with currentTab naming the visible one.
 */
package com.vr9.cv62.tvl;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.bfy.adlibrary.BFYAdMethod;
import com.bfy.adlibrary.impl.FullScreenVideoAdCallback;
import com.tencent.bugly.crashreport.CrashReport;
import com.vr9.cv62.tvl.application.App;
import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.bean.RecordEventData;
import com.vr9.cv62.tvl.fragment.CalendarFragment;
import com.vr9.cv62.tvl.fragment.HomeFragment;
import com.vr9.cv62.tvl.fragment.TotalFragment;
import com.vr9.cv62.tvl.fragment.WeekFragment;

import com.blankj.utilcode.util.AppUtils;
import app.calendar.util.CalendarUtil;
import app.calendar.util.CommonUtils;
import app.calendar.util.DialogHelper;
import app.calendar.util.NotifyHelper;
import app.calendar.core.common.util.event.EventMessage;

import io.realm.Sort;

import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class MainActivity extends BaseActivity {
    @BindView(R.id.iv_home_add)
    public ImageView iv_home_add;
    @BindView(R.id.rbt_main_home)
    public RadioButton rbt_main_home;
    @BindView(R.id.rbt_main_calendar)
    public RadioButton rbt_main_calendar;
    @BindView(R.id.rbt_main_week)
    public RadioButton rbt_main_week;
    @BindView(R.id.rbt_main_total)
    public RadioButton rbt_main_total;
    /**
     * Filled by setupTabs. Index 0 to 3 is home, calendar, week and total, the same numbering as
     * currentTab.
     */
    public ArrayList<Fragment> fragments;
    public FragmentManager fragmentManager;
    public final HomeFragment homeFragment = new HomeFragment();
    public final CalendarFragment calendarFragment = new CalendarFragment();
    public final WeekFragment weekFragment = new WeekFragment();
    public final TotalFragment totalFragment = new TotalFragment();
    public int currentTab = 0;
    public long lastExitPressTime;
    public List<RecordEventData> events = new ArrayList<>();
    public boolean notifyChecked = false;
    public Handler handler = new Handler();
    /**
     * Each run calls NotifyHelper.tryWakeupPush and posts itself again 40 seconds later. It
     * repeats until removeCallbacks stops it on event code 2, on a code 3 restart or in onDestroy.
     */
    public Runnable notifyRunnable = new Runnable() {
        @Override
        public void run() {
            Log.e("AppLog", "发送通知");
            NotifyHelper.tryWakeupPush(MainActivity.this);
            handler.postDelayed(notifyRunnable, 40000);
        }
    };


    @Override
    public void initAnylayerShow() {
        super.initAnylayerShow();
        // The permission check runs 300 ms after the base class's layer setup.
        new Handler().postDelayed(this::requestNotifyPermission, 300);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        CrashReport.initCrashReport(App.getInstance(), "YOUR_BUGLY_APP_ID", false);
        // parseInt throws NumberFormatException if the configured update version is not a plain
        // integer. Otherwise the flag is true only when that number exceeds this app's version
        // code.
        App.hasNewVersion = Integer.parseInt(BFYConfig.getUpdateVersion()) > AppUtils.getAppVersionCode();
        addScaleTouch(iv_home_add);
        // setupTabs must run before any tab switch, since switchTab reads fragments and
        // fragmentManager.
        setupTabs();
        handleStartMode();
        handleNotifyEvents();
        refreshData();
        createEventBus(new OnEventBusListener() {
            @Override
            public void onMessageEvent(EventMessage event) {
                if (event.getCode() == 4) {
                    refreshData();
                }
            }
        });
        onStartupDone();
    }

    //程序启动结束回调
    public final void onStartupDone(){

    }

    /**
     * Launch mode 0 shows the full-screen ad, and mode 1 opens the URL saved for the notification.
     * The mode is then reset to 0, so a later call treats the launch as a normal one.
     */
    public final void handleStartMode() {
        //按启动方式处理
        if (App.launchMode == 0) {
            Log.e("AppLog", "用户正常启动进入");
            showFullScreenAd();
        } else if (App.launchMode == 1) {
            Log.e("AppLog", "用户点击通知进入");
            openUrl(PreferenceUtil.getString("notifyUrl", ""));
        }
        App.launchMode = 0;
    }

    /**
     * Runs at most once per activity instance. If notifications are off, allowNotify is saved as
     * false before the dialog opens, so later launches skip the dialog.
     */
    public final void requestNotifyPermission() {
        if (notifyChecked) return;
        notifyChecked = true;

        if (!PreferenceUtil.getBoolean("allowNotify", true)) {
            return;
        }
        if (!NotificationManagerCompat.from(MainActivity.this).areNotificationsEnabled()) {
            PreferenceUtil.put("allowNotify", false);
            DialogHelper.showUpdateDialog(this);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacks(notifyRunnable);
        }
    }

    /**
     * The URL is handed over through preferences under myUrl rather than as an intent extra. An
     * empty string opens nothing.
     */
    public final void openUrl(String url) {
        if (isFinishing()) return;
        if (!url.equals("")) {
            PreferenceUtil.put("myUrl", url);
            Intent intent = new Intent(MainActivity.this, UrlActivity.class);
            startActivity(intent);
        }
    }


    @Override
    public int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Two back presses within 2000 ms exit. A press at 0 ms shows the toast and one at
            // 1500 ms finishes, but one at 2500 ms only shows the toast again and restarts the
            // window. The back key is always consumed.
            if ((System.currentTimeMillis() - lastExitPressTime) > 2000) {
                Toast.makeText(MainActivity.this, getResources().getString(R.string.press_exit_again), Toast.LENGTH_SHORT).show();
                lastExitPressTime = System.currentTimeMillis();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @OnClick({R.id.rl_main_home, R.id.rl_main_calendar, R.id.rl_main_week, R.id.rl_main_total, R.id.iv_home_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_main_home:
                // Each tab returns early when it is already shown. The calendar tab calls
                // setBarForBlack and the others call setBarForWhite before switching.
                if (currentTab == 0) return;
                setBarForWhite();
                switchTab(0);
                setTabChecks(true, false, false, false);
                currentTab = 0;
                break;
            case R.id.rl_main_calendar:
                if (currentTab == 1) return;
                setBarForBlack();
                switchTab(1);
                setTabChecks(false, true, false, false);
                currentTab = 1;
                break;
            case R.id.rl_main_week:
                if (currentTab == 2) return;
                setBarForWhite();
                switchTab(2);
                setTabChecks(false, false, true, false);
                currentTab = 2;
                break;
            case R.id.rl_main_total:
                if (currentTab == 3) return;
                setBarForWhite();
                switchTab(3);
                setTabChecks(false, false, false, true);
                currentTab = 3;
                break;
            // The add button opens the editor without an eventId, unlike the edit path in
            // EventInfoActivity.
            case R.id.iv_home_add:
                Intent intent = new Intent(this, CreateEventActivity.class);
                startActivity(intent);
                break;
        }
    }

    public final void setTabChecks(boolean home, boolean calendar, boolean week, boolean total) {
        rbt_main_home.setChecked(home);
        rbt_main_calendar.setChecked(calendar);
        rbt_main_week.setChecked(week);
        rbt_main_total.setChecked(total);
    }

    public ArrayList<Fragment> getFragments() {

        ArrayList<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(homeFragment);
        fragmentList.add(calendarFragment);
        fragmentList.add(weekFragment);
        fragmentList.add(totalFragment);
        return fragmentList;
    }

    public final void setupTabs() {
        fragments = getFragments();
        fragmentManager = getSupportFragmentManager();

        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // Only the fragment at currentTab, 0 at this point, is placed in the container. The others
        // are added the first time switchTab reaches them.
        transaction.replace(R.id.tb, fragments.get(currentTab));
        transaction.commit();
        setTabChecks(true, false, false, false);
    }

    /**
     * Hides the fragment at the old currentTab, so currentTab must still hold the previous index
     * while the transaction is built. Fragments already added are shown again rather than
     * recreated. commitAllowingStateLoss avoids an exception when switching after the activity
     * state was saved.
     */
    public final void switchTab(int index) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment fragment = fragments.get(index);
        if (fragment.isAdded()) {
            transaction.hide(fragments.get(currentTab))
                    .show(fragment);
        } else {
            transaction.hide(fragments.get(currentTab))
                    .add(R.id.tb, fragment);
        }
        transaction.commitAllowingStateLoss();
        currentTab = index;
    }


    public final void refreshData() {
        if (isFinishing()) return;
        Log.e("AppLog", "更新数据");
        RealmQuery<RecordEventData> realmRQ = realm.where(RecordEventData.class);
        // Sorting by timeNum ascending gives the grouping below its events in time order.
        realmRQ.sort("timeNum", Sort.ASCENDING);
        events = realmRQ.findAll();
        Log.e("AppLog", "size="+events.size());

        //刷新当前时间
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, hence the plus one.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        App.getInstance().todayDateNum = CommonUtils.daysSinceBase(year, month, day);
        // Counts minutes since the base day. Day number 10 at 08:30 gives 10 * 1440 + 8 * 60 + 30
        // = 14910. EventInfoActivity compares event timeNum with this value.
        App.getInstance().currentTimeNum = App.getInstance().todayDateNum * 24 * 60 + hour * 60 + minute;

        // Updated before the fragment reload calls below.
        App.getInstance().dayEventDataList = CalendarUtil.groupByDate(events);
        Log.e("AppLog", "转换数据完成");

        // Each of the four fragments is told to reload, in tab order.
        if (homeFragment != null) {
            homeFragment.loadTodayEvents();
        }
        if (calendarFragment != null) {
            calendarFragment.loadSchemeDates();
        }
        if (weekFragment != null) {
            weekFragment.refreshData();
        }

        if (totalFragment != null) {
            totalFragment.loadDayEvents();
        }
        Log.e("AppLog", "更新完成");
    }


    public final void handleNotifyEvents() {
        createEventBus(new OnEventBusListener() {
            @Override
            public void onMessageEvent(EventMessage event) {
                // Code 2 stops the notification loop. Code 3 first removes any pending run so only
                // one chain exists, then restarts the loop after 5 seconds unless ads are hidden.
                if (event.getCode() == 2) {
                    if (handler != null)
                        handler.removeCallbacks(notifyRunnable);
                } else if (event.getCode() == 3) {
                    if (handler != null) {
                        handler.removeCallbacks(notifyRunnable);
                        if (!CommonUtils.shouldHideAds()) {
                            handler.postDelayed(notifyRunnable, 5000);
                        }
                    }
                }
            }
        });
    }

    /**
     * Skipped when shouldHideAds is true. The ad's close, error and reward callbacks do nothing.
     */
    public final void showFullScreenAd() {
        if (CommonUtils.shouldHideAds()) return;
        BFYAdMethod.showFullScreenVideoAd(this, BFYConfig.getAdServer(), BFYConfig.getOtherParamsForKey("adJson", ""), new FullScreenVideoAdCallback() {
            @Override
            public void OnClose() {
            }

            @Override
            public void error(boolean b, String s, int i) {
            }

            @Override
            public void onRewardSuccessShow() {
            }
        });

    }

}
