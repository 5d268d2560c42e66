/*
 * Callback for a wallpaper list load, giving either the data or a failure.
 */
package app.widget;

import com.dl.zuimei.desk.icon.bean.WallPaperDataList;

public interface WallpaperView {
    void onLoaded(WallPaperDataList data);

    void onLoadFailed();
}
