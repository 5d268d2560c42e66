/*
 * Presenter bound to a HelpContract view that adds nothing beyond the base Presenter's
 * constructor.
 */
package app.widget;

public class HelpPresenter extends Presenter<HelpContract> {
    public HelpPresenter(HelpContract view) {
        super(view);
    }
}
