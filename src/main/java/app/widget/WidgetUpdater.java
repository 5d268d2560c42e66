/*
 * update logs the reason with the event and builds the renderer for the event's layout type. It
 * gives that renderer fresh RemoteViews of its own layout and a callback that pushes finished
 * views to the event's widget id, then runs it. An event whose layout type has no renderer is
 * dropped without an update.
 */
package app.widget;

import android.appwidget.AppWidgetManager;
import android.widget.RemoteViews;

import com.dl.zuimei.desk.icon.bean.WidgetEvent;

// Renders a saved widget event on the home screen: picks the renderer of its layout type and hands its views to AppWidgetManager.
public final class WidgetUpdater {

    public static void update(WidgetEvent event, String reason) {
        Logger3.log(reason + event);
        WidgetBase widget = create(event);
        if (widget == null) return;
        widget.setViews(new RemoteViews(widget.context.getPackageName(), widget.getLayoutId()));
        // Renderers push their views through this callback, and XBoard22HomeWidget does so as the
        // last step of its update.
        widget.setCallback(views -> AppWidgetManager.getInstance(widget.context).updateAppWidget(event.getWidgetId(), views));
        try {
            widget.update();
        } catch (Exception e) {
            // A failing renderer is reported and swallowed, so the caller carries on and the
            // widget keeps its previous views.
            Reporter.report(e);
        }
    }

    public static WidgetBase create(WidgetEvent event) {
        // Each layout type code maps to one renderer, for example 10310002 to XBoard42HomeWidget
        // and 10210006 to XBoard22HomeWidget.
        switch (event.getConfig().layoutType) {
            case 10110001: return new QuickStartHomeWidget(event);
            case 10210001: return new YaoyaoleWidget(event);
            case 10210002: return new BatteryWidgetHolder(event);
            case 10210003: return new ZhanPaiHomeWidget(event);
            case 10210004: return new DianZiBaJiHomeWidget(event);
            case 10210005: return new FeiTianLingDong22HomeWidget(event);
            case 10210006: return new XBoard22HomeWidget(event);
            case 10210007: return new BearVoiceWidget2(event);
            case 10210008: return new MemorialDayHomeWidget(event);
            case 10210009: return new PhotoWallWidget(event);
            case 10210010: return new NotePad22HomeWidget(event);
            case 10310001: return new FeitianLingdongWidget(event);
            case 10310002: return new XBoard42HomeWidget(event);
            case 10310003: return new PhotoWallWidget2(event);
            case 10310004: return new NotePadWidgetItem(event);
            // Unknown codes give null, which update treats as nothing to render.
            default: return null;
        }
    }
}
