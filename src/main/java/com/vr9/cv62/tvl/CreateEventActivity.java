/*
 * Drives a form screen for creating or editing a calendar event, storing the result in Realm.
 * initData fills the date, start and end time, importance and repeat fields either from the
 * current clock or, when the intent carries an eventId, from the matching stored record.
 * onViewClicked opens a picker dialog per field and writes the choice back into those fields and
 * their labels. submit validates the fields, then either saves one record synchronously or builds
 * a repeating series on a worker thread and inserts it asynchronously. After saving it posts
 * event-bus codes, shows a toast and closes the screen.
 */
package com.vr9.cv62.tvl;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.vr9.cv62.tvl.application.App;
import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.bean.RecordEventData;
import com.vr9.cv62.tvl.bean.RepeatData;

import app.calendar.util.CommonUtils;
import app.calendar.util.CalendarUtil;
import app.calendar.util.DialogHelper;
import app.calendar.util.RepeatListener;

import io.realm.Realm;

import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@SuppressLint({"NonConstantResourceId", "SetTextI18n"})
public class CreateEventActivity extends BaseActivity {

    @BindView(R.id.iv_screen)
    public ImageView iv_screen;
    @BindView(R.id.tv_create_event)
    public TextView tv_create_event;
    @BindView(R.id.et_title)
    public EditText et_title;
    @BindView(R.id.et_content)
    public EditText et_content;
    @BindView(R.id.tv_event_date)
    public TextView tv_event_date;
    @BindView(R.id.tv_start_time)
    public TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    public TextView tv_end_time;
    @BindView(R.id.tv_importance_level)
    public TextView tv_importance_level;
    @BindView(R.id.tv_repeat)
    public TextView tv_repeat;
    // Day number for today, from the App instance; the date picker receives it and submit compares
    // it against CommonUtils.daysSinceBase of the chosen date.
    public int todayDateNum;
    public int year;
    // Holds a 1-based month (January is 1), unlike java.util.Calendar.MONTH.
    public int month;
    public int day;
    public int startHour;
    public int startMinute;
    public int endHour;
    public int endMinute;
    public int importanceLevel;
    public int repeatLevel;
    // Set only when the intent carries a non-empty eventId; it switches the button label, the
    // toast texts and the extra event-bus posts in submit.
    public boolean editMode; //是否是编辑模式
    // Assigned by saveSingleEvent or createRepeatEvents when the new record ids are made; submit
    // and the repeat success path post it after saving.
    public String eventId;

    @Override
    public int getLayout() {
        return R.layout.activity_create_event;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusHeight(iv_screen);
        addScaleTouch2(tv_create_event);
        initData();
    }

