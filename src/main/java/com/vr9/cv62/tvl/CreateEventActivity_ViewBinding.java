/*
 * Connects the event form's layout to CreateEventActivity: the constructor looks up each view by
 * id, stores it in the activity's fields, and installs click listeners that forward to
 * onViewClicked. References to the clickable views are kept so that unbind can remove their
 * listeners, clear the activity's view fields and release the target.
 */
package com.vr9.cv62.tvl;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CreateEventActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the binding as already cleared.
   */
  public CreateEventActivity target;

  /**
   * These view references exist only so unbind can detach the click listeners that the constructor
   * installs.
   */
  public View createEventView;

  public View eventDateView;

  public View importanceLevelView;

  public View repeatView;

  public View backView;

  public View startTimeView;

  public View endTimeView;

  @UiThread
  public CreateEventActivity_ViewBinding(final CreateEventActivity target, View source) {
    this.target = target;

    View view;
    target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
    // This view is bound both as a field and as a click target, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.tv_create_event, "field 'tv_create_event' and method 'onViewClicked'");
    target.tv_create_event = Utils.castView(view, R.id.tv_create_event, "field 'tv_create_event'", TextView.class);
    createEventView = view;
    // The debouncing listener drops rapid repeated clicks before calling onViewClicked, which adds
    // its own isFastClick check on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_event_date, "field 'tv_event_date' and method 'onViewClicked'");
    target.tv_event_date = Utils.castView(view, R.id.tv_event_date, "field 'tv_event_date'", TextView.class);
    eventDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_importance_level, "field 'tv_importance_level' and method 'onViewClicked'");
    target.tv_importance_level = Utils.castView(view, R.id.tv_importance_level, "field 'tv_importance_level'", TextView.class);
    importanceLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_repeat, "field 'tv_repeat' and method 'onViewClicked'");
    target.tv_repeat = Utils.castView(view, R.id.tv_repeat, "field 'tv_repeat'", TextView.class);
    repeatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button and the two time rows only receive clicks and have no field in the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_start_time, "method 'onViewClicked'");
    startTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_end_time, "method 'onViewClicked'");
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateEventActivity target = this.target;
    // A second call to unbind fails instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_screen = null;
    target.tv_create_event = null;
    target.et_title = null;
    target.et_content = null;
    target.tv_event_date = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.tv_importance_level = null;
    target.tv_repeat = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which refer to
    // the activity.
    createEventView.setOnClickListener(null);
    createEventView = null;
    eventDateView.setOnClickListener(null);
    eventDateView = null;
    importanceLevelView.setOnClickListener(null);
    importanceLevelView = null;
    repeatView.setOnClickListener(null);
    repeatView = null;
    backView.setOnClickListener(null);
    backView = null;
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
  }
}
