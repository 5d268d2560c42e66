/*
 * Gson shape of shared VIP settings: which sale dialog to use, the re-back dialog's title and
 * text, and a privacy text, each read through a plain getter.
 */
package com.sdk.globals.payment.bean;

import com.google.gson.annotations.SerializedName;

public class VipCommonConfig {
    /**
     * Stays 0 when the key is missing, because Gson leaves primitive fields at their default.
     */
    @SerializedName("use_sale_dialog_type")
    public int useSaleDialogType;
    @SerializedName("re_back_dialog_title")
    public String reBackDialogTitle;
    @SerializedName("re_back_dialog_desc")
    public String reBackDialogDesc;
    @SerializedName("vip_privacy_desc")
    public String vipPrivacyDesc;

    public int getUseSaleDialogType() {
        return useSaleDialogType;
    }

    public String getReBackDialogTitle() {
        return reBackDialogTitle;
    }

    public String getReBackDialogDesc() {
        return reBackDialogDesc;
    }

    public String getVipPrivacyDesc() {
        return vipPrivacyDesc;
    }
}
