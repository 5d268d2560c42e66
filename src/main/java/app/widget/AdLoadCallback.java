/*
 * The constructor sets the mode. The two-argument one gives the Me page mode, where fragment is
 * set and only a native load success matters. The long one gives a waterfall step, where fragment
 * is null. In a waterfall step, success resets the source's failure count and passes the ad to the
 * callback. Failure records the error, moves params.index past this source and hands control back
 * to JsonUtils.loadAdSequence with this failure attached. When immediate is true, both outcomes
 * are reported to AdSmartManager.
 */
package app.widget;

import android.content.Context;
import android.view.View;

import com.dl.zuimei.desk.R;
import com.dl.zuimei.desk.icon.setting.ui.MeFragNew;

import dlx.wgbd.nnad.smart.AdSmartManager;

import java.util.List;

/**
 * Result of one ad request. For the Me page: shows the native ad under the page's ad line. For a full-screen waterfall
 * step: hands the loaded ad on, or goes on to the next source; reports the step to the slot's AdSmartManager.
 */
public class AdLoadCallback extends AdLoader.LoadCallback {
    public MeFragNew fragment;
    /**
     * Copied to MeFragNew.lastRefreshTime only after the ad has been placed.
     */
    public long requestTime;

    public LoadParams params;
    public String slotId;
    public int index;
    public String name;
    public AdConfig.AdConfigItem item;
    public AdRequest request;
    public AdData2 previous;
    public AdSmartManager smart;
    /**
     * Only when true and smart is set is the result reported to AdSmartManager.
     */
    public boolean immediate;
    public Context context;
    public List<AdConfig.AdConfigItem> flow;
    public String configUrl;
    public AdAdapter adapter;
    public AdCallback callback;

    public AdLoadCallback(MeFragNew fragment, long requestTime) {
        this.fragment = fragment;
        this.requestTime = requestTime;
    }

    public AdLoadCallback(LoadParams params, String slotId, int index, String name, AdConfig.AdConfigItem item, AdRequest request,
                          AdData2 previous, AdSmartManager smart, boolean immediate, Context context,
                          List<AdConfig.AdConfigItem> flow, String configUrl, AdAdapter adapter, AdCallback callback) {
        this.params = params;
        this.slotId = slotId;
        this.index = index;
        this.name = name;
        this.item = item;
        this.request = request;
        this.previous = previous;
        this.smart = smart;
        this.immediate = immediate;
        this.context = context;
        this.flow = flow;
        this.configUrl = configUrl;
        this.adapter = adapter;
        this.callback = callback;
    }

    @Override
    public void onLoaded(AdReward ad) {
        if (fragment != null) {
            View root = fragment.getView();
            View line = root == null ? null : root.findViewById(R.id.me_frag_ad_container_line);
            // With no root view, no ad line or an ad that is not native, nothing is shown and
            // lastRefreshTime stays as it was.
            if (line == null || !(ad instanceof NativeAd)) return;
            ((NativeAd) ad).attachAfter(line);
            line.setVisibility(View.VISIBLE);
            // Returns so the Me page mode never reaches the waterfall steps, which need fields it
            // leaves null.
            MeFragNew.lastRefreshTime = requestTime;
            return;
        }
        // A success at this source clears its failure count, so it is not blocked for earlier
        // failures.
        if (item != null) AdFailureTracker.resetFailures(item);
        // 1 marks success at this position, and the failure path passes 0 for the same index.
        if (smart != null && immediate) smart.evaluateFlow(index, 1, request);
        EventTracker.logKindC(slotId, name);
        // Waterfall mode relies on a non-null callback here; the Me page mode returned above.
        callback.onAdRewarded(ad);
    }

    @Override
    public void onFailed(AdData data) {
        // Failures are ignored in the Me page mode.
        if (fragment != null) return;
        // Only NO_FILL counts toward the block limit, and other codes leave the count alone.
        if (data.errorCode == AdErrorCode.NO_FILL && item != null) AdFailureTracker.recordError(item);
        if (smart != null && immediate) smart.evaluateFlow(index, 0, request);
        EventTracker.logKindG(slotId, name);
        // For example, a failure at index 2 sets params.index to 3 before the sequence continues,
        // with this failure passed along as data.
        params.index = index + 1;
        JsonUtils.loadAdSequence(context, params, flow, false, data);
    }

    @Override
    public void onFailed(String msg) {
        // A text-only failure is wrapped as LOAD_ERROR with this step's request and adapter, then
        // follows the same path.
        if (fragment == null) onFailed(new AdData(request, adapter, AdErrorCode.LOAD_ERROR, msg));
    }

    @Override
    public void onClicked() {
        // The null check covers the Me page mode, which has no callback.
        if (callback != null) callback.onAdClicked();
    }

    @Override
    public void onClosed() {
        if (callback != null) callback.onAdClosed();
    }
}
