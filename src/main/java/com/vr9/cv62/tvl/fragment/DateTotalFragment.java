/*
 * Builds a statistics page for one period, chosen by the "type" argument: a week, a month or a
 * year. The page shows a stacked histogram of recorded events per slot (a day, or a month on the
 * year page) and the list of those events. finishCreateView reads the type, fills year, month,
 * dayCount and firstDateNum through initDateInfo, then wires both adapters. The week page loads at
 * once, while other types wait until setUserVisibleHint reports them visible and then load after a
 * one-second delay. loadData queries Realm once per slot, counts events by importance level,
 * rounds the highest slot count up to a multiple of five for the axis labels, and hands fresh
 * lists to the adapters.
 */
package com.vr9.cv62.tvl.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vr9.cv62.tvl.EventInfoActivity;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.application.App;
import com.vr9.cv62.tvl.base.BaseFragment;
import com.vr9.cv62.tvl.bean.RecordEventData;
import com.vr9.cv62.tvl.bean.TotalData;

import app.calendar.adapter.HistogramAdapter;
import app.calendar.adapter.TotalEventAdapter;
import app.calendar.util.CalendarUtil;
import app.calendar.util.CommonUtils;

import io.realm.Sort;

import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 各日期的总结Fragment
 */
@SuppressLint({"NonConstantResourceId", "SetTextI18n"})
public class DateTotalFragment extends BaseFragment {

    // Five axis labels, from tv_total_t_1 at the top down to tv_total_t_5. loadData fills them
    // with the rounded maximum and its four, three, two and one fifths.
    @BindView(R.id.tv_total_t_1)
    public TextView tv_total_t_1;
    @BindView(R.id.tv_total_t_2)
    public TextView tv_total_t_2;
    @BindView(R.id.tv_total_t_3)
    public TextView tv_total_t_3;
    @BindView(R.id.tv_total_t_4)
    public TextView tv_total_t_4;
    @BindView(R.id.tv_total_t_5)
    public TextView tv_total_t_5;
    @BindView(R.id.rv_total)
    public RecyclerView rv_total;
    @BindView(R.id.tv_num)
    public TextView tv_num;
    @BindView(R.id.tv_date)
    public TextView tv_date;
    @BindView(R.id.rv_day_event)
    public RecyclerView rv_day_event;

    //直方图显示数据列表
    public List<TotalData> totalDataList = new ArrayList<>();
    // Bar chart adapter. Each load gives it a brand-new list and scale through setData rather than
    // changing the list it was built with.
    public HistogramAdapter totalAdapter;
    //日期事件列表
    public List<RecordEventData> recordEventList = new ArrayList<>();
    // Receives every event of the period, in slot order and by ascending timeNum within each slot.
    public TotalEventAdapter dayEventAdapter;
    //总共有多少天
    public int dayCount;
    //当前所处年份

    public int year;
    //当前所处月份

    public int month;
    //统计全部事件
    public int eventTotal;
    //当前统计类型 0 周 1 月 2 年
    public int type = 0;


