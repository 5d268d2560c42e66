package app.widget;

/**
 * The hot-start splash screen's presenter (the ad itself is loaded by AdLoader).
 */
public class AdPresenter extends Presenter<AdContract> {
    public AdPresenter(AdContract view) {
        super(view);
    }
}
