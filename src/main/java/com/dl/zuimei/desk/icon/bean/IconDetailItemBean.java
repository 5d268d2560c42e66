/*
 * Gson model for an icon theme's detail, with the title, author, head image, and preview,
 * wallpaper and icon image lists. Each nested bean is a BaseItemBean of type 1, so its list can
 * feed a multi-item adapter with one layout. Image getters put a StringHelper.text value in front
 * of the stored path. The toString methods build their text through StringHelper and StringUtils.
 */
package com.dl.zuimei.desk.icon.bean;

import android.graphics.Bitmap;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import app.widget.StringHelper;
import app.widget.StringUtils;

/**
 * 图标模板主题详情Bean
 */

public class IconDetailItemBean implements Serializable {

    @SerializedName("title")
    public String title;
    @SerializedName("pre_img")
    public List<IconDetailPreImgDetailBean> preImg;
    @SerializedName("author")
    public String author;
    @SerializedName("head")
    public String head;
    @SerializedName("wallpaper")
    public List<WallPaperDetailBean> wallPapers;
    @SerializedName("state")
    public int state = 1;

    @SerializedName("icon_img")
    public List<IconImgDetailBean> iconImg;

    public String getTitle() {
        return title;
    }

    public List<IconDetailPreImgDetailBean> getPreImg() {
        return preImg;
    }

    public String getAuthor() {
        return author;
    }

    /**
     * The prefix is joined by string concatenation, so a null head yields the prefix followed by
     * the text "null".
     */
    public String getHead() {
        return StringHelper.text("") + head;
    }

    public List<WallPaperDetailBean> getWallPapers() {
        return wallPapers;
    }

    public int getState() {
        return state;
    }

    public List<IconImgDetailBean> getIconImg() {
        return iconImg;
    }

    public void setIconImg(List<IconImgDetailBean> iconImg) {
        this.iconImg = iconImg;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPreImg(List<IconDetailPreImgDetailBean> preImg) {
        this.preImg = preImg;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setWallPapers(List<WallPaperDetailBean> wallPapers) {
        this.wallPapers = wallPapers;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * The field has no SerializedName, so Gson matches the JSON key "img" by the field name.
     */
    public static class IconDetailPreImgDetailBean extends BaseItemBean {

        public String img;

        public String getImg() {
            // A null img ends in the text "null", as in getHead.
            return StringHelper.text("") + img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        @Override
        public int getChildItemType() {
            return 1;
        }
    }

    public static class WallPaperDetailBean extends BaseItemBean {

        @SerializedName("img_url")
        public String imgUrl;

        /**
         * Defaults to 1 when the JSON has no "type" key.
         */
        @SerializedName("type")
        public int type = 1;

        public String getImgUrl() {
            return StringHelper.text("") + imgUrl;
        }

        public int getType() {
            return type;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setType(int type) {
            this.type = type;
        }

        @Override
        public String toString() {
            final StringBuilder sb = new StringBuilder();
            sb.append(StringHelper.text(""));
            StringUtils.append(sb, imgUrl, '\'', "");
            // StringUtils.finish adds the type and the closing '}' and returns the final text.
            return StringUtils.finish(sb, type, '}');
        }

        @Override
        public int getChildItemType() {
            return 1;
        }
    }

    public static class IconImgDetailBean extends BaseItemBean {

        @SerializedName("img")
        public String img;

        @SerializedName("packageName")
        public String packageName;

        @SerializedName("name")
        public String name;

        /**
         * Selection flag for the UI, false until setSelect is called.
         */
        public boolean isSelect = false;

        /**
         * Loaded bitmap for this icon, null until setResource is called.
         */
        public Bitmap resource;

        public String getImg() {
            return StringHelper.text("") + img;
        }

        public String getPackageName() {
            return packageName;
        }

        public String getName() {
            return name;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public Bitmap getResource() {
            return resource;
        }

        public void setResource(Bitmap resource) {
            this.resource = resource;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append(StringHelper.text(""));
            StringUtils.append(sb, img, '\'', "");
            StringUtils.append(sb, packageName, '\'', "");
            StringUtils.append(sb, name, '\'', "");
            // StringBuilder.append writes the text "null" when no bitmap is set.
            sb.append(resource).append('\'');
            sb.append('}');
            return sb.toString();
        }

        @Override
        public int getChildItemType() {
            return 1;
        }
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        // Lists are appended through their own toString, which calls each element's toString
        // above.
        sb.append(StringHelper.text("")).append(preImg);
        sb.append(StringHelper.text("")).append(wallPapers).append('\'').append(StringHelper.text(""));
        sb.append(iconImg).append(StringHelper.text(""));
        return StringUtils.finish(sb, title, '\'', '}');
    }
}
