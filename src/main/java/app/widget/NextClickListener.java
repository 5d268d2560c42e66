/*
 * On a click, shows the shortcut prompt if needed and starts MainActivity through its launcher.
 */
package app.widget;

import android.view.View;

import com.dl.zuimei.desk.icon.ui.act.MainActivity;
import com.dl.zuimei.desk.icon.ui.act.VoiceVipGuideActivity;

public class NextClickListener implements View.OnClickListener {
    public final VoiceVipGuideActivity activity;

    public NextClickListener(VoiceVipGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        VoiceVipGuideActivity.showShortcutIfNeeded(activity);
        MainActivity.launcher.launch(activity, 0);
        // The guide activity is finished only after the launch call.
        activity.finish();
    }
}
