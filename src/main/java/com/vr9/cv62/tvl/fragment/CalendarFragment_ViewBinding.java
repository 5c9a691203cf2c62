/*
 * Fills CalendarFragment's four view fields from the given root view and routes tv_today clicks to
 * the fragment's onViewClicked through a debouncing listener. unbind reverses this by nulling the
 * fields and detaching the listener. It may run once; a second call throws.
 */
package com.vr9.cv62.tvl.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;
import com.vr9.cv62.tvl.R;

public class CalendarFragment_ViewBinding implements Unbinder {

  public CalendarFragment target;

  /**
   * Holds the today view itself so unbind can still detach its listener after tv_today is nulled
   * on the fragment.
   */
  public View todayView;

  @UiThread
  public CalendarFragment_ViewBinding(final CalendarFragment target, View source) {
    this.target = target;

    // Each lookup fails with the quoted description if the id is missing or the view has the wrong
    // type.
    target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.mCalendarView, "field 'mCalendarView'",
        CalendarView.class);
    target.tv_calendar_time = Utils.findRequiredViewAsType(source, R.id.tv_calendar_time, "field 'tv_calendar_time'",
        TextView.class);
    View view = Utils.findRequiredView(source, R.id.tv_today, "field 'tv_today' and method 'onViewClicked'");
    target.tv_today = Utils.castView(view, R.id.tv_today, "field 'tv_today'", TextView.class);
    todayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_screen = null;
    target.mCalendarView = null;
    target.tv_calendar_time = null;
    target.tv_today = null;

    todayView.setOnClickListener(null);
    todayView = null;
  }
}
