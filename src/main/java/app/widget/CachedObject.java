package app.widget;

import java.io.Serializable;

/**
 * The smart start point of a slot's waterfall: the cursor and the results of the last requests (a bit each).
 */
public class CachedObject implements Serializable {
    private static final long serialVersionUID = 1L;
    public String slotId;
    public int flowSize;
    public int cursor;
    public int count;
    public int status;
    public int success;

    public CachedObject(String slotId, int flowSize) {
        this.slotId = slotId;
        this.flowSize = flowSize;
        this.cursor = flowSize - 1;
    }
}
