/*
 * Two callbacks for dragging RecyclerView items: a move from one view holder onto another,
 * answered with a boolean, and the clearing of a holder.
 */
package app.widget;

import androidx.recyclerview.widget.RecyclerView;

public interface DragSwipeListener {
    boolean onItemMove(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target);

    void onItemClear(RecyclerView.ViewHolder viewHolder);
}
