/*
 * Completes a request to pin a home-screen widget. isPinSupported reports whether the default
 * launcher accepts pin requests. When the pin-result broadcast arrives, PinResultReceiver calls
 * finishPin, which acts once per helper: it unregisters the receiver, picks the first widget id of
 * the configured provider that has no stored WidgetEvent, then saves and updates an event for it.
 * It reports success or failure through callback. config must be set before finishPin runs.
 */
package app.widget;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.dl.zuimei.desk.icon.bean.WidgetEvent;
import com.dl.zuimei.desk.icon.ui.provider.LocalWidgetProvider1x1;
import com.dl.zuimei.desk.icon.ui.provider.LocalWidgetProvider2x2;
import com.dl.zuimei.desk.icon.ui.provider.LocalWidgetProvider3x3;
import com.dl.zuimei.desk.icon.ui.provider.LocalWidgetProvider4x2;
import com.dl.zuimei.desk.icon.ui.provider.LocalWidgetProvider4x4;
import com.dl.zuimei.desk.icon.widget.config.BaseConfig;

public class PinWidgetHelper {

    public interface PinCallback {

        void onSuccess(int widgetId);

        void onFailure();
    }

    public static final String TAG = StringHelper.decode("");

    public class PinResultReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Logger3.log(TAG, StringHelper.decode("") + intent);
            try {
                // finishPin runs only on API level 25 (N_MR1) and above, and any exception goes to
                // Reporter instead of escaping onReceive.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                    finishPin(PinWidgetHelper.this);
                }
            } catch (Exception e) {
                Reporter.report(e);
            }
        }
    }

    public PinResultReceiver resultReceiver;

    /**
     * Set by the first finishPin call, so later broadcasts or calls return at once.
     */
    public boolean pinned = false;
    public PinCallback callback;

    public BaseConfig config;

    public static boolean isPinSupported() {
        boolean supported = false;
        // Pin requests exist from API 26 (O), so older versions report false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(AppContext2.AppContextHolder.instance.getContext());
            supported = appWidgetManager.isRequestPinAppWidgetSupported();
        }
        return supported;
    }

    /**
     * Maps config types 1 to 5 to provider classes, with 3 giving the 4x2 provider and 4 the 3x3
     * one; any other type yields null, so callers must stay within 1 to 5.
     */
    public final Class<?> getProviderClass(int type) {
        Class<?> cls = null;
        switch (type) {
            case 1:
                cls = LocalWidgetProvider1x1.class;
                break;
            case 2:
                cls = LocalWidgetProvider2x2.class;
                break;
            case 3:
                cls = LocalWidgetProvider4x2.class;
                break;
            case 4:
                cls = LocalWidgetProvider3x3.class;
                break;
            case 5:
                cls = LocalWidgetProvider4x4.class;
                break;
        }
        return cls;
    }

    public static void finishPin(PinWidgetHelper helper) {
        if (helper.pinned) return;
        helper.pinned = true;
        try {
            // Unregistration failures, such as for a receiver that was not registered, are
            // reported and do not stop the pin from completing.
            AppContext2.AppContextHolder.instance.application.unregisterReceiver(helper.resultReceiver);
        } catch (Exception e) {
            Reporter.report(e);
        }

        Application context = AppContext2.AppContextHolder.instance.application;
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        Class<?> cls = helper.getProviderClass(helper.config.getType());
        int widgetId = -1;
        // A widget id with no stored event for this type is taken as the newly pinned one; for
        // example, with ids 7 and 12 where 7 already has an event, 12 is chosen.
        for (int id : appWidgetManager.getAppWidgetIds(new ComponentName(context.getPackageName(), cls.getCanonicalName()))) {
            if (WidgetStore.getInstance().findEvent(helper.config.getType(), id) == null) {
                widgetId = id;
                break;
            }
        }
        Logger3.log(TAG, StringHelper.decode("") + widgetId);

        PinCallback callback = helper.callback;

        // A value of -1 means the provider has no unclaimed widget, so the pin counts as failed.
        if (widgetId == -1) {
            if (callback != null) callback.onFailure();
        } else {
            WidgetEvent event = WidgetEvent.create(helper.config, widgetId);
            WidgetStore.getInstance().saveEvent(event);
            WidgetUpdater.update(event, StringHelper.decode(""));
            if (callback != null) callback.onSuccess(widgetId);
        }
    }
}
