/*
 * Adds one order to the user's fetched order history and uploads the whole history as JSON through
 * SdkHelper.
 */
package app.widget;

import com.sdk.globals.payment.bean.HistoryOrderListBean;

public class OrderDetailCallback implements RequestCallback {
    public final String userId;
    public final HistoryOrderListBean.HistoryOrderDetailBean order;

    public OrderDetailCallback(String userId, HistoryOrderListBean.HistoryOrderDetailBean order) {
        this.userId = userId;
        this.order = order;
    }

    @Override
    public void onSuccess(Object result) {
        // A null result starts a new history, and a missing list is created, so the add below
        // always has a list.
        HistoryOrderListBean history = result == null ? new HistoryOrderListBean() : (HistoryOrderListBean) result;
        if (history.list == null) history.list = new java.util.ArrayList<>();
        history.list.add(order);
        SdkHelper.uploadFileToCos(userId, AppUtils.toJson(history), null);
    }

    @Override
    public void onFailure(RequestError error) {
        // A failed fetch is handled like an empty result, so the order is still uploaded in a new
        // history.
        onSuccess(null);
    }
}
