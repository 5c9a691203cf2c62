// Stand-in for com.ms:Banner-androidx 2.3.17's page-view holder (not served): builds the view of
// one banner page.
package com.ms.banner.holder;

import android.content.Context;
import android.view.View;

public interface BannerViewHolder<T> {
    View createView(Context context, int position, T data);
}
