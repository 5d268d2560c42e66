/*
 * Starts a download for a request by first finding its stored download info, then passing request
 * and info to DownloadUtils.startDownload.
 */
package app.widget;

import android.content.Context;
import android.text.TextUtils;

public class DownloadHandler implements DownloadInterceptor {


  @Override
  public boolean handleDownload(DownloadRequest downloadCall, int id, DownloadResultListener listener) {

    // A null request returns false and starts nothing.
    if (downloadCall == null) {
      return false;
    } else {
      // A non-empty url takes precedence, and the downloadId is consulted only when url is null or
      // empty.
      return DownloadUtils.startDownload(downloadCall,
          !TextUtils.isEmpty(downloadCall.url)
              ? DownloadInfoStore.getInstance((Context) null).findByUrl(downloadCall.url, null, true)
              : DownloadInfoStore.getInstance((Context) null).findById(downloadCall.downloadId),
          id, listener, false, null);
    }
  }
}
