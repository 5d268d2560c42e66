/*
 * Wraps the downloader's notification callbacks and forwards most of them to the base class only
 * when the download info is non-null and p() is false. In u(), when hr() is true, it decides
 * whether to start an APK install and passes the result to InstallResultTask on the downloader's
 * executor. The notification item is built from the title, text, channel and action given to the
 * constructor.
 */
package app.widget;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.mq;
import com.ss.android.socialbase.downloader.h.b;

import org.json.JSONException;
import org.json.JSONObject;

public class DownloadNotifier extends com.ss.android.socialbase.downloader.c.u {

	public Context context;

    public int downloadId;

    public String title;

    public String text;

    public String channel;

    public String action;

    public com.ss.android.socialbase.downloader.notification.d notification;

    public DownloadNotifier(Context context, int downloadId, String title, String text, String channel, String action) {
        // When null is passed, this falls back to the downloader's own context, which may itself
        // be null; the callbacks below check for that.
        this.context = context != null ? context.getApplicationContext() : com.ss.android.socialbase.downloader.downloader.b.tr();
        this.downloadId = downloadId;
        this.title = title;
        this.text = text;
        this.channel = channel;
        this.action = action;
    }

    @Override
    public void d(b downloadInfo, com.ss.android.socialbase.downloader.u.d progressTracker) {
        if (downloadInfo == null || context == null) return;
        // This overload is forwarded only when tj() is true and p() is false.
        if (!downloadInfo.tj()) return;
        if (downloadInfo.p()) return;
        super.d(downloadInfo, progressTracker);
    }

    @Override
    public void u(b downloadInfo) {
        if (downloadInfo == null || context == null) return;
        // The base u() runs when tj() is true, unless p() and hr() are both true. The install
        // logic below depends only on hr() and runs whether or not the base call happened.
        if (downloadInfo.tj() && (!downloadInfo.p() || !downloadInfo.hr())) super.u(downloadInfo);
        if (downloadInfo.hr()) {
            Context context = com.ss.android.socialbase.downloader.downloader.b.tr();
            // arg becomes 1 when the stored JSON sets bind_app or turns off
            // auto_install_with_notification. installed stays true unless the resume-setting check
            // clears it.
            int arg = 0;
            boolean installed = true;
            // an APK without bind/opt-out settings installs right away, without the resume setting
            boolean checkResume = true;
            // The JSON and MIME checks apply only when sy() is false or de() is true; otherwise
            // checkResume stays true.
            if (!downloadInfo.sy() || downloadInfo.de()) {
                String jo = downloadInfo.s();
                if (!TextUtils.isEmpty(jo)) {
                    try {
                        JSONObject js = new JSONObject(jo);
                        if (js.optBoolean("bind_app", false) || !js.optBoolean("auto_install_with_notification", true))
                            arg = 1;
                    } catch (JSONException e) {
                        // On malformed JSON the error is logged and arg stays 0, so the MIME type
                        // alone decides.
                        mq.d(e);
                    }
                }
                if (arg == 0 && !TextUtils.isEmpty(downloadInfo.hg()) && downloadInfo.hg().equals("application/vnd.android.package-archive"))
                    checkResume = false;
            }

            if (checkResume) {
                // For example, with arg 1, installed becomes false unless auto_install_when_resume
                // equals 1, and no install is started.
                if (StringUtils.getInt(downloadInfo, "auto_install_when_resume", 0) != 1)
                    installed = false;
            }
            // When no install is attempted, code 2 is reported instead of a result from
            // AppInstaller.startInstall.
            int installError = installed ? AppInstaller.startInstall(context, downloadInfo.h(), false) : 2;
            com.ss.android.socialbase.downloader.downloader.b.mk().execute(new InstallResultTask(context, downloadInfo, installError));
            
        }

    }

    @Override
    public void hc(b downloadInfo) {
       if (downloadInfo == null || downloadInfo.p()) return;
        super.hc(downloadInfo);
    }
    
    @Override
    public void d(b downloadInfo) {
       if (downloadInfo == null || downloadInfo.p()) return;
        super.d(downloadInfo);
    }

    @Override
    public void b(b downloadInfo) {
      if (downloadInfo == null || downloadInfo.p()) return;
        super.b(downloadInfo);
    }

    @Override
    public void c(b downloadInfo) {
        if (downloadInfo == null || downloadInfo.p()) return;
        super.c(downloadInfo);
    }

    @Override
    public com.ss.android.socialbase.downloader.notification.d d() {
        // Returns null when no item has been set and context is null. An item already stored in
        // the field is returned as is.
        if (notification == null) {
            if (context != null) {
                // a new item on each call; the field itself is not filled here
                return new DownloadNotificationItem(context, downloadId, title, text, channel, action);
            }
        }
        return notification;
    }

}
