/*
 * Lists news items, one row per News in the given list, showing a thumbnail, the title and the
 * date. Tapping a row stores that item in the static NewsActivity.news field and then calls the
 * supplied OnTopicClickListener, so the callback's target can read the chosen item. The shared
 * SpinKitView is hidden once rows are bound.
 */
package com.team.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.squareup.picasso.Picasso;
import com.team.app.Constant;
import com.team.app.R;
import com.team.app.activities.NewsActivity;
import com.team.app.models.News;

import java.util.List;

//adapter class for list of all news

public class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    private final SpinKitView progress;
    /**
     * Every element must be a News, or binding fails on the cast.
     */
    private final List<Object> list;
    private final OnTopicClickListener onTopicClickListener;

    // for interface
    public interface OnTopicClickListener {
        void onTopicClick();
    }

    // constructor
    public NewsAdapter(Context context, SpinKitView progress, List<Object> list, OnTopicClickListener onTopicClickListener) {
        this.context = context;
        this.progress = progress;
        this.list = list;
        this.onTopicClickListener = onTopicClickListener;
    }

    // for inflating layout
    @NonNull
    @Override
    public NewsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NewsViewHolder(LayoutInflater.from(context).inflate(R.layout.news_list, parent, false));
    }

    // for binding the layout
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        News news = (News) list.get(position);
        NewsViewHolder newsViewHolder = (NewsViewHolder) holder;

        // The thumbnail is a file name under the server's images folder, so t.jpg loads from
        // APP_URL_MAIN followed by images/t.jpg, with the logo shown until it arrives.
        String imgurl = Constant.APP_URL_MAIN+"images/";
        Picasso.get().load(imgurl + news.getThumb()).placeholder(R.drawable.logo).fit().into(newsViewHolder.image);

        newsViewHolder.mainDesc.setText(news.getTitle());
        // The second text view shows the date, not a description.
        newsViewHolder.desc.setText(news.getDate());

        // Only the inner LinearLayout takes taps. The field is set before the callback so that it
        // already holds this row's item; a null listener just updates the field.
        newsViewHolder.linearLayout.setOnClickListener(v -> {
            NewsActivity.news=news;
            if (onTopicClickListener != null) {
                onTopicClickListener.onTopicClick();
            }
        });
        progress.setVisibility(View.GONE);
    }

    // To get total number of items
    @Override
    public int getItemCount() {
        return list.size();
    }

    // for initializing layout items
    public static class NewsViewHolder extends RecyclerView.ViewHolder {
        TextView mainDesc, desc;
        ImageView image;
        LinearLayout linearLayout;

        NewsViewHolder(View view) {
            super(view);

            mainDesc = view.findViewById(R.id.mainDesc);
            desc = view.findViewById(R.id.desc);
            image = view.findViewById(R.id.image);
            linearLayout = view.findViewById(R.id.linearLayout);
        }
    }
}
