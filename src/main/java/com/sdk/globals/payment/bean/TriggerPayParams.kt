/*
 * Payment trigger parameters; payWay, productId and price are required, and the rest have
 * defaults.
 */
package com.sdk.globals.payment.bean

import app.widget.StringDecoder

data class TriggerPayParams(
    val payWay: Int,
    val productId : String,
    val price : String ,
    var userCoupons : Boolean=false,
    var remark : String =StringDecoder.decode(""),
    var from : String = ""
)
