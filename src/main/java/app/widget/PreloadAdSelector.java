/*
 * Chooses a cached ad node for a slot within a preload window and offers it to NativeAdController,
 * starting a fresh load when delivery fails; nodeIndex keeps the start of the window between
 * calls.
 */
package app.widget;

import android.content.Context;

import java.util.List;

import mox.spx.adnqs.AdNode;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PreloadAdSelector implements NextLoader {

    public int nodeIndex;

    @Override
    public void loadAd(@Nullable Context context, @NotNull AdSlot2 adSlot, @Nullable List<AdConfig.AdUnitConfig> adUnits, int index, @Nullable AdData2 adData, boolean immediately) {
        Preconditions.requireNotNull(adSlot, StringDecoder2.decode(""));

        String slotId = adSlot.info.slotId;
        // Only an immediate load moves the window start to the requested index; otherwise the
        // previous nodeIndex is reused.
        if (immediately) {
            nodeIndex = index;
        }

        AdConfig.AdSlotInfo slotInfo = null;
        AdConfig config = AdConfigManager.getCachedConfig();
        if (config != null) {
            slotInfo = config.getSlotInfo(slotId);
        }
        // The window size comes from the slot's mPreloaDnFlow; it defaults to 1 and is raised to 1
        // when zero or negative.
        int endIndex = 1;
        if (slotInfo != null) {
            endIndex = slotInfo.mPreloaDnFlow;
        }
        if (endIndex <= 0) {
            endIndex = 1;
        }

        // For example, nodeIndex 2 and mPreloaDnFlow 3 give endIndex 5, so entries 2, 3 and 4 are
        // scanned, but only if the slot array holds at least 5 entries.
        endIndex += nodeIndex;
        AdNode adNode = null;
        AdNodeCache cache = AppContextHolder2.getInstance();
        int start = nodeIndex;
        cache.ensureSlot(slotId);
        // Pick the first cached node in [nodeIndex, endIndex) for this slot.
        if (endIndex >= 0 && start >= 0) {
            synchronized (AdNodeCache.class) {
                AdNode[] nodes = cache.slotNodes.get(slotId);
                if (nodes != null && nodes.length > 0 && endIndex <= nodes.length) {
                    for (; start < endIndex; start++) {
                        if (nodes[start] != null) {
                            adNode = nodes[start];
                            break;
                        }
                    }
                }
            }
        }
        // A request at or past endIndex does nothing; otherwise the chosen node, which may be
        // null, is offered first, and a network load runs only when delivery returns false.
        if (index < endIndex) {
            if (!NativeAdController.deliverCachedAd(slotId, adSlot.adType, adSlot, adNode)) {
                NativeAdController.loadAd(context, adSlot, adUnits, index, adData, this, immediately);
            }
        }
    }
}
