/*
 * Builds the RemoteViews of the placed 2x2 widget. It applies background alpha and drawable,
 * writes the battery percentage, colours the text when a colour is saved, registers the event with
 * WidgetEventRegistry, and then hands the finished views to the callback.
 */
package app.widget;

import android.graphics.Color;
import android.text.TextUtils;

import com.dl.zuimei.desk.R;
import com.dl.zuimei.desk.icon.bean.WidgetEvent;
import com.dl.zuimei.desk.icon.widget.config.BaseConfig;

// Home renderer of the FeiTianLingDong 2x2 widget: the battery level.
public final class FeiTianLingDong22HomeWidget extends WidgetBase {
    public final WidgetEvent event;

    public FeiTianLingDong22HomeWidget(WidgetEvent event) {
        super(event);
        this.event = event;
    }

    @Override
    public void update() {
        applyBgAlpha();
        applyBackground();
        getViews().setTextViewText(R.id.item_widget_feitianlingdong_battery, ItemConverter.battery(context) + "%");
        String color = BaseConfig.ConfigStore.getTextColor(event.getConfig());
        // An empty saved colour keeps the layout's own text colour; a non-empty value must be a
        // form that Color.parseColor accepts, such as #RRGGBB, or it throws.
        if (!TextUtils.isEmpty(color)) {
            getViews().setTextColor(R.id.item_widget_feitianlingdong_battery, Color.parseColor(color));
        }
        // Runs on every update, before onViewsReady hands the views on.
        WidgetEventRegistry.Holder.INSTANCE.registerUpdate(event);
        // Comes last, after every setter, because the callback receives these views as they stand.
        getCallback().onViewsReady(getViews());
    }

    @Override
    public int getBgColor() {
        // Returns a drawable resource id, not a colour value.
        return R.drawable.shape_feitian_lingdong_root_bg;
    }

    @Override
    public WidgetEvent getWidgetEvent() {
        return event;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_widget_feitianlingdong22;
    }
}
