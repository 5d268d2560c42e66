/*
 * Maps a JSON page of static wallpapers: the list key fills data, and ad_index fills adIndex,
 * which stays 0 when absent. Each entry is a StaticWallListDetailBean, a BaseItemBean whose child
 * item type is fixed at 1. Its image getters prefix the raw img value with helper text.
 */
package com.dl.zuimei.desk.icon.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.widget.StringHelper;

public class StaticWallListBean {

    @SerializedName(value = "list")
    public List<StaticWallListDetailBean> data;

    @SerializedName(value = "ad_index")
    public int adIndex;

    public List<StaticWallListDetailBean> getData() {
        return data;
    }
    public int getAdIndex() {
        return adIndex;
    }
    public void setData(List<StaticWallListDetailBean> data) {
        this.data = data;
    }
    public void setAdIndex(int adIndex) {
        this.adIndex = adIndex;
    }

    @Override
    public String toString() {
        // Builds a debug string from helper text, then the list through String.valueOf, so a null
        // list prints as null, then a closing brace.
        final StringBuilder sb = new StringBuilder();
        sb.append(StringHelper.text(""));
        sb.append(data);
        sb.append('}');
        return sb.toString();
    }

    public static class StaticWallListDetailBean extends BaseItemBean {

        @SerializedName(value = "img")
        public String img;

        @SerializedName(value = "title")
        public String title;

        /**
         * Concatenates helper text with img; StringBuilder appends a null img as the text null, so
         * this getter never returns null.
         */
        public String getImg() {
            final StringBuilder buffer = new StringBuilder();
            buffer.append(StringHelper.text(""));
            buffer.append(img);
            return buffer.toString();
        }

        /**
         * Builds exactly the same string as getImg().
         */
        public String getPaperUrl() {
            final StringBuilder buffer = new StringBuilder();
            buffer.append(StringHelper.text(""));
            buffer.append(img);
            return buffer.toString();
        }

        public String getTitle() {
            return title;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Every detail entry reports item type 1, whatever its content.
         */
        @Override
        public int getChildItemType() {
            return 1;
        }
    }
}
