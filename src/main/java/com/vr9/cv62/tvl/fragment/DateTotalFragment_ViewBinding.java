/*
 * Binds the nine views of DateTotalFragment from its inflated layout and releases them on unbind.
 * The constructor looks up each view by id and casts it. If a view is missing or has the wrong
 * type, the lookup fails with a message naming the field. unbind nulls the same fields and works
 * only once per binding.
 */
package com.vr9.cv62.tvl.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vr9.cv62.tvl.R;

public class DateTotalFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the binding as already released.
   */
  public DateTotalFragment target;

  @UiThread
  public DateTotalFragment_ViewBinding(DateTotalFragment target, View source) {
    this.target = target;

    target.tv_total_t_1 = Utils.findRequiredViewAsType(source, R.id.tv_total_t_1, "field 'tv_total_t_1'", TextView.class);
    target.tv_total_t_2 = Utils.findRequiredViewAsType(source, R.id.tv_total_t_2, "field 'tv_total_t_2'", TextView.class);
    target.tv_total_t_3 = Utils.findRequiredViewAsType(source, R.id.tv_total_t_3, "field 'tv_total_t_3'", TextView.class);
    target.tv_total_t_4 = Utils.findRequiredViewAsType(source, R.id.tv_total_t_4, "field 'tv_total_t_4'", TextView.class);
    target.tv_total_t_5 = Utils.findRequiredViewAsType(source, R.id.tv_total_t_5, "field 'tv_total_t_5'", TextView.class);
    target.rv_total = Utils.findRequiredViewAsType(source, R.id.rv_total, "field 'rv_total'", RecyclerView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.rv_day_event = Utils.findRequiredViewAsType(source, R.id.rv_day_event, "field 'rv_day_event'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DateTotalFragment target = this.target;
    // A second call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_total_t_1 = null;
    target.tv_total_t_2 = null;
    target.tv_total_t_3 = null;
    target.tv_total_t_4 = null;
    target.tv_total_t_5 = null;
    target.rv_total = null;
    target.tv_num = null;
    target.tv_date = null;
    target.rv_day_event = null;
  }
}
