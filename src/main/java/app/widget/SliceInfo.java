package app.widget;

/**
 * Progress of a download slice: bytes done of total.
 */
public class SliceInfo {
    public long current;
    public long total;

    public long getCurrent() {
        return current;
    }
}
