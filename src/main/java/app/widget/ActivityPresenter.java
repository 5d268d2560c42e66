package app.widget;

// Presenter of the home screen.
public class ActivityPresenter extends Presenter<Navigable> {
    public ActivityPresenter(Navigable view) {
        super(view);
    }
}
