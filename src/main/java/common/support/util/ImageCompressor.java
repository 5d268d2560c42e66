/*
 * compressToFile reads the fields that the setters change, so set them first. The defaults are 720
 * by 1080, quality 80, JPEG, the app's cache folder and the source's own file name.
 */
package common.support.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

// Scales an image file down to the max size and writes it in the given format to the destination folder.
public final class ImageCompressor {
    private float maxWidth = 720f;
    private float maxHeight = 1080f;
    private int quality = 80;
    private String fileName;
    private Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
    private String destinationDirectoryPath;

    public ImageCompressor(Context context) {
        destinationDirectoryPath = context.getCacheDir().getAbsolutePath();
    }

    public void setMaxWidth(float maxWidth) { this.maxWidth = maxWidth; }

    public void setMaxHeight(float maxHeight) { this.maxHeight = maxHeight; }

    public void setQuality(int quality) { this.quality = quality; }

    public void setFileName(String fileName) { this.fileName = fileName; }

    public void setFormat(Bitmap.CompressFormat format) { this.format = format; }

    public void setDestinationDirectoryPath(String path) { this.destinationDirectoryPath = path; }

    public File compressToFile(File source) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath());
        if (bitmap == null) throw new IOException("cannot decode " + source);
        // The scale fits both limits and never enlarges. A 1440 by 1080 image with the defaults
        // gives min(0.5, 1.0) = 0.5, so it becomes 720 by 540.
        float scale = Math.min(1f, Math.min(maxWidth / bitmap.getWidth(), maxHeight / bitmap.getHeight()));
        if (scale < 1f) {
            // Each side is kept at least 1 pixel, because createScaledBitmap rejects zero sizes.
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * scale)),
                    Math.max(1, (int) (bitmap.getHeight() * scale)), true);
        }
        File dir = new File(destinationDirectoryPath);
        dir.mkdirs();
        File out = new File(dir, fileName != null ? fileName : source.getName());
        // An existing file with the same name is overwritten, and try-with-resources closes the
        // stream even if compress throws.
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(format, quality, fos);
        }
        return out;
    }
}
