/*
 * Describes one background choice for a widget, built either from a local image path or from a
 * color string plus a type code. colorType starts at 1000, which the path constructor keeps and
 * the color constructor overwrites. The bitmap field is filled later through setBitmap, and the
 * class reports the fixed item type 1.
 */
package com.dl.zuimei.desk.icon.bean;

import android.graphics.drawable.Drawable;

import com.google.gson.annotations.SerializedName;

import app.widget.StringHelper;
import app.widget.StringUtils;

public class WidgetBgColorDetailBean extends BaseItemBean {

    @SerializedName(value = "color_type")
    public int colorType = 1000;

    @SerializedName(value = "color")
    public String color;

    public Drawable bitmap;

    public String bgLocalPath;

    /**
     * Leaves color null, bitmap null and colorType at 1000; only bgLocalPath is set.
     */
    public WidgetBgColorDetailBean(String bgPath) {
        this.bgLocalPath = bgPath;
    }

    /**
     * Leaves bgLocalPath and bitmap null, so toString prints them as null.
     */
    public WidgetBgColorDetailBean(String color, int colorType) {
        this.color = color;
        this.colorType = colorType;
    }

    public String getBgLocalPath() {
        return bgLocalPath;
    }

    public Drawable getBitmap() {
        return bitmap;
    }

    public String getColor() {
        return color;
    }

    public int getColorType() {
        return colorType;
    }

    public void setBitmap(Drawable bitmap) {
        this.bitmap = bitmap;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setColorType(int colorType) {
        this.colorType = colorType;
    }

    @Override
    public String toString() {
        // Builds a debug string from color quoted with single quotes by StringUtils.appendQuoted,
        // then colorType, then bitmap through String.valueOf, then the quoted path closed with a
        // brace, with helper text between the parts.
        final StringBuilder sb = new StringBuilder();
        sb.append(StringHelper.text(""));
        StringUtils.appendQuoted(sb, color, '\'', "");
        sb.append(colorType);
        sb.append(StringHelper.text(""));
        sb.append(bitmap);
        sb.append(StringHelper.text(""));
        return StringUtils.finishQuoted(sb, bgLocalPath, '\'', '}');
    }

    @Override
    public int getChildItemType() {
        return 1;
    }
}
