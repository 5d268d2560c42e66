/*
 * Takes a picked color string, wraps it in a WidgetBgColorDetailBean set as the view's selected
 * background, and then tells BackGroundView's companion that this view now has a chosen color.
 */
package app.widget;

import com.dl.zuimei.desk.icon.bean.WidgetBgColorDetailBean;
import com.dl.zuimei.desk.icon.ui.view.widget.module.BackGroundView;

public final class BackgroundColorListener implements ColorPickListener {
    public final BackGroundView backgroundView;

    public BackgroundColorListener(BackGroundView view) {
        this.backgroundView = view;
    }

    @Override
    public final void onResult(String result) {
        // The selection is stored before the notification so that anything reacting to it reads
        // the new background.
        this.backgroundView.setSelectedBg(new WidgetBgColorDetailBean(result));
        BackGroundView.Companion.notifyColorSelected(backgroundView);
    }
}
