/*
 * Presenter built from an IconSetActivity as its IconSetContract view; iconDetail is a plain
 * public field with no accessor logic.
 */
package app.widget;

import com.dl.zuimei.desk.icon.bean.IconDetailItemBean;
import com.dl.zuimei.desk.icon.ui.act.IconSetActivity;

// Holds the theme being applied.
public class IconSetPresenter extends Presenter<IconSetContract> {
    public IconDetailItemBean iconDetail;

    public IconSetPresenter(IconSetActivity activity) {
        super(activity);
    }
}
