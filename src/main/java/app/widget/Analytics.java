/*
 * Sends events to Umeng's MobclickAgent using the context that AppContext2 holds. track adds
 * source and channel as event attributes, and logException reports a caught exception. The context
 * stays null until AppContext2.attach has run.
 */
package app.widget;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public final class Analytics {
    public static void onEvent(String event) {
        MobclickAgent.onEvent(AppContext.Holder.instance.getContext(), event);
    }

    public static void track(String source, String channel, String event) {
        HashMap<String, String> map = new HashMap<>();
        map.put("source", source);
        map.put("channel", channel);
        MobclickAgent.onEvent(AppContext.Holder.instance.getContext(), event, map);
    }

    public static void logException(Exception e) {
        MobclickAgent.reportError(AppContext.Holder.instance.getContext(), e);
    }
}
