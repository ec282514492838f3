/*
 * Compound LinearLayout that inflates a ViewPager with a TabLayout of dots, fills the pager
 * through a SliderAdapter with either resource images or image URLs plus their links, and hands
 * out a TimerTask that advances the pages.
 */
package com.team.app;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.team.app.adapter.SliderAdapter;

import java.util.ArrayList;
import java.util.TimerTask;

public class SliderView extends LinearLayout {

    ViewPager viewPager;
    TabLayout tabDots;
    SliderAdapter sliderAdapter;
    TimerTask updatePage;
    private ArrayList<String> Links;
    private ArrayList<Integer> IMAGES;
    private ArrayList<String> URLs;
    int mode;

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.slide_view, this);
        viewPager = findViewById(R.id.vp);
        tabDots = findViewById(R.id.tabDots);
        sliderAdapter = new SliderAdapter(context, viewPager, tabDots);
        tabDots.setupWithViewPager(viewPager, true);
    }


    public void setResourceImages(ArrayList<Integer> IMAGES, ArrayList<String> Links) {
        this.IMAGES = IMAGES;
        this.Links = Links;
        sliderAdapter.setResourceImages(IMAGES, Links);
        viewPager.setAdapter(sliderAdapter);
    }

    public void setLinkImages(ArrayList<String> URLs, ArrayList<String> Links) {
        this.URLs = URLs;
        this.Links = Links;
        sliderAdapter.setLinkImages(URLs, Links);
        viewPager.setAdapter(sliderAdapter);
        // mode is set to 1 only here; setResourceImages leaves it unchanged.
        mode = 1;

    }

    /**
     * Page the next tick moves to; the runnable resets it at 3, so pages go 0, 1, 2, 0, ...
     * whatever the adapter holds.
     */
    int currentPage = 0;

    public TimerTask getTimerTask() {
        // Bound to the looper of the thread calling getTimerTask, so when the task runs on a Timer
        // thread the page change is posted back to that thread.
        Handler handler = new Handler();
        Runnable Update = new Runnable() {

            @Override
            public void run() {
                if (currentPage == 3) {
                    currentPage = 0;
                }
                viewPager.setCurrentItem(currentPage++, true);
            }
        };

        updatePage = new TimerTask() {
            @Override
            public void run() {
                handler.post(Update);
            }
        };

        return updatePage;
    }
}
