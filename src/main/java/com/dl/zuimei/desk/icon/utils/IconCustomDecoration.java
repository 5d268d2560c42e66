/*
 * Adds 6 dp above and below each item and none at the sides.
 */
package com.dl.zuimei.desk.icon.utils;

public class IconCustomDecoration extends SpaceDecoration {
    public IconCustomDecoration() {
        super(0, 6);
    }
}
