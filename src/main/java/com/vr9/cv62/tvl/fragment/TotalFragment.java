/*
 * Shows today's schedule and a weekly summary: a list of today's records, a pie chart counting
 * them by importance level, and a seven-column histogram of this week's records per level.
 * finishCreateView sets today's date and the week's first day number, builds the adapters and
 * chart style, then calls loadDayEvents. loadDayEvents reads today's records from the app-wide day
 * list, redraws the pie through refreshPieData and ends with loadTotalData, which queries Realm
 * for each weekday. The fields dayRecords, dateString and firstDayNum are shared between these
 * steps, so initDate must run before any loading.
 */
package com.vr9.cv62.tvl.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.vr9.cv62.tvl.EventInfoActivity;
import com.vr9.cv62.tvl.MoreTotalActivity;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.application.App;
import com.vr9.cv62.tvl.base.BaseFragment;
import com.vr9.cv62.tvl.bean.CharBean;
import com.vr9.cv62.tvl.bean.DayEventData;
import com.vr9.cv62.tvl.bean.RecordEventData;
import com.vr9.cv62.tvl.bean.TotalData;

import com.blankj.utilcode.util.SizeUtils;
import app.calendar.adapter.HistogramAdapter;
import app.calendar.adapter.TotalEventAdapter;
import app.calendar.util.CommonUtils;
import app.calendar.util.CalendarUtil;

import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@SuppressLint({"NonConstantResourceId", "SetTextI18n"})
public class TotalFragment extends BaseFragment {
    @BindView(R.id.iv_screen)
    public ImageView iv_screen;
    @BindView(R.id.tv_day_num)
    public TextView tv_day_num;
    @BindView(R.id.tv_day_date)
    public TextView tv_day_date;
    @BindView(R.id.rv_day_event)
    public RecyclerView rv_day_event;
    @BindView(R.id.pie_chart)
    public PieChart pie_chart1;
    @BindView(R.id.tv_total_more)
    public TextView tv_total_more;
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

