/*
 * About screen. Its layout has a back button that finishes the activity and a text view filled
 * with the app version.
 */
package com.dl.zuimei.desk.icon.setting.ui;

import android.widget.TextView;

import com.dl.common.base.BaseActivity;
import com.dl.zuimei.desk.R;

import app.widget.AppUtils;
import app.widget.Presenter;

public class AboutUsActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public Presenter createPresenter() {
        // No presenter, because nothing is loaded here.
        return null;
    }

    @Override
    public void initView() {
        findViewById(R.id.view_common_title_bar_iv).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.about_us_version_tv)).setText(AppUtils.getAppVersion(this));
    }
}
