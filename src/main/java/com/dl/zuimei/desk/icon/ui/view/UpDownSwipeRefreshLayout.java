/*
 * Adds no behavior to SwipeRefreshLayout; its single constructor takes the attributes passed at
 * XML inflation.
 */
package com.dl.zuimei.desk.icon.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

// Pull-to-refresh of the tab pages.
public class UpDownSwipeRefreshLayout extends SwipeRefreshLayout {
    public UpDownSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
