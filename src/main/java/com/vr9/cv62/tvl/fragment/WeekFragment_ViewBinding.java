/*
 * Binds a WeekFragment's views from an inflated layout and detaches them later. The constructor
 * finds ten required views by id, casts them and assigns them to the fragment's fields. It wires
 * four more views, v_week_importance_3 down to v_week_importance_0, to the fragment's
 * onViewClicked. unbind() reverses all of this and may run only once per instance.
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

import com.vr9.cv62.tvl.R;

public class WeekFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which marks the bindings as cleared and blocks a second unbind.
   */
  public WeekFragment target;

  /**
   * The four clickable views are kept here only so unbind can remove their listeners.
   */
  public View viewWeekImportance3;

  public View viewWeekImportance2;

  public View viewWeekImportance1;

  public View viewWeekImportance0;

  @UiThread
  public WeekFragment_ViewBinding(final WeekFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the layout or the view has the wrong
    // type. The quoted text names the field in that error.
    target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
    target.tv_week_time = Utils.findRequiredViewAsType(source, R.id.tv_week_time, "field 'tv_week_time'", TextView.class);
    target.rv_week_importance_3 = Utils.findRequiredViewAsType(source, R.id.rv_week_importance_3, "field 'rv_week_importance_3'", RecyclerView.class);
    target.rv_week_importance_2 = Utils.findRequiredViewAsType(source, R.id.rv_week_importance_2, "field 'rv_week_importance_2'", RecyclerView.class);
    target.rv_week_importance_1 = Utils.findRequiredViewAsType(source, R.id.rv_week_importance_1, "field 'rv_week_importance_1'", RecyclerView.class);
    target.rv_week_importance_0 = Utils.findRequiredViewAsType(source, R.id.rv_week_importance_0, "field 'rv_week_importance_0'", RecyclerView.class);
    target.iv_week_null_3 = Utils.findRequiredViewAsType(source, R.id.iv_week_null_3, "field 'iv_week_null_3'", ImageView.class);
    target.iv_week_null_2 = Utils.findRequiredViewAsType(source, R.id.iv_week_null_2, "field 'iv_week_null_2'", ImageView.class);
    target.iv_week_null_1 = Utils.findRequiredViewAsType(source, R.id.iv_week_null_1, "field 'iv_week_null_1'", ImageView.class);
    target.iv_week_null_0 = Utils.findRequiredViewAsType(source, R.id.iv_week_null_0, "field 'iv_week_null_0'", ImageView.class);
    // The local view is reused for each clickable view and stored in its field before its listener
    // is set.
    view = Utils.findRequiredView(source, R.id.v_week_importance_3, "method 'onViewClicked'");
    viewWeekImportance3 = view;
    // All four listeners call the same onViewClicked, so the fragment must tell the views apart by
    // v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_week_importance_2, "method 'onViewClicked'");
    viewWeekImportance2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_week_importance_1, "method 'onViewClicked'");
    viewWeekImportance1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_week_importance_0, "method 'onViewClicked'");
    viewWeekImportance0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WeekFragment target = this.target;
    // This check comes before target is set to null, so a repeated call fails instead of clearing
    // fields on nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the view hierarchy.
    target.iv_screen = null;
    target.tv_week_time = null;
    target.rv_week_importance_3 = null;
    target.rv_week_importance_2 = null;
    target.rv_week_importance_1 = null;
    target.rv_week_importance_0 = null;
    target.iv_week_null_3 = null;
    target.iv_week_null_2 = null;
    target.iv_week_null_1 = null;
    target.iv_week_null_0 = null;

    // Each listener is an anonymous class holding target, so clearing it keeps the views from
    // retaining the fragment.
    viewWeekImportance3.setOnClickListener(null);
    viewWeekImportance3 = null;
    viewWeekImportance2.setOnClickListener(null);
    viewWeekImportance2 = null;
    viewWeekImportance1.setOnClickListener(null);
    viewWeekImportance1 = null;
    viewWeekImportance0.setOnClickListener(null);
    viewWeekImportance0 = null;
  }
}
