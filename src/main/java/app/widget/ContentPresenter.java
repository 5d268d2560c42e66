/*
 * Binds a ContentView to the Presenter base class by handing the view straight to the super
 * constructor.
 */
package app.widget;

public class ContentPresenter extends Presenter<ContentView> {
    public ContentPresenter(ContentView view) {
        super(view);
    }
}
