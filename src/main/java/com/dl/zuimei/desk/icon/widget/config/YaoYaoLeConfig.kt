package com.dl.zuimei.desk.icon.widget.config

/**
 * 摇
 */
class YaoYaoLeConfig : BaseConfig()
