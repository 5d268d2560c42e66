/*
 * Holds a server-time response: a nested bean under "data" and a sysTime2 string, both read and
 * replaced through plain getters and setters.
 */
package com.sdk.globals.payment.bean;

import com.google.gson.annotations.SerializedName;

import app.widget.StringDecoder;

/**
 * 获取服务器时间的数据
 */
@SuppressWarnings("ALL")
public class ServerTimeDataBean {

    @SerializedName("data")
    public ServerTimeDetailBean data;
    @SerializedName("sysTime2")
    public String sysTime2;

    public ServerTimeDetailBean getData() {
        return data;
    }

    public String getSysTime2() {
        return sysTime2;
    }

    public void setData(ServerTimeDetailBean data) {
        this.data = data;
    }

    public void setSysTime2(String sysTime2) {
        this.sysTime2 = sysTime2;
    }

    @Override
    public String toString() {
        // Shows only data, through its toString or as "null"; sysTime2 is left out.
        return StringDecoder.decode("") + data + '}';
    }
}
