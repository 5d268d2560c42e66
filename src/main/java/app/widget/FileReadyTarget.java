/*
 * Glide target for File results: when the file is ready, its absolute path goes to the
 * StringCallback.
 */
package app.widget;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;

// Reports the path of the image file once it is ready.
public class FileReadyTarget extends CustomTarget<File> {
    public final StringCallback callback;
    public final Bitmap source;

    public FileReadyTarget(StringCallback callback, Bitmap source) {
        this.callback = callback;
        this.source = source;
    }

    @Override
    public void onResourceReady(@NonNull File resource, Transition<? super File> transition) {
        callback.onResult(resource.getAbsolutePath());
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
