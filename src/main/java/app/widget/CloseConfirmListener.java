/*
 * Handles the tips dialog for closing a widget card. Confirming walks the saved widget events of
 * the config's type and removes each one whose config shares this card's sessionId, then removes
 * the card from the adapter. Cancelling does nothing.
 */
package app.widget;

import android.text.TextUtils;

import com.dl.zuimei.desk.icon.adapter.BaseWidgetListAdapter;
import com.dl.zuimei.desk.icon.bean.WidgetEvent;
import com.dl.zuimei.desk.icon.widget.config.BaseConfig;

// Confirming the close of a "my widgets" card deletes that design's saved widgets and drops the card.
public final class CloseConfirmListener implements CommonTipsDialog.TipsListener {
    private final BaseWidgetListAdapter adapter;
    private final BaseConfig config;

    public CloseConfirmListener(BaseWidgetListAdapter adapter, BaseConfig config) {
        this.adapter = adapter;
        this.config = config;
    }

    @Override
    public void onLeftClick() {
    }

    @Override
    public void onRightClick() {
        WidgetStore store = WidgetStore.getInstance();
        for (WidgetEvent event : store.loadEvents(config.getType())) {
            // Matching is by sessionId, so every home widget made from this design is removed,
            // whatever its widget id.
            if (TextUtils.equals(event.getConfig().sessionId, config.sessionId)) {
                store.removeEvent(config.getType(), event.getWidgetId());
            }
        }
        // The card leaves the list only after its saved widgets are gone.
        adapter.remove(config);
    }
}
