// Stand-in for com.zhy:flowlayout-lib's TagFlowLayout (not served): a flow of tags, one selected at a time.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class TagFlowLayout extends FlowLayout {
    private TagAdapter adapter;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View view = adapter.getView(this, i, adapter.getItem(i));
            final int position = i;
            view.setOnClickListener(v -> select(position));
            addView(view);
            if (adapter.selected.contains(i)) {
                view.setSelected(true);
                adapter.onSelected(i, view);
            }
        }
    }

    /**
     * Always single-select, and a tap on a selected tag keeps it selected; the library honors
     * max_select and toggles a selected tag off when tapped.
     */
    public void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (i != position && child.isSelected()) {
                child.setSelected(false);
                adapter.unSelected(i, child);
            }
        }
        adapter.setSelectedList(position);
        getChildAt(position).setSelected(true);
        adapter.onSelected(position, getChildAt(position));
    }
}
