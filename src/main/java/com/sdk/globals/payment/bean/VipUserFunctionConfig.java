/*
 * Gson holder for a list of strings under the list key. It starts empty, so a missing key still
 * gives an empty list.
 */
package com.sdk.globals.payment.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class VipUserFunctionConfig {
    @SerializedName("list")
    public ArrayList<String> list = new ArrayList<>();

    public ArrayList<String> getList() {
        return list;
    }
}
