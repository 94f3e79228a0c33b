/*
 * Supplies the race ViewPager: the page count and titles come from the given array, and page i is
 * a PhotoFragment for race i, so the titles must follow R.array.race_images order.
 */
package com.tg.indoremarathon.fragments.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.tg.indoremarathon.fragments.PhotoFragment;

/**
 * One page a race title, each a PhotoFragment for that race.
 */
public class RacePagerAdapter extends FragmentPagerAdapter {
	private final String[] tabTitles;

	public RacePagerAdapter(FragmentManager fragmentManager, String[] tabTitles) {
		super(fragmentManager);
		this.tabTitles = tabTitles;
	}

	@Override
	public Fragment getItem(int position) {
		// Called only when the pager has no fragment for the position yet.
		return PhotoFragment.newInstance(position);
	}

	@Override
	public int getCount() {
		return tabTitles.length;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return tabTitles[position];
	}
}
