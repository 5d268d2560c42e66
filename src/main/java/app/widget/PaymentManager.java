/*
 * Uses one shared instance that holds a mutable SdkEnvironment.
 */
package app.widget;

public class PaymentManager {
    public static class Holder {
        public static final PaymentManager INSTANCE = new PaymentManager();
    }

    public SdkEnvironment environment = new SdkEnvironment();
}
