package com.dl.zuimei.desk.icon.widget.config

/**
 * 记事本
 */
class NotePadConfig : BaseConfig()
