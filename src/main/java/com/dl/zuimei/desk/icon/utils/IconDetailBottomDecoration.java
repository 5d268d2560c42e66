/*
 * Adds 8 dp above and below each item and none at the sides.
 */
package com.dl.zuimei.desk.icon.utils;

public class IconDetailBottomDecoration extends SpaceDecoration {
    public IconDetailBottomDecoration() {
        super(0, 8);
    }
}
