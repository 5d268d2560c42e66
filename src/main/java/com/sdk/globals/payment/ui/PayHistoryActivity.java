/*
 * Order history page. It builds a scrolling vertical list in code, then requests the current
 * user's orders and adds one text row per order when the reply arrives. The URL is the COS host, a
 * StringDecoder path and the user id, and HttpClient parses the reply into HistoryOrderListBean.
 */
package com.sdk.globals.payment.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sdk.globals.payment.bean.HistoryOrderListBean;
import com.sdk.globals.payment.bean.UserInfo;

import java.text.DateFormat;
import java.util.Date;

import app.widget.CosConfig;
import app.widget.HttpClient;
import app.widget.RequestCallback;
import app.widget.RequestError;
import app.widget.StringDecoder;
import app.widget.UserSession;

public class PayHistoryActivity extends Activity {
    public LinearLayout listView;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, PayHistoryActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScrollView root = new ScrollView(this);
        listView = new LinearLayout(this);
        listView.setOrientation(LinearLayout.VERTICAL);
        root.addView(listView);
        setContentView(root);
        UserInfo user = UserSession.getUserInfo();
        // With no signed-in user the page stays empty and no request is sent.
        if (user == null) return;
        String url = CosConfig.Holder.INSTANCE.settings.getCosHost() + StringDecoder.decode("") + user.getUserId();
        HttpClient.instance.request(url, null, new RequestCallback() {
            @Override
            public void onSuccess(Object result) {
                for (HistoryOrderListBean.HistoryOrderDetailBean order : ((HistoryOrderListBean) result).getList()) {
                    TextView item = new TextView(PayHistoryActivity.this);
                    item.setPadding(32, 24, 32, 24);
                    // Each row shows the pay time in the default locale's date-time format, two
                    // spaces and the price, then the order number on a second line.
                    item.setText(DateFormat.getDateTimeInstance().format(new Date(order.payTime)) + "  " + order.price + "\n" + order.orderNo);
                    listView.addView(item);
                }
            }

            @Override
            public void onFailure(RequestError error) {
            }
        }, HistoryOrderListBean.class);
    }
}
