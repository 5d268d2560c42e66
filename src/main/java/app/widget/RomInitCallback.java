package app.widget;

// Told the device id found by a vendor helper.
public interface RomInitCallback {
    void onResult(String id);
}
