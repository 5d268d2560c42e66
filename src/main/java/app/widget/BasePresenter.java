package app.widget;

// Marker of the payment presenters.
public interface BasePresenter {
}
