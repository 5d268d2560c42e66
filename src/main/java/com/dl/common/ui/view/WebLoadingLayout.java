/*
 * Plain FrameLayout for XML layouts. It has only the inflation constructor and adds no behavior.
 */
package com.dl.common.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class WebLoadingLayout extends FrameLayout {
    public WebLoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
