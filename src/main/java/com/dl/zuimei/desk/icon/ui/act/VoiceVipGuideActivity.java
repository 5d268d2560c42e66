/*
 * Shows three guide images that the user taps through, then plays a looping video from a raw
 * resource with a next button. If JsonUtils.isAvailable() is false, it opens MainActivity and
 * closes instead. Finishing the images stores a preference flag; initListener and onResume read a
 * flag to skip straight to the video or to schedule a replay. A resume counter is kept in
 * preferences. showShortcutIfNeeded either opens the VIP screen through VipHelper or publishes one
 * dynamic launcher shortcut labelled with the limited-offer price.
 */
package com.dl.zuimei.desk.icon.ui.act;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Color;
import android.graphics.drawable.Icon;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.dl.common.base.BaseActivity;
import com.dl.guide.ui.PriceShortCutAct;
import com.dl.zuimei.desk.R;
import com.dl.zuimei.desk.icon.bean.ServerCommonConfig;
import com.sdk.globals.payment.bean.PaymentConfig;
import com.sdk.globals.payment.bean.PriceConfig;

import java.util.ArrayList;

import app.widget.AppUtils;
import app.widget.CosConfig;
import app.widget.JsonUtils;
import app.widget.LogSwitch;
import app.widget.Logger3;
import app.widget.NextClickListener;
import app.widget.PageContract;
import app.widget.Preconditions;
import app.widget.Presenter;
import app.widget.ReplayRunnable;
import app.widget.StringHelper;
import app.widget.Stats;
import app.widget.VideoClickListener;
import app.widget.VipHelper;
import app.widget.VoiceVipPresenter;

public class VoiceVipGuideActivity extends BaseActivity implements PageContract {
    /**
     * 引导页样式
     */
    public static final int[] guideImages = {
            R.mipmap.voice_vip_guide1, R.mipmap.voice_vip_guide2, R.mipmap.voice_vip_guide3
    };
    /**
     * 当前引导页页码
     */
    public int pageIndex;

    public ImageView guideBackground;
    public VideoView videoView;
    public TextView nextButton;
    public ImageView closeButton;

    public String[] videoUrls;

    public int isClickGuide = 0;


    @Override
    public int getLayoutId() {
        return R.layout.act_vip_guide;
    }

    @Override
    public Presenter createPresenter() {
        return new VoiceVipPresenter(this);
    }

