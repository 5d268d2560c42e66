/*
 * Keeps the ActivityWebView passed at construction; the reference never changes.
 */
package app.widget;

import com.dl.common.ui.view.ActivityWebView;

public class JsBridge {
    public final ActivityWebView webView;

    public JsBridge(ActivityWebView webView) {
        this.webView = webView;
    }
}
