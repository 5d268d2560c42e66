/*
 * One shared instance builds a new MediaPlayer for each play call, and the caller's completion
 * listener is handed the player when it finishes.
 */
package app.widget;

import android.media.MediaPlayer;

// Plays a short raw sound (the bear voice) through MediaPlayer.
public final class VoicePlayer {

    private static final VoicePlayer INSTANCE = new VoicePlayer();

    public static VoicePlayer getInstance() {
        return INSTANCE;
    }

    public void play(int rawRes, boolean looping, VoicePlayListener listener) {
        // MediaPlayer.create returns an already prepared player, so start can follow without a
        // prepare call.
        MediaPlayer player = MediaPlayer.create(AppContext2.AppContextHolder.instance.getContext(), rawRes);
        player.setLooping(looping);
        player.setOnCompletionListener(listener);
        player.start();
    }
}
