/*
 * Shows two bottom-anchored AnyLayer dialogs: a schedule for one day, where arrows step to the
 * previous or next day, and a list of events for one importance level. Both dialogs write into the
 * same static fields: layer handles, recyclerView, emptyView, recordEvents, adapters and the
 * swipe-menu creator and listener. The refresh methods therefore act on whichever dialog was bound
 * most recently. Day data is read from App.getInstance().dayEventDataList by exact date-string
 * match. Row clicks and swipe deletes are handed to a RecordActionListener. The swipe menu is
 * rebuilt through setupSwipeMenu before its creator and listener are assigned to the list.
 */
package app.calendar.util;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.application.App;
import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.bean.DayEventData;
import com.vr9.cv62.tvl.bean.RecordEventData;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import app.calendar.adapter.EventListAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import per.goweii.anylayer.AnimHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

/**
 * 日历页弹窗：日程列表 / 按重要程度的事件列表。
 */
public class CalendarDialogs {

    /**
     * Kept after dismissal. The day-dialog checks test isShow() and selectedDate rather than
     * null-checking this field.
     */
    public static AnyLayer dayLayer;    // 日程详情 Layer
    public static AnyLayer weekLayer;   // 一周事件列表 Layer
    /**
     * Set in bind and by the day arrows, and cleared in onDismissed. A null value makes
     * refreshDayLayer do nothing.
     */
    public static String selectedDate;  // 当前日程弹窗选中日期
    /**
     * Shared by both dialogs, so it points at the list of whichever dialog bound last.
     */
    public static SwipeRecyclerView recyclerView;  // 弹窗中的 RecyclerView
    public static ImageView emptyView;  // 空视图

    public static EventListAdapter dayAdapter;    // 日视图列表 adapter
    public static EventListAdapter weekAdapter;   // 周事件 adapter
    /**
     * Swipe-delete callbacks index into this list by adapter position, so it must hold the same
     * rows the visible adapter shows.
     */
    public static List<RecordEventData> recordEvents = new ArrayList<>();    // 当前显示的事件列表
    /**
     * Replaced on every setupSwipeMenu call. It must be rebuilt before it is assigned to a list.
     */
    public static com.yanzhenjie.recyclerview.SwipeMenuCreator swipeMenuCreator;     // 左滑删除菜单项
    public static com.yanzhenjie.recyclerview.OnItemMenuClickListener menuItemClickListener; // 左滑菜单项点击事件

    /**
     * 若日程列表弹窗已打开，刷新其列表。
     */
    public static void refreshDayLayer() {
        // All five values must be present. Otherwise there is no open day dialog with views to
        // refresh.
        if (dayLayer != null && dayLayer.isShow() && selectedDate != null
                && recyclerView != null && emptyView != null) {
            loadDayEvents(selectedDate, dayAdapter, recyclerView, emptyView);
        }
    }

    /**
     * 若一周事件弹窗已打开，用新数据刷新其列表
     */
    public static void updateWeekList(List<RecordEventData> events) {
        // weekLayer is nulled in onDismissed, so this only passes while the week dialog is open.
        if (weekLayer != null && weekLayer.isShow()) {
            if (recyclerView != null && emptyView != null) {
                // Visibility is updated before the adapter gets the new rows. An empty list hides
                // the RecyclerView and shows the empty image.
                refreshEmptyState(events, recyclerView, emptyView);
            }
            // Swapping the shared list keeps swipe-delete positions aligned with the rows handed
            // to the adapter below.
            recordEvents = events;
            if (weekAdapter != null) {
                weekAdapter.updateEvents(recordEvents);
            }
        }
    }

    /**
     * 刷新指定日期的事件列表
     */
    public static void showDayEvents(String dateStr, EventListAdapter dayAdapter, SwipeRecyclerView recyclerView, ImageView emptyView) {
        // Pass-through to loadDayEvents, used for the first load and by both arrows.
        loadDayEvents(dateStr, dayAdapter, recyclerView, emptyView);
    }

