/*
 * Click handler that deletes one row from the custom-icon adapter's list, using a position fixed
 * when the listener was created.
 */
package app.widget;

import android.view.View;

import com.dl.zuimei.desk.icon.adapter.IconCustomAddAdapter;

// Removes a custom-icon row.
public class RemoveItemClickListener implements View.OnClickListener {
    public final IconCustomAddAdapter adapter;
    public final int position;

    public RemoveItemClickListener(IconCustomAddAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The position can be stale after earlier removals, so an out-of-range index is ignored
        // instead of throwing IndexOutOfBoundsException.
        if (position >= 0 && position < adapter.getData().size()) {
            adapter.getData().remove(position);
            // The selection is cleared because removing a row shifts the indexes of the rows after
            // it.
            adapter.selectedIndex = -1;
            // A full refresh rebinds every row, which gives each listener a fresh position after
            // the shift.
            adapter.notifyDataSetChanged();
        }
    }
}
