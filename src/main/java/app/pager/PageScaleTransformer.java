/*
 * ViewPager2 transformer that keeps the centred page, at position 0, at full size and shrinks
 * neighbours linearly down to scale at position -1 or 1 and beyond. The X pivot slides toward the
 * edge that faces the centre page, so shrunken neighbours stay close to it.
 */
package app.pager;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

/**
 * 翻页切换的动画效果
 */

public class PageScaleTransformer implements ViewPager2.PageTransformer {

    //ViewPager的下一个页面会显示在右边而上一个页面则会显示在左边
    // 该例从旧页面移动到新页面，当前页面将经历0 -> -1；新页面将经历1 -> 0

    public float scale = 0.85f;

    @Override
    public void transformPage(@NonNull View page, float position) {
        //我们首先计算页面的宽度，以获得我们想要的效果。
        int width = page.getWidth();
        page.setPivotY(page.getHeight() >> 1);
        page.setPivotX(width >> 1);

        // Beyond -1 the page holds the state it had at -1: scaled to scale and pivoted on its
        // right edge.
        if (position < -1) {
            page.setScaleX(scale);
            page.setScaleY(scale);
            page.setPivotX(width);
        } else if (position <= 1) {
            //  0 到 -1 页
            if (position < 0) {
                // 重中之重的一点：如果你在不改变X轴的值的情况下缩小视图X轴，则视图中显示的内容将在其中心缩小，并导致截屏中显示的空白区域。
                // 作为修复它的解决方案，我们需要将枢轴X移动到宽度的两端。
                float scaleFactor = 1 + position * (1 - scale);
                // Example: position -0.5 with scale 0.85 gives a factor of 0.925 and a pivot X at
                // 0.75 of the width.
                page.setScaleX(scaleFactor);
                page.setScaleY(scaleFactor);
                page.setPivotX(width * (0.5f * (1 + -position)));
            } else {
                //  0 到 1 页
                float scaleFactor = 1 - position * (1 - scale);
                page.setScaleX(scaleFactor);
                page.setScaleY(scaleFactor);
                page.setPivotX(width * (0.5f * (1 - position)));
            }
        } else {
            page.setPivotX(0);
            page.setScaleX(scale);
            page.setScaleY(scale);
        }

    }


}
