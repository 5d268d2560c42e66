/*
 * Gives BaseWidgetProvider the default 2x4 widget layout with size code 3.
 */
package com.dl.zuimei.desk.icon.ui.provider;

import android.widget.RemoteViews;

import com.dl.zuimei.desk.R;

import app.widget.AppContext2.AppContextHolder;
import app.widget.BaseWidgetProvider;

public class LocalWidgetProvider2x4 extends BaseWidgetProvider {

    @Override
    public RemoteViews createRemoteViews() {
        return new RemoteViews(AppContextHolder.view.getContext().getPackageName(), R.layout.app_widget_default_2x4);
    }

    @Override
    public int getSizeType() {
        // The 4x2 providers return this same code 3, although their layout differs.
        return 3;
    }
}
