/*
 * Another copy of LocalWidgetProvider4x4: it returns the default 4x4 layout and size code 5.
 */
package com.dl.zuimei.desk.icon.ui.provider;

import android.widget.RemoteViews;

import com.dl.zuimei.desk.R;

import app.widget.AppContext2.AppContextHolder;
import app.widget.BaseWidgetProvider;

public class LocalWidgetProvider4x4A2 extends BaseWidgetProvider {

    @Override
    public RemoteViews createRemoteViews() {
        // AppContextHolder.view must be set before this call, because its context provides the
        // package name for the RemoteViews.
        return new RemoteViews(AppContextHolder.view.getContext().getPackageName(), R.layout.app_widget_default_4x4);
    }

    @Override
    public int getSizeType() {
        return 5;
    }
}
