/*
 * update builds the memorial-day widget's remote views from its WidgetEvent's config and hands
 * them to the callback. It applies the background alpha and background, sets the title and the
 * days-left value, and may recolour three text views. It then registers the event for refresh and
 * delivers the views last.
 */
package app.widget;

import android.graphics.Color;
import android.text.TextUtils;

import com.dl.zuimei.desk.R;
import com.dl.zuimei.desk.icon.bean.WidgetEvent;
import com.dl.zuimei.desk.icon.widget.config.BaseConfig;
import com.dl.zuimei.desk.icon.widget.view.MemorialDayWidget;

// Home renderer of the memorial-day widget: its title and the days left to the saved date.
public final class MemorialDayHomeWidget extends WidgetBase {
    public final WidgetEvent event;

    public MemorialDayHomeWidget(WidgetEvent event) {
        super(event);
        this.event = event;
    }

    @Override
    public void update() {
        applyBgAlpha();
        applyBackground();
        BaseConfig config = event.getConfig();
        // The title and the saved date are both read under this one key, and the title falls back
        // to an empty string.
        String markId = MemorialDayWidget.DEFAULT_TEXT;
        getViews().setTextViewText(R.id.item_widget_memorialday_time_title, BaseConfig.Companion.getTitle(config, markId, ""));
        getViews().setTextViewText(R.id.item_widget_memorialday_time_value,
                MemorialDayWidget.Companion.computeDaysLeft(BaseConfig.Companion.getTime(config, markId)));
        String color = BaseConfig.ConfigStore.getTextColor(config);
        // An empty or missing colour keeps the layout's own colours. Otherwise the same parsed
        // colour goes to the title, the value and the value's description.
        if (!TextUtils.isEmpty(color)) {
            getViews().setTextColor(R.id.item_widget_memorialday_time_title, Color.parseColor(color));
            getViews().setTextColor(R.id.item_widget_memorialday_time_value, Color.parseColor(color));
            getViews().setTextColor(R.id.item_widget_memorialday_time_value_desc, Color.parseColor(color));
        }
        // onViewsReady runs after every text and colour is set, so the callback receives the
        // finished views.
        WidgetEventRegistry.Holder.INSTANCE.registerRefresh(event);
        getCallback().onViewsReady(getViews());
    }

    @Override
    public int getBgColor() {
        return R.mipmap.widget_memorial_day_root_bg;
    }

    @Override
    public WidgetEvent getWidgetEvent() {
        return event;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_widget_memorial_day;
    }
}
