/*
 * Presenter built from an IconCustomActivity, which goes to the base as its CustomView; it adds
 * nothing more.
 */
package app.widget;

import com.dl.zuimei.desk.icon.ui.act.IconCustomActivity;

public class IconCustomPresenter extends Presenter<CustomView> {
    public IconCustomPresenter(IconCustomActivity activity) {
        super(activity);
    }
}
