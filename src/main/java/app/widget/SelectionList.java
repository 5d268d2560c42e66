/*
 * Abstract holder for an item list, a set of selected positions and a change listener; it has no
 * selection logic itself.
 */
package app.widget;

import java.util.HashSet;
import java.util.List;

public abstract class SelectionList<T> {
    public List<T> items;
    @Deprecated
    public HashSet<Integer> selectedPositions = new HashSet<>();
    public OnSelectionChangedListener listener;

    public SelectionList(List<T> itemList) {
        items = itemList;
    }

    public interface OnSelectionChangedListener {
        void onChanged();
    }
}
