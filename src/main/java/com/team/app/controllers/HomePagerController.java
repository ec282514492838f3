/*
 * Supplies the home pager's pages in tab order: a CricketFragment at 0, a NewsFragment at 1 and a
 * FootballFragment at 2, each made new when asked for.
 */
package com.team.app.controllers;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.team.app.fragment.CricketFragment;
import com.team.app.fragment.FootballFragment;
import com.team.app.fragment.NewsFragment;

public class HomePagerController extends FragmentPagerAdapter {

	private final int tabCount;

	/**
	 * getCount returns tabCount unchanged, so it decides how many positions getItem is asked for.
	 */
	public HomePagerController(@NonNull FragmentManager fm, int behavior, int tabCount) {
		super(fm, behavior);
		this.tabCount = tabCount;
	}


	@NonNull
	@Override
	public Fragment getItem(int position) {
		switch (position) {
			case 0:
				return new CricketFragment();
			case 1:
				return new NewsFragment();
			case 2:
				return new FootballFragment();
			default:
				return null;
		}
	}

	@Override
	public int getCount() {
		return tabCount;
	}
}
