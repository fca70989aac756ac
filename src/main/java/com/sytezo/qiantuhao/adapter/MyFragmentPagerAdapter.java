/*
 * Feeds a pager one fragment per position from the caller's list. Tab titles may arrive as a List
 * or as a String array, and the constructor turns either into one List that getPageTitle reads by
 * position.
 */
package com.sytezo.qiantuhao.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * tab controller
 * 
 */
public class MyFragmentPagerAdapter extends FragmentStatePagerAdapter {

	private List<Fragment> fragments = null;
	private List<String> fragmentTitles = null;

	/**
	 * fragmentTitles stays null when the argument is null, empty or of another type. A non-empty
	 * List is kept by reference, and a non-empty array is copied.
	 */
	public MyFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments, Object fragmentTitles) {
		super(fm);
		this.fragments = fragments;
		if (fragmentTitles == null)
		{
		}
		else if (fragmentTitles instanceof List && ((List) fragmentTitles).size() > 0)
		{
			this.fragmentTitles = (List<String>) fragmentTitles;
		}
		else if (fragmentTitles instanceof String[] && ((String[]) fragmentTitles).length > 0)
		{
			String[] listTitle = (String[]) fragmentTitles;
			this.fragmentTitles = new ArrayList<String>();
			for (int i = 0; i < listTitle.length; i++)
			{
				this.fragmentTitles.add(listTitle[i]);
			}
		}
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments == null ? 0 : fragments.size();
	}

	@Override
	public int getItemPosition(Object object) {
		return super.getItemPosition(object);
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// With titles {"A","B"} and three fragments, position 2 falls past the list and gets two
		// spaces.
		return (fragmentTitles != null && position < fragmentTitles.size()) ? fragmentTitles.get(position)
				: "  ";
	}

}
