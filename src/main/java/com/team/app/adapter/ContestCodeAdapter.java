/*
 * Shows a list of contest codes as cards in a RecyclerView, one card per Code in the supplied
 * list, each with a button that copies that card's code to the clipboard. The caller owns both the
 * list and the progress bar; binding reads items by position and hides the progress bar, so the
 * spinner disappears as soon as the first card is bound.
 */
package com.team.app.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.team.app.R;
import com.team.app.models.Code;

import java.util.List;

//Adapter class for contest codes

public class ContestCodeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    ProgressBar progressBar;
    /**
     * Held by reference, so the caller must notify the adapter after changing it; every element
     * must be a Code or binding fails on the cast.
     */
    List<Object> list;

    // constructor
    public ContestCodeAdapter(Context context, ProgressBar progressBar, List<Object> list) {
        this.context = context;
        this.progressBar = progressBar;
        this.list = list;
    }

    // For inflating layout
    @NonNull
    @Override
    public ContestCodeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ContestCodeViewHolder(LayoutInflater.from(context).inflate(R.layout.contest_code, parent, false));
    }

    // binding layout
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Code contestCode = (Code) list.get(position);
        ContestCodeViewHolder contestCodeViewHolder = (ContestCodeViewHolder) holder;

        // A new listener is set on every bind, so a recycled button copies the code of the card it
        // now shows.
        contestCodeViewHolder.btn_copy.setOnClickListener(view -> {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // The app name is only the clip's label; the copied text is the contest code itself.
            ClipData clip = ClipData.newPlainText(context.getString(R.string.app_name), contestCode.getContest_code());
            clipboard.setPrimaryClip(clip);
            Toast.makeText(context,"Code Copied",Toast.LENGTH_SHORT).show();
        });
        contestCodeViewHolder.app_name.setText(contestCode.getApp_name());
        // The rupee sign and a space come before the amount, so 500 shows as "₹ 500"; the entry
        // fee below has no space.
        contestCodeViewHolder.winning_amt.setText("₹ "+contestCode.getWinning_amount());
        contestCodeViewHolder.entry_fees.setText("₹"+contestCode.getContest_fees());
        contestCodeViewHolder.winners.setText(contestCode.getTotal_winner());
        contestCodeViewHolder.total_teams.setText(contestCode.getTotal_team());
        contestCodeViewHolder.contest_code.setText(contestCode.getContest_code());
        // Runs on every bind, so the indicator is gone once the first card appears; an empty list
        // never binds and leaves it visible.
        progressBar.setVisibility(View.GONE);
    }

    // To get total number of Items
    @Override
    public int getItemCount() {
        return list.size();
    }

    // for initializing layout items
    public static class ContestCodeViewHolder extends RecyclerView.ViewHolder {
        TextView app_name, winning_amt, entry_fees, winners, total_teams, contest_code;
        Button btn_copy;

        public ContestCodeViewHolder(@NonNull View itemView) {
            super(itemView);
            app_name = itemView.findViewById(R.id.app_name);
            winning_amt = itemView.findViewById(R.id.winning_amt);
            entry_fees = itemView.findViewById(R.id.entry_fees);
            winners = itemView.findViewById(R.id.winners);
            total_teams = itemView.findViewById(R.id.total_teams);
            contest_code = itemView.findViewById(R.id.contest_code);
            btn_copy = itemView.findViewById(R.id.btn_copy);
        }
    }
}
