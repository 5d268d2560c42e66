/*
 * Shows update tips and can download and install the new package. startDownload swaps in a
 * progress layout and copies the URL into the external cache on a background thread. It posts each
 * change of whole percent to the main thread through handler. Then install opens the system
 * installer through a FileProvider URI, and a failure in either step ends in an error toast.
 */
package app.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.dl.zuimei.desk.R;
import com.dl.zuimei.desk.icon.bean.UpdateInfoBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class UpdateDialog extends Dialog {
    public final Activity activity;
    public final UpdateInfoBean updateInfo;
    /**
     * The download thread must not touch views, so progress, install and errors are posted to the
     * main looper here.
     */
    final Handler handler = new Handler(Looper.getMainLooper());

    public UpdateDialog(Activity activity, UpdateInfoBean updateInfo) {
        super(activity);
        this.activity = activity;
        this.updateInfo = updateInfo;
        setContentView(R.layout.common_dialog_update_tips);
        // A forced update cannot be dismissed with back or a tap outside.
        setCancelable(!updateInfo.isForce());
        ((TextView) findViewById(R.id.update_tips_title_tv)).setText(updateInfo.getVersionName());
        ((TextView) findViewById(R.id.update_tips_content_tv)).setText(updateInfo.getUpdateText());
        findViewById(R.id.update_tips_sure_tv).setOnClickListener(new UpdateClickListener(this));
        findViewById(R.id.update_tips_cancel_tv).setOnClickListener(new DismissClickListener2(this));
    }

    public void startDownload(String url) {
        setContentView(R.layout.common_dialog_update_progress);
        ProgressBar bar = findViewById(R.id.update_progress_pb);
        TextView text = findViewById(R.id.update_progress_tv);
        // The file name is fixed, so each download overwrites the previous package.
        File apk = new File(activity.getExternalCacheDir(), "update.apk");
        new Thread(() -> {
            try {
                URLConnection connection = new URL(url).openConnection();
                long total = connection.getContentLengthLong(), done = 0;
                int shown = -1;
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(apk)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        // Example: 3,000,000 of 12,000,000 bytes gives 25. Without a content
                        // length (-1), the bar stays at 0.
                        int percent = total > 0 ? (int) (done * 100 / total) : 0;
                        // Posting only when the whole percent changes avoids one main-thread post
                        // per 8 KB chunk.
                        if (percent == shown) continue;
                        shown = percent;
                        handler.post(() -> {
                            bar.setProgress(percent);
                            text.setText(percent + "%");
                        });
                    }
                }
                // Posted after try-with-resources has closed both streams, so the file is complete
                // when install reads it.
                handler.post(() -> install(apk));
            } catch (Exception e) {
                handler.post(() -> {
                    ToastHelper.showErrorToast(StringHelper.decode(""));
                    dismiss();
                });
            }
        }).start();
    }

    void install(File apk) {
        dismiss();
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // getUriForFile needs a FileProvider with this authority that covers the external
            // cache. If it throws, the catch shows the error toast.
            intent.setDataAndType(FileProvider.getUriForFile(activity, "com.dl.zuimei.desk.update", apk), "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(intent);
        } catch (Exception e) {
            ToastHelper.showErrorToast(StringHelper.decode(""));
        }
    }
}
