/*
 * Shows a month calendar marked with stored event days and holidays, along with a year.month
 * caption and a today button that appears only when the shown month differs from the current one.
 * initCalendar records the current year and month. It then keeps selectedYear and selectedMonth in
 * step with day selections and year changes, refreshing the caption and button each time. A
 * clicked day opens a dialog whose record actions open EventInfoActivity or delete records through
 * Realm. loadSchemeDates rebuilds the day markers from App's event list and the loaded holidays.
 */
package com.vr9.cv62.tvl.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.haibin.calendarview.CalendarView;
import com.vr9.cv62.tvl.EventInfoActivity;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.application.App;
import com.vr9.cv62.tvl.base.BaseFragment;
import com.vr9.cv62.tvl.bean.DayEventData;
import com.vr9.cv62.tvl.bean.HolidayData;
import com.vr9.cv62.tvl.bean.RecordEventData;

import app.calendar.util.CalendarDialogs;
import app.calendar.util.CalendarUtil;
import app.calendar.util.CommonUtils;

import io.realm.RealmResults;

import io.realm.RealmQuery;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

@SuppressLint("NonConstantResourceId")
public class CalendarFragment extends BaseFragment {

	@BindView(R.id.iv_screen)
	public ImageView iv_screen;
	@BindView(R.id.mCalendarView)
	public CalendarView mCalendarView;
	@BindView(R.id.tv_calendar_time)
	public TextView tv_calendar_time;
	@BindView(R.id.tv_today)
	public TextView tv_today;

	public int currentYear;
	public int currentMonth;

	/**
	 * The year and month the calendar is showing or last selected; they are compared with the
	 * current pair to toggle tv_today.
	 */
	public int selectedYear;
	public int selectedMonth;

	@Override
	public int getLayoutId() {
		return R.layout.fragment_tab_calendar;
	}

	@Override
	public void finishCreateView(Bundle state) {
		setStatusHeight(iv_screen);
		addScaleTouch(tv_today);

		initCalendar();
		loadSchemeDates();
	}

