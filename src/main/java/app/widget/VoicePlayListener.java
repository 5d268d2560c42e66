package app.widget;

import android.media.MediaPlayer;

// Releases the player once its sound has been played.
public class VoicePlayListener implements MediaPlayer.OnCompletionListener {

    @Override
    public void onCompletion(MediaPlayer mp) {
        mp.release();
    }
}
