package app.widget;

import android.content.Context;

import java.util.HashMap;
import java.util.List;

public class SlotLoader {
    public HashMap<String, SlotState> slotStates;

    public interface SlotLoadCallback {
        void onResultLoaded(SlotResult slotResult);

        void onStatusChanged(boolean z);

        void onClick();

        void onError(String str);

        void onShow();
    }

    public SlotLoader() {
        this.slotStates = new HashMap<>();
    }

    public static class SlotState {
        public SlotResult slotResult;
        public int state;

        public SlotState() {
            this.state = 1;
        }
    }

    public static boolean isSlotReady(String str) {
        SlotState slotState = SlotLoaderHolder.INSTANCE.slotStates.get(str);
        boolean ready = true;
        int i;
        if (slotState == null) {
            i = 0;
        } else {
            SlotResult slotResult = slotState.slotResult;
            // a ready slot whose result has expired moves to state 3
            if (slotResult != null && System.currentTimeMillis() > slotResult.expireTime && slotState.state == 2) {
                slotState.state = 3;
            }
            i = slotState.state;
        }
        return i != 2 ? false : ready;
    }

    public static void loadSlot(Context context, String str, SlotLoadCallback slotLoadCallback) {
        SlotLoader slotLoader = SlotLoaderHolder.INSTANCE;
        if (slotLoader == null) {
            throw null;
        }
        Logger5.debug(StringDecoder.decode("") + str);
        slotLoader.slotStates.put(str, new SlotState());
        FlowLoader flowLoader = new DefaultFlowLoader(context);
        flowLoader.listener = new SlotCallbackBridge(slotLoader, str, slotLoadCallback);
        if (str == null) {
            Preconditions.fail();
            throw null;
        }
        Preconditions.checkParameter(str, StringDecoder.decode(""));
        AdConfig cachedConfig = AdConfigManager.getCachedConfig();
        int i;
        if (cachedConfig == null) {
            i = 1000;
        } else {
            AdConfig.SlotInfo slotInfo = cachedConfig.getSlotInfo(str);
            flowLoader.slotInfo = slotInfo;
            if (slotInfo == null) {
                i = 2000;
            } else if (!slotInfo.isSlotEnable) {
                i = 3000;
            } else {
                List sequenceFlow = slotInfo.mSequenceFlow;
                if (sequenceFlow == null || sequenceFlow.isEmpty()) {
                    flowLoader.notifyFailure(str, 4000);
                    return;
                } else {
                    flowLoader.flowIndex = 0;
                    flowLoader.loadNext();
                    return;
                }
            }
        }
        flowLoader.notifyFailure(str, i);
    }

    public static final class SlotLoaderHolder {
        public static final SlotLoader INSTANCE = new SlotLoader();
    }
}
