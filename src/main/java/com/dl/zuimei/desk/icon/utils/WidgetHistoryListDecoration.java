/*
 * Adds 8 dp above and below each item and none at the sides.
 */
package com.dl.zuimei.desk.icon.utils;

public class WidgetHistoryListDecoration extends SpaceDecoration {
    public WidgetHistoryListDecoration() {
        super(0, 8);
    }
}