    /**
     * 显示指定日期的日程弹窗
     */
    public static void showDayDialog(Context context, String date, RecordActionListener listener) {
        // Neither touching outside nor anything but back or tv_back closes the dialog. The content
        // slides in and out from the bottom.
        AnyLayer.with(context)
                .contentView(R.layout.dialog_calendar_click)
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(true)
                .gravity(Gravity.BOTTOM)
                .onLayerDismissListener(new LayerManager.OnLayerDismissListener() {
                    @Override
                    public void onDismissing(AnyLayer anyLayer) {

                    }

                    @Override
                    public void onDismissed(AnyLayer anyLayer) {
                        // Clearing the date turns later refreshDayLayer calls into no-ops until
                        // the dialog is opened again.
                        selectedDate = null;
                    }
                })
                .contentAnim(new LayerManager.IAnim() {
                    @Override
                    public Animator inAnim(View content) {
                        return AnimHelper.createBottomInAnim(content);
                    }

                    @Override
                    public Animator outAnim(View content) {
                        return AnimHelper.createBottomOutAnim(content);
                    }
                })
                .bindData(new LayerManager.IDataBinder() {
                    @Override
                    public void bind(AnyLayer anyLayer) {
                        // Stored so refreshDayLayer can tell whether this layer is still showing.
                        dayLayer = anyLayer;
                        // Computed once when the dialog binds, so the arrow handlers compare every
                        // stepped date against this same day string.
                        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
                        recordEvents = new ArrayList<>();
                        selectedDate = date;
                        TextView tvDate = anyLayer.getView(R.id.tv_date);
                        ImageView ivLeft = anyLayer.getView(R.id.iv_left);
                        ImageView ivRight = anyLayer.getView(R.id.iv_right);
                        TextView tvToday = anyLayer.getView(R.id.tv_home_today);
                        recyclerView = anyLayer.getView(R.id.rv_event);
                        emptyView = anyLayer.getView(R.id.iv_event_null);
                        // Dashes become dots, so a yyyy-MM-dd value is shown as yyyy.MM.dd.
                        tvDate.setText(selectedDate.replace("-", "."));
                        // The label is chosen by plain string equality, so both values must use
                        // the same yyyy-MM-dd form.
                        tvToday.setText(selectedDate.equals(today) ? "今日日程" : "当日日程");
                        dayAdapter = new EventListAdapter(context, recordEvents, new EventListAdapter.OnEventClickListener() {
                            @Override
                            public void onEventClick(RecordEventData event) {
                                listener.onRecordClick(event);
                            }
                        });
                        // Builds the shared swipe creator and listener around this callback. It
                        // must run before they are assigned to recyclerView below.
                        setupSwipeMenu(context, new PositionClickListener() {
                            @Override
                            public void onItemClick(com.yanzhenjie.recyclerview.SwipeMenuBridge closeable, int adapterPosition) {
                                // The delete-mode dialog appears only for a repeating event
                                // (repeat level not 0) whose timeNum is after the app's
                                // currentTimeNum. Every other event is deleted once, with false,
                                // after the menu closes.
                                if (recordEvents.get(adapterPosition).getTimeNum() > App.getInstance().currentTimeNum && recordEvents.get(adapterPosition).getRepeatLevel() != 0) {
                                    DialogHelper.showDeleteModeDialog(context, new DialogHelper.DeleteModeListener() {
                                        @Override
                                        public void onConfirm(boolean delAll) {
                                            closeable.closeMenu();
                                            if (!delAll) {
                                                // The event is read from the shared list at confirm
                                                // time, not when the swipe began.
                                                listener.delete(recordEvents.get(adapterPosition), false);
                                            } else {
                                                // A confirm with delAll passes true to
                                                // listener.delete.
                                                listener.delete(recordEvents.get(adapterPosition), true);
                                            }
                                        }

                                        @Override
                                        public void cancel() {
                                            closeable.closeMenu();
                                        }
                                    });
                                } else {
                                    closeable.closeMenu();
                                    listener.delete(recordEvents.get(adapterPosition), false);
                                }
                            }
                        });
                        // Order matters: these read the static fields that setupSwipeMenu just
                        // replaced.
                        recyclerView.setSwipeMenuCreator(swipeMenuCreator);
                        recyclerView.setOnItemMenuClickListener(menuItemClickListener);
                        recyclerView.setAdapter(dayAdapter);
                        // First load for the opening date. It fills recordEvents and sets list and
                        // empty-image visibility.
                        showDayEvents(selectedDate, dayAdapter, recyclerView, emptyView);
                        // 前一天
                        ivLeft.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Rapid repeated taps are dropped, so one tap moves exactly one
                                // day.
                                if (BaseActivity.isFastClick()) {
                                    return;
                                }
                                // Steps the shared selectedDate back one day. refreshDayLayer then
                                // reloads this new date, not the one the dialog opened with.
                                selectedDate = CommonUtils.addDays(selectedDate, -1);
                                tvDate.setText(selectedDate.replace("-", "."));
                                tvToday.setText(selectedDate.equals(today) ? "今日日程" : "当日日程");
                                showDayEvents(selectedDate, dayAdapter, recyclerView, emptyView);
                                // Closes any open swipe menu, since the rows now belong to a
                                // different day.
                                recyclerView.smoothCloseMenu();
                            }
                        });
                        // 后一天
                        ivRight.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (BaseActivity.isFastClick()) {
                                    return;
                                }
                                // Same as the left arrow, moving forward one day.
                                selectedDate = CommonUtils.addDays(selectedDate, 1);
                                tvDate.setText(selectedDate.replace("-", "."));
                                tvToday.setText(selectedDate.equals(today) ? "今日日程" : "当日日程");
                                showDayEvents(selectedDate, dayAdapter, recyclerView, emptyView);
                                recyclerView.smoothCloseMenu();
                            }
                        });
                    }
                })
                .onClickToDismiss(R.id.tv_back)
                .show();

    }

    /**
     * 加载指定日期事件数据
     */
    public static void loadDayEvents(String dateStr, EventListAdapter dayAdapter, SwipeRecyclerView recyclerView, ImageView emptyView) {
        // Reset first, so a date with no matching entry ends as an empty list.
        recordEvents = new ArrayList<>();
        // Every entry is scanned with no break. If several entries share the date, the last one
        // wins.
        for (DayEventData dayEventData : App.getInstance().dayEventDataList) {
            if (dayEventData.getDate().equals(dateStr)) {
                recordEvents = dayEventData.getRecordEventDataList();
            }
        }
        if (recyclerView != null && emptyView != null) {
            // An empty day hides the list with INVISIBLE, which keeps its layout space, and shows
            // the empty image.
            if (recordEvents.size() == 0) {
                recyclerView.setVisibility(View.INVISIBLE);
                emptyView.setVisibility(View.VISIBLE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.INVISIBLE);
                // The adapter is updated only for a non-empty day. On an empty day it keeps the
                // previous rows, hidden behind the empty image.
                if (dayAdapter != null) {
                    dayAdapter.updateEvents(recordEvents);
                }
            }
        }
    }

    /**
     * 显示某一重要程度的事件列表弹窗
     */
    public static void showWeekDialog(Context context, int importance, List<RecordEventData> events, RecordActionListener listener) {
        // Uses the same dialog settings as the day dialog, with a different layout and no date
        // navigation.
        AnyLayer.with(context)
                .contentView(R.layout.dialog_week_click)
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(true)
                .gravity(Gravity.BOTTOM)
                .onLayerDismissListener(new LayerManager.OnLayerDismissListener() {
                    @Override
                    public void onDismissing(AnyLayer anyLayer) {

                    }

                    @Override
                    public void onDismissed(AnyLayer anyLayer) {
                        // Nulling the handle stops updateWeekList from touching this dialog's
                        // views.
                        weekLayer = null;
                    }
                })
                .contentAnim(new LayerManager.IAnim() {
                    @Override
                    public Animator inAnim(View content) {
                        return AnimHelper.createBottomInAnim(content);
                    }

                    @Override
                    public Animator outAnim(View content) {
                        return AnimHelper.createBottomOutAnim(content);
                    }
                })
                .bindData(new LayerManager.IDataBinder() {
                    @Override
                    public void bind(AnyLayer anyLayer) {
                        weekLayer = anyLayer;
                        // The shared list now refers to the caller's events list.
                        recordEvents = events;
                        TextView tvName = anyLayer.getView(R.id.tv_home_today);
                        tvName.setText(CalendarUtil.getImportanceName(importance));
                        // Importance 3, 2 and 1 each select their own start drawable. Any other
                        // value falls back to bg_week_tips_0.
                        tvName.setCompoundDrawablesRelativeWithIntrinsicBounds(importance == 3 ? context.getResources().getDrawable(R.drawable.bg_week_tips_3) : importance == 2 ? context.getResources().getDrawable(R.drawable.bg_week_tips_2) : importance == 1 ? context.getResources().getDrawable(R.drawable.bg_week_tips_1) : context.getResources().getDrawable(R.drawable.bg_week_tips_0), null, null, null);
                        recyclerView = anyLayer.getView(R.id.rv_event);
                        emptyView = anyLayer.getView(R.id.iv_event_null);
                        // An empty list returns before any adapter or swipe menu is set, so the
                        // RecyclerView stays without an adapter for this dialog. Both
                        // updateWeekList and weekAdapter then do nothing until the dialog is
                        // reopened.
                        if (recordEvents.size() == 0) {
                            emptyView.setVisibility(View.VISIBLE);
                            return;
                        } else {
                            // Built only for a non-empty list. Row clicks go to the same listener
                            // as the day dialog.
                            weekAdapter = new EventListAdapter(context, recordEvents, new EventListAdapter.OnEventClickListener() {
                                @Override
                                public void onEventClick(RecordEventData event) {
                                    listener.onRecordClick(event);
                                }
                            });
                            weekAdapter.enableDateMode();
                            // Shows the list and hides the empty image, since the list is known to
                            // be non-empty here.
                            refreshEmptyState(recordEvents, recyclerView, emptyView);
                            setupSwipeMenu(context, new PositionClickListener() {
                                @Override
                                public void onItemClick(com.yanzhenjie.recyclerview.SwipeMenuBridge closeable, int adapterPosition) {
                                    Log.e("hhcw", "pos=" + adapterPosition);
                                    Log.e("hhcw", "recordEventList.szie=" + recordEvents.size());
                                    // Same delete rule as the day dialog: only a future repeating
                                    // event asks whether to delete one occurrence or all.
                                    if (recordEvents.get(adapterPosition).getTimeNum() > App.getInstance().currentTimeNum && recordEvents.get(adapterPosition).getRepeatLevel() != 0) {
                                        DialogHelper.showDeleteModeDialog(context, new DialogHelper.DeleteModeListener() {
                                            @Override
                                            public void onConfirm(boolean delAll) {
                                                closeable.closeMenu();
                                                if (!delAll) {
                                                    listener.delete(recordEvents.get(adapterPosition), false);
                                                } else {
                                                    listener.delete(recordEvents.get(adapterPosition), true);
                                                }
                                            }

                                            @Override
                                            public void cancel() {
                                                closeable.closeMenu();
                                            }
                                        });
                                    } else {
                                        closeable.closeMenu();
                                        listener.delete(recordEvents.get(adapterPosition), false);
                                    }
                                }
                            });
                            // Assigned after setupSwipeMenu so the week dialog gets the creator
                            // and listener built for its own callback.
                            recyclerView.setSwipeMenuCreator(swipeMenuCreator);
                            recyclerView.setOnItemMenuClickListener(menuItemClickListener);
                            recyclerView.setAdapter(weekAdapter);
                        }
                    }
                })
                .onClickToDismiss(R.id.tv_back)
                .show();
    }

    /**
     * Every row gets two right-side items: a 4dp transparent spacer at menu index 0 and a 76dp red
     * delete item at index 1. Both are 48dp high.
     */
    public static void createSwipeMenu(Context context, PositionClickListener listener) {
        swipeMenuCreator = new com.yanzhenjie.recyclerview.SwipeMenuCreator() {
            @Override
            public void onCreateMenu(com.yanzhenjie.recyclerview.SwipeMenu swipeLeftMenu, com.yanzhenjie.recyclerview.SwipeMenu swipeRightMenu, int viewType) {
                com.yanzhenjie.recyclerview.SwipeMenuItem weightItem =
                        new com.yanzhenjie.recyclerview.SwipeMenuItem(context)
                                .setBackground(R.color.colorNone)
                                .setText("")
                                .setWidth(com.blankj.utilcode.util.SizeUtils.dp2px(4.0F))
                                .setHeight(com.blankj.utilcode.util.SizeUtils.dp2px(48.0F));
                swipeRightMenu.addMenuItem(weightItem);

                com.yanzhenjie.recyclerview.SwipeMenuItem deleteItem =
                        new com.yanzhenjie.recyclerview.SwipeMenuItem(context)
                                .setText("删除")
                                .setBackground(R.drawable.bg_card_red)
                                .setTextColor(Color.WHITE)
                                .setTextSize(16)
                                .setWidth(com.blankj.utilcode.util.SizeUtils.dp2px(76.0F))
                                .setHeight(com.blankj.utilcode.util.SizeUtils.dp2px(48.0F));
                swipeRightMenu.addMenuItem(deleteItem);
            }
        };
        menuItemClickListener = new com.yanzhenjie.recyclerview.OnItemMenuClickListener() {
            @Override
            public void onItemClick(com.yanzhenjie.recyclerview.SwipeMenuBridge closeable, int adapterPosition) {
                // getPosition() is the menu item index. Only index 1, the delete item, is
                // forwarded, so taps on the spacer do nothing.
                if (closeable.getPosition() == 1) {
                    listener.onItemClick(closeable, adapterPosition);
                }
            }
        };
    }

    /**
     * Delegates to createSwipeMenu. Each call overwrites the shared creator and listener with ones
     * bound to the new callback.
     */
    public static void setupSwipeMenu(Context context, PositionClickListener listener) {
        createSwipeMenu(context, listener);
    }

    /**
     * 左滑菜单项点击回调
     */
    public interface PositionClickListener {
        /**
         * closeable lets the callback close the open swipe menu; adapterPosition selects the row
         * in recordEvents.
         */
        void onItemClick(com.yanzhenjie.recyclerview.SwipeMenuBridge closeable, int adapterPosition);
    }

    /**
     * Applies the same visibility rule as loadDayEvents but never touches an adapter. A null view
     * skips the update.
     */
    public static void refreshEmptyState(List<RecordEventData> recordEvents, SwipeRecyclerView recyclerView, ImageView emptyView) {
        if (recyclerView != null && emptyView != null) {
            if (recordEvents.size() == 0) {
                recyclerView.setVisibility(View.INVISIBLE);
                emptyView.setVisibility(View.VISIBLE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * 日程记录操作回调
     */
    public interface RecordActionListener {
        /**
         * 点击日程记录
         */
        void onRecordClick(RecordEventData record);

        /**
         * 删除日程
         */
        void delete(RecordEventData event, boolean isFutureDelete);
    }
}
