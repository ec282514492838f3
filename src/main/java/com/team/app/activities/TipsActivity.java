/*
 * Shows the tips as a vertical list. The recycler view gets a linear layout manager and a
 * TipsAdapter built with this activity, and the back control finishes the screen.
 */
package com.team.app.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.team.app.R;
import com.team.app.adapter.TipsAdapter;

/**
 * Lists the tips of TipsAdapter.
 */
public class TipsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tips);

        findViewById(R.id.back).setOnClickListener(view -> finish());
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new TipsAdapter(this));
    }
}
