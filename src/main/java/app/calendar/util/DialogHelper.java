/*
 * Shows the calendar's modal AnyLayer dialogs: a notification prompt, a delete-mode choice for
 * repeating events, wheel pickers for repeat rule, importance and time, a month calendar for
 * dates, and a loading overlay. While a picker is open, its current selection lives in a static
 * field. The caller's starting value is written there first, each wheel scroll overwrites it
 * through a setter, and the confirm button reads it back through a getter and hands it to the
 * caller's listener. Because these fields are shared, opening another dialog of the same kind
 * resets the value. The loading overlay is likewise kept in one static field so that showLoading
 * and dismissLoading act on the same layer.
 */
package app.calendar.util;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.haibin.calendarview.CalendarView;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.wighet.WheelPicker;

import com.haibin.calendarview.Calendar;

import java.util.ArrayList;
import java.util.List;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

/**
 * 日历事件相关弹窗工具类
 */
public class DialogHelper {

    /** 删除时是否删除此后事件 */
    public static boolean deleteAfter = false;
    /** 重复规则选中索引 */
    public static int repeatIndex = 0;
    /** 重要性选中索引 */
    public static int importanceIndex = 0;
    /** 时间选择器：小时 */
    public static int hour = 0;
    /** 时间选择器：分钟 */
    public static int minute = 0;
    /** loading 全局引用，防止重复创建 */
    public static AnyLayer loadingLayer;

    /**
     * Getters return whatever the matching setter or show method stored last. The confirm handlers
     * read through them so they report the wheel's latest position.
     */
    public static int getRepeatIndex() {
        return repeatIndex;
    }

    public static int getImportanceIndex() {
        return importanceIndex;
    }

    public static int getHour() {
        return hour;
    }

    public static int getMinute() {
        return minute;
    }

    /** 关闭 loading */
    public static void dismissLoading() {
        // Checking both null and isShow makes this a no-op when no loading layer was ever created
        // or it is already closed.
        if (loadingLayer != null && loadingLayer.isShow()) {
            loadingLayer.dismiss();
        }
    }

    /**
     * Each setter stores the value unchecked and returns the same value. Any int is kept, so the
     * range is only what the wheel positions produce.
     */
    public static int setRepeatIndex(int index) {
        repeatIndex = index;
        return index;
    }

    public static int setImportanceIndex(int index) {
        importanceIndex = index;
        return index;
    }

    public static int setHour(int value) {
        hour = value;
        return value;
    }

    public static int setMinute(int value) {
        minute = value;
        return value;
    }

    /** 通知提示弹窗 */
    public static void showUpdateDialog(Activity activity) {
        // Cannot be closed with the back key. The update button opens the system notification
        // settings before dismissing, and the close icon only dismisses. Nothing is reported back
        // to the caller.
        AnyLayer.with(activity)
                .contentView(R.layout.dialog_jupsh_layout)
                .cancelableOnClickKeyBack(false)
                .backgroundColorInt(ContextCompat.getColor(activity, R.color.cl_90000))
                .onClick(R.id.btn_update, (layer, v) -> {
                    CommonUtils.openNotificationSettings(activity);
                    layer.dismiss();
                })
                .onClick(R.id.iv_data_error_close, (layer, v) -> layer.dismiss())
                .show();
    }

