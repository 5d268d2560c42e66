/*
 * Holds the data of one complaint report as Gson-mapped string fields: up to three image URLs,
 * phone number, advice text, commit time, complaint type, device info and user id. Callers fill it
 * through the setters, or Gson fills it from JSON, and Gson writes it back out under the keys
 * given in each @SerializedName. Renaming a Java field leaves the JSON unchanged, but editing an
 * annotation changes the key used in the JSON. toString builds its text by passing every field, in
 * declaration order, to StringUtils helpers.
 */
package com.dl.zuimei.desk.icon.setting.bean;

import com.google.gson.annotations.SerializedName;

import app.widget.StringHelper;
import app.widget.StringUtils;

public class ComplainReportCommitInfo {
    /**
     * Gson reads and writes this field under the key firstImageUrl, not the Java field name. The
     * second and third image fields follow the same pattern with secondImageUrl and thirdImageUrl.
     */
    @SerializedName("firstImageUrl")
    public String firstImageAccessUrl;//* 反馈图片访问地址1
    @SerializedName("secondImageUrl")
    public String secondImageAccessUrl;//反馈图片访问地址2
    @SerializedName("thirdImageUrl")
    public String thirdImageAccessUrl;//反馈图片访问地址3
    @SerializedName("phoneNumber")
    public String phoneNumber; // * 反馈人手机号
    @SerializedName("advice")
    public String advice; // * 反馈信息
    @SerializedName("commitTime")
    public String commitTime;// 提交反馈时间
    /**
     * From here on the keys are snake_case (complain_type, device_info, user_id), unlike the
     * camelCase keys above, so keep the exact spelling when editing.
     */
    @SerializedName("complain_type")
    public String complainType;// 投诉分类
    @SerializedName("device_info")
    public String  deviceInfo;// 终端信息
    @SerializedName("user_id")
    public String  userId;// 用户id


    public String getAdvice() {
        return advice;
    }

    public String getCommitTime() {
        return commitTime;
    }

    public String getComplainType() {
        return complainType;
    }

    public String getDeviceInfo() {
        return deviceInfo;
    }

    public String getFirstImageAccessUrl() {
        return firstImageAccessUrl;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getSecondImageAccessUrl() {
        return secondImageAccessUrl;
    }

    public String getThirdImageAccessUrl() {
        return thirdImageAccessUrl;
    }

    public String getUserId() {
        return userId;
    }

    public void setAdvice(String advice) {
        this.advice = advice;
    }

    public void setCommitTime(String commitTime) {
        this.commitTime = commitTime;
    }

    public void setComplainType(String complainType) {
        this.complainType = complainType;
    }

    public void setDeviceInfo(String deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setFirstImageAccessUrl(String firstImageAccessUrl) {
        this.firstImageAccessUrl = firstImageAccessUrl;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setSecondImageAccessUrl(String secondImageAccessUrl) {
        this.secondImageAccessUrl = secondImageAccessUrl;
    }

    public void setThirdImageAccessUrl(String thirdImageAccessUrl) {
        this.thirdImageAccessUrl = thirdImageAccessUrl;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Passes the first eight fields to StringUtils.appendField with a single quote as the
        // third argument. userId goes last through appendLastField with '}', and that call's
        // return value is the method's result.
        StringBuilder builder = new StringBuilder();
        builder.append(StringHelper.decode(""));
        StringUtils.appendField(builder, firstImageAccessUrl, '\'', "");
        StringUtils.appendField(builder, secondImageAccessUrl, '\'', "");
        StringUtils.appendField(builder, thirdImageAccessUrl, '\'', "");
        StringUtils.appendField(builder, phoneNumber, '\'', "");
        StringUtils.appendField(builder, advice, '\'', "");
        StringUtils.appendField(builder, commitTime, '\'', "");
        StringUtils.appendField(builder, complainType, '\'', "");
        StringUtils.appendField(builder, deviceInfo, '\'', "");
        return StringUtils.appendLastField(builder, userId, '\'', '}');
    }
}
