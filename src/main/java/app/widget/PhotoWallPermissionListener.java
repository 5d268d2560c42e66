/*
 * Permission callback for the photo-wall widget: it casts the widget's context to Activity and
 * passes it with 276 to PermissionCallback.
 */
package app.widget;

import android.app.Activity;

import com.dl.zuimei.desk.icon.widget.view.PhotoWallWidget42;

public class PhotoWallPermissionListener extends PermissionCallback {
    public PhotoWallPermissionListener(PhotoWallWidget42 widget) {
        // The cast throws ClassCastException when the widget holds a non-Activity context.
        super((Activity) widget.getCtx(), 276);
    }
}
