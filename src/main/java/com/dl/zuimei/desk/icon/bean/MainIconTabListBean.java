/*
 * Gson model for one page of icon themes: a list of theme items read from "list", plus the
 * "ad_index" value. Each item carries the ids, title, author, state and image paths of a theme,
 * and reports list item type 1. Its head and image getters put a StringHelper.text value in front
 * of the stored path.
 */
package com.dl.zuimei.desk.icon.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import app.widget.StringHelper;

/**
 * 图标模板主题列表Bean
 */
public class MainIconTabListBean implements Serializable {

    @SerializedName("list")
    public List<MainIconTabItemBean> data;

    @SerializedName("ad_index")
    public int adIndex = 0;

    public List<MainIconTabItemBean> getData() {
        return data;
    }

    public int getAdIndex() {
        return adIndex;
    }

    public void setAdIndex(int adIndex) {
        this.adIndex = adIndex;
    }

    public void setData(List<MainIconTabItemBean> data) {
        this.data = data;
    }

    public static class MainIconTabItemBean extends BaseItemBean {

        @SerializedName("category_two_id")
        public String categoryTwoId;
        @SerializedName("title")
        public String title;
        @SerializedName("head")
        public String head;
        @SerializedName("img")
        public String img;
        @SerializedName("author")
        public String author;
        @SerializedName("state")
        public int state = 1;

        public String getCategoryTwoId() {
            return categoryTwoId;
        }

        public String getTitle() {
            return title;
        }

        public String getHead() {
            // Concatenation means a null head or img comes back as the prefix followed by "null".
            return StringHelper.text("") + head;
        }

        public String getImg() {
            return StringHelper.text("") + img;
        }

        public String getAuthor() {
            return author;
        }

        public int getState() {
            return state;
        }

        public void setCategoryTwoId(String categoryTwoId) {
            this.categoryTwoId = categoryTwoId;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public void setState(int state) {
            this.state = state;
        }

        @Override
        public int getChildItemType() {
            return 1;
        }
    }
}
