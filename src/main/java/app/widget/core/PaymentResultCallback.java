package app.widget.core;

import app.widget.Logger2;
import app.widget.OnClientPostListener;

// Logs the in-app events the payment part posts.
public class PaymentResultCallback implements OnClientPostListener {
    @Override
    public void onPost(String event) {
        Logger2.log("payment event " + event);
    }
}
