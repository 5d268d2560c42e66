/*
 * Forwards native ad events to an AdOwner: a click calls owner.onClicked, and an exposure fills a
 * SparseArray with event data and passes it to owner.eventCallback when one is set. Errors and
 * status changes are ignored.
 */
package app.widget;

import android.util.SparseArray;

import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.comm.util.AdError;

public class AdEventListener implements NativeADEventListener {

    public final AdOwner owner;

    public AdEventListener(AdOwner owner) {
        this.owner = owner;
    }


    @Override
    public void onADClicked() {
        AdLog.log("onADClicked");
        owner.onClicked();
    }

    @Override
    public void onADError(AdError error) {

    }

    @Override
    public void onADExposed() {
        AdLog.log("onADExposed");
        if (owner.eventCallback != null) {
            SparseArray<Object> data =
                    new SparseArray<>();
            StringUtils.fillEventData(60009, data, -99999987, -99999985, Void.class);
            owner.eventCallback.apply(data);
        }

    }

    @Override
    public void onADStatusChanged() {

    }
}
