/*
 * Gives BaseWidgetProvider the default 1x1 widget layout, tagged with size code 1.
 */
package com.dl.zuimei.desk.icon.ui.provider;

import android.widget.RemoteViews;

import com.dl.zuimei.desk.R;

import app.widget.AppContext2.AppContextHolder;
import app.widget.BaseWidgetProvider;

public class LocalWidgetProvider1x1 extends BaseWidgetProvider {

    @Override
    public RemoteViews createRemoteViews() {
        // AppContextHolder.view must be set before this runs, because its context supplies the
        // package name for the RemoteViews.
        return new RemoteViews(AppContextHolder.view.getContext().getPackageName(), R.layout.app_widget_default_1x1);
    }

    @Override
    public int getSizeType() {
        return 1;
    }
}
