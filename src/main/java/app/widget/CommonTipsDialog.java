/*
 * Builds a tips dialog from dialog_layout_common_tips with a title, a message, up to two buttons
 * and a close icon, and reports button presses through TipsListener. The constructor inflates the
 * layout, looks up the views and wires the clicks. showTips then fills in the text and listener
 * and shows the dialog, and updateButtons can afterwards set the labels and hide parts. Both
 * buttons dismiss the dialog before calling the listener.
 */
package app.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dl.zuimei.desk.R;

public class CommonTipsDialog extends Dialog{

    public View contentView;
    public TextView titleText;
    public TextView contentText;
    public TextView leftButton;
    public View rightSeparator;
    public TextView rightButton;
    public ImageView closeIcon;
    public TipsListener listener;


    public CommonTipsDialog(@NonNull Context context) {
        super(context);
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_layout_common_tips, null);
        Window window = getWindow();
        if (window != null) {
            // Replaces the window's default background with a color parsed from a decoded string.
            window.setBackgroundDrawable(new ColorDrawable(Color.parseColor(StringHelper.decode("JH8IfwAAX182"))));
        }

        titleText = contentView.findViewById(R.id.dialog_common_title_tv);
        contentText = contentView.findViewById(R.id.dialog_common_content_tv);
        leftButton = contentView.findViewById(R.id.dialog_common_left_btn);
        rightSeparator = contentView.findViewById(R.id.dialog_common_right_btn_right);
        rightButton = contentView.findViewById(R.id.dialog_common_right_btn);
        closeIcon = contentView.findViewById(R.id.dialog_common_close_iv);

        // The close icon only dismisses the dialog; it never calls the listener.
        closeIcon.setOnClickListener(v -> dismiss());
        leftButton.setOnClickListener(v -> {
            dismiss();
            listener.onLeftClick();
        });
        rightButton.setOnClickListener(v -> {
            dismiss();
            listener.onRightClick();
        });
        setContentView(contentView);
    }

    public static CommonTipsDialog showTips(Context context, String title, String content, TipsListener listener) {
        CommonTipsDialog tipsDialog = new CommonTipsDialog(context);
        tipsDialog.titleText.setText(title);
        tipsDialog.contentText.setText(content);
        tipsDialog.listener = listener;
        // The dialog is shown only for an Activity that is not finishing; for any other Context it
        // is returned without being shown.
        if (context instanceof Activity) {
            if (!((Activity) context).isFinishing()) {
                tipsDialog.show();
            }
        }
        return tipsDialog;
    }

    public final void updateButtons(String leftButtonText, String rightButtonText, boolean showCloseIcon) {
        // A null or empty left label hides both the left button and its separator, leaving the
        // right button as the only action.
        if (TextUtils.isEmpty(leftButtonText)) {
            leftButton.setVisibility(View.GONE);
            rightSeparator.setVisibility(View.GONE);
        }
        leftButton.setText(leftButtonText);
        rightButton.setText(rightButtonText);
        if (showCloseIcon) {
            closeIcon.setVisibility(View.VISIBLE);
        } else {
            closeIcon.setVisibility(View.GONE);
        }
    }

    public interface TipsListener {
        void onLeftClick();
        void onRightClick();
    }
}
