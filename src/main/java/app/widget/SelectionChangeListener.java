/*
 * Callback for a RecyclerView view holder whose action state changes.
 */
package app.widget;

import androidx.recyclerview.widget.RecyclerView;

public interface SelectionChangeListener {
    void onStateChanged(RecyclerView.ViewHolder viewHolder, int actionState);
}
