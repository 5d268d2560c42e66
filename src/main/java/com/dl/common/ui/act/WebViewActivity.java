/*
 * Shows a URL in an ActivityWebView under a title bar, with a loading overlay and back navigation
 * through web history. start passes the URL and title as extras. initView rejects a missing URL,
 * builds the web view from layouts, wires the overlay and error page and sets up the title bar.
 * Both back paths step back in history before closing, and onDestroy tears the web view down.
 */
package com.dl.common.ui.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dl.common.base.BaseActivity;
import com.dl.common.ui.view.ActivityWebView;
import com.dl.common.ui.view.WebLoadingLayout;
import com.dl.zuimei.desk.R;

import app.widget.AppUtils;
import app.core.widget.JsBridge;
import app.widget.Logger3;
import app.widget.Presenter;
import app.widget.StringHelper;

public class WebViewActivity extends BaseActivity {

    public static final String EXTRA_URL = StringHelper.decode("");
    public static final String EXTRA_TITLE = StringHelper.decode("");

    public ActivityWebView webView;

    /**
     * Does nothing for a null or empty URL; FLAG_ACTIVITY_NEW_TASK allows starting it from a
     * non-Activity context such as the application context.
     */
    public static void start(Context context, String url, String title) {
        if (TextUtils.isEmpty(url)) return;
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        context.startActivity(intent);
    }
   
    @Override
    public int getLayoutId() {
        return R.layout.voice_activity_layout_web;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // With no intent or URL the activity closes and the webView field stays null, which is why
        // later methods null-check it.
        if (intent == null) {
            finish();
            return;
        }
        String url = intent.getStringExtra(EXTRA_URL);
        String title = intent.getStringExtra(EXTRA_TITLE);
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        AppUtils.setStatusBarColor(this, getResources().getColor(R.color.app_base_bg_style_color));

        ViewGroup webContainer = findViewById(R.id.voice_web_container);
        String sourceRef = StringHelper.decode("") + this + StringHelper.decode("") + url;
        Logger3.debug(StringHelper.decode("") + sourceRef);

        // Inflated with attachToRoot false and only added to the container after its child views
        // are wired.
        View webviewRoot = LayoutInflater.from(this).inflate(R.layout.voice_webview_network_good, webContainer, false);
        ActivityWebView webView = webviewRoot.findViewById(R.id.voice_default_wb);
        webView.setLoadUrl(url);

        WebLoadingLayout loadingView = webviewRoot.findViewById(R.id.voice_webview_loading_view);
        // The overlay hosts a second WebView; JavaScript is enabled on it so the page it loads can
        // call the JsBridge bound to loadingView.
        WebView loadingWebview = LayoutInflater.from(loadingView.getContext()).inflate(R.layout.voice_webview_loading, loadingView).findViewById(R.id.voice_webview_loading_wv);
        WebSettings webSetting = loadingWebview.getSettings();
        webSetting.setJavaScriptEnabled(true);
        loadingWebview.addJavascriptInterface(new JsBridge(loadingView), StringHelper.decode(""));

        if (url.contains(StringHelper.decode(""))) {

        }else{

        }
        loadingWebview.loadUrl(StringHelper.decode(""));

        RelativeLayout rootRl = webviewRoot.findViewById(R.id.voice_webview_root_rl);
        View loadingLayout = webviewRoot.findViewById(R.id.voice_webview_loading_view);
        webView.webRootLayout = rootRl;
        webView.loadingLayout = loadingLayout;

        webContainer.addView(webviewRoot);

        // Without a network connection the web view is given an error page.
        if (!AppUtils.isNetworkAvailable()) {
            webView.setErrorPage(StringHelper.decode(""));
        }

        this.webView = webView;

        // Same behaviour as onBackPressed: go back in web history when possible, otherwise close.
        findViewById(R.id.view_common_title_bar_iv).setOnClickListener(v -> {
            if (null != this.webView && this.webView.canGoBack()) {
                this.webView.goBack();
                return;
            }
            finish();
        });

        TextView tv = findViewById(R.id.view_common_title_bar_tv);
        // An empty title hides the title text instead of showing blank text.
        if (!TextUtils.isEmpty(title)) {
            tv.setText(title);
        } else {
            tv.setVisibility(View.GONE);
        }
    }

    @Override
    public void initListener() {
        // Sets the status bar colour a second time from a parsed colour string; whichever of this
        // and the call in initView runs later decides the final colour.
        AppUtils.setStatusBarColor(this, Color.parseColor(StringHelper.decode("")));
    }

    @Override
    public void initData() {
        // Returning true consumes every long press, so the WebView's own long-press handling, such
        // as text selection, never starts.
        webView.setOnLongClickListener(WebViewActivity::consumeLongClick);
    }

    public static boolean consumeLongClick(View v) {
        return true;
    }

    @Override
    public Presenter createPresenter() {
        return null;
    }

    @Override
    public void onBackPressed() {
        if(null != webView && webView.canGoBack())
        {
            webView.goBack();
            return ;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops loading and clears history and cache, where true includes disk files, before
        // removing children, hiding and destroying the view.
        if (webView != null) {
            webView.stopLoading();
            webView.clearHistory();
            webView.clearCache(true);
            webView.reload();
            webView.removeAllViews();
            webView.setVisibility(View.GONE);
            webView.destroy();
        }
    }
}
