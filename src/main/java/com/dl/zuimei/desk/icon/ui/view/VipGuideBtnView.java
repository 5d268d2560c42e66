package com.dl.zuimei.desk.icon.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

// The VIP entry button of the theme tab.
public class VipGuideBtnView extends FrameLayout {
    public VipGuideBtnView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
