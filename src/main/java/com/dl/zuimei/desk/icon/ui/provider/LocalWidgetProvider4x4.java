/*
 * Gives BaseWidgetProvider the default 4x4 widget layout with size code 5.
 */
package com.dl.zuimei.desk.icon.ui.provider;

import android.widget.RemoteViews;

import com.dl.zuimei.desk.R;

import app.widget.AppContext2.AppContextHolder;
import app.widget.BaseWidgetProvider;

public class LocalWidgetProvider4x4 extends BaseWidgetProvider {

    @Override
    public RemoteViews createRemoteViews() {
        return new RemoteViews(AppContextHolder.view.getContext().getPackageName(), R.layout.app_widget_default_4x4);
    }

    @Override
    public int getSizeType() {
        // Code 5 is the highest size code in this set of providers, which runs from 1 for 1x1 up
        // to 5 for 4x4.
        return 5;
    }
}
