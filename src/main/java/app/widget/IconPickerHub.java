/*
 * One shared instance keeps two separate registries: a list of result callbacks, which publish
 * calls in subscription order, and a map keyed first by name and then by value holding NamedValue2
 * entries, which report looks up and runs.
 */
package app.widget;

import java.util.ArrayList;
import java.util.HashMap;

// In-app hub: screens subscribe, pickers publish what was picked.
public class IconPickerHub {
    public static class Holder {
        public static final IconPickerHub instance = new IconPickerHub();
    }

    public static IconPickerHub getInstance() {
        return Holder.instance;
    }

    public final HashMap<String, HashMap<String, NamedValue2>> subscribers = new HashMap<>();
    public final ArrayList<AbstractCallback<Object>> callbacks = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public void subscribe(AbstractCallback<?> callback) {
        // Removing first keeps a callback from being listed twice; subscribing again moves it to
        // the end, so it is called last.
        callbacks.remove(callback);
        callbacks.add((AbstractCallback<Object>) callback);
    }

    public void publish(Object result) {
        // Iterates over a copy, so a callback that subscribes during publish does not cause a
        // ConcurrentModificationException.
        for (AbstractCallback<Object> callback : new ArrayList<>(callbacks)) {
            callback.onResult(result);
        }
    }

    // Runs the subscriber registered under name and value, if it is runnable.
    public void report(String name, String value) {
        // An unknown name or value resolves to null and does nothing.
        HashMap<String, NamedValue2> byValue = subscribers.get(name);
        NamedValue2 subscriber = byValue == null ? null : byValue.get(value);
        if (subscriber instanceof Runnable) {
            ((Runnable) subscriber).run();
        }
    }
}
