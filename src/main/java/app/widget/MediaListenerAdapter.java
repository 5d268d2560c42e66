/*
 * Native express ad media listener whose video callbacks all have empty bodies, so init, loading,
 * ready, start, pause, complete, error, page open and close, and cached events are accepted and
 * dropped; the VideoListener given to the constructor is kept in a public final field.
 */
package app.widget;

import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.util.AdError;

public class MediaListenerAdapter implements NativeExpressMediaListener {

    public final VideoListener listener;

    public MediaListenerAdapter(VideoListener listener) {
        this.listener = listener;
    }

    @Override
    public void onVideoInit(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onVideoLoading(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onVideoReady(NativeExpressADView nativeExpressADView, long videoDuration) {

    }

    @Override
    public void onVideoStart(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onVideoPause(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onVideoComplete(NativeExpressADView nativeExpressADView) {

    }

    /**
     * Playback errors are accepted without handling, and the AdError is not inspected.
     */
    @Override
    public void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {

    }

    @Override
    public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onVideoPageClose(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onVideoCached(NativeExpressADView nativeExpressADView) {

    }
}
