/*
 * Declares an empty BaseConfig subclass with no fields of its own.
 */
package com.dl.zuimei.desk.icon.widget.config

class PengZhangBatteryConfig : BaseConfig()
