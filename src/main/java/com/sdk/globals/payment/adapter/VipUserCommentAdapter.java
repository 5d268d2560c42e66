/*
 * Shows comments in a RecyclerView. Each row is a padded TextView with the commenter's name on the
 * first line and the comment text on the next.
 */
package com.sdk.globals.payment.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sdk.globals.payment.bean.UserCommentConfig;

import java.util.List;

public class VipUserCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<UserCommentConfig.Comment> list;

    public VipUserCommentAdapter(List<UserCommentConfig.Comment> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        // The padding is in raw pixels, not dp, so it looks smaller on denser screens.
        view.setPadding(24, 12, 24, 12);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The row text is the name, a line break, then the content. For example, name Ann and
        // content Nice give two lines: Ann, then Nice.
        UserCommentConfig.Comment comment = list.get(position);
        ((TextView) holder.itemView).setText(comment.name + "\n" + comment.content);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }
}
