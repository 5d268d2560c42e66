package app.widget.core;

import com.sdk.globals.payment.bean.ServerConfigInfo;

import app.widget.CosConfig;
import app.widget.HttpClient;
import app.widget.Logger2;
import app.widget.RequestCallback;
import app.widget.RequestError;
import app.widget.UserSession;

// Start-up task of the payment part: restores the signed-in user into CosConfig and fetches the server's pay config
// (the theme tab's coupon view reads it before any pay page opens).
public class ConfigInitTask implements Runnable {
    public final CosConfig config;

    public ConfigInitTask(CosConfig config) {
        this.config = config;
    }

    @Override
    public void run() {
        UserSession.current();
        Logger2.log("session " + (config.session == null ? "none" : config.session.getUserId()));
        HttpClient.instance.request(config.config.getServerConfig(), null, new RequestCallback() {
            @Override
            public void onSuccess(Object result) {
                PayPresenter.apply((ServerConfigInfo) result);
            }

            @Override
            public void onFailure(RequestError error) {
            }
        }, ServerConfigInfo.class);
    }
}
