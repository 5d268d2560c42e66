/*
 * Fills the ZhanPai home widget's remote views. Background alpha and background are applied first.
 * The title and description are then resolved through ConfigStore.getText, the same way as the
 * list card. Last, the finished views go to the callback.
 */
package app.widget;

import com.dl.zuimei.desk.R;
import com.dl.zuimei.desk.icon.bean.WidgetEvent;
import com.dl.zuimei.desk.icon.widget.config.BaseConfig;
import com.dl.zuimei.desk.icon.widget.config.ZhanPaiConfig;
import com.dl.zuimei.desk.icon.widget.view.ZhanPaiWidget;

// Home renderer of the ZhanPai (sign board) widget: its title and description.
public final class ZhanPaiHomeWidget extends WidgetBase {
    public final WidgetEvent event;

    public ZhanPaiHomeWidget(WidgetEvent event) {
        super(event);
        // A separate copy of the event is kept so that update and getWidgetEvent can read the
        // config without going through the base class.
        this.event = event;
    }

    @Override
    public void update() {
        applyBgAlpha();
        applyBackground();
        // The event's config must be a ZhanPaiConfig, or this cast throws before any text is set.
        ZhanPaiConfig config = (ZhanPaiConfig) event.getConfig();
        getViews().setTextViewText(R.id.item_widget_list_zhanpai_title,
                BaseConfig.ConfigStore.getText(config, ZhanPaiWidget.Companion.getTitleKey(), config.getZhanPaiTitle()));
        getViews().setTextViewText(R.id.item_widget_list_zhanpai_desc,
                BaseConfig.ConfigStore.getText(config, ZhanPaiWidget.Companion.getDescKey(), config.getZhanPaiDesc()));
        // The views are handed on only after both texts are written, so the receiver never sees a
        // half-filled widget.
        getCallback().onViewsReady(getViews());
    }

    @Override
    public int getBgColor() {
        // As an ARGB int, -1 is 0xFFFFFFFF, which is opaque white.
        return -1;
    }

    @Override
    public WidgetEvent getWidgetEvent() {
        return event;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_widget_zhanpai_detail;
    }
}
