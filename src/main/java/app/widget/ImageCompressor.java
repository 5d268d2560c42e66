/*
 * Shrinks an image into outputDir: a bounds-only decode reads the size, a power-of-two sample
 * factor is picked from maxWidth and maxHeight, and the sampled bitmap is written with format and
 * quality.
 */
package app.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageCompressor {
    public final Context context;
    public int maxWidth = 720;
    public int maxHeight = 1080;
    public int quality = 90;
    public String suffix = "";
    public Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
    public String outputDir;

    public ImageCompressor(Context context, String outputDir) {
        this.context = context;
        this.outputDir = outputDir;
    }

    public File compress(File source) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        options.inSampleSize = 1;
        // Doubles while halving again still leaves a side at or above its limit. For 4000x3000
        // against 720x1080 it goes 1, 2, 4; then 500 and 375 both fit, so about 1000x750 decodes.
        while (options.outWidth / (options.inSampleSize * 2) >= maxWidth || options.outHeight / (options.inSampleSize * 2) >= maxHeight) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        // A failed decode returns null, which ends the call here with an IOException.
        if (bitmap == null) throw new IOException("not an image: " + source);
        File dir = new File(outputDir);
        dir.mkdirs();
        File target = new File(dir, source.getName() + suffix);
        try (FileOutputStream out = new FileOutputStream(target)) {
            bitmap.compress(format, quality, out);
        }
        return target;
    }
}
