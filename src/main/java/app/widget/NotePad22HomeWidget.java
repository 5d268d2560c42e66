package app.widget;

import android.graphics.Color;
import android.text.TextUtils;

import com.dl.zuimei.desk.R;
import com.dl.zuimei.desk.icon.bean.WidgetEvent;
import com.dl.zuimei.desk.icon.widget.config.BaseConfig;

// Home renderer of the 2x2 note pad: the saved note in the saved text colour.
public final class NotePad22HomeWidget extends WidgetBase {
    public final WidgetEvent event;

    public NotePad22HomeWidget(WidgetEvent event) {
        super(event);
        this.event = event;
    }

    @Override
    public void update() {
        applyBgAlpha();
        applyBackground();
        BaseConfig config = event.getConfig();
        getViews().setTextViewText(R.id.item_widget_note_pad_content, BaseConfig.ConfigStore.getText(config, StringHelper.decode(""), ""));
        String color = BaseConfig.ConfigStore.getTextColor(config);
        if (!TextUtils.isEmpty(color)) {
            getViews().setTextColor(R.id.item_widget_note_pad_content, Color.parseColor(color));
            getViews().setTextColor(R.id.item_widget_note_pad_title, Color.parseColor(color));
        }
        getCallback().onViewsReady(getViews());
    }

    @Override
    public int getBgColor() {
        return R.mipmap.note_pad22_root_bg;
    }

    @Override
    public WidgetEvent getWidgetEvent() {
        return event;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_widget_note_pad22;
    }
}
