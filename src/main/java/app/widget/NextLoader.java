package app.widget;

import android.content.Context;

import java.util.List;

/**
 * Goes on to the next source of a native waterfall.
 */
public interface NextLoader {
    void loadAd(Context context, AdSlot2 adSlot, List<AdConfig.AdUnitConfig> adUnits, int index, AdData2 adData, boolean immediately);

    default void load(Context context, AdSlot2 adSlot, List<AdConfig.AdUnitConfig> adUnits, int index, AdData2 adData, boolean immediately) {
        loadAd(context, adSlot, adUnits, index, adData, immediately);
    }
}
