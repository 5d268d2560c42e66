package app.widget;

import android.view.View;
import android.view.ViewGroup;

public class AdLoaderAdapter implements AdSink {

    public final AdLoaderListener listener;

    public AdLoaderAdapter(AdRequestOwner owner, AdLoaderListener adLoaderListener) {
        this.listener = adLoaderListener;
    }

    @Override
    public void onError(AdData2 error) {
        listener.onError(error.toString());
    }

    @Override
    public void onAdLoaded(AdNodeImpl node) {
        listener.renderInto(new ViewRenderer() {
            @Override
            public void render(ViewGroup container) {
                AdError2 adError2 = node.viewFactory;
                AdSlot2 adSlot2 = adError2 == null ? null : adError2.slot;
                AdRequest request = adSlot2 == null ? null : adSlot2.request;
                String adSource;
                String logMessage;
                if (node.viewFactory != null && node.holder != null) {
                    View view = node.viewFactory.createView(container, node.holder);
                    if (view == null) {
                        adSource = node.unitId;
                        logMessage = "";
                    } else {
                        ViewGroup parent = (ViewGroup) view.getParent();
                        if (parent != null) {
                            parent.removeView(view);
                        }
                        container.setVisibility(View.VISIBLE);
                        container.addView(view);
                        if (request != null) {
                            AdFailureTracker.incrementCount(node.slotId, request.index);
                            StringBuilder keyBuilder = new StringBuilder();
                            CommonUtils.appendPair(keyBuilder, AdFailureTracker.dailyCountKeyPrefix, "");
                            CommonUtils.appendPair(keyBuilder, node.slotId, "");
                            String countKey = keyBuilder.append(request.index).toString();
                            StringBuilder readKeyBuilder = new StringBuilder();
                            CommonUtils.appendPair(readKeyBuilder, AdFailureTracker.dailyCountKeyPrefix, "");
                            CommonUtils.appendPair(readKeyBuilder, node.slotId, "");
                            int count = PrefStore.getInt(readKeyBuilder.append(request.index).toString(), 0);
                            ++count;
                            PrefStore.putInt(countKey, count);
                        }
                        adSource = node.unitId;
                        logMessage = "";
                    }
                } else {
                    adSource = node.unitId;
                    logMessage = "";
                }
                AdLogger.log(logMessage);
                EventTracker.logAdShown(adSource, node.info.mName);
            }
        });
    }

    @Override
    public void onAdClicked() {
        listener.onAdClicked();
    }
}
