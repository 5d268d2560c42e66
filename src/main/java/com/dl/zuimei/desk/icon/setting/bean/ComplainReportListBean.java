/*
 * Wraps the list of complaint categories that Gson reads from the JSON key type_list. Each entry
 * is a BaseItemBean subclass that holds its text in content and always reports child item type 1.
 */
package com.dl.zuimei.desk.icon.setting.bean;

import com.dl.zuimei.desk.icon.bean.BaseItemBean;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import app.widget.StringHelper;

public class ComplainReportListBean {
    @SerializedName("type_list")
    public ArrayList<ComplainReportDetailBean> list;

    public ArrayList<ComplainReportDetailBean> getList() {
        return list;
    }

    public void setList(ArrayList<ComplainReportDetailBean> list) {
        this.list = list;
    }


    @Override
    public String toString() {
        // String concatenation converts list with String.valueOf, so a null list prints as "null"
        // instead of throwing.
        return  StringHelper.decode("")
                + list
                + '}';
    }

    public static class ComplainReportDetailBean extends BaseItemBean {
        @SerializedName("content")
        public String content;

        public ComplainReportDetailBean(String content) {
            this.content = content;
        }

        @Override
        public int getChildItemType() {
            return 1;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
