/*
 * Presenter of the wallpaper-setting app list screen, taking WallPaperSettingAppAct as its view.
 */
package app.widget;

import com.dl.zuimei.desk.icon.ui.act.WallPaperSettingAppAct;

public class AppListPresenter extends Presenter<AppListView> {
    public AppListPresenter(WallPaperSettingAppAct activity) {
        super(activity);
    }
}
