// Stand-in for the payment provider (WeChat Pay / Alipay) that UserSession.startPay hands an order to.
// It answers "unpaid"; only a test's own call to answerPaidForTest may make it answer "paid".
package standin;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class Billing {
    public interface Callback {
        void onResult(boolean paid, String tradeId, String message);
    }

    public static final List<String> orders = new ArrayList<>();
    private static boolean paidAnswer;

    public static void answerPaidForTest(boolean paid) {
        paidAnswer = paid;
    }

    public static void pay(int payWay, String productId, String price, Callback callback) {
        orders.add(payWay + "/" + productId + "/" + price);
        boolean paid = paidAnswer;
        String tradeId = paid ? "trade-" + orders.size() : null;
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(paid, tradeId, paid ? "" : "unpaid"));
    }
}
