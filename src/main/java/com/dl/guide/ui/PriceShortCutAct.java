/*
 * An activity with no layout: on creation it records an analytics event, enables the user session,
 * starts MainActivity through its launcher, sends a tracker action, then finishes at once.
 */
package com.dl.guide.ui;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dl.zuimei.desk.icon.ui.act.MainActivity;

import app.widget.Analytics;
import app.widget.StringHelper;
import app.widget.Tracker;
import app.widget.UserSession;

public class PriceShortCutAct extends Activity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Analytics.onEvent(StringHelper.decode(""));
        UserSession.setEnabled(true);
        MainActivity.launcher.start(this, -1);
        String action = StringHelper.decode("");
        Tracker.send(action);
        finish();
    }
}
