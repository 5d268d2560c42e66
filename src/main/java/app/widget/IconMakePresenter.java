/*
 * Presenter built from an IconMakeActivity, which goes to the base as its MakeView; it adds
 * nothing more.
 */
package app.widget;

import com.dl.zuimei.desk.icon.ui.act.IconMakeActivity;

public class IconMakePresenter extends Presenter<MakeView> {
    public IconMakePresenter(IconMakeActivity activity) {
        super(activity);
    }
}
