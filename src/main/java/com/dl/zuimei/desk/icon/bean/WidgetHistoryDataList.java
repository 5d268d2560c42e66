package com.dl.zuimei.desk.icon.bean;

import java.io.Serializable;
import java.util.List;

// The pages of "my widgets": one per widget size type.
public class WidgetHistoryDataList {
    public List<WidgetHistoryDetailList> data;

    public static class WidgetHistoryDetailList implements Serializable {
        public int type;
        public String title;

        public WidgetHistoryDetailList(int type, String title) {
            this.type = type;
            this.title = title;
        }
    }
}
