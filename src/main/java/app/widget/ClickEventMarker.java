package app.widget;

public interface ClickEventMarker {
}
