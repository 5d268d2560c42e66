/*
 * Gives BaseWidgetProvider the default 4x2 widget layout with size code 3.
 */
package com.dl.zuimei.desk.icon.ui.provider;

import android.widget.RemoteViews;

import com.dl.zuimei.desk.R;

import app.widget.AppContext2.AppContextHolder;
import app.widget.BaseWidgetProvider;

public class LocalWidgetProvider4x2 extends BaseWidgetProvider {

    @Override
    public RemoteViews createRemoteViews() {
        return new RemoteViews(AppContextHolder.view.getContext().getPackageName(), R.layout.app_widget_default_4x2);
    }

    @Override
    public int getSizeType() {
        // This is the same code that the 2x4 providers return, even though the layout is
        // different.
        return 3;
    }
}
