/*
 * Hides the web view's loading layout once reported progress reaches 100. Lower values leave it
 * showing, and a null layout is skipped.
 */
package app.widget;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.dl.common.ui.view.ActivityWebView;

public class WebChromeHandler extends WebChromeClient {
    public final ActivityWebView webView;

    public WebChromeHandler(ActivityWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (newProgress >= 100 && webView.loadingLayout != null) {
            webView.loadingLayout.setVisibility(View.GONE);
        }
    }
}
