/*
 * Adds 2 dp at each side and 4 dp above and below each item.
 */
package com.dl.zuimei.desk.icon.utils;

public class MainListDecoration3 extends SpaceDecoration {
    public MainListDecoration3() {
        super(2, 4);
    }
}
