/*
 * Restarts the guide on the voice VIP screen once the video has stopped.
 */
package app.widget;

import com.dl.zuimei.desk.icon.ui.act.VoiceVipGuideActivity;

public class ReplayRunnable implements Runnable {
    public final VoiceVipGuideActivity activity;

    public ReplayRunnable(VoiceVipGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Nothing happens if the video view is gone or is still playing, so a late run does not
        // interrupt playback.
        if (activity.videoView != null && !activity.videoView.isPlaying()) {
            activity.playGuideOrFinish();
        }
    }
}
