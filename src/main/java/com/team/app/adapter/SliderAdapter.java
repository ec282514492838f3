/*
 * Supplies SliderView's pages from one of two sources, drawable resource ids or image URLs. Each
 * setter stores its list and clears the other, so the last call decides which list getCount and
 * instantiateItem read. Each page is a new center-cropped ImageView that is added to the pager's
 * container and removed again in destroyItem. A tap on a page opens the link at that page's index
 * with an ACTION_VIEW intent.
 */
package com.team.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.squareup.picasso.Picasso;
import com.team.app.R;

import java.util.ArrayList;

/**
 * Pages of SliderView: one image each, from resources or from URLs. A tap on a page opens the
 * link at the same index.
 */
public class SliderAdapter extends PagerAdapter {

    private final Context context;
    private ArrayList<Integer> images;
    private ArrayList<String> urls;
    private ArrayList<String> links;

    public SliderAdapter(Context context, ViewPager viewPager, TabLayout tabDots) {
        this.context = context;
    }

    /**
     * links is read by index on a tap, so it needs an entry for every page shown.
     */
    public void setResourceImages(ArrayList<Integer> images, ArrayList<String> links) {
        this.images = images;
        this.urls = null;
        this.links = links;
    }

    public void setLinkImages(ArrayList<String> urls, ArrayList<String> links) {
        this.urls = urls;
        this.images = null;
        this.links = links;
    }

    @Override
    public int getCount() {
        // Counts the URL list when one is set, otherwise the resource list, so one setter must run
        // before the pager first asks.
        return urls != null ? urls.size() : images.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as its key object, so identity is the whole
        // test.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (urls != null) {
            // Remote pages load through Picasso and show the logo until the image arrives.
            Picasso.get().load(urls.get(position)).placeholder(R.drawable.logo).into(imageView);
        } else {
            imageView.setImageResource(images.get(position));
        }
        imageView.setOnClickListener(v -> context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(links.get(position)))));
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
