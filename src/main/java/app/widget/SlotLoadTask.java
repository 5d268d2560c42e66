/*
 * Runnable that loads a mediation ad slot through SlotLoader2 with the stored values and context,
 * then records the run under this class's name. The recording happens only if load returns without
 * throwing.
 */
package app.widget;

import android.content.Context;

import com.bytedance.msdk.adapter.gdt.base.config.MediationAdSlotValueSet;

public class SlotLoadTask implements Runnable {
    public final Context context;
    public final MediationAdSlotValueSet slotValues;
    public final SlotLoader2 handler;

    public SlotLoadTask(SlotLoader2 handler,
                 MediationAdSlotValueSet slotValues,
                 Context context) {
        this.handler = handler;
        this.slotValues = slotValues;
        this.context = context;
    }

    @Override
    public void run() {
        handler.load(slotValues, context);
        TaskRecorder.record(SlotLoadTask.class.getName(), context);
    }
}
