/*
 * A further copy of LocalWidgetProvider2x2: it returns the default 2x2 layout and size code 2.
 */
package com.dl.zuimei.desk.icon.ui.provider;

import android.widget.RemoteViews;

import com.dl.zuimei.desk.R;

import app.widget.AppContext2.AppContextHolder;
import app.widget.BaseWidgetProvider;

public class LocalWidgetProvider2x2A3 extends BaseWidgetProvider {

    @Override
    public RemoteViews createRemoteViews() {
        // The package name comes from AppContextHolder.view, which must hold a view before this is
        // called.
        return new RemoteViews(AppContextHolder.view.getContext().getPackageName(), R.layout.app_widget_default_2x2);
    }

    @Override
    public int getSizeType() {
        return 2;
    }
}