    /** 重复事件删除选项弹窗 */
    public static void showDeleteModeDialog(Context context, DeleteModeListener listener) {
        // Neither an outside touch nor the back key closes it, so the user must press cancel or
        // confirm. Both buttons use onClickToDismiss, so the layer closes on either one and the
        // listener (which must not be null) is then called.
        AnyLayer.with(context)
                .contentView(R.layout.dialog_repeat_delete)
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .backgroundColorInt(context.getResources().getColor(R.color.dialog_bg))
                .gravity(Gravity.CENTER)
                .bindData(new LayerManager.IDataBinder() {
                    @Override
                    public void bind(AnyLayer layer) {
                        // Reset on every bind so the confirm result is false unless the user taps
                        // the "delete later events too" row in this dialog. A previous dialog's
                        // choice never leaks in.
                        deleteAfter = false;
                        ConstraintLayout clDeleteNow = layer.getView(R.id.cl_delete_now);
                        ConstraintLayout clDeleteAfter = layer.getView(R.id.cl_delete_after);
                        ImageView ivSelectNow = layer.getView(R.id.iv_select_now);
                        ImageView ivSelectAfter = layer.getView(R.id.iv_select_after);
                        clDeleteNow.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                deleteAfter = false;
                                // The chosen row gets the colour at full alpha and the other row
                                // the same colour at zero alpha, which makes it transparent.
                                // INVISIBLE keeps the unchosen tick's space, so the rows do not
                                // shift.
                                clDeleteNow.setBackgroundColor(0xFFF3FBFF);
                                clDeleteAfter.setBackgroundColor(0x00F3FBFF);
                                ivSelectNow.setVisibility(View.VISIBLE);
                                ivSelectAfter.setVisibility(View.INVISIBLE);
                            }
                        });
                        clDeleteAfter.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Tapping this row is the only way the confirm result becomes
                                // true.
                                deleteAfter = true;
                                clDeleteNow.setBackgroundColor(0x00F3FBFF);
                                clDeleteAfter.setBackgroundColor(0xFFF3FBFF);
                                ivSelectNow.setVisibility(View.INVISIBLE);
                                ivSelectAfter.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                })
                .onClickToDismiss(R.id.tv_cancel, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer layer, View v) {
                        // Cancel reports no choice at all, not even deleteAfter.
                        listener.cancel();
                    }
                })
                .onClickToDismiss(R.id.tv_sure, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer layer, View v) {
                        // deleteAfter is read at click time, so it reflects the last row tapped.
                        listener.onConfirm(deleteAfter);
                    }
                })
                .show();
    }

    /** 重复规则选择弹窗 */
    public static void showRepeatDialog(Context context, int currentIndex, RepeatSelectListener listener) {
        // The wheel opens on the caller's value. Confirming without scrolling returns it
        // unchanged: with currentIndex 2 the wheel starts on "weekly" and confirm reports 2.
        repeatIndex = currentIndex;
        // Filled inside bind. A list position is the repeat index: 0 never, 1 daily, 2 weekly, 3
        // monthly, 4 yearly.
        List<String> items = new ArrayList<>();
        AnyLayer.with(context)
                .contentView(R.layout.dialog_level_select)
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .backgroundColorInt(context.getResources().getColor(R.color.dialog_bg))
                .gravity(Gravity.CENTER)
                .bindData(new LayerManager.IDataBinder() {
                    @Override
                    public void bind(AnyLayer layer) {
                        TextView tvTitle = layer.getView(R.id.tv_title);
                        tvTitle.setText("重复");
                        items.add("从不");
                        items.add("每天");
                        items.add("每周");
                        items.add("每月");
                        items.add("每年");
                        WheelPicker wheelPicker = layer.getView(R.id.wheelpicker_level);
                        wheelPicker.setFont(3);
                        wheelPicker.setData(items);
                        wheelPicker.setSelectedItemPosition(getRepeatIndex());
                        wheelPicker.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(WheelPicker picker, Object data, int position) {
                                // Every wheel stop overwrites the shared index. If the user then
                                // cancels, the changed value stays in the field but is never
                                // reported.
                                setRepeatIndex(position);
                            }
                        });
                    }
                })
                .onClickToDismiss(R.id.tv_cancel)
                .onClick(R.id.tv_sure, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer layer, View v) {
                        // tv_sure uses plain onClick, not onClickToDismiss, so the layer must be
                        // dismissed here explicitly before the listener receives the index.
                        layer.dismiss();
                        listener.onRepeatSelected(getRepeatIndex());
                    }
                })
                .show();
    }

    /** 事件重要性选择弹窗 */
    public static void showImportanceDialog(Context context, int currentIndex, ImportanceSelectListener listener) {
        // Same seeding as the repeat dialog, so confirming without scrolling returns currentIndex.
        importanceIndex = currentIndex;
        List<String> items = new ArrayList<>();
        AnyLayer.with(context)
                .contentView(R.layout.dialog_level_select)
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .backgroundColorInt(context.getResources().getColor(R.color.dialog_bg))
                .gravity(Gravity.CENTER)
                .bindData(new LayerManager.IDataBinder() {
                    @Override
                    public void bind(AnyLayer layer) {
                        // Position is the importance index: 0 neither urgent nor important, 1
                        // important but not urgent, 2 urgent but not important, 3 urgent and
                        // important.
                        items.add("不紧急不重要");
                        items.add("重要不紧急");
                        items.add("紧急不重要");
                        items.add("紧急且重要");
                        WheelPicker wheelPicker = layer.getView(R.id.wheelpicker_level);
                        wheelPicker.setFont(3);
                        wheelPicker.setData(items);
                        wheelPicker.setSelectedItemPosition(getImportanceIndex());
                        wheelPicker.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(WheelPicker picker, Object data, int position) {
                                // Only the shared field changes here. The listener hears nothing
                                // until confirm.
                                setImportanceIndex(position);
                            }
                        });
                    }
                })
                .onClickToDismiss(R.id.tv_cancel)
                .onClick(R.id.tv_sure, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer layer, View v) {
                        layer.dismiss();
                        // Reports the last wheel position, or the seeded currentIndex if the wheel
                        // never moved.
                        listener.onImportanceSelected(getImportanceIndex());
                    }
                })
                .show();
    }

    /** 时间选择器弹窗 */
    public static void showTimeDialog(Context context, int initHour, int initMin, TimeSelectListener listener) {
        // Seeded so that both wheels open on the caller's time and an untouched confirm returns it
        // as given.
        hour = initHour;
        minute = initMin;
        List<String> hourItems = new ArrayList<>();
        List<String> minItems = new ArrayList<>();
        AnyLayer.with(context)
                .contentView(R.layout.dialog_time_select)
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .backgroundColorInt(context.getResources().getColor(R.color.dialog_bg))
                .gravity(Gravity.CENTER)
                .bindData(new LayerManager.IDataBinder() {
                    @Override
                    public void bind(AnyLayer layer) {
                        // Labels are generated so that a position equals its value: position 7
                        // reads "7". This lets positions be used directly as hour (0–23) and
                        // minute (0–59) with no conversion.
                        for (int i = 0; i < 24; i++) {
                            hourItems.add(i + "");
                        }
                        for (int i = 0; i < 60; i++) {
                            minItems.add(i + "");
                        }
                        WheelPicker pickerHour = layer.getView(R.id.wheelpicker_hour);
                        WheelPicker pickerMin = layer.getView(R.id.wheelpicker_min);
                        pickerHour.setData(hourItems);
                        pickerHour.setSelectedItemPosition(getHour());
                        pickerMin.setData(minItems);
                        pickerMin.setSelectedItemPosition(getMinute());
                        pickerHour.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(WheelPicker picker, Object data, int position) {
                                // Hour and minute are stored independently, so scrolling one wheel
                                // never disturbs the other's value.
                                setHour(position);
                            }
                        });
                        pickerMin.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(WheelPicker picker, Object data, int position) {
                                setMinute(position);
                            }
                        });
                    }
                })
                .onClickToDismiss(R.id.tv_cancel)
                .onClick(R.id.tv_sure, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer layer, View v) {
                        // Dismisses, then passes the hour and minute as they stand when confirm is
                        // pressed.
                        layer.dismiss();
                        listener.onTimeSelected(getHour(), getMinute());
                    }
                })
                .show();
    }

    /** 日期选择弹窗 */
    public static void showDateDialog(Context context, int minDays, int initYear, int initMonth, int initDay, DateSelectListener listener) {
        // 使用数组包装以支持在 lambda/匿名类中修改
        final int[] currentYear = {initYear};
        final int[] currentMonth = {initMonth};
        final int[] currentDay = {initDay};

        AnyLayer.with(context)
                .contentView(R.layout.dialog_date_select)
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .backgroundColorInt(context.getResources().getColor(R.color.dialog_bg))
                .gravity(Gravity.CENTER)
                .bindData(layer -> {
                    TextView tvDate = layer.getView(R.id.tv_date);
                    CalendarView mCalendarView = layer.getView(R.id.mCalendarView);
                    ImageView ivLeft = layer.getView(R.id.iv_left);
                    ImageView ivRight = layer.getView(R.id.iv_right);
                    // The label uses no zero padding, so month 3, day 5 shows as "year.3.5".
                    tvDate.setText(currentYear[0] + "." + currentMonth[0] + "." + currentDay[0]);
                    // A year change replaces only the year. Month and day keep their earlier
                    // values until a day is selected, so the label and the confirm result may
                    // combine the new year with the old month and day.
                    mCalendarView.setOnYearChangeListener(new CalendarView.OnYearChangeListener() {
                        @Override
                        public void onYearChange(int year) {
                            currentYear[0] = year;
                            tvDate.setText(currentYear[0] + "." + currentMonth[0] + "." + currentDay[0]);
                        }
                    });
                    mCalendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
                        @Override
                        public void onCalendarOutOfRange(Calendar calendar) {

                        }
                        @Override
                        public void onCalendarSelect(Calendar calendar, boolean isClick) {
                            // A selection replaces all three parts at once, keeping the label and
                            // the confirmed value in step.
                            currentYear[0] = calendar.getYear();
                            currentMonth[0] = calendar.getMonth();
                            currentDay[0] = calendar.getDay();
                            tvDate.setText(currentYear[0] + "." + currentMonth[0] + "." + currentDay[0]);
                        }
                    });
                    // Runs after both listeners are attached, so the calendar opens on the
                    // caller's starting date.
                    mCalendarView.scrollToCalendar(currentYear[0], currentMonth[0], currentDay[0]);
                    ivLeft.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The arrow buttons only move the calendar page. They change no stored
                            // date unless the library reports a selection through the listener
                            // above.
                            mCalendarView.scrollToPre(false);
                        }
                    });
                    ivRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mCalendarView.scrollToNext(false);
                        }
                    });
                })
                .onClickToDismiss(R.id.tv_cancel)
                .onClick(R.id.tv_sure, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer layer, View v) {
                        // The chosen date is turned into a day count by CommonUtils.daysSinceBase
                        // and compared with minDays. A smaller count shows a toast saying past
                        // events cannot be created and returns early, so the dialog stays open.
                        // minDays is therefore the earliest allowed day in that same count.
                        if (CommonUtils.daysSinceBase(currentYear[0], currentMonth[0], currentDay[0]) < minDays) {
                            CommonUtils.showToast(context, "已过去事件不可创建哦！");
                            return;
                        }
                        // Reached only when the date passes the check, so the listener never
                        // receives a rejected date.
                        layer.dismiss();
                        listener.onDateSelected(currentYear[0], currentMonth[0], currentDay[0]);
                    }
                })
                .show();
    }

    /** 加载中提示 loading */
    public static void showLoading(Context context, String msg) {
        // A loading layer that is already showing is reused, and the new msg is ignored. Only one
        // overlay can be up, and one dismissLoading call closes it.
        if (loadingLayer != null && loadingLayer.isShow()) {
            return;
        }
        // Stored in the static field so dismissLoading can reach it later. A new layer is built on
        // each call once the old one is no longer showing.
        loadingLayer = AnyLayer.with(context)
                .contentView(R.layout.dialog_loading)
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .backgroundColorInt(0xBF000000)
                .bindData(new LayerManager.IDataBinder() {
                    @Override
                    public void bind(AnyLayer layer) {
                        TextView tvProgress = layer.getView(R.id.tvProgress);
                        // msg must not be null. An empty string leaves the layout's own text in
                        // place.
                        if (!msg.equals("")) {
                            tvProgress.setText(msg);
                        }
                    }
                });
        loadingLayer.show();
    }

    /** 日期选择回调 */
    public interface DateSelectListener {
        /**
         * Receives the year, month and day as the calendar reported them, after the minDays check
         * has passed.
         */
        void onDateSelected(int year, int month, int day);
    }

    /** 时间选择回调 */
    public interface TimeSelectListener {
        /**
         * hour is 0–23 and minute is 0–59, both taken straight from wheel positions.
         */
        void onTimeSelected(int hour, int minute);
    }

    /** 重复规则选择回调 */
    public interface RepeatSelectListener {
        /**
         * index is 0–4, in the order of the repeat wheel's labels.
         */
        void onRepeatSelected(int index);
    }

    /** 重要性选择回调 */
    public interface ImportanceSelectListener {
        /**
         * index is 0–3, in the order of the importance wheel's labels.
         */
        void onImportanceSelected(int index);
    }

    /** 删除模式选择回调 */
    public interface DeleteModeListener {
        /**
         * true means the user chose to delete later occurrences as well. false is the default when
         * only confirm is pressed.
         */
        void onConfirm(boolean deleteAfter);
        /**
         * Called when the user presses cancel; the layer is dismissed by the same click.
         */
        void cancel();
    }
}
