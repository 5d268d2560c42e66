/*
 * Gson model for the category tabs: the JSON array "tab" fills data, and each entry holds a
 * category_one_id and a title. Only the entry class implements Serializable, not the outer list
 * holder.
 */
package com.dl.zuimei.desk.icon.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ModuleDataList {

    /**
     * Null when the JSON has no "tab" key.
     */
    @SerializedName("tab")
    public List<ModuleDataDetailList> data;

    public List<ModuleDataDetailList> getData() {
        return data;
    }

    public void setData(List<ModuleDataDetailList> data) {
        this.data = data;
    }

    public static class ModuleDataDetailList implements Serializable {

        @SerializedName("category_one_id")
        public String categoryOneId;

        @SerializedName("title")
        public String title;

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
