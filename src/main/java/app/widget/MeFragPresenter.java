/*
 * Presenter for a fragment host; it passes the host to Presenter and adds nothing more.
 */
package app.widget;

public class MeFragPresenter extends Presenter<FragmentPresenterHost> {
    public MeFragPresenter(FragmentPresenterHost host) {
        super(host);
    }
}
