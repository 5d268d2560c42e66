/*
 * Supplies, for each RecyclerView item, the directions it may be dragged and swiped in.
 */
package app.widget;

import androidx.recyclerview.widget.RecyclerView;

public interface SwipeFlagProvider {
    int dragDirections(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);

    int swipeDirections(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);
}
