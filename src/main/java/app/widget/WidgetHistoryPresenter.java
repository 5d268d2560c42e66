/*
 * A Presenter bound to a WidgetHistoryView, adding nothing of its own.
 */
package app.widget;

public class WidgetHistoryPresenter extends Presenter<WidgetHistoryView> {
    public WidgetHistoryPresenter(WidgetHistoryView view) {
        super(view);
    }
}
