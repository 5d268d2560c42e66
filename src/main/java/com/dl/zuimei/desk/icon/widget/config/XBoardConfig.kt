package com.dl.zuimei.desk.icon.widget.config

/**
 * Xboard
 */
class XBoardConfig : BaseConfig()
