/*
 * Routes the inherited load callbacks to wallpaper hooks. The hooks are empty by default, so
 * implementers override only the ones they need.
 */
package app.widget.core;

import com.dl.zuimei.desk.icon.bean.BaseItemBean;
import com.dl.zuimei.desk.icon.bean.WallPaperDataList;

import java.util.List;

import app.widget.WallpaperView;

// The wallpaper tab (tabs loaded) and its pages (list items).
public interface WallPaperView extends WallpaperView {
    default void onWallpapersLoaded(WallPaperDataList data) {
    }

    default void onRefreshFinished() {
    }

    default void showListItem(List<BaseItemBean> data) {
    }

    @Override
    default void onLoaded(WallPaperDataList data) {
        onWallpapersLoaded(data);
    }

    /**
     * A failed load shows up only as a finished refresh; there is no separate error hook.
     */
    @Override
    default void onLoadFailed() {
        onRefreshFinished();
    }
}
