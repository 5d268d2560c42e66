/*
 * Accepts image-loading progress updates and discards them; having no state, the single INSTANCE
 * can be shared by any number of callers.
 */
package app.widget;

import android.view.View;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

public final class EmptyImageProgressListener implements ImageLoadingProgressListener {

    public static final EmptyImageProgressListener INSTANCE = new EmptyImageProgressListener();

    @Override
    public void onProgressUpdate(String imageUri, View view, int current, int total) {
        // 空实现
    }

}
