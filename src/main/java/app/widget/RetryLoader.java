/*
 * Prepares a full-screen waterfall run. It copies the slot's low and high best-line bounds into a
 * new AdBestLine on the load params, then sets the mode and the starting index from
 * NativeAdLoader.
 */
package app.widget;

import java.util.List;

/**
 * Runs a full-screen waterfall from the start point the slot's AdSmartManager keeps.
 */
public class RetryLoader extends DefaultLoader {
    @Override
    @SuppressWarnings("rawtypes")
    void start(LoadParams params, List sequence) {
        AdConfig.SlotInfo info = params.slotInfo;
        // A new AdBestLine is built on each call, so the slot info's values are copied and never
        // shared.
        AdConfig.AdBestLine line = new AdConfig.AdBestLine();
        line.slotId = params.request.slotId;
        line.adBestLineLow = info.adBestLineLow;
        line.adBestLineHigh = info.adBestLineHigh;
        params.bestLine = line;
        // The value 2 is written as-is to the params.
        params.mode = 2;
        // The start index is looked up per slot id, so separate slots begin at their own
        // positions.
        params.index = NativeAdLoader.startIndex(params.request.slotId, info);
    }
}
