/*
 * Wraps one MediaPlayer with a small state machine. The constructor sets looping and zero volume,
 * and it makes the prepared callback start playback, set PLAYING and notify stateListener. pause
 * acts only from PLAYING and resume only from PAUSED, so repeated or out-of-order calls are
 * ignored. All state changes shown happen through these callbacks and methods.
 */
package app.widget;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

// Loops the preview video muted; starts it once prepared.
public class WallPlayer {
    public enum State { IDLE, PREPARING, PLAYING, PAUSED }

    public MediaPlayer mediaPlayer = new MediaPlayer();
    public State state = State.IDLE;
    public CoverStateListener stateListener;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * This cache listener ignores the file it is told about.
     */
    public final VideoProxy.CacheListener cacheListener = (file, url) -> { };

    public WallPlayer() {
        mediaPlayer.setLooping(true);
        mediaPlayer.setVolume(0f, 0f);
        mediaPlayer.setOnPreparedListener(mp -> {
            mp.start();
            state = State.PLAYING;
            if (stateListener != null) stateListener.onPlaying();
        });
    }

    public void pause() {
        if (mediaPlayer != null && state == State.PLAYING) {
            mediaPlayer.pause();
            state = State.PAUSED;
        }
    }

    public void resume() {
        if (mediaPlayer != null && state == State.PAUSED) {
            mediaPlayer.start();
            state = State.PLAYING;
        }
    }
}
