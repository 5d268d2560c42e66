/*
 * Draws a battery widget. update reads the battery percentage from BatteryManager and writes it
 * into the text view. It replaces the animation container's children with a fresh animation
 * layout, registers the widget event for updates, and hands the finished RemoteViews to the
 * callback.
 */
package app.widget;

import android.content.Context;
import android.os.BatteryManager;
import android.widget.RemoteViews;

import com.dl.zuimei.desk.R;
import com.dl.zuimei.desk.icon.bean.WidgetEvent;

import org.jetbrains.annotations.NotNull;

public final class BatteryWidgetHolder extends WidgetBase {
    @NotNull
    public final WidgetEvent event;

    @Override
    public void update() {
        Logger3.log(StringHelper.decode(""));
        BatteryManager batteryManager = StringUtils.getContext("", AppContextHolder.Companion.instance).getSystemService(BatteryManager.class);
        // Without a BatteryManager service the update throws instead of drawing.
        if (batteryManager == null) {
            throw new NullPointerException(StringHelper.decode(""));
        } else {
            // Capacity is an integer percent, so a reading of 57 is shown as "57%".
            int batteryLevel = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
            this.getViews().setTextViewText(R.id.item_widget_pengzhangbattery_tv, batteryLevel + "%");
            this.getViews().setInt(R.id.item_widget_list_root_content, StringHelper.decode(""), 0);
            // Clearing first keeps repeated updates from stacking animation views.
            this.getViews().removeAllViews(R.id.item_widget_yaoyaole_anim2);
            Context context = StringUtils.getContext("", AppContextHolder.Companion.instance);
            // When the context is null, a null package name is passed.
            RemoteViews animView = new RemoteViews(context != null ? context.getPackageName() : null, R.layout.item_widget_yaoyaole_anim);
            this.getViews().addView(R.id.item_widget_yaoyaole_anim2, animView);
            WidgetEventRegistry.Holder.INSTANCE.registerUpdate(this.event);
            // The callback runs last, after every view change is applied.
            this.getCallback().onViewsReady(this.getViews());
        }
    }

    @Override
    @NotNull
    public WidgetEvent getWidgetEvent() {
        return this.event;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_widget_pengzhangbattery;
    }

    public BatteryWidgetHolder(@NotNull WidgetEvent event) {
        super(event);
        Preconditions.checkNotNull(event, StringHelper.decode(""));
        this.event = event;
    }
}
