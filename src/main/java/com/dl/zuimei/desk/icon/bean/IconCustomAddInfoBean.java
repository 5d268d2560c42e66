/*
 * Holds a pair of icon bitmaps and app names, from before and after a replacement, along with the
 * target package name. It reports list item type 1.
 */
package com.dl.zuimei.desk.icon.bean;

import android.graphics.Bitmap;

public class IconCustomAddInfoBean extends BaseItemBean {
    //替换前图标
    public Bitmap preImg;
    //替换前App名字
    public String preAppName;
    //替换后图标
    public Bitmap currentImg;
    //替换后App名字
    public String currentAppName;
    //替换后packageName
    public String packageName;

    public Bitmap getPreImg() {
        return preImg;
    }

    public String getPreAppName() {
        return preAppName;
    }

    public Bitmap getCurrentImg() {
        return currentImg;
    }

    public String getCurrentAppName() {
        return currentAppName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPreImg(Bitmap preImg) {
        this.preImg = preImg;
    }

    public void setPreAppName(String preAppName) {
        this.preAppName = preAppName;
    }

    public void setCurrentImg(Bitmap currentImg) {
        this.currentImg = currentImg;
    }

    public void setCurrentAppName(String currentAppName) {
        this.currentAppName = currentAppName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public int getChildItemType() {
        // Type 1 is the layout type that the single-layout adapters register.
        return 1;
    }
}
