/*
 * Drives the home-screen widgets of one size type, which each subclass sets through getSizeType.
 * On update, a widget id with an event saved in WidgetStore for that size type is redrawn from it
 * by WidgetUpdater. Any other widget gets the subclass's default layout, whose root opens the
 * configure activity for that size type with the widget id. Deleting widgets removes their saved
 * events.
 */
package app.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.dl.zuimei.desk.R;
import com.dl.zuimei.desk.icon.bean.WidgetEvent;
import com.dl.zuimei.desk.icon.ui.act.WidgetHistoryAct11;
import com.dl.zuimei.desk.icon.ui.act.WidgetHistoryAct22;
import com.dl.zuimei.desk.icon.ui.act.WidgetHistoryAct33;
import com.dl.zuimei.desk.icon.ui.act.WidgetHistoryAct42;
import com.dl.zuimei.desk.icon.ui.act.WidgetHistoryAct44;

// Base of the home-screen widget providers: a placed widget shows its saved event, else the provider's default layout.
public abstract class BaseWidgetProvider extends AppWidgetProvider {

    public abstract RemoteViews createRemoteViews();

    public abstract int getSizeType();

    @Override
    public void onUpdate(Context context, AppWidgetManager manager, int[] appWidgetIds) {
        for (int id : appWidgetIds) {
            WidgetEvent event = WidgetStore.getInstance().findEvent(getSizeType(), id);
            if (event != null) {
                WidgetUpdater.update(event, StringHelper.decode(""));
                // Skips the default layout, so a widget with a saved event is not overwritten by
                // it.
                continue;
            }
            RemoteViews views = createRemoteViews();
            Intent intent = new Intent(context, configureActivity(getSizeType()));
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
            // NEW_TASK is needed because the activity is started from outside any activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Using the widget id as the request code keeps one PendingIntent per widget; with a
            // shared code, FLAG_UPDATE_CURRENT would replace another widget's id extra. Android 12
            // and newer require a mutability flag, hence FLAG_IMMUTABLE.
            views.setOnClickPendingIntent(R.id.app_widget_default_root, PendingIntent.getActivity(context, id, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
            manager.updateAppWidget(id, views);
        }
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        for (int id : appWidgetIds) {
            WidgetStore.getInstance().removeEvent(getSizeType(), id);
        }
    }

    /**
     * Size types 1 to 4 each map to their own configure activity; any other value, such as 0 or 5,
     * falls to WidgetHistoryAct44.
     */
    static Class<?> configureActivity(int sizeType) {
        switch (sizeType) {
            case 1: return WidgetHistoryAct11.class;
            case 2: return WidgetHistoryAct22.class;
            case 3: return WidgetHistoryAct33.class;
            case 4: return WidgetHistoryAct42.class;
            default: return WidgetHistoryAct44.class;
        }
    }
}
