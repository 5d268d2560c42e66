/*
 * onSelected hides the chooser and passes the detail's image URL and the choice to apply. apply
 * shows a loading dialog and downloads the image into a "wallpaper" cache folder on a new thread.
 * Back on the main thread it sets the image through AppWallPaperService, closes the dialog and
 * reports through Result. Result is the one way callers learn the outcome, and it is called only
 * for choices 1 to 3.
 */
package app.widget;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.dl.zuimei.desk.icon.bean.IconDetailItemBean;
import com.dl.zuimei.desk.icon.ui.act.IconSetActivity;
import com.dl.zuimei.desk.icon.ui.dialog.SetStaticWallView;
import com.dl.zuimei.desk.icon.ui.service.AppWallPaperService;

import java.io.File;

// The home / lock / both / cancel chooser of a theme wallpaper.
public class WallPaperSetListener implements SetStaticWallView.OnWallActionListener {
    public interface Result {
        void onResult(boolean done);
    }

    public final IconSetActivity activity;
    public final IconDetailItemBean.WallPaperDetailBean detail;

    public WallPaperSetListener(IconSetActivity activity, IconDetailItemBean.WallPaperDetailBean detail) {
        this.activity = activity;
        this.detail = detail;
    }

    @Override
    public void onSelected(SetStaticWallView view, int which) {
        view.setVisibility(View.GONE);
        apply(activity, detail.getImgUrl(), which, done -> {
            // Only a true result leads to a toast here.
            if (done) ToastHelper.showErrorToast(StringHelper.decode(""));
        });
    }

    // 1 home, 2 lock, 3 both; anything else does nothing.
    public static void apply(Activity activity, String url, int which, Result result) {
        // An out-of-range choice returns before any dialog or thread starts, and Result is never
        // called.
        if (which < 1 || which > 3) return;
        SdkHelper.showLoadingDialog(activity, StringHelper.decode(""));
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            String path = FileFetcher.save(url, new File(activity.getCacheDir(), "wallpaper"));
            main.post(() -> {
                // A failed download leaves path null, which makes done false and skips both
                // setWallpaper calls.
                boolean done = path != null;
                // For example, which=3 calls target 1 and then target 2. A failure on target 1
                // stops target 2 from being tried. which=1 sets only target 1, and which=2 sets
                // only target 2.
                if (done && which != 2) done = AppWallPaperService.setWallpaper(activity, path, 1);
                if (done && which != 1) done = AppWallPaperService.setWallpaper(activity, path, 2);
                SdkHelper.dismissLoadingDialog();
                result.onResult(done);
            });
        }).start();
    }
}
