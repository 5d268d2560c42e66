/*
 * Gives the theme tab the red-package config from the payment config held in CosConfig.
 */
package app.widget;

import com.sdk.globals.payment.bean.PaymentConfig;
import com.sdk.globals.payment.bean.RedPackageConfig;

// The server config as the theme tab reads it.
public class ConfigHolder {
    public static class Holder {
        public static final ConfigHolder config = new ConfigHolder();
    }

    public final ConfigHolder configService = this;

    public RedPackageConfig getRedPackageConfig() {
        PaymentConfig config = CosConfig.instance.core.config;
        // Returns null until CosConfig has received a payment config through setConfig.
        return config == null ? null : config.getRedPackageConfig();
    }
}
