/*
 * Builds the list for one "my widgets" size page. The stored events of that size type come from
 * WidgetStore, only the first config for each session id is kept, and the result goes to the view.
 */
package app.widget.core;

import android.text.TextUtils;

import com.dl.zuimei.desk.icon.bean.WidgetEvent;
import com.dl.zuimei.desk.icon.bean.WidgetHistoryDataList;
import com.dl.zuimei.desk.icon.widget.config.BaseConfig;

import java.util.ArrayList;
import java.util.List;

import app.widget.WidgetStore;

// Loads the saved widget designs of one size page from WidgetStore, one per design (session id).
public class WidgetHistoryPresenter extends app.widget.WidgetHistoryPresenter {
    public WidgetHistoryPresenter(WidgetHistoryView view) {
        super(view);
    }

    public void loadWidgets(WidgetHistoryDataList.WidgetHistoryDetailList detail) {
        List<BaseConfig> list = new ArrayList<>();
        // A null detail still reaches the view, as an empty list.
        if (detail != null) {
            for (WidgetEvent event : WidgetStore.getInstance().loadEvents(detail.type)) {
                boolean seen = false;
                // Linear scan over the configs already kept, so session ids a, b, a give a, b, in
                // first-seen order.
                for (BaseConfig c : list) seen |= TextUtils.equals(c.sessionId, event.getConfig().sessionId);
                if (!seen) list.add(event.getConfig());
            }
        }
        if (view != null) ((WidgetHistoryView) view).showWidgets(list);
    }
}
