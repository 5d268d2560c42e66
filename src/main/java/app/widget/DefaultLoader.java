package app.widget;

import android.content.Context;

import java.util.List;

import app.widget.core.AdRuntime;

/**
 * Runs a full-screen waterfall from its first source (a cached ad of the slot first).
 */
public class DefaultLoader {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void load(Context context, LoadParams params, List sequence, boolean immediate, AdData2 previous) {
        AdRuntime.init(context);
        start(params, sequence);
        if (JsonUtils.tryLoadCachedAd(params.request.slotId, params.callback, params, params.index)) return;
        JsonUtils.loadAdSequence(context, params, sequence, immediate, previous);
    }

    @SuppressWarnings("rawtypes")
    void start(LoadParams params, List sequence) {
        params.mode = 1;
        params.index = 0;
    }
}
