/*
 * A Presenter bound to a PageContract view, adding nothing of its own.
 */
package app.widget;

public class VoiceVipPresenter extends Presenter<PageContract> {
    public VoiceVipPresenter(PageContract view) {
        super(view);
    }
}
