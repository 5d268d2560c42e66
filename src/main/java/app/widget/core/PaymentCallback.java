package app.widget.core;

// The app's payment callback handed to CosConfig at start (the pay page reports through its own Callback).
public class PaymentCallback {
}
