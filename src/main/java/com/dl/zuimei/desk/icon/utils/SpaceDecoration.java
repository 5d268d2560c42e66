/*
 * Each item gets the horizontal value on both sides and the vertical value on top and bottom, so
 * neighbouring items end up twice the value apart.
 */
package com.dl.zuimei.desk.icon.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

// Even spacing (dp) around the items of a list or grid.
public class SpaceDecoration extends RecyclerView.ItemDecoration {
    public final int horizontal;
    public final int vertical;

    public SpaceDecoration(int horizontalDp, int verticalDp) {
        horizontal = horizontalDp;
        vertical = verticalDp;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Converted with the display density at each call and truncated, so 6 dp at density 2.75
        // gives 16 px.
        float density = view.getResources().getDisplayMetrics().density;
        outRect.set((int) (horizontal * density), (int) (vertical * density), (int) (horizontal * density), (int) (vertical * density));
    }
}
