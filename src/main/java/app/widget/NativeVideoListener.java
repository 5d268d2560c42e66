/*
 * Listens to video playback events of a native express ad and forwards only completion and errors
 * to the owner's resultCallback, each packed as a SparseArray of keyed entries. All other video
 * events are ignored. Each forward is skipped when the owner has no callback set.
 */
package app.widget;

import android.util.SparseArray;

import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.util.AdError;

public class NativeVideoListener implements NativeExpressMediaListener {
    public final NativeExpressAdHolder owner;

    public NativeVideoListener(NativeExpressAdHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onVideoInit(NativeExpressADView view) {
    }

    @Override
    public void onVideoLoading(NativeExpressADView view) {
    }

    @Override
    public void onVideoReady(NativeExpressADView view, long duration) {
    }

    @Override
    public void onVideoStart(NativeExpressADView view) {
    }

    @Override
    public void onVideoPause(NativeExpressADView view) {
    }

    @Override
    public void onVideoComplete(NativeExpressADView view) {
        AdLogger.log("onVideoComplete nativeExpressADView = " + view);
        if (this.owner.resultCallback != null) {
            SparseArray<Object> results = new SparseArray<>();
            // Completion is built through putResult with 60005, the keys -99999987 and -99999985
            // and Void.class; the error path below fills the same two keys by hand, -99999987 with
            // 60010 and -99999985 with Void.class.
            SparseArrayUtils.putResult(60005, results, -99999987, -99999985, Void.class);
            this.owner.resultCallback.apply(results);
        }

    }

    @Override
    public void onVideoError(NativeExpressADView view, AdError error) {
        AdLogger.log("onVideoError nativeExpressADView = " + view + " adError = " + error);
        if (this.owner.resultCallback != null) {
            SparseArray<Object> results = new SparseArray<>();
            results.put(-99999987, 60010);
            results.put(-99999985, Void.class);
            // Key 50006 adds the SDK error wrapped in AdErrorWrapper, so the receiver gets the
            // cause together with the 60010 entry.
            results.put(50006, new AdErrorWrapper(error));
            this.owner.resultCallback.apply(results);
        }

    }

    @Override
    public void onVideoPageOpen(NativeExpressADView view) {
    }

    @Override
    public void onVideoPageClose(NativeExpressADView view) {
    }

    @Override
    public void onVideoCached(NativeExpressADView view) {
    }
}
