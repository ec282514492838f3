/*
 * Supplies the pages of a three-tab pager: position 0 builds a PreviewFragment, 1 a CodesFragment
 * and 2 a TeamFragment, each as a new instance.
 */
package com.team.app.controllers;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.team.app.fragment.CodesFragment;
import com.team.app.fragment.PreviewFragment;
import com.team.app.fragment.TeamFragment;

public class GamePagerController extends FragmentPagerAdapter {

    private final int tabCount;

    public GamePagerController(FragmentManager fm, int behavior, int tabCount) {
        super(fm, behavior);
        this.tabCount = tabCount;
    }


    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The pager asks only for positions below getCount, and FragmentPagerAdapter calls this
        // only when its FragmentManager holds no page for that position yet.
        switch (position) {
            case 0:
                return new PreviewFragment();
            case 1:
                return new CodesFragment();
            case 2:
                return new TeamFragment();
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return tabCount;
    }
}
