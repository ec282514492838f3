package com.team.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.team.app.R;

//adapter class for FAQs

public class FAQAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final String[] title;
    private final String[] desc;
    /**
     * One flag is shared by all rows: 0 means the next tap shows an answer, 1 means it hides one.
     * After opening one answer, a tap on another row hides that row's answer instead of showing
     * it.
     */
    public int num = 0;

    // constructor
    public FAQAdapter(Context context, String[] title, String[] desc) {
        this.context = context;
        this.title = title;
        this.desc = desc;
    }

    // for inflating layout
    @NonNull
    @Override
    public FAVViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FAVViewHolder(LayoutInflater.from(context).inflate(R.layout.faq_list, parent, false));
    }

    // for binding layout
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // desc must be at least as long as title, since the row count comes from title.length.
        FAVViewHolder fAVViewHolder = (FAVViewHolder) holder;
        fAVViewHolder.qus.setText(title[position]);
        fAVViewHolder.ans.setText(desc[position]);
        fAVViewHolder.crd.setOnClickListener(v -> {

            if (num == 0) {
                fAVViewHolder.ans.setVisibility(View.VISIBLE);
                num = 1;
            } else if (num == 1) {
                fAVViewHolder.ans.setVisibility(View.GONE);
                num = 0;
            }

        });
    }

    // To get total item count
    @Override
    public int getItemCount() {
        return title.length;
    }

    // for initializing layout items
    public static class FAVViewHolder extends RecyclerView.ViewHolder {
        CardView crd;
        TextView qus, ans;

        FAVViewHolder(View view) {
            super(view);
            crd = view.findViewById(R.id.crd);
            qus = view.findViewById(R.id.qus);
            ans = view.findViewById(R.id.ans);
        }
    }
}
