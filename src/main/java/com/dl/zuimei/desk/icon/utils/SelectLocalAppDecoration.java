/*
 * Adds 8 dp above and below each item and none at the sides.
 */
package com.dl.zuimei.desk.icon.utils;

public class SelectLocalAppDecoration extends SpaceDecoration {
    public SelectLocalAppDecoration() {
        super(0, 8);
    }
}
