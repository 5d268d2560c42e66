/*
 * Renders a note-pad home-screen widget. update applies the background alpha and image, then reads
 * the note text and text colour from the event's config. It writes them into the remote views and
 * passes those views to the callback. getBgColor and getLayoutId return the background and layout
 * resource ids.
 */
package app.widget;

import android.graphics.Color;
import android.text.TextUtils;

import com.dl.zuimei.desk.R;
import com.dl.zuimei.desk.icon.bean.WidgetEvent;
import com.dl.zuimei.desk.icon.widget.config.BaseConfig;

import org.jetbrains.annotations.NotNull;

public class NotePadWidgetItem extends WidgetBase {

    @Override
    public void update() {
        applyBgAlpha();
        applyBackground();

        BaseConfig config = widgetEvent.getConfig();
        Preconditions.checkNotNull(config, StringHelper.decode(""));

        // A missing note yields an empty string, so the content view shows empty text.
        String note = BaseConfig.ConfigStore.getText(config, StringHelper.decode(""), "");
        BaseConfig config2 = widgetEvent.getConfig();
        Preconditions.checkNotNull(config2, StringHelper.decode(""));
        String color = BaseConfig.ConfigStore.getTextColor(config2);
        getViews().setTextViewText(R.id.item_widget_note_pad_content, note);
        // The colour is applied to both content and title only when set; an unparseable string
        // makes Color.parseColor throw, and update stops before the callback.
        if (!TextUtils.isEmpty(color)) {
            int colorInt = Color.parseColor(color);
            getViews().setTextColor(R.id.item_widget_note_pad_content, colorInt);
            getViews().setTextColor(R.id.item_widget_note_pad_title, colorInt);
        }
        // Called last so the callback receives views with the text and colours already applied.
        getCallback().onViewsReady(getViews());
    }

    @Override
    public int getBgColor() {
        return R.mipmap.note_pad42_root_bg;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_widget_note_pad42;
    }

    @NotNull
    public final WidgetEvent widgetEvent;

    @Override
    @NotNull
    public WidgetEvent getWidgetEvent() {
        return this.widgetEvent;
    }

    public NotePadWidgetItem(@NotNull WidgetEvent widgetEvent) {
        super(widgetEvent);
        Preconditions.checkParameterNotNull(widgetEvent, StringHelper.decode(""));
        this.widgetEvent = widgetEvent;
    }
}
