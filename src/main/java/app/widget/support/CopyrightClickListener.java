package app.widget.support;

import android.view.View;

import com.dl.common.ui.act.WebViewActivity;
import com.dl.zuimei.desk.icon.ui.act.ThemeDetailActivity;

import app.widget.StringHelper;

// The copyright note of the theme detail, shown as a web page.
public class CopyrightClickListener implements View.OnClickListener {
    public final ThemeDetailActivity activity;

    public CopyrightClickListener(ThemeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        WebViewActivity.start(activity, StringHelper.decode(""), StringHelper.decode(""));
    }
}
