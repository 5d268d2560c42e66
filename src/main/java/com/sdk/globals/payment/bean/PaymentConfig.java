/*
 * Holds the payment setup: user and app identity, WeChat credentials, server and COS addresses,
 * channel, price, red-package and guide settings, item icons, an event listener and several login
 * and page flags. The private constructor means an instance is made only through Builder, whose
 * setters chain and whose build copies every builder field into a new config. After building, only
 * price, red-package and guide settings can be replaced through setters. Everything else is read
 * through getters or the public fields.
 */
package com.sdk.globals.payment.bean;

import android.util.SparseIntArray;

import app.widget.ProgressListener2;

@SuppressWarnings("ALL")
public class PaymentConfig {

    // userId
    public String userId;
    // 代表唯一一个App应用
    public String appId;
    // 微信支付的appId
    public String wxAppId;
    // 微信支付的secret
    public String wxSecret;
    // 微信支付的corp
    public String wxCorpId;

    /* ========== 普通配置 ========== */

    // 域名
    public String host;
    // cos bucket地址
    public String cosHost;
    // cos bucket名字
    public String cosBucketName;
    // cos region
    public String cosRegion;
    // 渠道号
    public String channel;
    // 价格信息接口
    public String serverConfig;

    /* ========== 默认配置 ========== */

    public PriceConfig priceConfig;
    // 红包信息支持本地配置
    public RedPackageConfig redPackageConfig;
    // = 引导页面的信息 =
    public VipGuideConfig guideConfig;
    // 每一个item的icon的设置
    public SparseIntArray vipItemIconIds;
    // 客户端事件的接口类
    public ProgressListener2 eventListener;
    // 是否开启快捷登录方式
    public boolean isQuickLogin;
    // 是否使用第三方登录
    public boolean isUseThirdLogin;
    // 是否显示VIP购买页面的回退按钮
    public boolean isShowArrowBackImg;
    // 引导页面视频资源Id
    public int guidePageVideoResourceId;
    // 引导页面音频资源Id
    public int guidePageMusicResourceId;
    // 是否注册时保存账号
    public boolean isRegisterSaveAccount = true;

    // 禁止默认初始化
    private PaymentConfig(Builder builder) {
        // Copies each builder field one to one, so the builder's defaults become this config's
        // values, and the initializer on isRegisterSaveAccount is overwritten here. guideConfig
        // has no builder field, so it stays null until setGuideConfig is called.
        this.userId = builder.userId;
        this.appId = builder.appId;
        this.wxAppId = builder.wxAppId;
        this.wxSecret = builder.wxSecret;
        this.wxCorpId = builder.wxCorpId;
        this.host = builder.host;
        this.cosHost = builder.cosHost;
        this.cosRegion = builder.cosRegion;
        this.channel = builder.channel;
        // priceConfig and redPackageConfig are assigned by reference, so the builder and the
        // config point at the same objects. A later setPriceConfig or setRedPackageConfig replaces
        // only this config's reference.
        this.priceConfig = builder.priceConfig;
        this.redPackageConfig = builder.redPackageConfig;
        // vipItemIconIds and eventListener are shared by reference too. Editing the SparseIntArray
        // after build changes what getVipItemIconIds returns.
        this.vipItemIconIds = builder.vipItemIconIds;
        this.serverConfig = builder.serverConfig;
        this.eventListener = builder.eventListener;
        this.cosBucketName = builder.cosBucketName;
        // These flags arrive with the builder's defaults: quick login on, third-party login off,
        // back arrow shown.
        this.isQuickLogin = builder.isQuickLogin;
        this.isUseThirdLogin = builder.isUseThirdLogin;
        this.isShowArrowBackImg = builder.isShowArrowBackImg;
        // Both ids are 0 unless setGuidePageResource was called on the builder.
        this.guidePageVideoResourceId = builder.guidePageVideoResourceId;
        this.guidePageMusicResourceId = builder.guidePageMusicResourceId;
        this.isRegisterSaveAccount = builder.isRegisterSaveAccount;
    }

    public String getAppId() {
        return appId;
    }

    public String getChannel() {
        return channel;
    }

    public String getCosBucketName() {
        return cosBucketName;
    }

    public String getCosHost() {
        return cosHost;
    }

    public String getCosRegion() {
        return cosRegion;
    }

    public ProgressListener2 getEventListener() {
        return eventListener;
    }

    public VipGuideConfig getGuideConfig() {
        // Returns null unless setGuideConfig was called after build, since the builder has no
        // guide field.
        return guideConfig;
    }

    public int getGuidePageMusicResourceId() {
        return guidePageMusicResourceId;
    }

    public int getGuidePageVideoResourceId() {
        return guidePageVideoResourceId;
    }

    public String getHost() {
        return host;
    }

    public PriceConfig getPriceConfig() {
        return priceConfig;
    }

    public RedPackageConfig getRedPackageConfig() {
        return redPackageConfig;
    }

