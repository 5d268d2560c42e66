/*
 * A WebView subclass that configures itself in every constructor: JavaScript and DOM storage on,
 * zoom off, and chrome, client and script-bridge handlers bound to this view. setLoadUrl stores an
 * address and loads it. setErrorPage hides this view and the loading view inside webRootLayout and
 * shows a network tip; tapping the tip loads the stored url again.
 */
package com.dl.common.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.dl.zuimei.desk.R;

import app.widget.AppUtils;
import app.widget.JsBridge;
import app.widget.Logger3;
import app.widget.StringHelper;
import app.widget.WebChromeHandler;
import app.widget.WebViewClientHandler;

public class ActivityWebView extends WebView {
    /**
     * The container that setErrorPage searches for the loading view and the network tip. The host
     * must assign it, or setErrorPage only logs and returns.
     */
    public RelativeLayout webRootLayout;
    /**
     * The last address passed to setLoadUrl, kept so the retry tap can reload it. It starts empty
     * and is never set to null here.
     */
    public String url = "";

    public View loadingLayout;

    static {
        StringHelper.decode("");
    }

    /**
     * Runs from all three constructors, so the same settings, handlers and bridge apply whether
     * the view is built in code or inflated from XML.
     */
    public final void initWebView() {
        WebSettings webSettings = this.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);
        this.setWebChromeClient(new WebChromeHandler(this));
        this.setWebViewClient(new WebViewClientHandler(this));
        // Bridge object exposed to the page's scripts
        this.addJavascriptInterface(new JsBridge(this), StringHelper.decode(""));
        this.setBackgroundColor(Color.parseColor(StringHelper.decode("")));
    }

    public static void logMessage(String param) {
        Logger3.log(StringHelper.decode("") + param);
    }

    public ActivityWebView(Context context) {
        super(context);
        initWebView();
    }

    public ActivityWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWebView();
    }

    public ActivityWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWebView();
    }

    // Hides the page and shows the bad-network tip; tapping the tip reloads the url once the network is back
    public void setErrorPage(String param) {
        logMessage(StringHelper.decode("") + param);
        final Context ctx = getContext();
        // This check comes after the log call, so a missing root still logs the error but changes
        // no views.
        if (webRootLayout == null) return;
        View loadingView = webRootLayout.findViewById(R.id.voice_webview_loading_view);
        loadingView.setVisibility(View.INVISIBLE);
        this.setVisibility(View.INVISIBLE);
        final ViewGroup badNetworkTip = webRootLayout.findViewById(R.id.voice_network_bad_tip_ll);
        badNetworkTip.setVisibility(View.VISIBLE);
        badNetworkTip.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The network is checked on each tap. While offline, a toast appears and the tip
                // stays visible so the user can tap again.
                if (!AppUtils.isNetworkAvailable()) {
                    Toast.makeText(ctx, ctx.getString(R.string.voice_webview_network_text), Toast.LENGTH_SHORT).show();
                    return;
                }
                badNetworkTip.setVisibility(View.GONE);
                loadingView.setVisibility(View.VISIBLE);
                ActivityWebView.this.setVisibility(VISIBLE);
                // If no page was ever loaded, the tap only restores visibility and loads nothing.
                if (!TextUtils.isEmpty(url)) {
                    logMessage(StringHelper.decode("") + url);
                    loadUrl(url);
                }
            }
        });
    }

    public void setLoadUrl(String param) {
        // Null or empty input becomes an empty string, so url stays non-null for the retry
        // handler; loadUrl is still called with it.
        url = TextUtils.isEmpty(param) ? "" : param;
        logMessage(StringHelper.decode("") + url);
        loadUrl(url);
    }
}
