/*
 * Gives BaseWidgetProvider the default 2x2 widget layout, tagged with size code 2.
 */
package com.dl.zuimei.desk.icon.ui.provider;

import android.widget.RemoteViews;

import com.dl.zuimei.desk.R;

import app.widget.AppContext2.AppContextHolder;
import app.widget.BaseWidgetProvider;

public class LocalWidgetProvider2x2 extends BaseWidgetProvider {

    @Override
    public RemoteViews createRemoteViews() {
        // AppContextHolder.view has to be set beforehand, because its context provides the package
        // name used here.
        return new RemoteViews(AppContextHolder.view.getContext().getPackageName(), R.layout.app_widget_default_2x2);
    }

    @Override
    public int getSizeType() {
        return 2;
    }
}
