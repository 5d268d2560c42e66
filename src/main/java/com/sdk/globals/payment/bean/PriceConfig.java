/*
 * Price settings for purchase options, mapped to snake_case JSON keys by Gson annotations or built
 * with the seven-argument constructor. It holds const, one-year and one-month prices with their
 * pre counterparts, plus jianLou and limit-offer prices and an int that getIsShowPriceBtn turns
 * into a boolean. Each setter changes one value on its own. originalConstPrice keeps the
 * constructor's constPrice unless it is set directly.
 */
package com.sdk.globals.payment.bean;

import com.google.gson.annotations.SerializedName;

import app.widget.StringDecoder;

@SuppressWarnings("ALL")
public class PriceConfig {

    /**
     * constPrice and originalConstPrice both start from the same argument, so a later
     * setConstPrice leaves the original untouched. Example: built with 98, then setConstPrice(68),
     * gives getConstPrice 68 and getOriginalConstPrice 98. jianLouPrices is not a parameter and
     * starts at 0; isShowPriceBtn starts at 1.
     */
    public PriceConfig(float constPrice, float preConstPrice, float oneYearPrice,
                       float preOneYearPrice, float oneMonthPrice, float preOneMonthPrice,
                       float limitOffersPrices) {
        this.constPrice = constPrice;
        this.originalConstPrice = constPrice;
        this.preConstPrice = preConstPrice;
        this.oneYearPrice = oneYearPrice;
        this.preOneYearPrice = preOneYearPrice;
        this.oneMonthPrice = oneMonthPrice;
        this.preOneMonthPrice = preOneMonthPrice;
        this.limitOffersPrices = limitOffersPrices;
    }

    // 构造时传入的constPrice
    @SerializedName("original_const_price")
    public float originalConstPrice;
    /**
     * original_const_price has its own JSON key, so parsed data can set it apart from const_price,
     * and the two need not match.
     */
    @SerializedName("const_price")
    public float constPrice;
    @SerializedName("pre_const_price")
    public float preConstPrice;
    @SerializedName("one_year_price")
    public float oneYearPrice;
    @SerializedName("pre_one_year_price")
    public float preOneYearPrice;
    @SerializedName("one_month_price")
    public float oneMonthPrice;
    @SerializedName("pre_one_month_price")
    public float preOneMonthPrice;
    @SerializedName("jian_lou_price")
    public float jianLouPrices;
    @SerializedName("limit_offers_prices")
    public float limitOffersPrices;
    // 是否显示两种价格的按钮（值为2时显示）
    @SerializedName("is_show_price_btn")
    public int isShowPriceBtn = 1;

    public float getConstPrice() {
        return constPrice;
    }

    /**
     * Only the value 2 yields true. The default 1, and 0 or 3, all yield false.
     */
    public boolean getIsShowPriceBtn() {
        return isShowPriceBtn == 2;
    }

    public float getJianLouPrices() {
        return jianLouPrices;
    }

    public float getLimitOffersPrices() {
        return limitOffersPrices;
    }

    public float getOneMonthPrice() {
        return oneMonthPrice;
    }

    public float getOneYearPrice() {
        return oneYearPrice;
    }

    public float getOriginalConstPrice() {
        return originalConstPrice;
    }

    public float getPreConstPrice() {
        return preConstPrice;
    }

    public float getPreOneMonthPrice() {
        return preOneMonthPrice;
    }

    public float getPreOneYearPrice() {
        return preOneYearPrice;
    }

    public void setConstPrice(float constPrice) {
        this.constPrice = constPrice;
    }

    public void setIsShowPriceBtn(int isShowPriceBtn) {
        this.isShowPriceBtn = isShowPriceBtn;
    }

    public void setJianLouPrices(float jianLouPrices) {
        this.jianLouPrices = jianLouPrices;
    }

    public void setLimitOffersPrices(float limitOffersPrices) {
        this.limitOffersPrices = limitOffersPrices;
    }

    public void setOneMonthPrice(float oneMonthPrice) {
        this.oneMonthPrice = oneMonthPrice;
    }

    public void setOneYearPrice(float oneYearPrice) {
        this.oneYearPrice = oneYearPrice;
    }

    public void setOriginalConstPrice(float originalConstPrice) {
        this.originalConstPrice = originalConstPrice;
    }

    public void setPreConstPrice(float preConstPrice) {
        this.preConstPrice = preConstPrice;
    }

    public void setPreOneMonthPrice(float preOneMonthPrice) {
        this.preOneMonthPrice = preOneMonthPrice;
    }

    public void setPreOneYearPrice(float preOneYearPrice) {
        this.preOneYearPrice = preOneYearPrice;
    }

    @Override
    public String toString() {
        // Lists every float field after a decoded label, but leaves isShowPriceBtn out.
        return StringDecoder.decode("") + constPrice +
                StringDecoder.decode("") + originalConstPrice +
                StringDecoder.decode("") + preConstPrice +
                StringDecoder.decode("") + oneYearPrice +
                StringDecoder.decode("") + preOneYearPrice +
                StringDecoder.decode("") + oneMonthPrice +
                StringDecoder.decode("") + jianLouPrices +
                StringDecoder.decode("") + preOneMonthPrice +
                StringDecoder.decode("") + limitOffersPrices + '}';
    }
}
