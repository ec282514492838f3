package com.team.app.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.team.app.LiveScore;
import com.team.app.R;
import com.team.app.SliderView;
import com.team.app.controllers.HomePagerController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Timer;

/**
 * Main screen: the live-score strip, the slider, the Cricket, News and Football tabs, and the
 * controls that open Tips, FAQ and partner apps. Back opens the exit screen.
 */
public class MainActivity extends AppCompatActivity {

    private Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The tabs are the layout's TabItems; the pager holds one fragment per tab.
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new HomePagerController(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, tabLayout.getTabCount()));
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));

        SliderView slider = findViewById(R.id.slider);
        slider.setResourceImages(new ArrayList<>(Arrays.asList(R.drawable.slide1, R.drawable.slide2, R.drawable.slide3)),
                new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.slide_links))));
        // The next slide every 4 seconds, until the screen is destroyed.
        timer = new Timer();
        timer.schedule(slider.getTimerTask(), 4000, 4000);

        new LiveScore(this, findViewById(R.id.live)).getScore();

        findViewById(R.id.tips).setOnClickListener(view -> startActivity(new Intent(this, TipsActivity.class)));
        findViewById(R.id.faq).setOnClickListener(view -> startActivity(new Intent(this, FAQActivity.class)));
        findViewById(R.id.apps).setOnClickListener(view -> startActivity(new Intent(this, AppActivity.class)));
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, Exit_Activity.class));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        timer.cancel();
    }
}
