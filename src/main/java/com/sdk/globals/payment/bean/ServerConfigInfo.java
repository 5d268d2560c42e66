/*
 * Top-level container for the server configuration. Its Gson keys map each section to its own
 * bean: price, red package, recent-open users, user comments, common, guide and user-function
 * configs. Getters and setters pass each section through unchanged. A section that is never set
 * stays null, so readers must allow for that, as RedPackageHelper's null defaults do.
 */
package com.sdk.globals.payment.bean;

import com.google.gson.annotations.SerializedName;

import app.widget.StringDecoder;

/**
 * 服务器配置信息
 */
@SuppressWarnings("ALL")
public class ServerConfigInfo {

    /**
     * Same PriceConfig type that PaymentConfig carries, so this section can be handed to
     * PaymentConfig.setPriceConfig.
     */
    @SerializedName("price_config")
    public PriceConfig priceConfig;

    /**
     * Same RedPackageConfig type as in PaymentConfig, so it fits
     * PaymentConfig.setRedPackageConfig.
     */
    @SerializedName("red_package")
    public RedPackageConfig redPackageConfig;

    @SerializedName("recent_open_user")
    public RecentUserOpenVipConfig recentUserOpenVipConfig;

    @SerializedName("user_comment")
    public UserCommentConfig userCommentConfig;

    @SerializedName("common_config")
    public VipCommonConfig commonConfig;

    @SerializedName("guide_config")
    public VipGuideConfig guideConfig;

    @SerializedName("user_function_config")
    public VipUserFunctionConfig userFunctionConfig;

    /**
     * Explicit no-argument constructor; all seven sections start null.
     */
    public ServerConfigInfo() {
    }

    public VipCommonConfig getCommonConfig() {
        return commonConfig;
    }

    public VipGuideConfig getGuideConfig() {
        return guideConfig;
    }

    public PriceConfig getPriceConfig() {
        return priceConfig;
    }

    public RecentUserOpenVipConfig getRecentUserOpenVipConfig() {
        return recentUserOpenVipConfig;
    }

    public RedPackageConfig getRedPackageConfig() {
        return redPackageConfig;
    }

    public UserCommentConfig getUserCommentConfig() {
        return userCommentConfig;
    }

    public VipUserFunctionConfig getUserFunctionConfig() {
        return userFunctionConfig;
    }

    public void setCommonConfig(VipCommonConfig commonConfig) {
        this.commonConfig = commonConfig;
    }

    public void setGuideConfig(VipGuideConfig guideConfig) {
        this.guideConfig = guideConfig;
    }

    public void setPriceConfig(PriceConfig priceConfig) {
        this.priceConfig = priceConfig;
    }

    public void setRecentUserOpenVipConfig(RecentUserOpenVipConfig recentUserOpenVipConfig) {
        this.recentUserOpenVipConfig = recentUserOpenVipConfig;
    }

    public void setRedPackageConfig(RedPackageConfig redPackageConfig) {
        this.redPackageConfig = redPackageConfig;
    }

    public void setUserCommentConfig(UserCommentConfig userCommentConfig) {
        this.userCommentConfig = userCommentConfig;
    }

    public void setUserFunctionConfig(VipUserFunctionConfig userFunctionConfig) {
        this.userFunctionConfig = userFunctionConfig;
    }

    @Override
    public String toString() {
        // Only the price and red-package sections appear, each through its own toString or as
        // "null"; the other five are left out.
        return StringDecoder.decode("") + priceConfig +
                StringDecoder.decode("") + redPackageConfig + '}';
    }
}
