/*
 * Handles two widget broadcast actions. One flips the camera torch and records its state in
 * WidgetActions.torchOn. The other looks up a stored widget event by widget id and config type,
 * runs it after a short delay on the main handler, and plays a click sound.
 */
package app.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraManager;
import android.text.TextUtils;

import com.dl.zuimei.desk.R;
import com.dl.zuimei.desk.icon.bean.WidgetEvent;

public final class BearActionReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        
        if (intent == null) return;
        
        final String action = intent.getAction();
        
        if (TextUtils.equals(StringHelper.decode(""), action)) {
            // 手电筒切换
            try {
                CameraManager manager = context.getSystemService(CameraManager.class);
                // The flag is flipped only after setTorchMode returns, so a thrown exception
                // leaves the recorded state unchanged.
                manager.setTorchMode(StringHelper.decode(""), !WidgetActions.torchOn);
                WidgetActions.torchOn = !WidgetActions.torchOn;
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (TextUtils.equals(StringHelper.decode(""), action)) {
            
            int widgetId = intent.getIntExtra(StringHelper.decode(""), -1);
            int configType = intent.getIntExtra(StringHelper.decode(""), -1);

            Logger3.debug(StringHelper.decode("") + widgetId + StringHelper.decode("") + configType);

            // -1 is the default for a missing extra, so an intent lacking either value is ignored.
            if (widgetId == -1 || configType == -1) return;
            
            final WidgetStore store = WidgetStore.getInstance();
            final WidgetEvent event = store.findEvent(configType, widgetId);
            
            if (event == null) return;
            
            BearVoiceWidget2.animating = true;
            
            // The event runs 300 ms later on the main handler, after animating has been set, while
            // the sound starts right away.
            AppContext2.Holder.INSTANCE.mainHandler.postDelayed(() -> {
                WidgetActions.perform(event);
            }, 300);

            try {
                // Playback failures are swallowed so they cannot stop the receiver.
                VoicePlayer.getInstance().play(R.raw.bear_click_voice, false, new VoicePlayListener());
            } catch (Exception ignore){}
        }
        
    }

}