    public String getServerConfig() {
        return serverConfig;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Null unless the builder received an array. A SparseIntArray maps int keys to int values.
     */
    public SparseIntArray getVipItemIconIds() {
        return vipItemIconIds;
    }

    public String getWxAppId() {
        return wxAppId;
    }

    public String getWxCorpId() {
        return wxCorpId;
    }

    public String getWxSecret() {
        return wxSecret;
    }

    public boolean isQuickLogin() {
        return isQuickLogin;
    }

    public boolean isShowArrowBackImg() {
        return isShowArrowBackImg;
    }

    public boolean isUseThirdLogin() {
        return isUseThirdLogin;
    }

    public boolean isRegisterSaveAccount() {
        return isRegisterSaveAccount;
    }


    /**
     * These three setters are the only methods that change a built config; besides them, only
     * direct writes to the public fields do. None of them rejects null.
     */
    public void setGuideConfig(VipGuideConfig guideConfig) {
        this.guideConfig = guideConfig;
    }

    public void setPriceConfig(PriceConfig priceConfig) {
        this.priceConfig = priceConfig;
    }

    /**
     * A null here is the case that RedPackageHelper's getters answer with their built-in defaults.
     */
    public void setRedPackageConfig(RedPackageConfig configBean) {
        this.redPackageConfig = configBean;
    }

    /**
     * Each setter stores its arguments and returns this, so calls chain in any order and a later
     * call overwrites an earlier one. Unset strings and configs stay null, resource ids stay 0,
     * and the flags keep the defaults written on their fields.
     */
    public static class Builder {
        public String userId;

        public String appId;

        public String wxAppId;

        public String wxSecret;

        public String wxCorpId;

        public String host;

        public String cosHost;

        public String cosBucketName;

        public String cosRegion;

        public String channel;

        public String serverConfig;

        // 默认配置
        public PriceConfig priceConfig;
        // 红包信息支持本地配置
        public RedPackageConfig redPackageConfig;

        // 客户端事件的回调
        public ProgressListener2 eventListener;

        /**
         * Null unless setVipItemIconIds is called; the array is handed to the config as it is.
         */
        public SparseIntArray vipItemIconIds;

        // 是否是支持快捷登录方式的
        public boolean isQuickLogin = true;

        // 是否使用第三方登录
        public boolean isUseThirdLogin = false;

        // 是否显示VIP购买页面的回退按钮
        public boolean isShowArrowBackImg = true;

        // 引导页面视频资源Id
        public int guidePageVideoResourceId;
        /**
         * Set only together with the video id, through setGuidePageResource.
         */
        public int guidePageMusicResourceId;

        // 注册时是否保存账号，默认为true
        public boolean isRegisterSaveAccount = true;

        /**
         * 设置userId
         */
        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        /**
         * 设置appId
         */
        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        /**
         * 设置wechatId，secretId以及corpId
         */
        public Builder setWxAppId(String wxAppId, String wxSecret, String wxCorpId) {
            // Sets all three WeChat values in one call, so changing one means passing the other
            // two again. A null argument clears that value.
            this.wxAppId = wxAppId;
            this.wxSecret = wxSecret;
            this.wxCorpId = wxCorpId;
            return this;
        }

        /**
         * 设置域名
         */
        public Builder setHost(String host) {
            this.host = host;
            return this;
        }

        /**
         * Stored as given, with no format check, like the other address setters.
         */
        public Builder setCosHost(String cosHost) {
            this.cosHost = cosHost;
            return this;
        }

        public Builder setCosRegion(String cosRegion) {
            this.cosRegion = cosRegion;
            return this;
        }

        /**
         * 设置渠道号
         */
        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        /**
         * 设置价格的网络请求地址
         */
        public Builder setServerConfig(String serverConfig) {
            this.serverConfig = serverConfig;
            return this;
        }

        /**
         * 设置价格信息
         */
        public Builder setPriceConfig(PriceConfig priceConfig) {
            this.priceConfig = priceConfig;
            return this;
        }

        /**
         * 设置红包
         */
        public Builder setRedPackageConfig(RedPackageConfig configBean) {
            this.redPackageConfig = configBean;
            return this;
        }

        /**
         * 设置Vip引导页面的资源文件
         */
        public Builder setGuidePageResource(int guidePageVideoResourceId, int guidePageMusicResourceId) {
            // Both ids change together; a 0 passed for either keeps the "not set" value.
            this.guidePageVideoResourceId = guidePageVideoResourceId;
            this.guidePageMusicResourceId = guidePageMusicResourceId;
            return this;
        }

        /**
         * 设置每一个item的icon
         */
        public Builder setVipItemIconIds(SparseIntArray images) {
            this.vipItemIconIds = images;
            return this;
        }

        /**
         * 设置是否开启快捷登录（默认是true的）。
         */
        public Builder isQuickLogin(boolean isQuickLogin) {
            // Unlike the other setters this one is named isQuickLogin, but it still returns the
            // builder for chaining.
            this.isQuickLogin = isQuickLogin;
            return this;
        }

        /**
         * 设置是否使用第三方登录
         */
        public Builder setUseThirdLogin(boolean isUseThirdLogin) {
            this.isUseThirdLogin = isUseThirdLogin;
            return this;
        }

        /**
         * 设置是否显示VIP购买页面的回退按钮
         */
        public Builder setShowArrowBackImg(boolean isShowArrowBackImg) {
            this.isShowArrowBackImg = isShowArrowBackImg;
            return this;
        }

        /**
         * 设置回调监听器
         */
        public Builder setEventListener(ProgressListener2 eventListener) {
            this.eventListener = eventListener;
            return this;
        }

        /**
         * 设置cos的bucket名字
         */
        public Builder setCosBucketName(String cosBucketName) {
            this.cosBucketName = cosBucketName;
            return this;
        }

        /**
         * 设置注册成功后是否保存账号，默认为true
         *
         * @param registerSaveAccount 是否注册保存账号
         */
        public Builder setRegisterSaveAccount(boolean registerSaveAccount) {
            this.isRegisterSaveAccount = registerSaveAccount;
            return this;
        }

        /**
         * Performs no validation, so a config can be built with a null appId or host. Each call
         * creates a new PaymentConfig from the builder's current state, and configs built from the
         * same builder share its reference fields.
         */
        public PaymentConfig build() {
            return new PaymentConfig(this);
        }
    }
}
