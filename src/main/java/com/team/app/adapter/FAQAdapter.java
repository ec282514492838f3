/*
 * Shows frequently asked questions as cards, each holding a question and a collapsible answer
 * taken from two parallel arrays at the same index. Tapping a card toggles its answer between
 * shown and hidden.
 */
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
    /**
     * title and desc are read at the same index, so desc must be at least as long as title; the
     * row count comes from title alone.
     */
    private final String[] title;
    private final String[] desc;

    // constructor
    public FAQAdapter(Context context, String[] title, String[] desc) {
        this.context = context;
        this.title = title;
        this.desc = desc;
    }

    // for inflating layout
    @NonNull
    @Override
    public FAQViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FAQViewHolder(LayoutInflater.from(context).inflate(R.layout.faq_list, parent, false));
    }

    // for binding layout
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FAQViewHolder faqViewHolder = (FAQViewHolder) holder;
        faqViewHolder.qus.setText(title[position]);
        faqViewHolder.ans.setText(desc[position]);
        // A recycled row starts closed; each row then shows or hides its own answer.
        faqViewHolder.ans.setVisibility(View.GONE);
        // Toggles on the holder's own answer view: a hidden answer becomes visible and a visible
        // one becomes hidden. Open or closed is kept only in the view, not per position.
        faqViewHolder.crd.setOnClickListener(v -> {

            if (faqViewHolder.ans.getVisibility() != View.VISIBLE) {
                faqViewHolder.ans.setVisibility(View.VISIBLE);
            } else {
                faqViewHolder.ans.setVisibility(View.GONE);
            }

        });
    }

    // To get total item count
    @Override
    public int getItemCount() {
        return title.length;
    }

    // for initializing layout items
    public static class FAQViewHolder extends RecyclerView.ViewHolder {
        CardView crd;
        TextView qus, ans;

        FAQViewHolder(View view) {
            super(view);
            crd = view.findViewById(R.id.crd);
            qus = view.findViewById(R.id.qus);
            ans = view.findViewById(R.id.ans);
        }
    }
}
