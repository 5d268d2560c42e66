/*
 * Same output as LocalWidgetProvider2x4, as a separate provider class: the app_widget_default_2x4
 * layout and size code 3.
 */
package com.dl.zuimei.desk.icon.ui.provider;

import android.widget.RemoteViews;

import com.dl.zuimei.desk.R;

import app.widget.AppContext2.AppContextHolder;
import app.widget.BaseWidgetProvider;

public class LocalWidgetProvider2x4A1 extends BaseWidgetProvider {

    @Override
    public RemoteViews createRemoteViews() {
        // The RemoteViews package comes from the context of AppContextHolder.view, so that field
        // must be set.
        return new RemoteViews(AppContextHolder.view.getContext().getPackageName(), R.layout.app_widget_default_2x4);
    }

    @Override
    public int getSizeType() {
        return 3;
    }
}
