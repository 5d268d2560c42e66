/*
 * Wraps a widget configuration in a Serializable event that can also name which widget it targets.
 * The two create factories differ only in widgetId: the one-argument form leaves it at -1, and the
 * two-argument form sets it from its argument.
 */
package com.dl.zuimei.desk.icon.bean;

import com.dl.zuimei.desk.icon.widget.config.BaseConfig;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import app.widget.StringHelper;
import app.widget.StringUtils;

/**
 * 事件通知
 */
public class WidgetEvent implements Serializable {

    /**
     * 配置项
     */
    @SerializedName(value = "config")
    public BaseConfig config;

    /**
     * 所要更改的widgetId
     */
    @SerializedName(value = "widget_id")
    public int widgetId = -1;

    /**
     * Only config is set, so widgetId keeps its initial -1.
     */
    public static WidgetEvent create(BaseConfig item) {
        WidgetEvent event = new WidgetEvent();
        event.config = item;
        return event;
    }

    public static WidgetEvent create(BaseConfig item, int widgetId) {
        WidgetEvent event = new WidgetEvent();
        event.config = item;
        event.widgetId = widgetId;
        return event;
    }

    public BaseConfig getConfig() {
        return config;
    }

    public int getWidgetId() {
        return widgetId;
    }

    /**
     * widgetId is the only field with a setter; config is set by create() or by writing the public
     * field directly.
     */
    public void setWidgetId(int widgetId) {
        this.widgetId = widgetId;
    }

    @Override
    public String toString() {
        // Appends helper text, config through String.valueOf and more helper text, then passes
        // widgetId and a closing brace to StringUtils.finish.
        final StringBuilder sb = new StringBuilder();
        sb.append(StringHelper.text(""));
        sb.append(config);
        sb.append(StringHelper.text(""));
        return StringUtils.finish(sb, widgetId, '}');
    }
}
