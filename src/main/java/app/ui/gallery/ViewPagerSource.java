/*
 * Lets callers read a pager's page count and page view by position.
 */
package app.ui.gallery;

import android.view.View;

/**
 * data set
 */

public interface ViewPagerSource {
    int getCount();
    View getView(int position);
}
