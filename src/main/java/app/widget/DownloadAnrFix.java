/*
 * Supplies the downloader's k callback pair. hc answers true only for a non-null download whose
 * ji() is null while the fix_notification_anr setting is on. d looks up package info for the
 * download and copies its versionCode back onto it.
 */
package app.widget;

import android.content.pm.PackageInfo;

import com.ss.android.socialbase.downloader.c.k;
import com.ss.android.socialbase.downloader.h.b;

public class DownloadAnrFix implements k {
    @Override
    public boolean hc(b downloadInfo) {
        if (downloadInfo != null && com.ss.android.socialbase.downloader.uo.d.b().d("fix_notification_anr")
            && downloadInfo.ji() == null) {
            return true;
        }
        return false;
    }

    @Override
    public void d(b downloadInfo) {
        PackageInfo info = PackageInfoHelper.getPackageInfo(DownloadGlobals.getContext(), downloadInfo, downloadInfo.mk(), downloadInfo.gb());
        // A failed lookup returns null and leaves the stored version value untouched.
        if (info != null) {
            downloadInfo.gb(info.versionCode);
        }
    }
}
