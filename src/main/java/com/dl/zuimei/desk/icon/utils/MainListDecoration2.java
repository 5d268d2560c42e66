/*
 * Adds 4 dp above and below each item and none at the sides.
 */
package com.dl.zuimei.desk.icon.utils;

public class MainListDecoration2 extends SpaceDecoration {
    public MainListDecoration2() {
        super(0, 4);
    }
}
