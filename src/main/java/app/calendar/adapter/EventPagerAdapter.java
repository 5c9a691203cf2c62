/*
 * Serves a caller-supplied list of fragments to a ViewPager, one page per entry in list order.
 */
package app.calendar.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * 碎片适配器
 */
public class EventPagerAdapter extends FragmentPagerAdapter {
	public ArrayList<Fragment> fragments;

	public EventPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
		super(fm);
		this.fragments = fragments;
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public Fragment getItem(int position) {
		// Hands back the stored instance; position must lie within the list.
		return fragments.get(position);
	}
}
