/*
 * Gson holder for a single server time value read from the time key.
 */
package com.sdk.globals.payment.bean;

import com.google.gson.annotations.SerializedName;

public class ServerTimeDetailBean {
    @SerializedName("time")
    public long time;

    public long getTime() {
        return time;
    }
}
