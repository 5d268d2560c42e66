/*
 * Common base for list beans: getItemType hands the multi-item adapters whatever type each
 * subclass returns from getChildItemType.
 */
package com.dl.zuimei.desk.icon.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * 列表基本实体
 */
public abstract class BaseItemBean implements MultiItemEntity, Serializable {

    public abstract int getChildItemType();

    @Override
    public int getItemType() {
        return getChildItemType();
    }
}
