/*
 * Persists widget events as JSON in SharedPreferences, using one preference file per config type
 * and one key per widget id, and reads them back. loadEvents decodes each entry with a Gson that
 * picks the concrete config class from layoutType, then rebuilds the event with
 * WidgetEvent.create. Entries that are empty or fail to decode are skipped. findEvent and
 * dispatchEvents both work from loadEvents; dispatchEvents posts every event whose id is not -1 on
 * the event bus. All access goes through the context from AppContext2, so that context must be set
 * first.
 */
package app.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.dl.zuimei.desk.icon.bean.WidgetEvent;
import com.dl.zuimei.desk.icon.widget.config.BaseConfig;
import com.dl.zuimei.desk.icon.widget.config.QuickStartConfig;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class WidgetStore{
    public static final String prefNamePrefix = StringHelper.decode("");
    public static final String idKeyPrefix = StringHelper.decode("");

    // Reads a saved config back as the class of its layout type, under the names Gson saved it with.
    static final Gson PLAIN = new Gson();
    /**
     * Each config is decoded in two passes: the JSON is first read as QuickStartConfig only to get
     * layoutType, then read again as the class WidgetConfigs returns for it. PLAIN has no adapter,
     * so these inner calls do not recurse back into this one.
     */
    static final Gson GSON = new GsonBuilder().registerTypeAdapter(BaseConfig.class, (JsonDeserializer<BaseConfig>) (json, type, ctx) ->
            PLAIN.fromJson(json, WidgetConfigs.getConfigClass(PLAIN.fromJson(json, QuickStartConfig.class).layoutType))).create();

    public static WidgetStore getInstance() {
        return SingletonHolder.INSTANCE;
    }

    // 添加widget
    public void saveEvent(WidgetEvent e){
        String config = AppUtils.toJson(e);
        Logger3.debug(StringHelper.decode("")+config);
        // The config type picks the file, so saving the same type and widget id again overwrites
        // the earlier entry. apply writes to disk asynchronously.
        String prefName = prefNamePrefix + e.getConfig().getType(); //不同类型widget存在不同的地方
        String key = idKeyPrefix + e.getWidgetId();

        Context ctx = AppContext2.AppContextHolder.INSTANCE.getContext();
        SharedPreferences prefs = ctx.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        prefs.edit().putString(key,config).apply();
    }

    /**
     * configType must match the type used when the event was saved, since it picks the file.
     * Removing a key that is not there does nothing.
     */
    public void removeEvent(int configType,int widgetId){
        String prefName = prefNamePrefix + configType;
        String key = idKeyPrefix + widgetId;

        Context ctx = AppContext2.AppContextHolder.INSTANCE.getContext();
        SharedPreferences prefs = ctx.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        prefs.edit().remove(key).apply();
    }

    /**
     * Returns the first event with a matching id, or null when none matches. Each call rereads and
     * decodes the whole file for that type.
     */
    public WidgetEvent findEvent(int configType,int appWidgetId){
        List<WidgetEvent> list = loadEvents(configType);
        if(list.isEmpty())
            return null;
        for(WidgetEvent e:list){
            if(e.getWidgetId() == appWidgetId)
                return e;
        }

        return null;
    }

    public List<WidgetEvent> loadEvents(int configType){
        String prefName = prefNamePrefix + configType;
        Context ctx = AppContext2.AppContextHolder.INSTANCE.getContext();
        SharedPreferences prefs = ctx.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        Map<String, ?> map = prefs.getAll();

        Logger3.debug(StringHelper.decode("")+configType);
        Logger3.debug(StringHelper.decode("")+map);

        Set<String> keys = map.keySet();
        Logger3.debug(StringHelper.decode("")+keys);
        List<WidgetEvent> eventList = new ArrayList<>();
        for(String key:keys){
            // Every value in these files is expected to be a String, as saveEvent writes; this
            // cast sits outside the try below.
            String value = (String)map.get(key);
            if(TextUtils.isEmpty(value)) {
                Logger3.debug(StringHelper.decode(""));
                continue;
            }

            int appWidgetId = -1;
            BaseConfig c = null;
            // Any exception during decoding is printed and leaves c null, so the entry is skipped
            // instead of ending the whole load.
            try{
                WidgetEvent stored = GSON.fromJson(value, WidgetEvent.class);
                c = stored.getConfig();
                appWidgetId = stored.getWidgetId();
            }catch (Exception e){
                e.printStackTrace();
            }

            WidgetEvent event = null;
            if(c != null){
            	Logger3.debug(StringHelper.decode("")+c+StringHelper.decode("")+appWidgetId);
                // A fresh event is built from the decoded config and id, rather than returning the
                // decoded object itself.
                event = WidgetEvent.create(c,appWidgetId);
            }else{
            	Logger3.debug(StringHelper.decode(""));
            }

            if(event!=null)
                eventList.add(event);
        }

        return eventList;
    }

    public final void dispatchEvents(int configType) {
        //从缓存里加载widget
        List<WidgetEvent> events = loadEvents(configType);
        if(events.isEmpty())
            return;

        for(WidgetEvent event:events){
            // An id of -1 marks an event with no widget, and such events are not posted.
            if(event.getWidgetId() == -1)
                continue;
            EventBusHelper.post(event,StringHelper.decode(""));
        }
    }


    /**
     * The holder class delays creating the store until getInstance first reads INSTANCE. JVM class
     * initialization then makes that creation happen only once.
     */
    public static class SingletonHolder {
        @SuppressLint("StaticFieldLeak")
        public static final WidgetStore INSTANCE = new WidgetStore();
    }
}
