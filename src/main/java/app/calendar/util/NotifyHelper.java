/*
 * Stores notification content parsed from a JSON payload, then posts one notification at a time
 * from that content. tryWakeupPush enforces a daily cap taken from BFYConfig and a ten-minute gap,
 * both kept in SPUtils. sendNextNotify rotates through the stored items using a persisted counter.
 * showNotification picks a custom layout by type, posts on channel "10284" and opens
 * SplashActivity or BrowserUrlActivity on tap. Every notification uses id 10284, so each one
 * replaces the one before.
 */
package app.calendar.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.SplashActivity;
import com.vr9.cv62.tvl.bean.NotifyContentData;
import com.vr9.cv62.tvl.bean.NotifyContentDataBean;
import com.vr9.cv62.tvl.push.activity.BrowserUrlActivity;

import java.util.List;

import org.json.JSONObject;

public class NotifyHelper {

    /**
     * Set by showNotification. sendNextNotify uses it to cancel the previous notification, and it
     * stays null until the first notification is shown.
     */
    public static NotificationManager notificationManager;

    /**
     * An empty string is skipped. A parse error is printed and leaves stored content unchanged,
     * and so does a null or empty "item" array.
     */
    public static void parseNotifyItems(String json) {
        if (!json.equals("")) {
            try {
                JSONObject jsonObject = new JSONObject(json);

                String item = jsonObject.getString("item");
                List<NotifyContentData> items = new Gson().fromJson(item, new TypeToken<List<NotifyContentData>>() {
                }.getType());

                if (items != null && items.size() > 0) {
                    NotifyContentDataBean.setInstance(items);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public static void tryWakeupPush(Context context) {
        // With notifications disabled, it returns before the counters are read or written.
        if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            return;
        }

        // The cap comes from remote params and defaults to 5.
        int wakeupPushMaxNum = Integer.parseInt(BFYConfig.getOtherParamsForKey("wakeupPushMaxNum", "5"));
        //今日推送的消息条数
        int todayPushCount = com.blankj.utilcode.util.SPUtils.getInstance().getInt(CommonUtils.formatTimestamp(System.currentTimeMillis()), 0);

        // A default of 0 means the first call always passes the ten-minute check.
        long lastPushTime = com.blankj.utilcode.util.SPUtils.getInstance().getLong("lastPushTime", 0L);

        Log.e("afwafs", "push1" + (todayPushCount < wakeupPushMaxNum));

        // 10 * 60 * 1000 = 600000 ms. Example: cap 5, four sent today, last push 11 minutes ago,
        // so one is sent and today's count becomes 5. Further calls that day send nothing.
        if (todayPushCount < wakeupPushMaxNum && System.currentTimeMillis() - lastPushTime >= 10 * 60 * 1000) {
            Log.e("afwafs", "push2");

            sendNextNotify(context);

            // The count is keyed by the formatted current time, so each distinct key value keeps
            // its own count. It is incremented even if sendNextNotify returned without posting.
            com.blankj.utilcode.util.SPUtils.getInstance().put(CommonUtils.formatTimestamp(System.currentTimeMillis()), todayPushCount + 1);

            //记录上次推送时间
            com.blankj.utilcode.util.SPUtils.getInstance().put("lastPushTime", System.currentTimeMillis());
        }
    }

    public static void sendNextNotify(Context context) {
        if (context == null) return;

        // Removes the earlier notification first, even when nothing new is posted afterwards.
        if (notificationManager != null)
            notificationManager.cancel(10284);


        if (NotifyContentDataBean.getInstance() == null)
            return;

        // Content comes only from what parseNotifyItems stored in NotifyContentDataBean.
        List<NotifyContentData> notifyContentDataList = NotifyContentDataBean.getInstance().getNotifyContentDataList();

        if (notifyContentDataList == null || notifyContentDataList.size() == 0) {
            return;
        }


        //取下一个index
        int nextIndex = com.blankj.utilcode.util.SPUtils.getInstance().getInt("notifyPos", 0) % notifyContentDataList.size();

        //保存下下一个index
        int index = com.blankj.utilcode.util.SPUtils.getInstance().getInt("notifyPos", 0);
        // The raw counter is stored one higher and wrapped only on read. Example: notifyPos 7 with
        // 3 items shows item 7 % 3 = 1 and stores 8.
        com.blankj.utilcode.util.SPUtils.getInstance().put("notifyPos", index + 1);


        NotifyContentData data = notifyContentDataList.get(nextIndex);

        showNotification(context, data);
    }

    /**
     * type must hold a decimal integer string, since it is parsed with Integer.parseInt below.
     */
    public static void showNotification(Context context, NotifyContentData contentData) {
        if (contentData == null) return;

        String url = contentData.getUrl();
        String title = contentData.getTitle();
        String go = contentData.getGo();
        String content = contentData.getContent();

        int type = Integer.parseInt(contentData.getType());

        Log.e("afwafs", "title=" + title);

        // Cached in the static field so the next sendNextNotify can cancel this notification.
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null) return;

        // Android O and later need a channel before posting. This one has default importance, no
        // vibration and no sound.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel("10284", "notification channel", NotificationManager.IMPORTANCE_DEFAULT);
            mChannel.setImportance(NotificationManager.IMPORTANCE_DEFAULT);
            mChannel.setDescription("notification description");
            mChannel.setLightColor(Color.RED);
            mChannel.enableVibration(false);
            mChannel.setVibrationPattern(new long[]{0});
            mChannel.setSound(null, null);
            notificationManager.createNotificationChannel(mChannel);
        }

        notificationManager.cancel(10284);

        int id = R.layout.customer_notitfication_layout;


        // Types 111–115 use layout2, types 121–124 use layout2_small, and every other type uses
        // the default layout.
        if (type >= 111 && type < 116) {
            id = R.layout.customer_notitfication_layout2;
        } else if (type >= 121 && type < 125) {
            id = R.layout.customer_notitfication_layout2_small;
        } else {
            id = R.layout.customer_notitfication_layout;
        }

        RemoteViews remoteView = new RemoteViews(context.getPackageName(), id);
        // The RemoteViews text and icon ids are taken from butterknife.R, so the chosen layouts
        // must contain views with those ids.
        remoteView.setTextViewText(butterknife.R.id.title, title);
        remoteView.setTextViewText(butterknife.R.id.text, content);

        //设置图片
        remoteView.setImageViewResource(butterknife.R.id.icon, getNotifyIcon(type));

        remoteView.setTextColor(butterknife.R.id.title, ContextCompat.getColor(context, com.vr9.cv62.tvl.R.color.notify_title_color));
        remoteView.setTextColor(butterknife.R.id.text, ContextCompat.getColor(context, com.vr9.cv62.tvl.R.color.notify_desc_color));

        Intent intent = null;
        // An empty url, or go "appBrowser", opens SplashActivity. Any other go value with a url
        // opens BrowserUrlActivity.
        if (!url.equals("")) {
            if (go.equals("appBrowser")) {
                intent = new Intent(context, SplashActivity.class);
            } else if (go.equals("systemBrowser")) {
                intent = new Intent(context, BrowserUrlActivity.class);
            } else if (go.equals("alipay")) {
                intent = new Intent(context, BrowserUrlActivity.class);
            } else if (go.equals("weChat")) {
                intent = new Intent(context, BrowserUrlActivity.class);
            } else {
                intent = new Intent(context, BrowserUrlActivity.class);
            }
        } else {
            intent = new Intent(context, SplashActivity.class);
        }

        // url, title and go are passed as extras so the opened screen can act on them.
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("go", go);

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Request code 1 with FLAG_UPDATE_CURRENT reuses one PendingIntent, replacing its extras
        // with this notification's values.
        PendingIntent pIntent = PendingIntent.getActivity(context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "10284");

        builder.setAutoCancel(true)
                .setContent(remoteView)
                .setContentIntent(pIntent)
                .setWhen(System.currentTimeMillis())
                .setContentTitle(title)
                .setContentText(content)
                .setVibrate(new long[]{0})
                .setDefaults(16)
                .setSound(null)
                .setGroup("group")
                .setOngoing(false)
                .setSmallIcon(R.mipmap.ic_launcher_round)
                .setChannelId("10284")
        ;

        Notification notification = builder.build();

        // The fixed id 10284 makes this notification replace any earlier one.
        notificationManager.notify(10284, notification);
    }

    /**
     * Types 1–18, 111–115 and 121–124 each map to their own icon. Any other type falls back to
     * icon_notify_19.
     */
    public static int getNotifyIcon(int type) {
        switch (type) {
            case 1:
                return R.mipmap.icon_notify_1;
            case 2:
                return R.mipmap.icon_notify_2;
            case 3:
                return R.mipmap.icon_notify_3;
            case 4:
                return R.mipmap.icon_notify_4;
            case 5:
                return R.mipmap.icon_notify_5;
            case 6:
                return R.mipmap.icon_notify_6;
            case 7:
                return R.mipmap.icon_notify_7;
            case 8:
                return R.mipmap.icon_notify_8;
            case 9:
                return R.mipmap.icon_notify_9;
            case 10:
                return R.mipmap.icon_notify_10;
            case 11:
                return R.mipmap.icon_notify_11;
            case 12:
                return R.mipmap.icon_notify_12;
            case 13:
                return R.mipmap.icon_notify_13;
            case 14:
                return R.mipmap.icon_notify_14;
            case 15:
                return R.mipmap.icon_notify_15;
            case 16:
                return R.mipmap.icon_notify_16;
            case 17:
                return R.mipmap.icon_notify_17;
            case 18:
                return R.mipmap.icon_notify_18;
            case 111:
                return R.mipmap.icon_notify_111;
            case 112:
                return R.mipmap.icon_notify_112;
            case 113:
                return R.mipmap.icon_notify_113;
            case 114:
                return R.mipmap.icon_notify_114;
            case 115:
                return R.mipmap.icon_notify_115;
            case 121:
                return R.mipmap.icon_notify_121;
            case 122:
                return R.mipmap.icon_notify_122;
            case 123:
                return R.mipmap.icon_notify_123;
            case 124:
                return R.mipmap.icon_notify_124;
        }

        return R.mipmap.icon_notify_19;
    }

}
