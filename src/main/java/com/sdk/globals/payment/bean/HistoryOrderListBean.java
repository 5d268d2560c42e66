/*
 * Gson shape of a user's paid order history. It holds a list of orders, each with VIP type, pay
 * time, pay way, coupon price, order number and price, and the history screen reads it.
 */
package com.sdk.globals.payment.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class HistoryOrderListBean {
    /**
     * Starts as an empty list, so a reply without a list key still gives something to iterate.
     */
    @SerializedName("list")
    public ArrayList<HistoryOrderDetailBean> list = new ArrayList<>();

    public ArrayList<HistoryOrderDetailBean> getList() {
        return list;
    }

    public static class HistoryOrderDetailBean {
        @SerializedName("vip_type")
        public int vipType;
        /**
         * The history screen passes this straight to java.util.Date, so it is read as milliseconds
         * since the epoch.
         */
        @SerializedName("pay_time")
        public long payTime;
        @SerializedName("pay_way")
        public int payWay;
        @SerializedName("coupon_price")
        public float couponPrice;
        @SerializedName("order_no")
        public String orderNo;
        @SerializedName("price")
        public float price;

        public HistoryOrderDetailBean(int vipType, long payTime, int payWay, float couponPrice, String orderNo, float price) {
            this.vipType = vipType;
            this.payTime = payTime;
            this.payWay = payWay;
            this.couponPrice = couponPrice;
            this.orderNo = orderNo;
            this.price = price;
        }
    }
}
