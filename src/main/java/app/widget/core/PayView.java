/*
 * The pay screen's view, told once the server's payment config has loaded.
 */
package app.widget.core;

import com.sdk.globals.payment.bean.ServerConfigInfo;

import app.widget.BaseView;

public interface PayView extends BaseView {
    void onConfigLoaded(ServerConfigInfo config);
}
