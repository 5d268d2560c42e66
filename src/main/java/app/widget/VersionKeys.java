/*
 * Wraps the app version code from AppUtils in a Glide ObjectKey, building a new key on each call.
 */
package app.widget;

import android.content.Context;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.signature.ObjectKey;

public final class VersionKeys {
    public static Key obtain(Context context) {
        return new ObjectKey(AppUtils.getVersionCode(context));
    }
}
