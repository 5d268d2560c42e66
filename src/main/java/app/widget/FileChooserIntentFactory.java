/*
 * Builds an Intent whose extra keys and action come from settings strings that are read through
 * the inherited info object and then decoded.
 */
package app.widget;

import android.content.Context;
import android.content.Intent;

public class FileChooserIntentFactory extends BaseIntentFactory {

    public FileChooserIntentFactory(Context context, com.ss.android.socialbase.downloader.uo.d info, String key2) {
        super(context, info, key2);
    }

    @Override
    public Intent buildIntent() {
        String str = "";
        // The first value read is the decoding key, and each of the four later values is decoded
        // with it.
        String decodeKey1 = info.b(str);
        String key1 = DownloadUtils.decode(info.b(str), decodeKey1);
        String key2 = DownloadUtils.decode(info.b(str), decodeKey1);
        String key3 = DownloadUtils.decode(info.b(str), decodeKey1);
        String action = DownloadUtils.decode(info.b(str), decodeKey1);

        Intent intent = new Intent();
        // target is inherited from the base factory and goes in under the first decoded key.
        intent.putExtra(key1, target);
        // The wildcard MIME type matches any content type.
        intent.putExtra(key2, "*/*");
        intent.putExtra(key3, true);
        intent.setAction(action);
        // NEW_TASK lets the intent start from a non-activity context. CLEAR_TASK takes effect only
        // together with it and clears any existing task first.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }
}
