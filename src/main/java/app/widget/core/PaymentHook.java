package app.widget.core;

// The app's payment hook handed to CosConfig at start (no step of this build hooks into payment).
public class PaymentHook {
}
