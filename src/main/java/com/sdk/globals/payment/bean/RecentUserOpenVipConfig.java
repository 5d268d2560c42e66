/*
 * Gson holder for a list of strings under the list key. The list is null if the key is absent.
 */
package com.sdk.globals.payment.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RecentUserOpenVipConfig {
    @SerializedName("list")
    public ArrayList<String> list;

    public ArrayList<String> getList() {
        return list;
    }
}
