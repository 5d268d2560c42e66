package com.dl.zuimei.desk.icon.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

// The app's ViewPager (home tabs and the tabs' inner pages).
public class AppViewPager extends ViewPager {
    public AppViewPager(Context context) {
        super(context);
    }

    public AppViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
