package app.pager;

import androidx.annotation.Px;

/**
 * 页面切换事件监听
 */

public interface PageListener {
    /**
     * 这个方法会在屏幕滚动过程中不断被调用。
     * 正在拖动时，第一个可见的View的位置，即postion，产生偏移百分比和偏移像素点。
     *
     * @param position             第一个可见的页面位置
     * @param positionOffset       翻页页面滑动偏移量，百分比(0.0f - 1.0)
     * @param positionOffsetPixels 翻页页面滑动偏移量，实际的像素
     */
    void onPageScrolled(int position, float positionOffset, @Px int positionOffsetPixels);

    /**
     * 页面完成翻页。
     *
     * @param position 第一个可见的页面位置
     */

    void onPageSelected(int position);

    /**
     * 滚动状态改变时候调用。
     *
     * @param state 现在的状态
     */

    void onPageScrollStateChanged(int state);


    /**
     * Reports the page count and the current page.
     */
    void onPageChanged(int totalPages, int currentPage);

}
