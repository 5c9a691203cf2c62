/*
 * Connects TotalFragment's view fields to the inflated layout and sends the "more" view's clicks
 * to onViewClicked; unbind undoes all of it. The constructor looks up each id in the source view
 * and assigns the result straight into the fragment's public fields, so those fields must stay
 * accessible and keep their types. totalMoreView keeps the clickable view so unbind can detach its
 * listener.
 */
package com.vr9.cv62.tvl.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.vr9.cv62.tvl.R;

public class TotalFragment_ViewBinding implements Unbinder {
  public TotalFragment target;

  /**
   * Held only so unbind can remove the click listener.
   */
  public View totalMoreView;

  @UiThread
  public TotalFragment_ViewBinding(final TotalFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
    // another type.
    target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
    target.tv_day_num = Utils.findRequiredViewAsType(source, R.id.tv_day_num, "field 'tv_day_num'", TextView.class);
    target.tv_day_date = Utils.findRequiredViewAsType(source, R.id.tv_day_date, "field 'tv_day_date'", TextView.class);
    target.rv_day_event = Utils.findRequiredViewAsType(source, R.id.rv_day_event, "field 'rv_day_event'", RecyclerView.class);
    target.pie_chart1 = Utils.findRequiredViewAsType(source, R.id.pie_chart, "field 'pie_chart1'", PieChart.class);
    // This view is looked up once and used for both the field and the click wiring, so the cast
    // and the listener refer to the same object.
    view = Utils.findRequiredView(source, R.id.tv_total_more, "field 'tv_total_more' and method 'onViewClicked'");
    target.tv_total_more = Utils.castView(view, R.id.tv_total_more, "field 'tv_total_more'", TextView.class);
    totalMoreView = view;
    // DebouncingOnClickListener is ButterKnife's guard against rapid double taps; it runs
    // alongside isFastClick in the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_total_t_1 = Utils.findRequiredViewAsType(source, R.id.tv_total_t_1, "field 'tv_total_t_1'", TextView.class);
    target.tv_total_t_2 = Utils.findRequiredViewAsType(source, R.id.tv_total_t_2, "field 'tv_total_t_2'", TextView.class);
    target.tv_total_t_3 = Utils.findRequiredViewAsType(source, R.id.tv_total_t_3, "field 'tv_total_t_3'", TextView.class);
    target.tv_total_t_4 = Utils.findRequiredViewAsType(source, R.id.tv_total_t_4, "field 'tv_total_t_4'", TextView.class);
    target.tv_total_t_5 = Utils.findRequiredViewAsType(source, R.id.tv_total_t_5, "field 'tv_total_t_5'", TextView.class);
    target.rv_total = Utils.findRequiredViewAsType(source, R.id.rv_total, "field 'rv_total'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TotalFragment target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_screen = null;
    target.tv_day_num = null;
    target.tv_day_date = null;
    target.rv_day_event = null;
    target.pie_chart1 = null;
    target.tv_total_more = null;
    target.tv_total_t_1 = null;
    target.tv_total_t_2 = null;
    target.tv_total_t_3 = null;
    target.tv_total_t_4 = null;
    target.tv_total_t_5 = null;
    target.rv_total = null;

    // Removing the listener drops the anonymous listener's reference to the fragment.
    totalMoreView.setOnClickListener(null);
    totalMoreView = null;
  }
}
