/*
 * Holds the web loading layout this bridge was built with.
 */
package app.core.widget;

import com.dl.common.ui.view.WebLoadingLayout;

public class JsBridge {
    public final WebLoadingLayout loadingLayout;

    public JsBridge(WebLoadingLayout loadingLayout) {
        this.loadingLayout = loadingLayout;
    }
}
