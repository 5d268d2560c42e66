package app.widget;

import android.content.Context;

import com.sdk.globals.payment.ui.PayActivity2;

// Opens the VIP (pay) page.
public final class VipHelper {
    public static void open(Context context) {
        PayActivity2.launch(context, "");
    }
}
