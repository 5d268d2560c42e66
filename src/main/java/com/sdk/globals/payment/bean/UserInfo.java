/*
 * The current user's record: a user id plus VIP details (type, open time, valid days and a vip_pwd
 * string), mapped to JSON keys through Gson.
 */
package com.sdk.globals.payment.bean;

import com.google.gson.annotations.SerializedName;

public class UserInfo {
    @SerializedName("user_id")
    public String userId;
    /**
     * Built non-null, so the VipInfo setters can be called right after the constructor without a
     * null check.
     */
    @SerializedName("vip_info")
    public VipInfo vipInfo = new VipInfo();

    public UserInfo(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public VipInfo getVipInfo() {
        return vipInfo;
    }

    public static class VipInfo {
        @SerializedName("vip_type")
        public int vipType;
        @SerializedName("vip_open_time")
        public long vipOpenTime;
        @SerializedName("vip_valid_days")
        public int vipValidDays;
        @SerializedName("vip_pwd")
        public String vipPwd;

        public void setVipType(int vipType) {
            this.vipType = vipType;
        }

        public void setVipValidDays(int vipValidDays) {
            this.vipValidDays = vipValidDays;
        }

        public void setVipPwd(String vipPwd) {
            this.vipPwd = vipPwd;
        }
    }
}
