/*
 * Keeps three sets of widget events, for refresh, reload and update broadcasts, each keyed by
 * session id, a decoded separator and widget id. Each register method ignores a key that is
 * already present and stores the event. On the first registration of its kind, it also creates the
 * matching receiver and registers it on the application context. When a receiver sees its action
 * and an accepted type, it looks up each registered event's current stored version in WidgetStore
 * and passes it to WidgetUpdater, skipping events with no stored version. Holder gives one shared
 * instance.
 */
package app.widget;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.dl.zuimei.desk.icon.bean.WidgetEvent;

import java.util.HashMap;

public class WidgetEventRegistry {

    /**
     * Registering a key that is already present keeps the event stored first.
     */
    public final HashMap<String,WidgetEvent> refreshEvents = new HashMap<>();
    public final HashMap<String, WidgetEvent> reloadEvents = new HashMap<>();
    public final HashMap<String, WidgetEvent> updateEvents = new HashMap<>();

    public RefreshReceiver refreshReceiver;
    public ReloadReceiver reloadReceiver;
    public UpdateReceiver updateReceiver;

    /**
     * Holder idiom: INSTANCE is built when Holder is first used, so all callers share one
     * registry.
     */
    public static class Holder {
        @SuppressLint("StaticFieldLeak")
        public static final WidgetEventRegistry INSTANCE = new WidgetEventRegistry();
    }

    // Gives the refresh receiver access to the registry that registered it.
    class RefreshCallback implements RefreshReceiver.Callback {
        /**
         * RefreshReceiver casts its callback to this class, so a receiver built with any other
         * Callback fails with ClassCastException on a matching broadcast.
         */
        final WidgetEventRegistry registry = WidgetEventRegistry.this;
    }

    // Gives the reload receiver access to the registry that registered it.
    class ReloadCallback implements ReloadReceiver.Callback {
        /**
         * ReloadReceiver casts to this class in the same way, so any other Callback type fails the
         * cast.
         */
        final WidgetEventRegistry registry = WidgetEventRegistry.this;
    }

    public static class RefreshReceiver extends BroadcastReceiver {
        public final Callback callback;
        public RefreshReceiver(Callback callback) {
            this.callback = callback;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // equals is called on the action itself, so the intent must carry an action.
            if (action.equals(StringHelper.decode(""))) {
                // A missing type extra reads as Integer.MIN_VALUE, which matches no case, so
                // nothing is refreshed.
                int type = intent.getIntExtra(StringHelper.decode(""), Integer.MIN_VALUE);
                switch (type) {
                    case 10:
                    case 12:
                        // Types 10 and 12 share this branch; each stored event is read again by
                        // type and widget id, so the latest saved state is rendered.
                        for (WidgetEvent event : ((RefreshCallback)callback).registry.refreshEvents.values()) {
                            WidgetEvent updateEvent = WidgetStore.getInstance().findEvent(event.getConfig().getType(), event.getWidgetId());
                            if (updateEvent != null) {
                                Logger3.log(StringHelper.decode("")+updateEvent);
                                WidgetUpdater.update(updateEvent, StringHelper.decode(""));
                            }

                        }
                        break;
                }
            }
        }

        public interface Callback {}

    }

    public static class UpdateReceiver extends BroadcastReceiver {
        public static final String ACTION = StringHelper.decode("");
        public final Callback callback;
        public interface Callback {
            void update();
        }

        public UpdateReceiver(Callback callback) {
            this.callback = callback;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // ACTION.equals tolerates a null action, and any intent with this action triggers
            // update without a type check.
            if (ACTION.equals(action)) {
                callback.update();
            }
        }
    }

    public static class ReloadReceiver extends BroadcastReceiver {
        public static final String ACTION = StringHelper.decode("");
        public final Callback callback;

        public interface Callback {

        }

        public ReloadReceiver(Callback callback) {
            this.callback = callback;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ACTION.equals(action)) {
                // Without a type extra, the default of 4 matches no case, so nothing is reloaded;
                // types 1 and 3 run the same loop.
                int type = intent.getIntExtra(StringHelper.decode(""), 4);
                switch (type) {
                    case 1:
                        for (WidgetEvent event : ((ReloadCallback)callback).registry.reloadEvents.values()) {
                            WidgetEvent updateEvent = WidgetStore.getInstance().findEvent(event.getConfig().getType(), event.getWidgetId());
                            if (updateEvent != null) {
                                Logger3.log(StringHelper.decode("")+updateEvent);
                                WidgetUpdater.update(updateEvent, StringHelper.decode(""));
                            }

                        }
                        break;
                    case 3:
                        for (WidgetEvent event : ((ReloadCallback)callback).registry.reloadEvents.values()) {
                            WidgetEvent updateEvent = WidgetStore.getInstance().findEvent(event.getConfig().getType(), event.getWidgetId());
                            if (updateEvent != null) {
                                Logger3.log(StringHelper.decode("")+updateEvent);
                                WidgetUpdater.update(updateEvent, StringHelper.decode(""));
                            }

                        }
                        break;
                }
            }
        }

    }

    public void registerUpdate(WidgetEvent event) {
        // For example, session s1 and widget 5 join as s1, the separator, then 5, so the same
        // widget under another session is a separate entry.
        String key = event.getConfig().sessionId + StringHelper.decode("") + event.getWidgetId();
        if (updateEvents.containsKey(key)) return;
        updateEvents.put(key, event);
        // The receiver is created once, and later events only join the map; the lambda reads
        // updateEvents at each broadcast, so those events are included.
        if (updateReceiver != null) return;
        updateReceiver = new UpdateReceiver(() -> {
            Logger3.log(StringHelper.decode(""));
            for (WidgetEvent registered : updateEvents.values()) {
                WidgetEvent updateEvent = WidgetStore.getInstance().findEvent(registered.getConfig().getType(), registered.getWidgetId());
                if (updateEvent != null) {
                    Logger3.log(StringHelper.decode("")+updateEvent);
                    WidgetUpdater.update(updateEvent, StringHelper.decode(""));
                }
            }
        });
        Context context = AppContext2.AppContextHolder.instance.getContext();
        IntentFilter filter = new IntentFilter();
        filter.addAction(UpdateReceiver.ACTION);
        context.registerReceiver(updateReceiver, filter);
    }

    public void registerRefresh(WidgetEvent event) {
        String key = event.getConfig().sessionId+ StringHelper.decode("")+event.getWidgetId();
        if (refreshEvents.containsKey(key)) return;
        refreshEvents.put(key, event);
        // Only the first refresh registration creates and registers the receiver, with a filter
        // for one decoded action string.
        if (refreshReceiver != null) return;
        refreshReceiver = new RefreshReceiver(new RefreshCallback());
        Context context = AppContext2.AppContextHolder.instance.getContext();
        IntentFilter filter = new IntentFilter();
        filter.addAction(StringHelper.decode(""));
        context.registerReceiver(refreshReceiver, filter);
    }

    public void registerReload(WidgetEvent event) {
        String key = event.getConfig().sessionId+ StringHelper.decode("")+event.getWidgetId();
        if (reloadEvents.containsKey(key)) return;
        reloadEvents.put(key, event);
        // The reload receiver is also registered once, listening for ReloadReceiver.ACTION.
        if (reloadReceiver != null) return;

        reloadReceiver = new ReloadReceiver(new ReloadCallback());
        Context context = AppContext2.AppContextHolder.instance.getContext();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ReloadReceiver.ACTION);
        context.registerReceiver(reloadReceiver, filter);

    }
}
