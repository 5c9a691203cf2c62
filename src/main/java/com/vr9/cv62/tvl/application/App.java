package com.vr9.cv62.tvl.application;

import android.app.Activity;
import android.app.Application;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.vr9.cv62.tvl.bean.DayEventData;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.calendar.core.common.util.event.EventMessage;
import app.calendar.util.NotifyHelper;
import io.realm.Realm;

/**
 * The app: shared state of the tabs (events grouped by day, today's day number, now in minutes
 * since the base day) and the set-up before the first screen.
 */
public class App extends Application {
    public static App instance;
    public static boolean hasNewVersion;
    // 0 normal start, 1 opened from a notification
    public static int launchMode;

    public List<DayEventData> dayEventDataList = new ArrayList<>();
    public int todayDateNum;
    public long currentTimeNum;
    // last year of the calendar and of repeating series
    public int endYear = Calendar.getInstance().get(Calendar.YEAR) + 10;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
        PreferenceUtil.init(this);
        BFYConfig.init(this);
        Realm.init(this, new app.event.model.RecordEventMediator());
        NotifyHelper.parseNotifyItems(BFYConfig.getOtherParamsForKey("wakeupPushContent", ""));
        // MainActivity pushes reminders only while the app is in the background: code 3 starts
        // them, code 2 stops them.
        AppUtils.registerAppStatusChangedListener(new Utils.OnAppStatusChangedListener() {
            @Override
            public void onForeground(Activity activity) {
                EventBus.getDefault().post(new EventMessage(2, null));
            }

            @Override
            public void onBackground(Activity activity) {
                EventBus.getDefault().post(new EventMessage(3, null));
            }
        });
    }
}
