package app.widget;

import android.text.TextUtils;

public class DownloadNotifier2 implements Runnable {

    public final DownloadOwner owner;

    public final String url;

    public final boolean forceDownload;

    public DownloadNotifier2(DownloadOwner owner, String url, boolean force) {
        this.owner = owner;
        this.url = url;
        this.forceDownload = force;
    }

    @Override
    public void run() {
        DownloadRegistry registry = owner.registry;
        String url_ = url;
        boolean force = forceDownload;

        if (!TextUtils.isEmpty(url_)) {
            boolean engineEnable = SdkCore.config().optInt("filter_download_url_key", 0) == 1;
            String url2 = ((DownloadEngine.Holder) null).filter.filteredDownloadUrl(url_);

            DownloadTask task = (DownloadTask) (engineEnable && !TextUtils.isEmpty(url2)
                    ? registry.tasks.get(url2)
                    : registry.tasks.get(url_));

            if (task != null) {
                task.start(force);
            }
        }
    }
}
