/*
 * Holds the parameters of a create-order request: user, order number, app, payment way, amount,
 * product, remark and package name. Callers fill it through the setters or the public fields and
 * read it back through the getters. No method checks or converts a value, so every field,
 * including the amount, stays exactly as it was set and may be null.
 */
package com.sdk.globals.payment.bean;

import app.widget.StringDecoder;
import app.widget.StringUtils;

@SuppressWarnings("ALL")
public class CreateOrderParams {
    public String userId;
    public String orderNo;
    public String appId;
    public String payWay;
    /**
     * The amount is kept as a String, and nothing here parses it or checks its format. The caller
     * decides its units and precision, and the value is passed on unchanged.
     */
    public String totalAmount;
    public String productId;
    public String productName;
    public String remark;
    public String packageName;


    public String getAppId() {
        return appId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPayWay() {
        return payWay;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getRemark() {
        return remark;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getUserId() {
        return userId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Appends a decoded label before each field and a single quote after it, then passes the
        // builder, remark, a quote and '}' to StringUtils.wrap, which returns the final text.
        // payWay is never appended, so it does not appear in this text. A null field shows as
        // "null" through StringBuilder.append.
        return StringUtils.wrap(
                new StringBuilder().append(StringDecoder.decode("")).append(userId).append('\'').
                        append(StringDecoder.decode("")).append(orderNo).append('\'').
                        append(StringDecoder.decode("")).append(appId).append('\'').
                        append(StringDecoder.decode("")).append(totalAmount).append('\'').
                        append(StringDecoder.decode("")).append(productId).append('\'').
                        append(StringDecoder.decode("")).append(productName).append('\'').
                        append(StringDecoder.decode("")).append(packageName).append('\'').
                        append(StringDecoder.decode("")),
                remark, '\'', '}');
    }
}
