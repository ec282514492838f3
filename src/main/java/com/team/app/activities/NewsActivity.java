package com.team.app.activities;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;
import com.team.app.Constant;
import com.team.app.R;
import com.team.app.models.News;

/**
 * Shows one news item: title, date, image and detail.
 */
public class NewsActivity extends AppCompatActivity {

    /**
     * The item shown. The news list sets it before it starts this screen.
     */
    public static News news;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);

        findViewById(R.id.back).setOnClickListener(view -> finish());
        ((TextView) findViewById(R.id.title)).setText(news.getTitle());
        ((TextView) findViewById(R.id.date)).setText(news.getDate());
        ((TextView) findViewById(R.id.detail)).setText(news.getDetail());
        ImageView image = findViewById(R.id.image);
        Picasso.get().load(Constant.APP_URL_MAIN + "images/" + news.getThumb()).placeholder(R.drawable.logo).fit().into(image);
    }
}
