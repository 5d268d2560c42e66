/*
 * Permission callback for a photo view: it casts the view's context to Activity and passes it with
 * 274 to PermissionCallback.
 */
package app.widget;

import android.app.Activity;

import com.dl.zuimei.desk.icon.ui.view.widget.module.PhotoView;

public class PhotoPermissionCallback extends PermissionCallback {
    public PhotoPermissionCallback(PhotoView view) {
        // The cast throws ClassCastException if getCtx() returns a context that is not an
        // Activity.
        super((Activity) view.getCtx(), 274);
    }
}
