/*
 * Red-package settings mapped to JSON keys by Gson annotations, with defaults set on the fields.
 * RedPackageHelper's static methods each read one setting and return that same default when handed
 * a null config, so callers need no null check of their own. open() is the exception: it also
 * needs the PaymentManager environment and a LogSwitch check.
 */
package com.sdk.globals.payment.bean;

import com.google.gson.annotations.SerializedName;

import app.widget.LogSwitch;
import app.widget.PaymentManager;
import app.widget.SdkEnvironment;
import app.widget.StringDecoder;
import app.widget.StringUtils;

/**
 * 红包中获取的相关配置信息
 */
@SuppressWarnings("ALL")
public class RedPackageConfig {
    /**
     * 功能是否打开开关
     */
    @SerializedName("function_open")
    public int open = 0;
    /**
     * 距离下次抽红包的间隔，默认60
     */
    @SerializedName("count_down_interval")
    public long countDownInterval = 60;
    /**
     * 红包抵用券的价格，默认为2
     */
    @SerializedName("coupon_price")
    public float couponPrice = 2;
    /**
     * 红包的有效时间，默认600
     */
    @SerializedName("red_package_valid_time")
    public long redPackageValidTime = 600;
    /**
     * 首次领取后自动关闭的延迟，默认为3
     */
    @SerializedName("acquire_first_close_delay")
    public int acquireFirstCloseDelay = 3;
    /**
     * 是否展示大转盘功能
     */
    @SerializedName("is_in_show_mode")
    public int isInShowMode = 1;
    /**
     * 是否自动展示大转盘
     */
    @SerializedName("is_auto_show")
    public int isAutoShow = 1;

    /**
     * Covers open, countDownInterval, couponPrice and redPackageValidTime in the builder, then
     * hands acquireFirstCloseDelay and '}' to StringUtils.wrap. isInShowMode and isAutoShow do not
     * appear.
     */
    @Override
    public String toString() {
        return StringUtils.wrap(
                new StringBuilder().append(StringDecoder.decode("")).append(open).
                        append(StringDecoder.decode("")).append(countDownInterval).
                        append(StringDecoder.decode("")).append(couponPrice).
                        append(StringDecoder.decode("")).append(redPackageValidTime).
                        append(StringDecoder.decode("")),
                acquireFirstCloseDelay,
                '}');
    }

    /**
     * 红包辅助类
     */
    public static class RedPackageHelper {
        /**
         * 大转盘功能开关
         *
         * @param configBean 红包的配置信息
         * @return boolean
         */
        public static boolean open(RedPackageConfig configBean) {
            // 系统异常
            if ((SdkEnvironment) PaymentManager.Holder.INSTANCE.environment == null) {
                // Thrown whenever the environment is missing, before configBean is looked at, so
                // PaymentManager must be set up before this is called.
                throw new NullPointerException();
            }

            // All three must hold: LogSwitch.isDisabled() returns false, the config is non-null,
            // and open is exactly 1. Because open defaults to 0, a config whose open was never set
            // keeps the feature off.
            return !LogSwitch.isDisabled() && configBean != null && configBean.open == 1;
        }

        /**
         * 首次领取后自动关闭的时间间隔
         *
         * @param configBean 红包的配置信息
         * @return int（默认值为3）
         */
        public static int getAcquireFirstCloseDelayInterval(RedPackageConfig configBean) {
            // A null config gives 3, the same as the field default, so a null config and an
            // untouched one give the same answer.
            return configBean == null ? 3 : configBean.acquireFirstCloseDelay;
        }

        /**
         * 大转盘获取抽奖的倒计时时间
         *
         * @param configBean 红包的配置信息
         * @return long（默认值为60）
         */
        public static long getCountDownInterval(RedPackageConfig configBean) {
            // A null config gives 60, matching the field default.
            return configBean == null ? 60 : configBean.countDownInterval;
        }

        /**
         * 大转盘的抵用券价格
         *
         * @param configBean 红包的配置信息
         * @return float（默认值为2）
         */
        public static float getCouponPrice(RedPackageConfig configBean) {
            // A null config gives 2, matching the field default.
            return configBean == null ? 2 : configBean.couponPrice;
        }

        /**
         * 红包的有效时间
         *
         * @param configBean 红包的配置信息
         * @return long（默认为600）
         */
        public static long getValidTime(RedPackageConfig configBean) {
            // A null config gives 600, matching the field default.
            return configBean == null ? 600 : configBean.redPackageValidTime;
        }

        /**
         * 大转盘功能是否展示
         *
         * @param configBean 红包的配置信息
         * @return boolean（默认值为true）
         */
        public static boolean isInShowMode(RedPackageConfig configBean) {
            // A null config counts as shown. Otherwise only 1 is true, so 0 or 2 turn it off.
            return configBean == null || configBean.isInShowMode == 1;
        }

        /**
         * 是否自动展示大转盘
         *
         * @param configBean 红包的配置信息
         * @return boolean（默认值为true）
         */
        public static boolean isAutoShow(RedPackageConfig configBean) {
            // Same rule as isInShowMode: null means true, otherwise only the value 1.
            return configBean == null || configBean.isAutoShow == 1;
        }
    }
}
