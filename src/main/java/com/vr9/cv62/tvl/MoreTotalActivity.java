package com.vr9.cv62.tvl;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.fragment.DateTotalFragment;

import app.calendar.adapter.EventPagerAdapter;

import java.util.ArrayList;

/**
 * Week, month and year totals (DateTotalFragment types 0, 1, 2) on three pages.
 */
public class MoreTotalActivity extends BaseActivity {
    public ViewPager viewPager;
    public View[] tabs;

    @Override
    public int getLayout() {
        return R.layout.activity_more_total;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        tabs = new View[]{findViewById(R.id.tv_week), findViewById(R.id.tv_month), findViewById(R.id.tv_year)};
        ArrayList<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < tabs.length; i++) {
            Bundle args = new Bundle();
            args.putInt("type", i);
            Fragment fragment = new DateTotalFragment();
            fragment.setArguments(args);
            fragments.add(fragment);
            int page = i;
            tabs[i].setOnClickListener(v -> viewPager.setCurrentItem(page));
        }
        viewPager = findViewById(R.id.viewPager);
        // All pages are added at once, so a page is attached before it is first shown and loads
        // then (DateTotalFragment.setUserVisibleHint).
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new EventPagerAdapter(getSupportFragmentManager(), fragments));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        selectTab(0);
    }

    public final void selectTab(int position) {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == position);
        }
    }
}