    //第一个日期，当months类型时,为1日
    public int firstDateNum;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_date_total;
    }


    @Override
    public void finishCreateView(Bundle state) {
        if (getArguments() != null) {
            // Without arguments, type stays 0, so the page acts as the week view and loads
            // straight away.
            type = getArguments().getInt("type");
        }
        // initDateInfo must run before initAdapter, because the grid's column count is read from
        // dayCount.
        initDateInfo();
        initAdapter(); //正常加载
        // Only the week page loads here; other types load from setUserVisibleHint the first time
        // they become visible.
        if (type == 0) {
            loadData();
        }
    }

    // Makes setUserVisibleHint schedule at most one load per instance. It is set before the
    // isAdded check, so a visible hint that arrives before attachment uses it up without loading.
    public boolean hasLoad = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && !hasLoad) {
            hasLoad = true;
            if (!isAdded()) {
                return;
            }
            if (type != 0) {
                Toast.makeText(requireContext(), "数据加载中...", Toast.LENGTH_SHORT).show();
                // The Handler is bound to the calling thread's looper. loadData checks isAdded
                // again because the fragment may detach during the second.
                new Handler().postDelayed(() -> loadData(), 1000);
            }
        }
    }

    // Reads today's date once and derives the slot count, the period's first day number and the
    // range text for tv_date.
    public final void initDateInfo() {
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        dayCount = getDayCount();
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        if (type == 0) {
            // DAY_OF_WEEK gives Sunday as 1, so count runs from 1 on Monday to 7 on Sunday, and
            // the start lands on Monday. For example, on a Wednesday DAY_OF_WEEK is 4, count is 3,
            // and firstDateNum is todayDateNum + 1 - 3, which is today minus 2.
            int count = calendar.get(Calendar.DAY_OF_WEEK) - 1;
            if (count == 0) count = 7;
            firstDateNum = App.getInstance().todayDateNum + 1 - count;
        } else if (type == 1) {
            firstDateNum = CommonUtils.daysSinceBase(year, month, 1);
        } else if (type == 3) {
            firstDateNum = CommonUtils.daysSinceBase(year, 1, 1);
        }

        String firstDate;
        String endDate;
        if (type == 0) {
            //若为周,直接加日期
            firstDate = CommonUtils.addDays("2010-10-10", firstDateNum).replace("-", ".");
            endDate = CommonUtils.addDays("2010-10-10", firstDateNum + 6).replace("-", ".");
        } else if (type == 1) {
            //若为月份的话，返回月份第一天和最后一天
            firstDate = CommonUtils.formatDateWithSeparator(year, month, 1, ".");
            // getDaysInMonth reads the year field set above, so February's length follows leap
            // years.
            endDate = CommonUtils.formatDateWithSeparator(year, month, getDaysInMonth(month), ".");
        } else {
            //若为年份，返回年份第一天和最后一天
            firstDate = CommonUtils.formatDateWithSeparator(year, 1, 1, ".");
            endDate = CommonUtils.formatDateWithSeparator(year, 12, 31, ".");
        }
        // Shown as the first and last date joined by a dash.
        tv_date.setText(firstDate + "-" + endDate);
    }

    public final void initAdapter() {
        // One grid column per slot: 7 for a week, 28 to 31 for a month, or 12 for a year.
        GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), dayCount);
        rv_total.setLayoutManager(layoutManager);
        totalAdapter = new HistogramAdapter(requireContext(), totalDataList);
        rv_total.setAdapter(totalAdapter);

        // Events opened from this page show their detail with both delete and edit turned off.
        dayEventAdapter = new TotalEventAdapter(requireContext(), recordEventList, new TotalEventAdapter.OnTotalEventClickListener() {
            @Override
            public void onEventClick(RecordEventData event) {
                // isFastClick from the base class drops rapid repeat taps.
                if (!isFastClick() && event != null) {
                    Intent intent = new Intent(requireContext(), EventInfoActivity.class);
                    intent.putExtra("delete", false);
                    intent.putExtra("edit", false);
                    intent.putExtra("eventId", event.getEventId());
                    startActivity(intent);
                }
            }
        });
        rv_day_event.setAdapter(dayEventAdapter);

    }

    /**
     * 重新加载数据
     */
    public final void loadData() {
        if (!isAdded()) {
            return;
        }
        // Fresh lists and a zero count are built on every load. The adapters only see them through
        // setData and setEvents at the end.
        totalDataList = new ArrayList<>();
        recordEventList = new ArrayList<>();
        eventTotal = 0;
        // The scale starts at 5, so a period with few or no events still gets the labels 5, 4, 3,
        // 2, 1.
        int totalMax = 5;
        //开始获取每个日期对应的数据
        for (int i = 0; i < dayCount; i++) {
            int currentDateNum = firstDateNum + i;
            List<RecordEventData> results;
            if (type == 2) {
                //若是年份模块，则直接返回月份
                int firstMonthDateNum = CommonUtils.daysSinceBase(year, i + 1, 1);
                int nextMonthDateNum = getMonthEndDateNum(firstMonthDateNum, i + 1);
                RealmQuery<RecordEventData> recordQuery = realm.where(RecordEventData.class);
                recordQuery.between("dateNum", firstMonthDateNum, nextMonthDateNum);
                recordQuery.sort("timeNum", Sort.ASCENDING);
                results = recordQuery.findAll();
            } else {
                RealmQuery<RecordEventData> recordQuery = realm.where(RecordEventData.class);
                // Week and month slots each match exactly one day number.
                recordQuery.equalTo("dateNum", Integer.valueOf(currentDateNum));
                recordQuery.sort("timeNum", Sort.ASCENDING);
                results = recordQuery.findAll();
            }
            //添加进去列表中
            recordEventList.addAll(results);
            if (results.size() > totalMax) {
                totalMax = results.size();
            }
            eventTotal = eventTotal + results.size();

            //开始处理每个事件类型
            TotalData totalData = new TotalData();
            // The label depends only on the slot index i, not on the actual date.
            if (type == 0) {
                //周,直接获取星期X
                totalData.setTag(CalendarUtil.getWeekLabel(i));
            } else if (type == 1) {
                totalData.setTag(CalendarUtil.getIntervalText(i));
            } else {
                //默认为月份
                totalData.setTag(CalendarUtil.formatMonthLabel(i));
            }
            // Four buckets, for importance levels 0 to 3. The loop below uses the level itself as
            // the list index, so levels are expected to stay in that range.
            List<TotalData.EventLevel> levelList = new ArrayList<>();
            levelList.add(new TotalData.EventLevel(0, 0));
            levelList.add(new TotalData.EventLevel(1, 0));
            levelList.add(new TotalData.EventLevel(2, 0));
            levelList.add(new TotalData.EventLevel(3, 0));
            for (RecordEventData recordEventData : results) {
                levelList.get(recordEventData.getImportanceLevel()).setNum(levelList.get(recordEventData.getImportanceLevel()).getNum() + 1);
            }
            totalData.setEventLevelList(levelList);
            totalDataList.add(totalData);

        }

        //上面操作就可以了解到每天最大事件
        int remainder = totalMax % 5;
        // Rounds up to the next multiple of 5. For example, a maximum of 12 has remainder 2 and
        // becomes 12 + 5 - 2 = 15, giving labels 15, 12, 9, 6, 3; a maximum of 10 stays 10.
        if (remainder != 0) {
            totalMax = totalMax + 5;
            totalMax = totalMax - remainder;
        }
        tv_total_t_1.setText(String.valueOf(totalMax));
        // totalMax is a multiple of 5 here, so each integer division is exact.
        tv_total_t_2.setText(String.valueOf((totalMax / 5 * 4)));
        tv_total_t_3.setText(String.valueOf((totalMax / 5 * 3)));
        tv_total_t_4.setText(String.valueOf((totalMax / 5 * 2)));
        tv_total_t_5.setText(String.valueOf((totalMax / 5)));

        tv_num.setText("累计事件：" + eventTotal + "件");

        // The histogram gets the rounded maximum together with the per-slot level counts, so the
        // bar heights and the axis labels share one scale.
        totalAdapter.setData(totalDataList, totalMax);
        dayEventAdapter.setEvents(recordEventList);

    }

    // Last day number of a month, given its first. For example, April starting at day number N
    // ends at N + 30 - 1 = N + 29.
    public final int getMonthEndDateNum(int firstDateNum, int month) {
        return firstDateNum + getDaysInMonth(month) - 1;
    }

    // Month lengths for the year field. Any month other than 2, 4, 6, 9 and 11 falls through to
    // 31.
    public final int getDaysInMonth(int month) {
        int days = 31;
        if (month == 4 || month == 6 || month == 9 || month == 11) {
            days = 30;
        }
        //判断是否为2月
        if (month == 2) {
            //若为闰2月
            if (CalendarUtil.isLeapYear(year)) {
                days = 29;
            } else {
                days = 28;
            }
        }
        return days;
    }

    /**
     * 获取天数
     */
    public final int getDayCount() {
        // Slot count: 12 for the year type, the month's length for type 1, and 7 for every other
        // type.
        int dayCount = 31;

        if (type == 2) {
            //若为年份，返回12月
            return 12;
        } else if (type == 1) {
            //月份，计算当月天数

            if (month == 4 || month == 6 || month == 9 || month == 11) {
                dayCount = 30;
            }
            //判断是否为2月
            if (month == 2) {
                //若为闰2月
                if (CalendarUtil.isLeapYear(year)) {
                    dayCount = 29;
                } else {
                    dayCount = 28;
                }
            }
        } else {
            //其余类型直接返回7天
            return 7;
        }
        return dayCount;
    }

}
