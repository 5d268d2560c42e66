package com.dl.zuimei.desk.icon.widget.config

/**
 * 纪念日
 */
class MemorialDayConfig : BaseConfig()
