/*
 * Callbacks for moving one RecyclerView holder onto another and for clearing a holder.
 */
package app.widget;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemMoveCallback {
    void onItemClear(RecyclerView.ViewHolder holder);

    boolean onItemMove(RecyclerView.ViewHolder first, RecyclerView.ViewHolder second);
}
