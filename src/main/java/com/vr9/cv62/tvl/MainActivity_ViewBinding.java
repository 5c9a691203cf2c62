package com.vr9.cv62.tvl;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity target;

  public View homeAddView;
  public View mainHomeView;
  public View mainCalendarView;
  public View mainWeekView;
  public View mainTotalView;

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_home_add, "field 'iv_home_add' and method 'onViewClicked'");
    target.iv_home_add = Utils.castView(view, R.id.iv_home_add, "field 'iv_home_add'", ImageView.class);
    homeAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rbt_main_home = Utils.findRequiredViewAsType(source, R.id.rbt_main_home, "field 'rbt_main_home'", RadioButton.class);
    target.rbt_main_calendar = Utils.findRequiredViewAsType(source, R.id.rbt_main_calendar, "field 'rbt_main_calendar'", RadioButton.class);
    target.rbt_main_week = Utils.findRequiredViewAsType(source, R.id.rbt_main_week, "field 'rbt_main_week'", RadioButton.class);
    target.rbt_main_total = Utils.findRequiredViewAsType(source, R.id.rbt_main_total, "field 'rbt_main_total'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.rl_main_home, "method 'onViewClicked'");
    mainHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_main_calendar, "method 'onViewClicked'");
    mainCalendarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_main_week, "method 'onViewClicked'");
    mainWeekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_main_total, "method 'onViewClicked'");
    mainTotalView = view;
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
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_home_add = null;
    target.rbt_main_home = null;
    target.rbt_main_calendar = null;
    target.rbt_main_week = null;
    target.rbt_main_total = null;

    homeAddView.setOnClickListener(null);
    homeAddView = null;
    mainHomeView.setOnClickListener(null);
    mainHomeView = null;
    mainCalendarView.setOnClickListener(null);
    mainCalendarView = null;
    mainWeekView.setOnClickListener(null);
    mainWeekView = null;
    mainTotalView.setOnClickListener(null);
    mainTotalView = null;
  }
}
