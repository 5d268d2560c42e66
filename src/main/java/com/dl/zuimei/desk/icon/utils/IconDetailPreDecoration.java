/*
 * Adds 6 dp left and right of each item and none above or below.
 */
package com.dl.zuimei.desk.icon.utils;

public class IconDetailPreDecoration extends SpaceDecoration {
    public IconDetailPreDecoration() {
        super(6, 0);
    }
}
