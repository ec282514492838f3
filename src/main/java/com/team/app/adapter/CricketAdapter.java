/*
 * Lists cricket matches, one card per Cricket in the given list, showing both teams with their
 * logos, the series, date, place and status. Three markers show a tick or a cross for whether the
 * match has details, a free team image and a pro team image. Tapping a card stores that match in
 * the static GameDetailActivity.cricket field and then calls the supplied OnTopicClickListener, so
 * whatever the callback opens can read the chosen match. The shared SpinKitView is hidden on each
 * bind.
 */
package com.team.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.squareup.picasso.Picasso;
import com.team.app.Constant;
import com.team.app.R;
import com.team.app.activities.GameDetailActivity;
import com.team.app.models.Cricket;

import java.util.List;

//adapter class for list of all matches

public class CricketAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    private final SpinKitView progress;
    private final List<Object> list;
    /**
     * May be null; a tap then only updates GameDetailActivity.cricket.
     */
    private final OnTopicClickListener onTopicClickListener;


    // for the interface
    public interface OnTopicClickListener {
        /**
         * Takes no arguments, so a receiver must read the tapped match from
         * GameDetailActivity.cricket, which is set just before this call.
         */
        void onTopicClick();
    }

    // constructor
    public CricketAdapter(Context context, SpinKitView progress, List<Object> list, OnTopicClickListener onTopicClickListener) {
        this.context = context;
        this.progress = progress;
        this.list = list;
        this.onTopicClickListener = onTopicClickListener;
    }

    // for inflating layout
    @NonNull
    @Override
    public CricketViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CricketViewHolder(LayoutInflater.from(context).inflate(R.layout.match, parent, false));
    }

    // for binding layout
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Cricket cricket = (Cricket) list.get(position);
        CricketViewHolder cricketViewHolder = (CricketViewHolder) holder;

        // Logos are file names under the server's images folder: a logo named a.png loads from
        // APP_URL_MAIN followed by images/a.png.
        String imgurl = Constant.APP_URL_MAIN+"images/";

        cricketViewHolder.team1.setText(cricket.getMatch_teamA());
        cricketViewHolder.team2.setText(cricket.getMatch_teamB());

        // The logo drawable shows until loading finishes, and fit() scales the image to the
        // ImageView's measured size.
        Picasso.get().load(imgurl + cricket.getMatch_image_1()).placeholder(R.drawable.logo).fit().into(cricketViewHolder.image1);
        Picasso.get().load(imgurl + cricket.getMatch_image_2()).placeholder(R.drawable.logo).fit().into(cricketViewHolder.image2);

        cricketViewHolder.txtSeries.setText(cricket.getMatch_name());
        cricketViewHolder.txtDate.setText(cricket.getMatch_date());
        cricketViewHolder.txtPlace.setText(cricket.getMatch_place());
        cricketViewHolder.txtStatus.setText(cricket.getMatch_status());

        // to set image based on data
        if (cricket.getMatch_detail().equals("")) {
            cricketViewHolder.pre.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.not, 0);
        } else {
            cricketViewHolder.pre.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.yes, 0);
        }

        // Reflects match_image, the file TeamImageAdapter shows in its Free Dream Team row.
        if (cricket.getMatch_image().equals("")) {
            cricketViewHolder.ptm.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.not, 0);
        } else {
            cricketViewHolder.ptm.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.yes, 0);
        }

        // Reflects match_image_p, the file TeamImageAdapter shows in its Pro Dream Team row.
        if (cricket.getMatch_image_p().equals("")) {
            cricketViewHolder.ftm.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.not, 0);
        } else {
            cricketViewHolder.ftm.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.yes, 0);
        }

        cricketViewHolder.itemView.setOnClickListener(v -> {
            // Set before the callback, so the field already holds this card's match when the
            // listener runs.
            GameDetailActivity.cricket = cricket;
            if (onTopicClickListener != null) {
                onTopicClickListener.onTopicClick();
            }
        });

        // Hidden on every bind; an empty list never binds and leaves the spinner showing.
        progress.setVisibility(View.GONE);
    }

    // to get total items
    @Override
    public int getItemCount() {
        return list.size();
    }

    // for initializing layout items
    private static class CricketViewHolder extends RecyclerView.ViewHolder {
        private final TextView team1, team2, txtDate, txtPlace, txtStatus, txtSeries;
        private final ImageView image1, image2;
        private final TextView pre, ptm, ftm;

        CricketViewHolder(View view) {
            super(view);

            team1 = view.findViewById(R.id.txtTeam1);
            team2 = view.findViewById(R.id.txtTeam2);
            txtDate = view.findViewById(R.id.txtDate);
            txtPlace = view.findViewById(R.id.txtPlace);
            txtStatus = view.findViewById(R.id.txtStatus);
            txtSeries = view.findViewById(R.id.txtSeries);
            image1 = view.findViewById(R.id.imgTeam1);
            image2 = view.findViewById(R.id.imgTeam2);
            pre = view.findViewById(R.id.pre);
            ptm = view.findViewById(R.id.ptm);
            ftm = view.findViewById(R.id.ftm);
        }
    }
}
