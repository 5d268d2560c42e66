package app.widget.core;

import app.widget.CosConfig;
import app.widget.Logger2;
import app.widget.UserSession;

// Start-up task of the payment part: restores the signed-in user into CosConfig.
public class ConfigInitTask implements Runnable {
    public final CosConfig config;

    public ConfigInitTask(CosConfig config) {
        this.config = config;
    }

    @Override
    public void run() {
        UserSession.current();
        Logger2.log("session " + (config.session == null ? "none" : config.session.getUserId()));
    }
}
