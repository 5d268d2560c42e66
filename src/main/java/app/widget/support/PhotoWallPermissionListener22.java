/*
 * Permission callback for a photo wall widget. It casts the widget's context to Activity, so that
 * context must be one.
 */
package app.widget.support;

import android.app.Activity;

import com.dl.zuimei.desk.icon.widget.view.PhotoWallWidget22;

import app.widget.PermissionCallback;

public class PhotoWallPermissionListener22 extends PermissionCallback {
    public PhotoWallPermissionListener22(PhotoWallWidget22 widget) {
        super((Activity) widget.getCtx(), 276);
    }
}
