/*
 * Shows this week's records split into four lists by importance level, each with its own adapter
 * and empty-state image. finishCreateView sets the Monday-to-Sunday day-number range, creates the
 * adapters and calls refreshData. refreshData filters the app-wide day list to that range, sorts
 * the records into the level lists and pushes them to the adapters and the week dialog list.
 * Tapping a level opens that dialog through showEventList, and importanceFilter remembers the
 * level so later refreshes update the right list. Deletions from the dialog run inside a Realm
 * transaction.
 */
package com.vr9.cv62.tvl.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.EventInfoActivity;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.application.App;
import com.vr9.cv62.tvl.base.BaseFragment;
import com.vr9.cv62.tvl.bean.DayEventData;
import com.vr9.cv62.tvl.bean.RecordEventData;

import com.blankj.utilcode.util.SizeUtils;
import app.calendar.adapter.WeekEventAdapter;
import app.calendar.util.CommonUtils;
import app.calendar.util.CalendarDialogs;

import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class WeekFragment extends BaseFragment {
    @BindView(R.id.tv_week_time)
    public TextView tv_week_time;
    @BindView(R.id.iv_screen)
    public ImageView iv_screen;

    @BindView(R.id.rv_week_importance_3)
    public RecyclerView rv_week_importance_3;
    @BindView(R.id.rv_week_importance_2)
    public RecyclerView rv_week_importance_2;
    @BindView(R.id.rv_week_importance_1)
    public RecyclerView rv_week_importance_1;
    @BindView(R.id.rv_week_importance_0)
    public RecyclerView rv_week_importance_0;

    @BindView(R.id.iv_week_null_3)
    public ImageView iv_week_null_3;
    @BindView(R.id.iv_week_null_2)
    public ImageView iv_week_null_2;
    @BindView(R.id.iv_week_null_1)
    public ImageView iv_week_null_1;
    @BindView(R.id.iv_week_null_0)
    public ImageView iv_week_null_0;

    /**
     * Inclusive bounds, counted in days from the fixed reference date passed to daysBetween.
     */
    public int startDayNum, endDayNum;

    /**
     * Replaced on each refreshData call; the adapters were built with the first lists and receive
     * the new ones through setEvents.
     */
    public List<RecordEventData> level0Events = new ArrayList<>();
    public List<RecordEventData> level1Events = new ArrayList<>();
    public List<RecordEventData> level2Events = new ArrayList<>();
    public List<RecordEventData> level3Events = new ArrayList<>();
    public WeekEventAdapter importanceAdapter0, importanceAdapter1, importanceAdapter2, importanceAdapter3;
    /**
     * Level of the last opened dialog. It defaults to 0, so before any tap refreshData passes the
     * level-0 records to the dialog list.
     */
    public int importanceFilter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_week;
    }

    @Override
    public void finishCreateView(Bundle savedInstanceState) {
        // The range must be computed before refreshData filters by it.
        setStatusHeight(iv_screen);

        initWeekRange();
        initAdapters();
        refreshData();
    }

    @OnClick({R.id.v_week_importance_3, R.id.v_week_importance_2, R.id.v_week_importance_1, R.id.v_week_importance_0})
    public void onViewClicked(View view) {
        if (isFastClick()) {
            return;
        }
        int viewId = view.getId();
        switch (viewId) {
            case R.id.v_week_importance_0:
                // The filter is set before the dialog opens, so later refreshes target the same
                // level.
                importanceFilter = 0;
                showEventList(level0Events);
                break;
            case R.id.v_week_importance_1:
                importanceFilter = 1;
                showEventList(level1Events);
                break;
            case R.id.v_week_importance_2:
                importanceFilter = 2;
                showEventList(level2Events);
                break;
            case R.id.v_week_importance_3:
                importanceFilter = 3;
                showEventList(level3Events);
                break;
        }
    }

    public final void showEventList(List<RecordEventData> events) {
        CalendarDialogs.showWeekDialog(requireContext(), importanceFilter, events, new CalendarDialogs.RecordActionListener() {
            @Override
            public void onRecordClick(RecordEventData data) {
                if (isFastClick()) {
                    return;
                }
                Intent intent = new Intent(requireContext(), EventInfoActivity.class);
                intent.putExtra("delete", true);
                // Delete is always offered, but edit is allowed only when the record's time number
                // is later than the app's current time number.
                intent.putExtra("edit", data.getTimeNum() > App.getInstance().currentTimeNum);
                intent.putExtra("eventId", data.getEventId());
                startActivity(intent);
            }

            @Override
            public void delete(RecordEventData data, boolean deleteAll) {
                // A single delete removes only this record. Delete all removes every record with
                // the same repeat type from this day on.
                if (!deleteAll) {
                    realm.beginTransaction();
                    data.deleteFromRealm();
                } else {
                    // The query runs before the transaction starts; both branches leave the
                    // transaction open for the single commit below.
                    RealmQuery<RecordEventData> query = realm.where(RecordEventData.class);
                    query.equalTo("repeatType", data.getRepeatType());
                    query.greaterThanOrEqualTo("dateNum", data.getDateNum());
                    final RealmResults<RecordEventData> recordEvents = query.findAll();
                    realm.beginTransaction();
                    recordEvents.deleteAllFromRealm();
                }
                realm.commitTransaction();
                // After the commit, an event is posted on the bus and a toast confirms the delete.
                postEventBus(4, "pushWeekDialog");
                CommonUtils.showToast(requireContext(), "删除成功");
            }
        });
    }

    public final void initAdapters() {
        importanceAdapter0 = new WeekEventAdapter(requireContext(), level0Events);
        importanceAdapter1 = new WeekEventAdapter(requireContext(), level1Events);
        importanceAdapter2 = new WeekEventAdapter(requireContext(), level2Events);
        importanceAdapter3 = new WeekEventAdapter(requireContext(), level3Events);
        rv_week_importance_0.setAdapter(importanceAdapter0);
        rv_week_importance_1.setAdapter(importanceAdapter1);
        rv_week_importance_2.setAdapter(importanceAdapter2);
        rv_week_importance_3.setAdapter(importanceAdapter3);
    }

    // 按重要程度刷新本周日程
    public void refreshData() {
        if(!isAdded()){
            return;
        }

        // Merges records from every day whose day number lies in the inclusive range; a day
        // outside the range is skipped entirely.
        List<RecordEventData> dayRecords = new ArrayList<>();
        List<DayEventData> dayEventDataList = App.getInstance().dayEventDataList;
        for (DayEventData data : dayEventDataList) {
            int dayNum = CommonUtils.daysBetween("2010-10-10", data.getDate());
            if (dayNum >= startDayNum && dayNum <= endDayNum) {
                dayRecords.addAll(data.getRecordEventDataList());
            }
        }

        level0Events = new ArrayList<>();
        level1Events = new ArrayList<>();
        level2Events = new ArrayList<>();
        level3Events = new ArrayList<>();
        // Levels 0, 1 and 2 are matched by value; any other value ends up in the level-3 list.
        for (RecordEventData event : dayRecords) {
            if (event.getImportanceLevel() == 0) {
                level0Events.add(event);
            } else if (event.getImportanceLevel() == 1) {
                level1Events.add(event);
            } else if (event.getImportanceLevel() == 2) {
                level2Events.add(event);
            } else {
                level3Events.add(event);
            }
        }

        // All empty-state images are hidden first, then shown only for levels with no records.
        iv_week_null_3.setVisibility(View.INVISIBLE);
        iv_week_null_2.setVisibility(View.INVISIBLE);
        iv_week_null_1.setVisibility(View.INVISIBLE);
        iv_week_null_0.setVisibility(View.INVISIBLE);
        if (level3Events.size() == 0) {
            iv_week_null_3.setVisibility(View.VISIBLE);
        }
        if (level2Events.size() == 0) {
            iv_week_null_2.setVisibility(View.VISIBLE);
        }
        if (level1Events.size() == 0) {
            iv_week_null_1.setVisibility(View.VISIBLE);
        }
        if (level0Events.size() == 0) {
            iv_week_null_0.setVisibility(View.VISIBLE);
        }

        // 列表最多显示几条数据
        int weekItemMaxNum = PreferenceUtil.getInt("weekItemMaxNum", 0);
        // A stored 0 means the row limit has not been measured yet. The list height is read after
        // layout via post, divided by a 28 dp row, and saved when at least one row fits: 300 px at
        // density 2 gives 300/56 = 5. In that case the adapters are filled inside the callback;
        // otherwise they are filled at once.
        if (weekItemMaxNum == 0) {
            rv_week_importance_3.post(new Runnable() {
                @Override
                public void run() {
                    // The callback runs later, so it checks again that the fragment is still
                    // attached.
                    if(!isAdded()){
                        return;
                    }
                    int height = rv_week_importance_3.getHeight();
                    int num = height / SizeUtils.dp2px(28);
                    if (num > 0) {
                        PreferenceUtil.put("weekItemMaxNum", num);
                    }
                    importanceAdapter0.setEvents(level0Events);
                    importanceAdapter1.setEvents(level1Events);
                    importanceAdapter2.setEvents(level2Events);
                    importanceAdapter3.setEvents(level3Events);
                }
            });
        } else {
            importanceAdapter0.setEvents(level0Events);
            importanceAdapter1.setEvents(level1Events);
            importanceAdapter2.setEvents(level2Events);
            importanceAdapter3.setEvents(level3Events);
        }

        // The dialog list for the last filter is refreshed; any filter other than 1, 2 or 3 gets
        // the level-0 list.
        if (importanceFilter == 3) {
            CalendarDialogs.updateWeekList(level3Events);
        } else if (importanceFilter == 2) {
            CalendarDialogs.updateWeekList(level2Events);
        } else if (importanceFilter == 1) {
            CalendarDialogs.updateWeekList(level1Events);
        } else {
            CalendarDialogs.updateWeekList(level0Events);
        }
    }

    // 初始化本周时间
    @SuppressLint("SetTextI18n")
    public final void initWeekRange() {
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DAY_OF_MONTH);
        final String dateString = CommonUtils.formatDate(year, month, day);

        // Calendar counts Sunday as 1; after the shift Monday is 1 and Sunday is 7.
        int currentWeekNum = cal.get(Calendar.DAY_OF_WEEK) - 1;
        currentWeekNum = currentWeekNum == 0 ? 7 : currentWeekNum;
        // Going back currentWeekNum-1 days reaches Monday, and going forward 7-currentWeekNum days
        // reaches Sunday. On a Wednesday that is 2 days back and 4 ahead.
        String first = CommonUtils.addDays(dateString, 1 - currentWeekNum);
        startDayNum = CommonUtils.daysBetween("2010-10-10", first);
        String end = CommonUtils.addDays(dateString, 7 - currentWeekNum);
        endDayNum = CommonUtils.daysBetween("2010-10-10", end);

        // substring(5) drops the first five characters of each date, and dashes become dots,
        // giving a short range in the title.
        tv_week_time.setText("本周日程（" + first.substring(5).replace("-", ".") + "-" + end.substring(5).replace("-", ".") + "）");
    }
}
