package app.widget;

import com.sdk.globals.payment.bean.PaymentConfig;

// The app's id and channel (the payment config set at start).
public final class AppConfig {
    public static PaymentConfig appInfo;
}
