/*
 * Handles one crop-result broadcast by reading a path extra and a tag extra, logging both, and
 * ignoring the broadcast when the path is missing. The tag then picks one target: the photo
 * module, which also tells its listener; the background view, through BackgroundColorListener; or,
 * failing both, the widget preview through onPhotoCropped.
 */
package app.common.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dl.zuimei.desk.icon.ui.act.WidgetDetailAct;
import com.dl.zuimei.desk.icon.ui.view.widget.module.PhotoView;

import app.widget.BackgroundColorListener;
import app.widget.StringHelper;

// Takes the cropped photo sent back by ImageCropAct to the module or preview that asked for it.
public final class WidgetReceiver extends BroadcastReceiver {
    private final WidgetDetailAct act;

    public WidgetReceiver(WidgetDetailAct act) {
        this.act = act;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String path = intent.getStringExtra(StringHelper.text(""));
        String tag = intent.getStringExtra(StringHelper.text(""));
        Logger.info("crop result " + path + " " + tag);
        // A null or empty path returns here, so no view or preview changes.
        if (TextUtils.isEmpty(path)) return;
        PhotoView photoView = act.getPhotoView();
        // Each branch needs its view as well as a matching tag, so a matching tag with a null view
        // falls through to the next test and finally to the preview.
        if (TextUtils.equals(tag, StringHelper.text("")) && photoView != null) {
            photoView.setPhotoPath(path);
            if (photoView.getListener() != null) photoView.getListener().onPhotoSelected(path);
        } else if (TextUtils.equals(tag, StringHelper.text("")) && act.getBackGroundView() != null) {
            new BackgroundColorListener(act.getBackGroundView()).onResult(path);
        } else {
            act.widget.onPhotoCropped(path);
        }
    }
}
