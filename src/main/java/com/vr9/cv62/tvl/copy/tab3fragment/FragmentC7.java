/*
 * Shows today's date and a three-page image carousel whose title and subtitle texts follow the
 * page on screen. finishCreateView runs showDate, then initBannerData, then initBanner. The data
 * step must come first, because initBanner hands the filled banners list to the Banner view and
 * sizes its offscreen limit from it. The page-change listener reads the same list by position, and
 * adapter clicks show a toast with the page index.
 */
package com.vr9.cv62.tvl.copy.tab3fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ms.banner.Banner;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseFragment;
import com.vr9.cv62.tvl.bean.FragmentC7Banner;

import app.calendar.ui.adapter.BannerAdapter;
import app.calendar.util.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class FragmentC7 extends BaseFragment {

	@BindView(R.id.iv_screen)
	public ImageView iv_screen;
	@BindView(R.id.tv_date)
	public TextView tv_date;
	@BindView(R.id.banner)
	public Banner banner;
	@BindView(R.id.tv_title)
	public TextView tv_title;
	@BindView(R.id.tv_content)
	public TextView tv_content;

	public List<FragmentC7Banner> banners = new ArrayList<>();
	public BannerAdapter bannerAdapter;

	@Override
	public int getLayoutId() {
		return R.layout.fragment_c7;
	}

	@Override
	public void finishCreateView(Bundle bundle) {
		setStatusHeight(iv_screen);
		showDate();
		initBannerData();
		initBanner();
	}

	public final void showDate() {
		// The pattern gives a four-digit year and a two-digit month and day, joined by slashes, in
		// the device's default locale and time zone.
		SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
		tv_date.setText(format.format(new Date()));
	}

	//初始化数据
	public final void initBannerData() {
		addBanner(R.drawable.bg_banner_test_red, "主标题1", "副标题1");
		addBanner(R.drawable.bg_banner_test_white, "主标题2", "副标题2");
		addBanner(R.drawable.bg_banner_test_black, "主标题3", "副标题3");
		// Seeds the texts from the first entry so they match page 0 before any page-change
		// callback.
		if (banners.size() > 0) {
			tv_title.setText(banners.get(0).getTitle());
			tv_content.setText(banners.get(0).getContent());
		}
	}

	public final void addBanner(int src, String title, String content) {
		FragmentC7Banner banner = new FragmentC7Banner();
		banner.setSrc(src);
		banner.setTitle(title);
		banner.setContent(content);
		banners.add(banner);
	}

	//初始化轮播图
	public final void initBanner() {
		bannerAdapter = new BannerAdapter();
		banner.setPages(banners, bannerAdapter);
		banner.setCurrentPage(0);
		// With three banners the limit is 2, so every page other than the current one stays
		// loaded.
		banner.setOffscreenPageLimit(banners.size() - 1);
		banner.start();
		banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				// The null check covers callbacks that arrive after the bound views were cleared.
				if (tv_title == null) {
					return;
				}
				tv_title.setText(banners.get(position).getTitle());
				tv_content.setText(banners.get(position).getContent());
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});

		//点击监听
		bannerAdapter.setOnItemClickListener(position -> {
			CommonUtils.showToast(requireContext(), "点击banner" + position);
		});
	}
}
