/*
 * Shows a list of strings in a RecyclerView, one plain TextView per row, with each row's text
 * taken from the list when the row is bound.
 */
package com.sdk.globals.payment.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class VipFunctionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<String> list;

    public VipFunctionAdapter(List<String> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(list.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view shows no rows instead of failing.
        // onBindViewHolder is only asked for positions below this count.
        return list == null ? 0 : list.size();
    }
}
