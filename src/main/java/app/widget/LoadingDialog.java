/*
 * Builds a dialog in code: a centred vertical layout with a spinner and, when a message is given,
 * a text line under it. show creates and displays it in one step.
 */
package app.widget;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

// The waiting dialog: a spinner and an optional message.
public class LoadingDialog extends Dialog {
    public LoadingDialog(Activity activity, String message) {
        super(activity);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.addView(new ProgressBar(activity));
        // TextUtils.isEmpty covers null too, so a null message adds no text.
        if (!TextUtils.isEmpty(message)) {
            TextView text = new TextView(activity);
            text.setText(message);
            root.addView(text);
        }
        setContentView(root);
    }

    public static LoadingDialog show(Activity activity, String message) {
        LoadingDialog dialog = new LoadingDialog(activity, message);
        dialog.show();
        // Returned so the caller can dismiss it later.
        return dialog;
    }
}
