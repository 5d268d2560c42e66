package app.widget;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class EventReporter {
    public static class Holder {
        public static final EventReporter INSTANCE = new EventReporter();
    }

    public void report(Context context, String group, String event, boolean once) {
        HashMap<String, String> map = new HashMap<>();
        map.put(group, event);
        MobclickAgent.onEvent(context, group, map);
    }
}
