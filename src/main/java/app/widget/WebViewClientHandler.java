/*
 * Drives the loading and error display of ActivityWebView. A finished page hides the loading
 * layout, and a failed main-frame load asks the view for its error page with the failed URL as
 * text.
 */
package app.widget;

import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dl.common.ui.view.ActivityWebView;

public class WebViewClientHandler extends WebViewClient {
    public final ActivityWebView webView;

    public WebViewClientHandler(ActivityWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (webView.loadingLayout != null) {
            webView.loadingLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // Errors of images, scripts and other sub-resources are ignored, so one broken asset does
        // not replace a page that loaded.
        if (request.isForMainFrame()) {
            webView.setErrorPage(String.valueOf(request.getUrl()));
        }
    }
}