    // Created with the initial empty dayRecords list; loadDayEvents later replaces that list
    // object, so it hands the new one to the adapter through setEvents.
    public TotalEventAdapter dayEventAdapter;
    public HistogramAdapter totalAdapter;
    // Today's records. loadDayEvents reassigns this field, and the pie value formatter reads it
    // again whenever the chart draws.
    public List<RecordEventData> dayRecords = new ArrayList<>();
    public List<TotalData> totalDataList = new ArrayList<>();
    // Today's date in the form CommonUtils.formatDate produces; loadDayEvents compares it with
    // DayEventData.getDate to find today's entry.
    public String dateString;
    // Day number of this week's Monday; loadTotalData adds 0 to 6 to it and matches each result
    // against the dateNum field.
    public int firstDayNum;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_total;
    }

    // 初始化页面数据
    @Override
    public void finishCreateView(Bundle savedInstanceState) {
        // The order matters: the date fields and adapters must exist before loadDayEvents reads
        // dateString and pushes data into the adapters and chart.
        setStatusHeight(iv_screen);
        addScaleTouch2(tv_total_more);
        initDate();
        initAdapters();
        initPieChartStyle();
        loadDayEvents();
    }

    // 初始化今日日期及本周第一天的日期编号
    public final void initDate() {
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DAY_OF_MONTH);
        dateString = CommonUtils.formatDate(year, month, day);
        String currentDay = year + "年" + month + "月" + day + "日";
        tv_day_date.setText(currentDay);
        // Calendar counts Sunday as 1, so subtracting 1 gives Sunday 0, Monday 1 through Saturday
        // 6; the next line maps Sunday to 7, so weeks run Monday to Sunday.
        int currentWeekNum = cal.get(Calendar.DAY_OF_WEEK) - 1;
        currentWeekNum = currentWeekNum == 0 ? 7 : currentWeekNum;
        // Steps back to Monday: on a Wednesday currentWeekNum is 3 and firstDayNum is todayDateNum
        // minus 2; on a Sunday it is 7 and the result is todayDateNum minus 6.
        firstDayNum = App.getInstance().todayDateNum + 1 - currentWeekNum;
    }

    // 初始化页面adapter
    public final void initAdapters() {
        // Tapping a record opens its detail screen with both delete and edit turned off; rapid
        // repeat taps and null items are ignored.
        dayEventAdapter = new TotalEventAdapter(requireContext(), dayRecords, new TotalEventAdapter.OnTotalEventClickListener() {
            @Override
            public void onEventClick(RecordEventData data) {
                if (isFastClick() || data == null) {
                    return;
                }
                Intent intent = new Intent(requireContext(), EventInfoActivity.class);
                intent.putExtra("delete", false);
                intent.putExtra("edit", false);
                intent.putExtra("eventId", data.getEventId());
                startActivity(intent);
            }
        });
        rv_day_event.setAdapter(dayEventAdapter);

        // Seven spans give one column per weekday in the histogram.
        GridLayoutManager manager = new GridLayoutManager(requireContext(), 7);
        rv_total.setLayoutManager(manager);
        totalAdapter = new HistogramAdapter(requireContext(), totalDataList);
        rv_total.setAdapter(totalAdapter);
    }

    // 页面点击事件处理
    @OnClick({R.id.tv_total_more})
    public void onViewClicked(View view) {
        // isFastClick drops repeated taps, so a burst of taps starts MoreTotalActivity only once.
        if (isFastClick()) {
            return;
        }
        int viewId = view.getId();
        if (viewId == R.id.tv_total_more) {
            startActivity(new Intent(requireContext(), MoreTotalActivity.class));
        }
    }

    // 设置图表样式
    public final void initPieChartStyle() {
        // 半透明圆环半径设为0
        pie_chart1.setTransparentCircleRadius(0f);
        // 设置起始位置为12点钟方向
        pie_chart1.setRotationAngle(-90);
        // The legend is hidden, and the entries built in buildPieData have empty labels.
        pie_chart1.getLegend().setEnabled(false);
        // 设置中间圆洞半径
        pie_chart1.setHoleRadius(60f + 6f);
        // 设置偏移
        pie_chart1.setExtraOffsets(20, 20, 20, 20);

        // 转盘是否可以转动
        pie_chart1.setRotationEnabled(false);
        // 点击时是否有高亮颜色
        pie_chart1.setHighlightPerTapEnabled(false);
        // 显示条目标签
        pie_chart1.setDrawEntryLabels(true);
        // An empty description text stops the chart library from drawing its default description
        // label.
        Description description = new Description();
        description.setText("");
        pie_chart1.setDescription(description);

        // Centre text is off, so the typeface set next only matters if centre text is turned on
        // later.
        pie_chart1.setDrawCenterText(false);
        pie_chart1.setCenterTextTypeface(Typeface.DEFAULT_BOLD);
    }

    // 刷新填充图表数据
    public final void refreshPieData() {
        ArrayList<CharBean> charBeans = new ArrayList<>();
        // With no records the chart still gets one grey slice of value 1, so a full ring is drawn,
        // and the formatter below shows the placeholder text instead of a number.
        if (dayRecords.size() == 0) {
            CharBean bean1 = new CharBean();
            bean1.setNum(1);
            bean1.setColor(0xffeeeeee);
            charBeans.add(bean1);
        } else {
            int level3Num = 0, level2Num = 0, level1Num = 0, level0Num = 0;
            // Levels 3, 2 and 1 are counted by value; any other value, including 0, falls into
            // level0Num.
            for (RecordEventData data : dayRecords) {
                if (data.getImportanceLevel() == 3) {
                    level3Num++;
                } else if (data.getImportanceLevel() == 2) {
                    level2Num++;
                } else if (data.getImportanceLevel() == 1) {
                    level1Num++;
                } else {
                    level0Num++;
                }
            }
            // Slices are added from level 3 down to level 0, and a level with no records gets no
            // slice. For example, two level-3 records and one level-0 record yield two slices
            // valued 2 and 1.
            if (level3Num > 0) {
                CharBean bean = new CharBean();
                bean.setNum(level3Num);
                bean.setColor(0xffFF5E4D);
                charBeans.add(bean);
            }
            if (level2Num > 0) {
                CharBean bean = new CharBean();
                bean.setNum(level2Num);
                bean.setColor(0xffFFB833);
                charBeans.add(bean);
            }
            if (level1Num > 0) {
                CharBean bean = new CharBean();
                bean.setNum(level1Num);
                bean.setColor(0xff7966FF);
                charBeans.add(bean);
            }
            if (level0Num > 0) {
                CharBean bean = new CharBean();
                bean.setNum(level0Num);
                bean.setColor(0xff33B6FF);
                charBeans.add(bean);
            }
        }
        PieData pieData = buildPieData(charBeans);
        pieData.setDrawValues(true);
        pieData.setValueTextSize(13f);
        // The formatter reads dayRecords when the chart draws, not when it is set, so it follows
        // whatever list the field holds at that time; values are cut to whole numbers.
        pieData.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (dayRecords.size() == 0) {
                    return "暂无";
                } else {
                    return (int) value + "";
                }
            }
        });
        // postInvalidate schedules a redraw rather than drawing inline.
        pie_chart1.setData(pieData);
        pie_chart1.postInvalidate();
    }

    // 设置图表内容
    public final PieData buildPieData(ArrayList<CharBean> charBeans) {
        // Entries, colours and value colours are built in three loops over the same list, so index
        // i in each refers to the same CharBean.
        ArrayList<PieEntry> entries = new ArrayList<>();
        for (CharBean bean : charBeans) {
            // Entry labels are turned on in the style but left empty here, so only the numeric
            // values appear beside the slices.
            entries.add(new PieEntry(bean.getNum(), "", 0));
        }
        PieDataSet dataSet = new PieDataSet(entries, "Label");
        dataSet.setSliceSpace(0f);
        ArrayList<Integer> colors = new ArrayList<>();
        for (CharBean bean : charBeans) {
            colors.add(bean.getColor());
        }
        dataSet.setColors(colors);

        dataSet.setValueLinePart1Length(20f);

        dataSet.setUsingSliceColorAsValueLineColor(true);
        ArrayList<Integer> bgColors = new ArrayList<>();
        for (CharBean bean : charBeans) {
            // In the empty case the value text is grey; otherwise each value is drawn in its
            // slice's colour.
            if (dayRecords.size() == 0) {
                bgColors.add(0xffb3b3b3);
            } else {
                bgColors.add(bean.getColor());
            }
        }
        dataSet.setValueTextColors(bgColors);

        // Values sit outside the ring, joined by lines coloured like their slice.
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        // The second line segment is 5 dp converted to pixels: at 320 dpi the factor is 2, giving
        // 10 px.
        int dpi = getResources().getDisplayMetrics().densityDpi;
        dataSet.setValueLinePart2Length(((float) dpi / 160) * 5);
        PieData pieData = new PieData(dataSet);
        return pieData;
    }

    // 刷新今日日程数据
    public void loadDayEvents() {
        // Returns early when the fragment is not attached, since the chart code calls
        // getResources, which needs a host.
        if (!isAdded()) {
            return;
        }
        dayRecords = new ArrayList<>();
        List<DayEventData> dayEventDataList = App.getInstance().dayEventDataList;
        // The loop has no break: if several entries share today's date, the last one's record list
        // wins, and with no match dayRecords stays empty.
        for (DayEventData data : dayEventDataList) {
            if (data.getDate().equals(dateString)) {
                dayRecords = data.getRecordEventDataList();
            }
        }
        tv_day_num.setText("今日日程：" + dayRecords.size());

        refreshPieData();

        // An empty day hides the list instead of leaving an empty area.
        if (dayRecords.size() == 0) {
            rv_day_event.setVisibility(View.GONE);
        } else {
            rv_day_event.setVisibility(View.VISIBLE);
            dayEventAdapter.setEvents(dayRecords);
            // Height is set by hand at 64 dp per row plus 1 dp. At a density of 2, three records
            // give 3*128+2 = 386 px. The cast requires the list's parent to be a LinearLayout.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rv_day_event.getLayoutParams();
            params.height = SizeUtils.dp2px(64) * dayRecords.size() + SizeUtils.dp2px(1);
            rv_day_event.setLayoutParams(params);
        }

        // The weekly histogram is rebuilt on every call, after today's data.
        loadTotalData();
    }

    // 获取本周直方图数据
    public final void loadTotalData() {
        totalDataList = new ArrayList<>();
        // Starts at 5, so the scale never drops below 5, even in an empty week.
        int maxNum = 5;
        for (int i = 0; i < 7; i++) {
            int dayNum = firstDayNum + i;
            // One Realm query per weekday, all run on the shared realm field.
            RealmQuery<RecordEventData> query = realm.where(RecordEventData.class);
            query.equalTo("dateNum", Integer.valueOf(dayNum));
            List<RecordEventData> query1 = query.findAll();
            if (query1.size() > maxNum) {
                maxNum = query1.size();
            }
            TotalData totalData = new TotalData();
            totalData.setTag(CalendarUtil.getWeekLabel(i));

            // Four counters indexed by importance level. The level value is used directly as a
            // list index, so it has to lie between 0 and 3.
            List<TotalData.EventLevel> levels = new ArrayList<>();
            levels.add(new TotalData.EventLevel(0, 0));
            levels.add(new TotalData.EventLevel(1, 0));
            levels.add(new TotalData.EventLevel(2, 0));
            levels.add(new TotalData.EventLevel(3, 0));
            for (RecordEventData event : query1) {
                levels.get(event.getImportanceLevel()).setNum(levels.get(event.getImportanceLevel()).getNum() + 1);
            }
            totalData.setEventLevelList(levels);

            totalDataList.add(totalData);
        }
        // Rounds up to a multiple of 5: a maximum of 7 gives 7+5-2 = 10, while 10 stays 10.
        int maxNum2 = maxNum % 5 != 0 ? maxNum + 5 - maxNum % 5 : maxNum;

        // Axis labels are the five fifths of the scale. With 10 they read 10, 8, 6, 4, 2, and the
        // division is exact because the scale is a multiple of 5.
        tv_total_t_1.setText(String.valueOf(maxNum2));
        tv_total_t_2.setText(String.valueOf(4 * (maxNum2 / 5)));
        tv_total_t_3.setText(String.valueOf(3 * (maxNum2 / 5)));
        tv_total_t_4.setText(String.valueOf(2 * (maxNum2 / 5)));
        tv_total_t_5.setText(String.valueOf(maxNum2 / 5));

        // The adapter receives the rounded scale along with the new list.
        totalAdapter.setData(totalDataList, maxNum2);
    }
}
