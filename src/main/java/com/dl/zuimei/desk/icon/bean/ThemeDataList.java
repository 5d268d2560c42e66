/*
 * Maps the tab key of a theme JSON reply to a list of MainDataDetailList entries, each holding a
 * title and a category_one_id string.
 */
package com.dl.zuimei.desk.icon.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ThemeDataList {

    @SerializedName(value = "tab")
    public List<MainDataDetailList> data;

    public List<MainDataDetailList> getData() {
        return data;
    }

    public void setData(List<MainDataDetailList> data) {
        this.data = data;
    }

    /**
     * Serializable, so an entry can travel whole through Java serialization; both of its fields
     * are Strings, which are serializable as well.
     */
    public static class MainDataDetailList implements Serializable {

        @SerializedName(value = "title")
        public String title;

        @SerializedName(value = "category_one_id")
        public String categoryOneId;


        public String getCategoryOneId() {
            return categoryOneId;
        }

        public String getTitle() {
            return title;
        }

        public void setCategoryOneId(String categoryOneId) {
            this.categoryOneId = categoryOneId;
        }

        public void setTitle(String title) {
            this.title = title;
        }

    }
}
