package com.dl.zuimei.desk;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;

import app.widget.AppContext2;
import app.widget.AppContextHolder;
import app.widget.AppUtils;
import app.widget.PrefStore;
import app.widget.VipPrefs;

// The Application: sets up the context holders and the preferences the code reads from the start.
public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppContext2.instance.attach(this);
        AppContextHolder.init(this);
        Utils.init(this);
        PrefStore.context = this;
        AppUtils.mPrefs = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        VipPrefs.preferences = getSharedPreferences("vip_prefs", Context.MODE_PRIVATE);
    }
}