    public final void initData() {
        // Keeps only the first filter already on et_content (it must have at least one) and adds
        // newlineFilter after it; any later filters are dropped.
        InputFilter[] filters = et_content.getFilters();
        InputFilter[] newFilters = new InputFilter[]{filters[0], newlineFilter};
        et_content.setFilters(newFilters);
        //lấy ngày
        todayDateNum = App.getInstance().todayDateNum;
        Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so one is added to match the 1-based month stored in
        // records and shown as year.month.day.
        month = c.get(Calendar.MONTH) + 1;
        day = c.get(Calendar.DAY_OF_MONTH);
        // Start and end both begin at the current minute, so the end-not-before-start rule holds
        // from the start.
        startHour = endHour = c.get(Calendar.HOUR_OF_DAY);
        startMinute = endMinute = c.get(Calendar.MINUTE);
        importanceLevel = 0;
        repeatLevel = 0;
        //nếu là quy trình sửa đổi，Các tham số được nhập lại
        if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("eventId"))) {
            editMode = true;
            tv_create_event.setText("完成");
            RealmQuery<RecordEventData> rq = realm.where(RecordEventData.class);
            rq.equalTo("eventId", getIntent().getStringExtra("eventId"));
            // If no record matches, the fields keep the current-clock defaults and the text boxes
            // stay empty.
            RecordEventData res = rq.findFirst();
            if (res != null) {
                year = res.getYear();
                month = res.getMonth();
                day = res.getDay();
                String startTimeStr = res.getStartTime();
                String endTimeStr = res.getEndTime();
                String[] startTimes = startTimeStr.split(":");
                String[] endTimes = endTimeStr.split(":");
                // Times are expected as "HH:mm"; "09:05" splits into ["09","05"] and parses to 9
                // and 5, while any other shape leaves the defaults in place.
                if (startTimes != null && startTimes.length == 2) {
                    startHour = Integer.parseInt(startTimes[0]);
                    startMinute = Integer.parseInt(startTimes[1]);
                }
                if (endTimes != null && endTimes.length == 2) {
                    endHour = Integer.parseInt(endTimes[0]);
                    endMinute = Integer.parseInt(endTimes[1]);
                }
                importanceLevel = res.getImportanceLevel();
                repeatLevel = res.getRepeatLevel();

                et_title.setText(res.getTitle());
                et_content.setText(res.getContent());
            }
        }
        // Labels are filled after both branches so they show either the defaults or the loaded
        // values.
        tv_event_date.setText(year + "." + month + "." + day);
        tv_start_time.setText(formatTime(startHour, startMinute));
        tv_end_time.setText(formatTime(endHour, endMinute));
        tv_importance_level.setText(CalendarUtil.getImportanceName(importanceLevel));
        tv_importance_level.setTextColor(CalendarUtil.getTextColor(importanceLevel, true));
        tv_repeat.setText(CalendarUtil.getRepeatTypeName(repeatLevel));
    }

    @OnClick({R.id.iv_back, R.id.ll_start_time, R.id.ll_end_time, R.id.tv_create_event, R.id.tv_event_date, R.id.tv_importance_level, R.id.tv_repeat})
    public void onViewClicked(View view) {
        // Ignores taps that come too quickly after the previous one, so one tap opens at most one
        // dialog.
        if (isFastClick())
            return;
        // Hides the keyboard so it does not cover the dialog that opens next.
        hideSoftInput();
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_start_time:
                //thời gian bắt đầu
                DialogHelper.showTimeDialog(this, startHour, startMinute, new DialogHelper.TimeSelectListener() {
                    @Override
                    public void onTimeSelected(int hour, int minute) {
                        startHour = hour;
                        startMinute = minute;
                        tv_start_time.setText(formatTime(startHour, startMinute));
                        //Sau khi chọn thời gian bắt đầu，Thời điểm kết thúc cũng cập nhật đồng bộ
                        if (toMinutes(startHour, startMinute) > toMinutes(endHour, endMinute)) {
                            endHour = hour;
                            endMinute = minute;
                            tv_end_time.setText(formatTime(endHour, endMinute));
                        }
                    }
                });
                break;
            case R.id.ll_end_time:
                //thời gian kết thúc
                DialogHelper.showTimeDialog(this, endHour, endMinute, new DialogHelper.TimeSelectListener() {
                    @Override
                    public void onTimeSelected(int hour, int minute) {
                        endHour = hour;
                        endMinute = minute;
                        // An end earlier than the start is rejected: it is reset to the start time
                        // and the user is warned, so the label never shows an invalid range.
                        if (toMinutes(startHour, startMinute) > toMinutes(endHour, endMinute)) {
                            endHour = startHour;
                            endMinute = startMinute;
                            CommonUtils.showToast(CreateEventActivity.this, "结束时间不可小于开始时间！");
                        }
                        tv_end_time.setText(formatTime(endHour, endMinute));
                    }
                });
                break;
            case R.id.tv_create_event:
                submit();
                break;
            case R.id.tv_event_date:
                //ngày phát sinh
                DialogHelper.showDateDialog(this, todayDateNum, year, month, day, new DialogHelper.DateSelectListener() {
                    @Override
                    public void onDateSelected(int year, int month, int day) {
                        // The listener parameters shadow the fields, so the qualified this is
                        // needed to write the activity's state.
                        CreateEventActivity.this.year = year;
                        CreateEventActivity.this.month = month;
                        CreateEventActivity.this.day = day;
                        tv_event_date.setText(year + "." + month + "." + day);
                    }
                });
                break;
            case R.id.tv_importance_level:
                //mức độ quan trọng
                DialogHelper.showImportanceDialog(this, importanceLevel, new DialogHelper.ImportanceSelectListener() {
                    @Override
                    public void onImportanceSelected(int level) {
                        importanceLevel = level;
                        tv_importance_level.setText(CalendarUtil.getImportanceName(level));
                        tv_importance_level.setTextColor(CalendarUtil.getTextColor(level, true));
                    }
                });
                break;
            case R.id.tv_repeat:
                //lặp chu kỳ
                DialogHelper.showRepeatDialog(this, repeatLevel, new DialogHelper.RepeatSelectListener() {
                    @Override
                    public void onRepeatSelected(int repeat) {
                        repeatLevel = repeat;
                        tv_repeat.setText(CalendarUtil.getRepeatTypeName(repeat));
                    }
                });
                break;
        }
    }

    public final void submit() {
        // Validation runs in order: non-empty title, then for today a start after the present
        // minute, then end not before start; the first failure shows a toast and returns without
        // saving.
        if (et_title.getText().toString().equals("")) {
            CommonUtils.showToast(this, "标题不能为空!");
            return;
        }
        //Nếu là hôm nay, thời gian bắt đầu phải sau thời gian hiện tại
        Calendar c = Calendar.getInstance();
        if (todayDateNum == CommonUtils.daysSinceBase(year, month, day)) {
            // Uses <=, so a start equal to the present minute fails too: at 14:30 (870), a start
            // of 14:30 (870) is refused and 14:31 (871) is accepted.
            if (toMinutes(startHour, startMinute) <= toMinutes(c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE))) {
                CommonUtils.showToast(this, "开始时间不可小于当前时间");
                return;
            }
        }
        if (toMinutes(startHour, startMinute) > toMinutes(endHour, endMinute)) {
            CommonUtils.showToast(this, "结束时间不可小于开始时间！");
            return;
        }

        if (editMode) {
            // In edit mode, code 6 is posted before anything is saved.
            postEventBus(6, null);
        }
        // A non-repeating event is written synchronously on the UI thread, so the success toast
        // and finish follow at once; repeating series go through the loading dialog and a
        // background build.
        if (repeatLevel == 0) {
            //không lặp lai
            saveSingleEvent();
            postEventBus(4, null);
            if (editMode) {
                // eventId here is the id that saveSingleEvent just made for the new record.
                postEventBus(5, eventId);
            }
            CommonUtils.showToast(this, editMode ? "日程修改成功" : "日程创建成功！");
            finish();
        } else {
            DialogHelper.showLoading(this, editMode ? "日程修改中..." : "日程创建中...");
            createRepeatEvents(new RepeatListener() {
                @Override
                public void onFail() {
                    // Both callbacks hop to the UI thread for dialog, toast and finish work, and
                    // do nothing if the screen is already closing.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (isFinishing())
                                return;
                            DialogHelper.dismissLoading();
                            CommonUtils.showToast(CreateEventActivity.this, isEditMode(CreateEventActivity.this) ? "日程修改失败" : "日程创建失败！");
                            finish();
                        }
                    });
                }

                @Override
                public void success() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (isFinishing())
                                return;
                            DialogHelper.dismissLoading();
                            postEventBus(4, null);
                            if (isEditMode(CreateEventActivity.this)) {
                                postEventBus(5, getEventId(CreateEventActivity.this));
                            }
                            CommonUtils.showToast(CreateEventActivity.this, isEditMode(CreateEventActivity.this) ? "日程修改成功" : "日程创建成功！");
                            finish();
                        }
                    });
                }
            });
        }
    }

    // Reads the text boxes on the calling UI thread, builds one record per date from
    // CalendarUtil.generateRepeats on a new thread, then hands the list to a Realm async
    // transaction started back on the UI thread. The listener gets success or onFail from that
    // transaction.
    public final void createRepeatEvents(final RepeatListener iRepeatListener) {
        final List<RecordEventData> repeatEvents = new ArrayList<>();
        final String title = et_title.getText().toString();
        final String content = et_content.getText().toString();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Skips the whole build if the screen is already closing when the thread starts.
                if (isFinishing())
                    return;
                // Repeat levels 3 and 4 wait 200 ms before the dates are generated; an interrupt
                // only prints its trace and the build continues.
                if (getRepeatLevel(CreateEventActivity.this) == 3 || getRepeatLevel(CreateEventActivity.this) == 4) {
                    try {
                        Thread.sleep(200);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

                List<RepeatData> dates = CalendarUtil.generateRepeats(getYear(CreateEventActivity.this), getMonth(CreateEventActivity.this), getDay(CreateEventActivity.this), getRepeatLevel(CreateEventActivity.this));
                int i = 0;
                // One timestamp names the whole series: with timestamp T, records get ids T1, T2,
                // T3… and all share repeat type T.
                String repeatType = String.valueOf(System.currentTimeMillis());
                // Stored before the loop so it equals the id given to the first generated record,
                // since i is 1 on the first pass.
                setEventId(CreateEventActivity.this, repeatType + "1");
                for (RepeatData date : dates) {
                    int y = date.getYear();
                    int m = date.getMonth();
                    int d = date.getDay();
                    i++;
                    RecordEventData event = new RecordEventData();
                    event.setEventId(repeatType + i);
                    event.setRepeatLevel(getRepeatLevel(CreateEventActivity.this));
                    // submit calls this method only for non-zero repeat levels, so there every
                    // record gets the series timestamp as its repeat type.
                    event.setRepeatType(getRepeatLevel(CreateEventActivity.this) == 0 ? "0" : repeatType);
                    event.setYear(y);
                    event.setMonth(m);
                    event.setDay(d);
                    int dateNum = CommonUtils.daysSinceBase(y, m, d);
                    event.setDateNum(dateNum);
                    // Sort key in minutes across days: dateNum 100 with start 09:30 gives 100*1440
                    // + 570 = 144570.
                    event.setTimeNum(dateNum * 24 * 60 + getStartHour(CreateEventActivity.this) * 60 + getStartMinute(CreateEventActivity.this));
                    // The EditText contents were read on the UI thread before the worker started.
                    event.setTitle(title);
                    event.setContent(content);
                    event.setStartTime(formatTime(getStartHour(CreateEventActivity.this), getStartMinute(CreateEventActivity.this)));
                    event.setEndTime(formatTime(getEndHour(CreateEventActivity.this), getEndMinute(CreateEventActivity.this)));
                    event.setImportanceLevel(getImportanceLevel(CreateEventActivity.this));
                    repeatEvents.add(event);
                }
                // The async transaction is started from the UI thread, where the activity's Realm
                // instance is used, rather than from this worker.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isFinishing())
                            return;
                        // Lưu kết quả
                        realm.executeTransactionAsync(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm realm) {
                                        // Inserts the whole list in one background transaction, so
                                        // either all records of the series are written or the
                                        // error callback runs.
                                        realm.insert(repeatEvents);
                                    }
                                }, new Realm.Transaction.OnSuccess() {
                                    @Override
                                    public void onSuccess() {
                                        iRepeatListener.success();
                                    }
                                },
                                new Realm.Transaction.OnError() {
                                    @Override
                                    public void onError(Throwable error) {
                                        iRepeatListener.onFail();
                                    }
                                });
                    }
                });
            }
        }).start();
    }

    // Builds one record from the current fields and writes it with a blocking transaction on the
    // activity's Realm.
    public final void saveSingleEvent() {
        RecordEventData event = new RecordEventData();
        // Assigns the new id to the eventId field in the same step, which submit then posts for
        // edit mode.
        event.setEventId(eventId = String.valueOf(System.currentTimeMillis()));
        event.setRepeatLevel(repeatLevel);
        // Repeat type is "0" for non-repeating events; otherwise it is the event's own id.
        event.setRepeatType(repeatLevel == 0 ? "0" : eventId);
        event.setYear(year);
        event.setMonth(month);
        event.setDay(day);
        event.setDateNum(CommonUtils.daysSinceBase(year, month, day));
        // Same minute-based sort key as the series records: dateNum * 1440 plus the start in
        // minutes.
        event.setTimeNum(event.getDateNum() * 24 * 60 + startHour * 60 + startMinute);
        event.setTitle(et_title.getText().toString());
        event.setContent(et_content.getText().toString());
        event.setStartTime(formatTime(startHour, startMinute));
        event.setEndTime(formatTime(endHour, endMinute));
        event.setImportanceLevel(importanceLevel);
        realm.beginTransaction();
        realm.copyToRealm(event);
        realm.commitTransaction();
    }

    // Zero-pads both parts to at least two digits: (9, 5) gives "09:05" and (14, 30) gives
    // "14:30". This is the "HH:mm" form that initData splits back apart.
    public final String formatTime(int h, int m) {
        StringBuilder builder = new StringBuilder();
        if (h < 10) {
            builder.append("0");
        }
        builder.append(h).append(":");
        if (m < 10) {
            builder.append("0");
        }
        builder.append(m);
        return builder.toString();
    }

    // Minutes since midnight, used to compare start, end and current times within one day; 23:59
    // gives 1439.
    public final int toMinutes(int h, int m) {
        return h * 60 + m;
    }

    // Created when the activity object is constructed, so it already exists when initData installs
    // it.
    public final InputFilter newlineFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start,
                                   int end, Spanned dest, int dstart, int dend) {
            // Strips newlines from both typed and pasted text; text without one is kept as it
            // is, spans included.
            String text = source.subSequence(start, end).toString();
            return text.contains("\n") ? text.replace("\n", "") : null;
        }
    };

    // Static accessors let the anonymous listeners and the worker thread read the activity's
    // fields through an explicit instance.
    public static int getYear(CreateEventActivity it) {
        return it.year;
    }

    public static int getMonth(CreateEventActivity it) {
        return it.month;
    }

    public static int getDay(CreateEventActivity it) {
        return it.day;
    }

    public static int getRepeatLevel(CreateEventActivity it) {
        return it.repeatLevel;
    }

    public static int getStartHour(CreateEventActivity it) {
        return it.startHour;
    }

    public static int getStartMinute(CreateEventActivity it) {
        return it.startMinute;
    }

    public static int getEndHour(CreateEventActivity it) {
        return it.endHour;
    }

    public static int getEndMinute(CreateEventActivity it) {
        return it.endMinute;
    }

    public static int getImportanceLevel(CreateEventActivity it) {
        return it.importanceLevel;
    }

    public static boolean isEditMode(CreateEventActivity it) {
        return it.editMode;
    }

    public static String getEventId(CreateEventActivity it) {
        return it.eventId;
    }

    // Each setter stores the value and returns it, like an assignment expression.
    public static int setYear(CreateEventActivity it, int value) {
        return it.year = value;
    }

    public static int setMonth(CreateEventActivity it, int value) {
        return it.month = value;
    }

    public static int setDay(CreateEventActivity it, int value) {
        return it.day = value;
    }

    public static int setRepeatLevel(CreateEventActivity it, int value) {
        return it.repeatLevel = value;
    }

    public static int setStartHour(CreateEventActivity it, int value) {
        return it.startHour = value;
    }

    public static int setStartMinute(CreateEventActivity it, int value) {
        return it.startMinute = value;
    }

    public static int setEndHour(CreateEventActivity it, int value) {
        return it.endHour = value;
    }

    public static int setEndMinute(CreateEventActivity it, int value) {
        return it.endMinute = value;
    }

    public static int setImportanceLevel(CreateEventActivity it, int value) {
        return it.importanceLevel = value;
    }

    public static String setEventId(CreateEventActivity it, String value) {
        return it.eventId = value;
    }

    // Static forms of toMinutes and formatTime that take the instance explicitly.
    public static int toMinutesOf(CreateEventActivity it, int h, int m) {
        return it.toMinutes(h, m);
    }

    public static String formatTimeOf(CreateEventActivity it, int h, int m) {
        return it.formatTime(h, m);
    }

}
