package com.team.app.activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.team.app.R;
import com.team.app.controllers.GamePagerController;
import com.team.app.models.Cricket;

/**
 * Match screen: the Preview, Codes and Team tabs of the match in cricket.
 */
public class GameDetailActivity extends AppCompatActivity {

    /**
     * The match shown. The match lists set it before they start this screen.
     */
    public static Cricket cricket;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_detail);

        findViewById(R.id.back).setOnClickListener(view -> finish());
        ((TextView) findViewById(R.id.toolTitle)).setText(cricket.getMatch_teamA() + " vs " + cricket.getMatch_teamB());

        // The tabs are the layout's TabItems; the pager holds one fragment per tab.
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new GamePagerController(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, tabLayout.getTabCount()));
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
    }
}