	@SuppressLint("SetTextI18n")
	public final void initCalendar() {
		//初始化当前日期
		Calendar calendar = Calendar.getInstance();
		currentYear = calendar.get(Calendar.YEAR);
		// Calendar.MONTH counts from 0, so March reads 2 and becomes 3, matching the 1-based
		// months from the calendar view.
		currentMonth = calendar.get(Calendar.MONTH) + 1;

		//初始化选定日期
		selectedYear = mCalendarView.getCurYear();
		selectedMonth = mCalendarView.getCurMonth();
		// The caption is year and month joined by a dot without zero padding, so month 3 ends in
		// '.3'.
		tv_calendar_time.setText("" + selectedYear + "." + selectedMonth);

		//若当前年月和选定年月相同则隐藏今天按钮，否则显示
		tv_today.setVisibility(currentYear == selectedYear && currentMonth == selectedMonth ? View.INVISIBLE : View.VISIBLE);

		//设置日历范围，从2021年1月1日起
		mCalendarView.setRange(2021, 1, 1, App.getInstance().endYear, 12, 31);

		mCalendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
			@Override
			public void onCalendarSelect(final com.haibin.calendarview.Calendar calendarDay, boolean isClick) {
				selectedYear = calendarDay.getYear();
				selectedMonth = calendarDay.getMonth();
				tv_calendar_time.setText("" + selectedYear + "." + selectedMonth);
				tv_today.setVisibility(currentYear == selectedYear && currentMonth == selectedMonth ? View.INVISIBLE : View.VISIBLE);

				// Only a selection with isClick true opens the day dialog; other selections just
				// update the caption and button.
				if (isClick) {
					final String date = CommonUtils.formatDate(selectedYear, selectedMonth, calendarDay.getDay());
					// The date string is built before the fast-click check, and the caption is
					// already updated above, so a rejected tap still moves the caption.
					if (isFastClick()) {
						return;
					}
					CalendarDialogs.showDayDialog(requireContext(), date, new CalendarDialogs.RecordActionListener() {
						@Override
						public void onRecordClick(RecordEventData recordEventData) {
							if (isFastClick()) {
								return;
							}
							Intent intent = new Intent(requireContext(), EventInfoActivity.class);
							intent.putExtra("delete", true);
							// Editing is allowed only when the record's time value is later than
							// App's currentTimeNum.
							intent.putExtra("edit", recordEventData.getTimeNum() > App.getInstance().currentTimeNum);
							intent.putExtra("eventId", recordEventData.getEventId());
							startActivity(intent);
						}

						@Override
						public void delete(RecordEventData recordEventData, boolean deleteAll) {
							// A single record is deleted on its own; deleting all removes every
							// record sharing its repeat type from its date value on.
							if (!deleteAll) {
								realm.beginTransaction();
								recordEventData.deleteFromRealm();
							} else {
								// The query runs before the transaction begins, and both branches
								// end in the single commit below.
								RealmQuery<RecordEventData> realmQuery = realm.where(RecordEventData.class);
								realmQuery.equalTo("repeatType", recordEventData.getRepeatType());
								realmQuery.greaterThanOrEqualTo("dateNum", recordEventData.getDateNum());
								RealmResults recordEventDataList = realmQuery.findAll();
								realm.beginTransaction();
								recordEventDataList.deleteAllFromRealm();
							}
							realm.commitTransaction();
							postEventBus(4, null);

							CommonUtils.showToast(requireContext(), "删除成功");
						}
					});
				}
			}

			@Override
			public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendarDay) {

			}
		});

		mCalendarView.setOnYearChangeListener(new CalendarView.OnYearChangeListener() {
			@Override
			public void onYearChange(int year) {
				// A year change keeps the previously selected month, so the caption pairs the new
				// year with it.
				selectedYear = year;
				tv_calendar_time.setText("" + year + "." + selectedMonth);
				tv_today.setVisibility(currentYear == selectedYear && currentMonth == selectedMonth ? View.INVISIBLE : View.VISIBLE);
			}
		});
	}

	@OnClick({R.id.tv_today})
	public void onViewClicked(View view) {
		if (isFastClick()) {
			return;
		}
		switch (view.getId()) {
			case R.id.tv_today:
				mCalendarView.scrollToCurrent();
				break;
		}
	}

	public void loadSchemeDates() {
		// requireContext() throws when the fragment is not attached, so the method returns early
		// in that case.
		if (!isAdded()) return;

		Map<String, com.haibin.calendarview.Calendar> scheme = new HashMap<>();
		// Each map entry is keyed by the marker's own toString(). toEventScheme runs twice per
		// entry, once for the key and once for the value.
		for (DayEventData dayEventData : App.getInstance().dayEventDataList) {
			scheme.put(toEventScheme(dayEventData).toString(), toEventScheme(dayEventData));
		}
		// Holidays go in after events, so a holiday whose key matches an event day's key replaces
		// that event marker.
		for (HolidayData holidayData : CalendarUtil.loadHolidays(requireContext())) {
			scheme.put(toHolidayScheme(holidayData).toString(), toHolidayScheme(holidayData));
		}
		mCalendarView.setSchemeDate(scheme);
		CalendarDialogs.refreshDayLayer();
	}

	public final com.haibin.calendarview.Calendar toEventScheme(DayEventData dayEventData) {
		com.haibin.calendarview.Calendar calendarDay = new com.haibin.calendarview.Calendar();
		// A null or empty day yields a blank Calendar with no date or scheme set.
		if (dayEventData == null || dayEventData.getRecordEventDataList().size() == 0) {
			return calendarDay;
		}

		// Only the first record's date is used for the whole day.
		calendarDay.setYear(dayEventData.getRecordEventDataList().get(0).getYear());
		calendarDay.setMonth(dayEventData.getRecordEventDataList().get(0).getMonth());
		calendarDay.setDay(dayEventData.getRecordEventDataList().get(0).getDay());
		calendarDay.setSchemeColor(0xff000000);
		calendarDay.setScheme("data");

		for (RecordEventData recordEventData : dayEventData.getRecordEventDataList()) {
			// A record counts as past when currentTimeNum has reached its time value. Past records
			// get their importance level plus 100, so level 2 becomes 102, while later records
			// keep their level.
			boolean isHistory = App.getInstance().currentTimeNum >= recordEventData.getTimeNum();
			calendarDay.addScheme(!isHistory ? recordEventData.getImportanceLevel() : recordEventData.getImportanceLevel() + 100, recordEventData.getTitle());
		}
		return calendarDay;
	}

	public final com.haibin.calendarview.Calendar toHolidayScheme(HolidayData holidayData) {
		com.haibin.calendarview.Calendar calendarDay = new com.haibin.calendarview.Calendar();
		calendarDay.setYear(holidayData.getYear());
		calendarDay.setMonth(holidayData.getMonth());
		calendarDay.setDay(holidayData.getDay());
		calendarDay.setSchemeColor(0xff000000);
		calendarDay.setScheme(holidayData.getTag());
		return calendarDay;
	}

}
