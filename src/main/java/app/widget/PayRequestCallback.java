/*
 * Turns an order-history reply into an order count for VipPayCallback.
 */
package app.widget;

import com.sdk.globals.payment.bean.HistoryOrderListBean;

public class PayRequestCallback implements RequestCallback {
    public final String userId;
    public final VipPayCallback callback;

    public PayRequestCallback(String userId, VipPayCallback callback) {
        this.userId = userId;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object result) {
        HistoryOrderListBean orders = (HistoryOrderListBean) result;
        // A null list counts as 0 orders; three orders report 3.
        callback.onSuccess(orders.getList() == null ? 0 : orders.getList().size());
    }

    @Override
    public void onFailure(RequestError error) {
        // A failure always reports code -1, with a null message when no error object arrives.
        callback.onFail(-1, error == null ? null : error.message);
    }
}
