/*
 * Fills FragmentC7's five view fields from the inflated layout and clears them again in unbind.
 * Each lookup is required and throws when its id is absent or has another type. No listeners are
 * attached here, so unbind only has fields to null; the banner field is typed as the com.ms.banner
 * Banner widget.
 */
package com.vr9.cv62.tvl.copy.tab3fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ms.banner.Banner;
import com.vr9.cv62.tvl.R;

public class FragmentC7_ViewBinding implements Unbinder {
  public FragmentC7 target;

  @UiThread
  public FragmentC7_ViewBinding(FragmentC7 target, View source) {
    this.target = target;

    target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentC7 target = this.target;
    // The first unbind nulls target, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_screen = null;
    target.tv_date = null;
    target.banner = null;
    target.tv_title = null;
    target.tv_content = null;
  }
}