    @Override
    public void initData() {
        // The modulo keeps the array index in range whatever pageIndex holds.
        guideBackground.setImageResource(guideImages[pageIndex % guideImages.length]);
        guideBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the 1-based number of the page just tapped, before incrementing.
                Stats.report(StringHelper.get("") + (pageIndex+1), StringHelper.get(""));
                Logger3.info(StringHelper.get("") + pageIndex);
                pageIndex++;
                if (pageIndex < guideImages.length) {
                    guideBackground.setImageResource(guideImages[pageIndex % guideImages.length]);
                }
                // After the third tap, pageIndex is 3, which equals the length, so the flag is
                // saved and the video path begins.
                if (pageIndex >= guideImages.length) {
                    AppUtils.putBoolean(StringHelper.get(""), true);
                    playGuideOrFinish();
                }
            }
        });
    }

    @Override
    public void initView() {
        guideBackground = findViewById(R.id.voice_activity_play_guide_bg);
        nextButton = findViewById(R.id.voice_activity_play_guide_btn);
        videoView = findViewById(R.id.voice_activity_vip_guide_video_view);
        closeButton = findViewById(R.id.voice_activity_vip_guide_close);
    }

    @Override
    public void initListener() {
        AppUtils.setStatusBarColor(this, Color.parseColor(StringHelper.get("")));
        // Builds a URI from the package name and the raw resource id so VideoView can play the
        // bundled video.
        videoUrls = new String[]{
                StringHelper.get("") + getPackageName() + StringHelper.get("") + R.raw.voice_vip_guide_sc
        };
        // VideoView 播放视频
        videoView.setVideoURI(Uri.parse(videoUrls[0]));
        // 视频播放完成监听
        videoView.setOnCompletionListener(VoiceVipGuideActivity::setupPlayer);
        videoView.setOnClickListener(new VideoClickListener(this));
        // When the stored flag is set, the image pages are skipped and the video path runs at
        // once.
        boolean isJump = AppUtils.getBoolean(StringHelper.get(""), false);
        if (isJump) {
            // 直接播放引导
            playGuideOrFinish();
        }
    }

    public static void setupPlayer(MediaPlayer mp) {
        // 开始播放
        mp.start();
        // 设置视频循环播放
        mp.setLooping(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        videoView.resume();
        // Counts resumes. On the first resume the stored 0 becomes 1, and 1 >= 2 fails; from the
        // second resume on, a replay is scheduled 1 s later if the flag is set.
        int autoPlay = AppUtils.getInt(StringHelper.get(""), 0);
        AppUtils.putInt(StringHelper.get(""), autoPlay + 1);
        boolean isJump = AppUtils.getBoolean(StringHelper.get(""), false);
        if (autoPlay + 1 >= 2 && isJump) {
            videoView.postDelayed(new ReplayRunnable(this), 1000);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        videoView.pause();
        try {
            // Passing 0, 0 suppresses the exit transition animation; any exception here is
            // ignored.
            overridePendingTransition(0, 0);
        } catch (Exception ex) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player and drops the reference.
        if (videoView != null) {
            videoView.pause();
            videoView.stopPlayback();
            videoView = null;
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // On returning to this screen, restarts the video path if nothing is playing.
        if (!videoView.isPlaying()) {
            // 直接播放引导
            playGuideOrFinish();
        }
    }

    public final void playGuideOrFinish() {
        // Hides the image layer so the video shows, and points the next button at
        // NextClickListener.
        if (JsonUtils.isAvailable()) {
            guideBackground.setBackground(null);
            guideBackground.setVisibility(View.GONE);
            videoView.start();// 开始播放
            nextButton.setBackgroundResource(R.mipmap.voice_vip_guide_next_use);
            nextButton.setOnClickListener(new NextClickListener(this));
        } else {
            // Otherwise leaves for MainActivity and removes this screen from the stack.
            MainActivity.launcher.launch(this, 0);
            finish();
        }
    }

    /**
     * Static helper that takes the activity explicitly and uses its application context for every
     * system call.
     */
    public static void showShortcutIfNeeded(VoiceVipGuideActivity activity) {
        boolean support = AppUtils.getBoolean(StringHelper.get(""), false);
        Logger3.info(StringHelper.get("") + support);
        if (LogSwitch.isVip() && support) {
            VipHelper.open(activity.getApplicationContext());
        } else {
            ServerCommonConfig serverConfig = LogSwitch.serverConfig;
            // The shortcut branch needs the server config to be missing or its flag to equal 1,
            // the stored flag false, and no subscription.
            if ((serverConfig == null || serverConfig.getIsOpenVipShortCut() == 1)
                    && !support && !LogSwitch.isSubscribed()) {
                PaymentConfig paymentConfig = CosConfig.instance.data.paymentConfig;
                Logger3.info(StringHelper.get("") + paymentConfig);
                if (paymentConfig != null) {
                    PriceConfig priceConfig = paymentConfig.getPriceConfig();
                    if (priceConfig != null) {
                        float price = priceConfig.getLimitOffersPrices();
                        // A shortcut is created only for a positive limited-offer price; the label
                        // joins that price with a suffix string.
                        if (price > 0) {
                            Context context = activity.getApplicationContext();
                            String label = price + StringHelper.get("");
                            Preconditions.checkNotNull(context, StringHelper.get(""));
                            Preconditions.checkNotNull(label, StringHelper.get(""));
                            // ShortcutManager exists only from API 25. Below that, no shortcut is
                            // made but the preference flag is still written.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                                // 获取 ShortCutManager
                                ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
                                Preconditions.requireNonNull(shortcutManager, StringHelper.get(""));
                                // Read only for logging; the list always holds one shortcut.
                                int max = shortcutManager.getMaxShortcutCountPerActivity();
                                // 创建快捷方式列表
                                ArrayList<ShortcutInfo> shortcutList = new ArrayList<>();
                                // 创建快捷方式
                                Intent intent = new Intent(context, PriceShortCutAct.class);
                                intent.setAction(StringHelper.get(""));
                                ShortcutInfo shortcutInfo = new ShortcutInfo.Builder(context, StringHelper.get("")).setShortLabel(label)
                                        .setLongLabel(label)
                                        .setIcon(Icon.createWithResource(context, R.mipmap.voice_vip_guide_short_cut))
                                        .setIntent(intent).build();
                                Preconditions.requireNonNull(shortcutInfo, StringHelper.get(""));
                                shortcutList.add(shortcutInfo);
                                // 添加快捷方式
                                shortcutManager.setDynamicShortcuts(shortcutList);
                                Logger3.info(StringHelper.get("") + max);
                            }
                            // Written on every API level once a positive price is found, even when
                            // no shortcut was published.
                            AppUtils.putBoolean(StringHelper.get(""), true);
                            Logger3.info(StringHelper.get(""));
                        }
                    }
                }
            }
        }
    }
}
