/*
 * Binds HomeFragment's ten views from the inflated layout and connects the settings icon to
 * onViewClicked through a debouncing listener. unbind undoes all of this. A lookup fails with a
 * message naming the field when a view is missing or has the wrong type, and for iv_setting the
 * message also names the method. unbind nulls each field, removes the click listener kept in
 * settingView, and throws if called a second time.
 */
package com.vr9.cv62.tvl.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vr9.cv62.tvl.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class HomeFragment_ViewBinding implements Unbinder {
  public HomeFragment target;

  /**
   * Kept so unbind can remove the click listener set on the settings icon.
   */
  public View settingView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
    target.tv_today_time = Utils.findRequiredViewAsType(source, R.id.tv_today_time, "field 'tv_today_time'", TextView.class);
    target.viewTag = Utils.findRequiredView(source, R.id.viewTag, "field 'viewTag'");
    target.iv_new_update = Utils.findRequiredViewAsType(source, R.id.iv_new_update, "field 'iv_new_update'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'iv_setting' and method 'onViewClicked'");
    target.iv_setting = Utils.castView(view, R.id.iv_setting, "field 'iv_setting'", ImageView.class);
    settingView = view;
    // DebouncingOnClickListener ignores a click that follows another before the next frame;
    // onViewClicked then applies its own isFastClick check as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tv_today_null = Utils.findRequiredViewAsType(source, R.id.tv_today_null, "field 'tv_today_null'", TextView.class);
    target.nsv_today = Utils.findRequiredViewAsType(source, R.id.nsv_today, "field 'nsv_today'", NestedScrollView.class);
    target.tv_hour_min = Utils.findRequiredViewAsType(source, R.id.tv_hour_min, "field 'tv_hour_min'", TextView.class);
    target.rv_today_before = Utils.findRequiredViewAsType(source, R.id.rv_today_before, "field 'rv_today_before'", SwipeRecyclerView.class);
    target.rv_today_after = Utils.findRequiredViewAsType(source, R.id.rv_today_after, "field 'rv_today_after'", SwipeRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_screen = null;
    target.tv_today_time = null;
    target.viewTag = null;
    target.iv_new_update = null;
    target.iv_setting = null;
    target.tv_today_null = null;
    target.nsv_today = null;
    target.tv_hour_min = null;
    target.rv_today_before = null;
    target.rv_today_after = null;

    // Removes the listener so the view no longer holds a reference to the fragment through it.
    settingView.setOnClickListener(null);
    settingView = null;
  }
}
