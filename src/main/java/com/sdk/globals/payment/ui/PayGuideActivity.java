/*
 * Full-screen guide page built in code. A looping video fills the screen and a looping voice track
 * plays over it. The bottom bar opens PayActivity2 with the caller's from tag, and the corner
 * button hands a CloseListener to SdkHelper.submitVipInfo. Playback follows the lifecycle: onPause
 * pauses both players, onResume restarts them, and onDestroy stops the video and releases the
 * voice player.
 */
package com.sdk.globals.payment.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.dl.zuimei.desk.R;

import app.widget.SdkHelper;
import app.widget.StringDecoder;
import app.widget.VipCallback;

public class PayGuideActivity extends Activity {
    /**
     * Keeps a reference to the page, so the callback handed to SdkHelper.submitVipInfo can reach
     * it.
     */
    public static class CloseListener implements VipCallback {
        public final PayGuideActivity activity;

        public CloseListener(PayGuideActivity activity) {
            this.activity = activity;
        }
    }

    public VideoView videoView;
    public MediaPlayer voicePlayer;
    public String from;

    public static void start(Activity activity, String from) {
        Intent intent = new Intent(activity, PayGuideActivity.class);
        // The key comes from StringDecoder and must match the one onCreate reads, or from arrives
        // as null.
        intent.putExtra(StringDecoder.decode(""), from);
        activity.startActivity(intent);
    }

    public static void finishGuide(PayGuideActivity activity) {
        activity.finish();
        Intent intent = new Intent(StringDecoder.decode(""));
        // setPackage limits this broadcast to receivers inside this app.
        intent.setPackage(activity.getPackageName());
        activity.sendBroadcast(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        from = getIntent().getStringExtra(StringDecoder.decode(""));
        FrameLayout root = new FrameLayout(this);
        videoView = new VideoView(this);
        // The video is a raw resource, addressed through an android.resource URI built from the
        // package name and the resource id.
        videoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.app_pay_guide_video));
        // Looping is set in the prepared callback because that is where the video's MediaPlayer is
        // first handed out.
        videoView.setOnPreparedListener(mp -> mp.setLooping(true));
        root.addView(videoView, new FrameLayout.LayoutParams(-1, -1, Gravity.CENTER));
        TextView openButton = new TextView(this);
        openButton.setId(R.id.pay_guide_open_btn);
        openButton.setOnClickListener(v -> PayActivity2.launch(this, from));
        root.addView(openButton, new FrameLayout.LayoutParams(-1, dp(this, 56), Gravity.BOTTOM));
        ImageView closeButton = new ImageView(this);
        closeButton.setId(R.id.pay_guide_close_btn);
        closeButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        closeButton.setOnClickListener(v -> SdkHelper.submitVipInfo(new CloseListener(this)));
        root.addView(closeButton, new FrameLayout.LayoutParams(dp(this, 40), dp(this, 40), Gravity.TOP | Gravity.END));
        setContentView(root);
        videoView.start();
        // Any failure while creating or starting the voice player is ignored, and voicePlayer may
        // stay null. The null checks in onPause, onResume and onDestroy rely on that.
        try {
            voicePlayer = MediaPlayer.create(this, R.raw.app_pay_guide_voice);
            voicePlayer.setLooping(true);
            voicePlayer.start();
        } catch (Exception ignored) {
        }
    }

    // Back closes the page as its close button does, so the splash waiting for it goes on.
    @Override
    public void onBackPressed() {
        SdkHelper.submitVipInfo(new CloseListener(this));
    }

    static int dp(Context context, int dp) {
        // Multiplies by screen density and truncates. For example, 56 dp at density 2.75 gives 154
        // pixels.
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoView.pause();
        if (voicePlayer != null) voicePlayer.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoView.start();
        if (voicePlayer != null) voicePlayer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        videoView.stopPlayback();
        if (voicePlayer != null) voicePlayer.release();
    }
}
