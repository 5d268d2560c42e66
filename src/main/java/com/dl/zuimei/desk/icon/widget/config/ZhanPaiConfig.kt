/*
 * Extends BaseConfig with a title and a description string that Gson maps to snake-case keys and
 * that default to empty.
 */
package com.dl.zuimei.desk.icon.widget.config

import com.google.gson.annotations.SerializedName

class ZhanPaiConfig : BaseConfig() {
    @SerializedName("zhanpai_title")
    var zhanPaiTitle: String = ""

    @SerializedName("zhanpai_desc")
    var zhanPaiDesc: String = ""
}
