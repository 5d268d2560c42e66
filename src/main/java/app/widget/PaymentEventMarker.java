package app.widget;

public interface PaymentEventMarker {
}
