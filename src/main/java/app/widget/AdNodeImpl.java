package app.widget;

import mox.spx.adnqs.AdNode;

/**
 * A native ad loaded by the waterfall: its slot, source (b / info), ad unit and the loaded result that renders it.
 */
public class AdNodeImpl extends AdNode {
    public final String slotId;
    public final String traceId;
    public final AdAdapter info;
    public final String unitId;
    public final AdError2 result;
    public final AdError2 viewFactory;
    public final AdListenerHolder holder;

    public AdNodeImpl(String slotId, String traceId, AdAdapter adapter, String unitId, AdError2 result, AdListenerHolder holder, Object extra) {
        this.slotId = slotId;
        this.traceId = traceId;
        this.b = adapter;
        this.info = adapter;
        this.unitId = unitId;
        this.result = result;
        this.viewFactory = result;
        this.holder = holder;
        this.flags = NATIVE;
    }
}
