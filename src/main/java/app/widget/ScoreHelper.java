/*
 * Shows a rating prompt. The "go" button records that the user has scored and opens the app's
 * store page; the cancel button only dismisses the dialog.
 */
package app.widget;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.dl.zuimei.desk.R;

public final class ScoreHelper {
    static final String KEY_SCORED = "score_guide_scored";

    public static boolean isScored() {
        // Returns false until the "go" button has been pressed at least once.
        return AppUtils.getBoolean(KEY_SCORED, false);
    }

    /**
     * The dialog is shown before it is returned, so callers need not call show().
     */
    public static Dialog createDialog(FragmentActivity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.app_dialog_layout_score_guide_tips);
        dialog.findViewById(R.id.score_guide_cancel_tv).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.score_guide_go_tv).setOnClickListener(v -> {
            // The flag is saved before the launch, so it stays set even if no store app can open
            // the page.
            AppUtils.putBoolean(KEY_SCORED, true);
            try {
                // The details intent carries the app's own package name.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
                // NEW_TASK opens the store in its own task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            } catch (Exception ignored) {
            }
            dialog.dismiss();
        });
        dialog.show();
        return dialog;
    }
}
