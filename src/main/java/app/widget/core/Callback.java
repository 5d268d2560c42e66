/*
 * Result of a payment: a failure with an error code and message, or a success with trade and order
 * ids.
 */
package app.widget.core;

public abstract class Callback {
    public abstract void onFail(int errCode, String message);

    public abstract void onSuccess(String tradeId, String orderId);
}
