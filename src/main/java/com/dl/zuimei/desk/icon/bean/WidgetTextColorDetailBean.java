/*
 * Holds one text color choice for a widget: the color string from the constructor, an optional
 * Drawable set later, and a select flag that starts false. Its item type is fixed at 1.
 */
package com.dl.zuimei.desk.icon.bean;

import android.graphics.drawable.Drawable;

public class WidgetTextColorDetailBean extends BaseItemBean {

    public Drawable bitmap;

    public String color;

    public boolean select = false;

    public WidgetTextColorDetailBean(String color) {
        this.color = color;
    }

    public Drawable getBitmap() {
        return bitmap;
    }

    public String getColor() {
        return color;
    }

    public boolean isSelect() {
        return select;
    }

    public void setBitmap(Drawable bitmap) {
        this.bitmap = bitmap;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public int getChildItemType() {
        return 1;
    }
}
