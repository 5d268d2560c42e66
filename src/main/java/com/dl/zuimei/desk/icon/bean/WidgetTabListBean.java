/*
 * Maps a widget tab page from JSON: the list key fills data, and ad_index fills adIndex. Each
 * WidgetTabItemBean is a BaseItemBean whose child item type comes from its type field, which
 * defaults to 1, so rows can differ by that server value. sessionId has no SerializedName, so Gson
 * would fill it only from a key spelled sessionId; otherwise it is set through setSessionId.
 */
package com.dl.zuimei.desk.icon.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import app.widget.StringHelper;
import app.widget.StringUtils;

public class WidgetTabListBean implements Serializable {

    @SerializedName(value = "list")
    public List<WidgetTabItemBean> data;

    @SerializedName(value = "ad_index")
    public int adIndex;

    public List<WidgetTabItemBean> getData() {
        return data;
    }

    public int getAdIndex() {
        return adIndex;
    }

    public void setAdIndex(int adIndex) {
        this.adIndex = adIndex;
    }

    public void setData(List<WidgetTabItemBean> data) {
        this.data = data;
    }

    public static class WidgetTabItemBean extends BaseItemBean {

        @SerializedName(value = "id")
        public String id;

        @SerializedName(value = "title")
        public String title;

        @SerializedName(value = "pre_img")
        public String preImg;

        /**
         * Defaults to 1 when the key is absent. getChildItemType() returns this value, so changing
         * it changes how the item is typed.
         */
        @SerializedName(value = "type")
        public int type = 1;

        @SerializedName(value = "layout_type")
        public int layoutType;

        /**
         * Defaults to 1 when the reply omits state.
         */
        @SerializedName(value = "state")
        public int state = 1;

        public String sessionId;

        public String getId() {
            return id;
        }

        public int getLayoutType() {
            return layoutType;
        }

        /**
         * Uses string concatenation, so a null preImg yields helper text followed by the letters
         * null, never null itself.
         */
        public String getPreImg() {
            return StringHelper.text("") + preImg;
        }

        public String getSessionId() {
            return sessionId;
        }

        public int getState() {
            return state;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLayoutType(int layoutType) {
            this.layoutType = layoutType;
        }

        public void setPreImg(String preImg) {
            this.preImg = preImg;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * Returns the type field instead of a fixed value; for example, an item parsed with type 2
         * reports 2, and one without the key reports 1.
         */
        @Override
        public int getChildItemType() {
            return type;
        }

        @Override
        public String toString() {
            // Builds a debug string in which title, preImg and id are quoted through
            // StringUtils.appendQuoted, layoutType and type are appended as numbers, and sessionId
            // is quoted and closed with a brace by finishQuoted; state is not included.
            final StringBuilder sb = new StringBuilder();
            sb.append(StringHelper.text(""));
            StringUtils.appendQuoted(sb, title, '\'', "");
            StringUtils.appendQuoted(sb, preImg, '\'', "");
            sb.append(layoutType);
            sb.append(StringHelper.text(""));
            StringUtils.appendQuoted(sb, id, '\'', "");
            sb.append(type);
            sb.append(StringHelper.text(""));
            return StringUtils.finishQuoted(sb, sessionId, '\'', '}');
        }
    }
}
