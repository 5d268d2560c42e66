/*
 * Holds the settings of one download task, bound to an application context and a task key. The
 * constructor sets defaults: five retries, 150 maximum connections, range support, resume and
 * retry on failure, roaming allowed, deletable, queueable, no enqueue mode and the APK mime type.
 * Every other field keeps its Java default until a caller assigns it. Listeners are collected
 * through addListener, which skips nulls and duplicates and returns this for chaining.
 */
package app.widget;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.ss.android.socialbase.downloader.c.k;
import com.ss.android.socialbase.downloader.hc.h;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class DownloadTaskConfig {

    public Context appContext;
    public String taskKey;
    public String downloadUrl;

    public List<String> urlList;
    public String savePath;
    public String targetFileName;
    public String md5Checksum;
    public String titleText;
    public String description;
    public long totalBytes;

    public com.ss.android.socialbase.downloader.c.rf downloadConfig;
    public int maxConnections;
    public boolean isAllowedOnRoaming;

    public com.ss.android.socialbase.downloader.c.sy notificationConfig;
    public boolean isShowNotification;

    public com.ss.android.socialbase.downloader.c.vv downloadHandler;
    public boolean isForceRedownload;

    public boolean isDownloadDirect;
    public boolean isIgnoreExisting;
    public int maxRetryTimes;

    public boolean isWifiOnly;
    public boolean isBackgroundAllowed;
    public boolean isMultiThreadEnabled;
    public boolean isSupportRange;
    public int priority;
    public int taskType;
    public h enqueueType;

    public boolean isQueueable;

    public String userAgent;

    public String apkMimeType;
    public JSONObject extraJson;
    public String extraData;

    public String cookieString;
    public String referer;
    public boolean isResumeFromBreakpoint;
    public List<com.ss.android.socialbase.downloader.h.u> subTasks;
    public boolean isRetryOnFail;
    public boolean isSilent;
    public boolean isResumeEnabled;
    public boolean isChunked;
    public boolean isCheckMd5;
    public boolean isOverwrite;
    public boolean isDeletable;
    public int connectionTimeout;
    public int readTimeout;

    public List<k> listeners;

    public DownloadTaskConfig(@NonNull Context context,
                              @NonNull String key) {
        this.maxRetryTimes = 5;
        this.isQueueable = true;
        this.apkMimeType = "application/vnd.android.package-archive";
        this.isIgnoreExisting = false;
        this.isRetryOnFail = true;
        this.isOverwrite = false;
        this.enqueueType = h.ENQUEUE_NONE;
        this.maxConnections = 150;
        this.isSupportRange = true;
        this.listeners = new ArrayList<>();
        this.isAllowedOnRoaming = true;
        this.isDeletable = true;
        this.isResumeEnabled = true;
        // Keeps the application context rather than the given one, so the config does not hold on
        // to an activity.
        this.appContext = context.getApplicationContext();
        this.taskKey = key;
    }

    public DownloadTaskConfig addListener(k listener) {
        // Locking on the list makes the contains check and the add a single step, so two threads
        // cannot both insert the same listener.
        synchronized (this.listeners) {
            if (listener != null && !this.listeners.contains(listener)) {
                this.listeners.add(listener);
            }
            return this;
        }
    }

    public Context getContext() {
        return appContext;
    }

    /**
     * Always returns null, since only an application context is kept.
     */
    public Activity getActivity() {
        return null;
    }
}
