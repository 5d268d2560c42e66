package app.widget;

public interface PaymentStateMarker {
}
