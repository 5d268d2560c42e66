/*
 * Holds an upgrade notice parsed by Gson from the five keys listed in the Javadoc below, exposing
 * each through a getter and a setter.
 */
package com.dl.zuimei.desk.icon.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 升级信息 bean
 */
public class UpdateInfoBean {
    /**
     * "is_force"         -- 是否强制升级  boolean
     * "version_name"     -- 新版本名称
     * "version_code"     -- 新版本版本号
     * "new_apk_url"      -- 新版 apk 下载地址
     * "update_text"      -- 版本升级说明
     */

    @SerializedName(value = "is_force")
    public boolean isForce;

    @SerializedName(value = "version_name")
    public String versionName;

    /**
     * The primitive int means a reply without version_code leaves this at 0 rather than null.
     */
    @SerializedName(value = "version_code")
    public int versionCode;

    @SerializedName(value = "new_apk_url")
    public String newApkUrl;

    @SerializedName(value = "update_text")
    public String updateText;

    public String getNewApkUrl() {
        return newApkUrl;
    }

    public String getUpdateText() {
        return updateText;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    /**
     * Returns the is_force flag; when the key is absent from the JSON it stays false.
     */
    public boolean isForce() {
        return isForce;
    }

    /**
     * Named setForce rather than setIsForce, but it writes the same isForce field that isForce()
     * reads.
     */
    public void setForce(boolean force) {
        isForce = force;
    }

    public void setNewApkUrl(String newApkUrl) {
        this.newApkUrl = newApkUrl;
    }

    public void setUpdateText(String updateText) {
        this.updateText = updateText;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
