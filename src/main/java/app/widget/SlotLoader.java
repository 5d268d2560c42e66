/*
 * Tracks the load state of each slot in one shared instance and starts a sequence-flow load for a
 * slot. loadSlot records a fresh SlotState for the id, then builds a DefaultFlowLoader whose
 * listener bridges results back to the caller. The flow loader either walks the slot's configured
 * sequence from index 0 or reports a numeric failure code. isSlotReady reads the same map, treats
 * state 2 as ready and demotes it to 3 once the result's expireTime has passed.
 */
package app.widget;

import android.content.Context;

import java.util.HashMap;
import java.util.List;

public class SlotLoader {
    public HashMap<String, SlotState> slotStates;

    public interface SlotLoadCallback {
        void onResultLoaded(SlotResult slotResult);

        void onStatusChanged(boolean loaded);

        void onClick();

        void onError(String message);

        void onShow();
    }

    public SlotLoader() {
        this.slotStates = new HashMap<>();
    }

    public static class SlotState {
        public SlotResult slotResult;
        /**
         * A new state starts at 1; isSlotReady treats only 2 as ready and a missing entry as 0.
         */
        public int state;

        public SlotState() {
            this.state = 1;
        }
    }

    public static boolean isSlotReady(String slotId) {
        SlotState slotState = SlotLoaderHolder.INSTANCE.slotStates.get(slotId);
        int state;
        if (slotState == null) {
            state = 0;
        } else {
            SlotResult slotResult = slotState.slotResult;
            // a ready slot whose result has expired moves to state 3
            if (slotResult != null && System.currentTimeMillis() > slotResult.expireTime && slotState.state == 2) {
                slotState.state = 3;
            }
            state = slotState.state;
        }
        return state == 2;
    }

    public static void loadSlot(Context context, String slotId, SlotLoadCallback slotLoadCallback) {
        SlotLoader slotLoader = SlotLoaderHolder.INSTANCE;
        if (slotLoader == null) {
            throw null;
        }
        Logger5.debug(StringDecoder.decode("") + slotId);
        // Each call replaces any earlier state for the id, so a slot that was ready reads as not
        // ready until its state changes again.
        slotLoader.slotStates.put(slotId, new SlotState());
        FlowLoader flowLoader = new DefaultFlowLoader(context);
        flowLoader.listener = new SlotCallbackBridge(slotLoader, slotId, slotLoadCallback);
        if (slotId == null) {
            Preconditions.fail();
            throw null;
        }
        Preconditions.checkParameter(slotId, StringDecoder.decode(""));
        AdConfig cachedConfig = AdConfigManager.getCachedConfig();
        // Failure codes are 1000 for no cached config, 2000 for no slot info, 3000 for a disabled
        // slot and 4000 for a null or empty sequence flow; each is passed to notifyFailure with
        // the slot id.
        int errorCode;
        if (cachedConfig == null) {
            errorCode = 1000;
        } else {
            AdConfig.SlotInfo slotInfo = cachedConfig.getSlotInfo(slotId);
            flowLoader.slotInfo = slotInfo;
            if (slotInfo == null) {
                errorCode = 2000;
            } else if (!slotInfo.isSlotEnable) {
                errorCode = 3000;
            } else {
                List sequenceFlow = slotInfo.mSequenceFlow;
                if (sequenceFlow == null || sequenceFlow.isEmpty()) {
                    flowLoader.notifyFailure(slotId, 4000);
                    return;
                } else {
                    // Loading begins at the first entry of the sequence flow.
                    flowLoader.flowIndex = 0;
                    flowLoader.loadNext();
                    return;
                }
            }
        }
        flowLoader.notifyFailure(slotId, errorCode);
    }

    public static final class SlotLoaderHolder {
        public static final SlotLoader INSTANCE = new SlotLoader();
    }
}
