/*
 * Adds 8 dp above and below each item, none at the sides, and keeps a column count.
 */
package com.dl.zuimei.desk.icon.utils;

public class ShortCutSlectDecoration extends SpaceDecoration {
    public final int columns;

    public ShortCutSlectDecoration(int columns) {
        super(0, 8);
        this.columns = columns;
    }
}
