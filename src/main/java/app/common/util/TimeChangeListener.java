/*
 * Forwards the time-set view's callbacks to the detail screen's widget, passing each change's mark
 * along unchanged.
 */
package app.common.util;

import com.dl.zuimei.desk.icon.ui.act.WidgetDetailAct;
import com.dl.zuimei.desk.icon.ui.view.widget.module.TimeSetView;

// Passes the memorial-day module's date and title to the preview.
public final class TimeChangeListener implements TimeSetView.TimeChangeListener {
    private final WidgetDetailAct act;

    public TimeChangeListener(WidgetDetailAct act) {
        this.act = act;
    }

    @Override
    public void onTimeChanged(long time, String mark) {
        // The new time goes to onValueChanged as it arrived, with no conversion here.
        act.widget.onValueChanged(time, mark);
    }

    @Override
    public void onTitleChanged(String title, String mark) {
        // A title change goes through onKeyValueSet, which is separate from the time path.
        act.widget.onKeyValueSet(title, mark);
    }
}
