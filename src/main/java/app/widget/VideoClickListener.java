/*
 * Toggles the guide activity's video on each tap. A playing video is paused, and any other state
 * starts it, so repeated taps switch between the two.
 */
package app.widget;

import android.view.View;

import com.dl.zuimei.desk.icon.ui.act.VoiceVipGuideActivity;

public class VideoClickListener implements View.OnClickListener {
    public final VoiceVipGuideActivity activity;

    public VideoClickListener(VoiceVipGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.videoView.isPlaying()) {
            activity.videoView.pause();
        } else {
            activity.videoView.start();
        }
    }
}
