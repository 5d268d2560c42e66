/*
 * Gives BaseWidgetProvider the default 3x3 widget layout with size code 4.
 */
package com.dl.zuimei.desk.icon.ui.provider;

import android.widget.RemoteViews;

import com.dl.zuimei.desk.R;

import app.widget.AppContext2.AppContextHolder;
import app.widget.BaseWidgetProvider;

public class LocalWidgetProvider3x3 extends BaseWidgetProvider {

    @Override
    public RemoteViews createRemoteViews() {
        // AppContextHolder.view must be set first, because its context supplies the package name
        // for this RemoteViews.
        return new RemoteViews(AppContextHolder.view.getContext().getPackageName(), R.layout.app_widget_default_3x3);
    }

    @Override
    public int getSizeType() {
        return 4;
    }
}
