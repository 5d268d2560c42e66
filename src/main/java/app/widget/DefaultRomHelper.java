package app.widget;

// The last device-id helper: no vendor service, so it answers an empty id.
public class DefaultRomHelper extends RomHelper {
    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    public void request(RomInitCallback callback) {
        if (callback != null) callback.onResult("");
    }
}
