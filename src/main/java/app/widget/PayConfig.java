/*
 * Sends the user id under user_id through HttpClient, which parses the reply as
 * HistoryOrderListBean for the callback.
 */
package app.widget;

import com.sdk.globals.payment.bean.HistoryOrderListBean;

import java.util.HashMap;
import java.util.Map;

public final class PayConfig {
    /**
     * Holds the same text as the literal key put into params below.
     */
    public static final String userKey = "user_id";

    public static void request(String userId, PayRequestCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        HttpClient.instance.request(StringDecoder.decode(""), params, callback, HistoryOrderListBean.class);
    }
}
