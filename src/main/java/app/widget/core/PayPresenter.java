/*
 * Loads the server's pay config for the pay screen. On success apply copies the price, coupon and
 * guide sections into the shared PaymentConfig, and the view is told only if it is still attached.
 * On failure a toast is shown.
 */
package app.widget.core;

import com.sdk.globals.payment.bean.PaymentConfig;
import com.sdk.globals.payment.bean.ServerConfigInfo;

import app.widget.CosConfig;
import app.widget.HttpClient;
import app.widget.RequestCallback;
import app.widget.RequestError;
import app.widget.ViewPresenter;

public class PayPresenter extends ViewPresenter<PayView> {
    public PayPresenter(PayView view) {
        super(view);
    }

    public void loadData() {
        HttpClient.instance.request(CosConfig.instance.core.config.getServerConfig(), null, new RequestCallback() {
            @Override
            public void onSuccess(Object result) {
                ServerConfigInfo info = (ServerConfigInfo) result;
                // The shared config is updated even when the view has already detached.
                apply(info);
                if (isViewAttached()) {
                    view.onConfigLoaded(info);
                }
            }

            @Override
            public void onFailure(RequestError error) {
                Toaster.show(StringDecoder.decode(""));
            }
        }, ServerConfigInfo.class);
    }

    // The server's price, coupon and guide config, as the pay page and the theme tab read them.
    public static void apply(ServerConfigInfo info) {
        // Only these three sections are replaced; any other field of the shared config keeps its
        // value.
        PaymentConfig config = CosConfig.instance.core.config;
        config.setPriceConfig(info.getPriceConfig());
        config.setRedPackageConfig(info.getRedPackageConfig());
        config.setGuideConfig(info.getGuideConfig());
    }
}
