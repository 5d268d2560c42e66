/*
 * List entry that wraps an AdNode so ads can sit among template items and be told apart by their
 * item type.
 */
package com.dl.zuimei.desk.icon.bean;

import app.widget.AdNode;

/**
 * 广告实体
 */
public class AdItemBean extends BaseItemBean {
    /**
     * WidgetListAdapter uses this value both to register the ad layout and to send items to its ad
     * branch. At 1001 it stays apart from the template types 1 to 4. The field is static and not
     * final.
     */
    public static int AD_ITEM_TYPE = 1001;

    public AdNode adNode;

    public AdItemBean(AdNode adNode) {
        this.adNode = adNode;
    }

    public AdNode getAdNode() {
        return adNode;
    }

    public void setAdNode(AdNode adNode) {
        this.adNode = adNode;
    }

    @Override
    public int getChildItemType() {
        return AD_ITEM_TYPE;
    }
}
