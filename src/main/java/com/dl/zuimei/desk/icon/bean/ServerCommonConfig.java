/*
 * Holds the server-side switches and limits the app reads as one Gson-mapped object, with each
 * field bound to a JSON key by its annotation. Field initializers act as fallbacks. When Gson
 * builds the object through the implicit no-arg constructor and a key is absent, the initial value
 * stays, while the list fields stay null. Callers read values through the getters, two of which
 * turn 0/1 flags into booleans.
 */
package com.dl.zuimei.desk.icon.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ServerCommonConfig {

    @SerializedName("force_vip")
    public int forceVip = 1;
    @SerializedName("force_page_life_type")
    public int forcePageLifeType = 0;

    @SerializedName("ad_unlock_count")
    public int adUnlockCount = 3;
    /**
     * showForcePage() compares with exactly 1, so a server value such as 2 is treated the same as
     * 0.
     */
    @SerializedName("show_force_page")
    public int showForcePage = 1;//0不显示   1显示
    /**
     * This field has no initializer, so it stays null when the key is missing, and
     * isCloseTtEvent() then returns that null.
     */
    @SerializedName("is_close_tt")
    public ArrayList<String> isCloseTtEvent;
    @SerializedName("vip_short_cut")
    public int isOpenVipShortCut = 1;//快捷入口
    /**
     * The default 2 is what getSplashAdType() returns when the reply omits splash_type.
     */
    @SerializedName("splash_type")
    public int splashType = 2;
    @SerializedName("is_open_first_splash")
    public int isOpenFirstSplash = 0;
    @SerializedName("custom_icon")
    public ArrayList<String> customIconList;
    @SerializedName("vip_open")
    public int vipOpen = 1; // 是否开启vip页面
    @SerializedName("shenhe_channel")
    public ArrayList<String> shenHeChannelList;
    @SerializedName("native_ad_show_limit")
    public int nativeAdShowLimit = 15;
    @SerializedName("inter_ad_show_limit")
    public int interAdShowLimit = 10;
    @SerializedName("ad_close_channel")
    public ArrayList<String> adCloseChannelList;
    @SerializedName("splash_ad_show_limit")
    public int splashAdShowLimit = 10;
    @SerializedName("ad_show_time")
    public ArrayList<String> adShowTime;

    public int getForceVip() {
        return forceVip;
    }

    public int getAdUnLockCount() {
        return adUnlockCount;
    }

    public ArrayList<String> isCloseTtEvent() {
        return isCloseTtEvent;
    }

    public int getIsOpenVipShortCut() {
        return isOpenVipShortCut;
    }

    public int getSplashAdType() {
        return splashType;
    }

    /**
     * Returns true only for the value 1; the default 0 and any other number give false.
     */
    public boolean isOpenFirstSplash() {
        return isOpenFirstSplash == 1;
    }

    public int getVipOpen() {
        return vipOpen;
    }

    public ArrayList<String> getCustomIconList() {
        return customIconList;
    }

    public ArrayList<String> getShenHeChannelList() {
        return shenHeChannelList;
    }

    public int getNativeAdShowLimit() {
        return nativeAdShowLimit;
    }

    public int getInterAdShowLimit() {
        return interAdShowLimit;
    }

    public ArrayList<String> getAdCloseChannelList() {
        return adCloseChannelList;
    }

    /**
     * This is the only setter in the class, so this list is the one value replaced through a
     * method after parsing; it stores the caller's list reference as given.
     */
    public void setAdCloseChannelList(ArrayList<String> adCloseChannelList) {
        this.adCloseChannelList = adCloseChannelList;
    }

    public int getSplashAdShowLimit() {
        return splashAdShowLimit;
    }

    public ArrayList<String> getAdShowTime() {
        return adShowTime;
    }

    public boolean showForcePage() {
        return showForcePage == 1;
    }

    /**
     * Returns forcePageLifeType, keyed force_page_life_type, which defaults to 0.
     */
    public int getForePageType() {
        return forcePageLifeType;
    }
}
